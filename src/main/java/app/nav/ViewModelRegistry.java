/*
 * Activity-level component that names the view models available to the activity. It also supplies
 * the builders the view-model factory needs, each built from the application component and the
 * retained component.
 */
package app.nav;

import app.ui.injection.AppEntryPoint;

import fenrinor.glow.ui.main.MainActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedComponent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;

public final class ViewModelRegistry implements ActivityComponent, AppEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, GeneratedComponent
{
	public final AppComponent component;
	public final ViewModelComponent module;

	public ViewModelRegistry(final AppComponent component, final ViewModelComponent module)
	{
		this.component = component;
		this.module = module;
	}

	@Override
	public final ImmutableSet<String> getViewModelKeys()
	{
		// Six fully qualified class names. The trailing empty array fills ImmutableSet.of's
		// varargs slot and adds no element.
		return ImmutableSet.of(
			"fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel",
			"fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel",
			"fenrinor.glow.ui.screen.home.HomeViewModel",
			"fenrinor.glow.ui.screen.login.LoginViewModel",
			"fenrinor.glow.ui.main.MainViewModel",
			"fenrinor.glow.ui.screen.signup.SignUpViewModel",
			new String[0]
		);
	}

	@Override
	public final void injectMainActivity(final MainActivity mainActivity)
	{
		// MainActivity has no injected members.
	}

	@Override
	public final TaskHolder getViewModelComponentBuilder()
	{
		// Builds a new kind-0 TaskHolder on every call, with the application component first and
		// the retained component second.
		return new TaskHolder(component, 0, module);
	}

	@Override
	public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory()
	{
		// Pairs the key set with a fresh builder of its own and does not reuse one from
		// getViewModelComponentBuilder.
		return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new TaskHolder(component, 0, module));
	}
}
