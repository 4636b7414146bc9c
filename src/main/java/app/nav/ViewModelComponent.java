package app.nav;

import app.input.touch.CrossProcessLock;

import javax.inject.Provider;

import dagger.hilt.android.ActivityRetainedLifecycle;

import dagger.internal.DoubleCheck;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ViewModelComponent extends RetainedComponent
{
	public final AppComponent component;
	public final ViewModelComponent self;
	public final Provider<ActivityRetainedLifecycle> provider;

	public ViewModelComponent(final AppComponent component)
	{
		this.self = this;
		this.component = component;
		// getHolder always reads through this provider, so any reuse of one lifecycle depends on
		// CachingProvider.
		this.provider  = DoubleCheck.provider(new ProviderFactory<>());
	}

	@Override
	public final ActivityRetainedLifecycle getHolder()
	{
		return provider.get();
	}

	@Override
	public final CrossProcessLock createScope()
	{
		// Each call creates a new scope bound to the app component and to this component.
		return new CrossProcessLock(component, self);
	}

	public static final class ProviderFactory<T> implements Provider<T>
	{
		@Override
		public final T get()
		{
			//noinspection unchecked
			return (T) new RetainedLifecycleImpl();
		}
	}
}
