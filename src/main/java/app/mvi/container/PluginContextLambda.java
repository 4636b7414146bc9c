/*
 * Applies a state-transforming function to the container's state flow atomically. create binds the
 * function as scope, and invoke builds a fresh copy and runs it. invokeSuspend then loops through
 * read, transform and compareAndSet until no other writer has got in between.
 */
package app.mvi.container;

import continuation.Completion;

import core.ResultKt;
import core.UnitValue;

import coroutine.DebugInfo;
import coroutine.SuspendLambdaBase;

import flow.MutableStateHolder;

import flowsupport.NullValue;

import functions.Invokable;
import functions.OneArgLambda;

import suspension.CoroutineMarker;

import symbols.Symbol;

@DebugInfo(
	c = "org.orbitmvi.orbit.internal.RealContainer$pluginContext$2",
	f = "RealContainer.kt",
	l = {},
	m = "invokeSuspend"
)
@SuppressWarnings("unchecked")
public final class PluginContextLambda extends SuspendLambdaBase implements Invokable
{
	public Object scope;
	public final RealContainer<Object, Object> container;

	public PluginContextLambda(final RealContainer<Object, Object> container, final Completion<? super PluginContextLambda> completion)
	{
		super(2, (Completion) completion);
		this.container = container;
	}

	@Override
	public final Completion<UnitValue> create(final Object obj, final Completion<?> completion)
	{
		final PluginContextLambda comp = new PluginContextLambda(this.container, (Completion) completion);
		// The first argument to create is the state-transform function; invokeSuspend casts it
		// back from scope.
		comp.scope = obj;
		return (Completion<UnitValue>) (Completion) comp;
	}

	@Override
	public final Object invoke(final Object p1, final Object p2)
	{
		return ((PluginContextLambda) (Object) create((OneArgLambda) p1, (Completion) p2)).invokeSuspend(UnitValue.INSTANCE);
	}

	@Override
	public final Object invokeSuspend(final Object result)
	{
		final CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
		// A failed result is rethrown before any state is read.
		ResultKt.throwOnFailure(result);
		final OneArgLambda copy = (OneArgLambda) this.scope;
		final MutableStateHolder stateFlow = this.container.stateFlow;

		Object current;
		Object next;
		// compareAndSet fails if the state changed after getValue, e.g. another writer stores 6
		// while this pass turns 5 into 7. The loop then rereads and recomputes.
		do
		{
			current = stateFlow.getValue();
			// The transform runs again on every retry, so one update may call it several times.
			next = copy.invoke(current);
			final Symbol nullMarker = NullValue.MARKER;
			// Null states are stored as the marker symbol
			if (current == null)
			{
				current = nullMarker;
			}
			if (next == null)
			{
				next = nullMarker;
			}
		}
		while (!stateFlow.compareAndSet(current, next));
		return UnitValue.INSTANCE;
	}
}
