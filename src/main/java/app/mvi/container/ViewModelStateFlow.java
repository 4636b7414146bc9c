/*
 * Wraps a StateContainer and stores an initial state. Side effects, the state flow and intents all
 * go through the container held in c, which starts as the delegate passed in.
 */
package app.mvi.container;

import container.StateContainer;

import continuation.Completion;

import flow.StateHolder;
import flow.ViewModelScope;

import intents.IntentHost;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Container that forwards every call to the container held in {@code c}.
 */
public final class ViewModelStateFlow<STATE, SIDE_EFFECT> implements StateContainer<STATE, SIDE_EFFECT>
{
	/**
	 * Volatile, so every forwarding method reads the latest container written here.
	 */
	public volatile Object c;

	static
	{
		AtomicReferenceFieldUpdater.newUpdater(ViewModelStateFlow.class, Object.class, "c");
	}

	/**
	 * Only stored here; none of the forwarding methods read it.
	 */
	public final STATE initialState;

	public final StateContainer<STATE, SIDE_EFFECT> delegate;

	public ViewModelStateFlow(final STATE initialState, final StateContainer<STATE, SIDE_EFFECT> delegate)
	{
		this.initialState = initialState;
		this.delegate = delegate;
		this.c = this.delegate;
	}


	@Override
	public final ViewModelScope<SIDE_EFFECT> sideEffectFlow()
	{
		return ((StateContainer<STATE, SIDE_EFFECT>) c).sideEffectFlow();
	}

	@Override
	public final StateHolder<STATE> stateFlow()
	{
		return ((StateContainer<STATE, SIDE_EFFECT>) c).stateFlow();
	}

	@Override
	public final Object intent(final IntentHost.Action intent, final Completion completion)
	{
		return ((StateContainer) c).intent(intent, completion);
	}
}
