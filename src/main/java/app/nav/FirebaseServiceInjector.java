package app.nav;

import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase;
import fenrinor.glow.domain.usecase.preference.SetPrefFCMTokenUseCase;
import fenrinor.glow.fcm.MyFirebaseMessagingService;

import components.GeneratedComponent;

import messaging.MessagingServiceInjector;

public final class FirebaseServiceInjector implements MessagingServiceInjector, GeneratedComponent
{
	public final AppComponent component;

	public FirebaseServiceInjector(final AppComponent component)
	{
		this.component = component;
	}

	@Override
	public final void injectMembers(final MyFirebaseMessagingService instance)
	{
		instance.setPrefFCMTokenUseCase = new SetPrefFCMTokenUseCase(component.prefRepositoryProvider.get());
		instance.getPrefAccessTokenUseCase =
			new GetPrefAccessTokenUseCase(component.prefRepositoryProvider.get());
	}
}
