package app.nav;

import app.ui.injection.AppEntryPoint;

import collections.FrozenSet;

import components.GeneratedComponent;

import viewmodel.FactoryEntryPoint;
import viewmodel.InternalFactory;
import viewmodel.KeysEntryPoint;

public final class ViewModelRegistry implements AppEntryPoint, FactoryEntryPoint, KeysEntryPoint, GeneratedComponent
{
	public final AppComponent component;
	public final ViewModelComponent module;

	public ViewModelRegistry(final AppComponent component, final ViewModelComponent module)
	{
		this.component = component;
		this.module = module;
	}

	@Override
	public final FrozenSet<String> viewModelClassNames()
	{
		// Fully qualified names of the view models the factory may create. Each must match the
		// class name exactly. The empty array is the varargs tail.
		return FrozenSet.of(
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
	public final TaskHolder createProvider()
	{
		// With kind 0, TaskHolder stores component as first and module as second.
		return new TaskHolder(component, 0, module);
	}

	@Override
	public final InternalFactory createFactory()
	{
		// Each call builds a fresh name set and a fresh provider.
		return new InternalFactory(viewModelClassNames(), new TaskHolder(component, 0, module));
	}
}
