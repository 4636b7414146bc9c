/*
 * Fills the messaging service's two use-case fields from the application component. Each use case
 * wraps a repository taken from the component's preference-repository provider.
 */
package app.nav;

import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase;
import fenrinor.glow.domain.usecase.preference.SetPrefFCMTokenUseCase;
import fenrinor.glow.fcm.MyFirebaseMessagingService;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

import fenrinor.glow.fcm.MessagingServiceInjector;

public final class FirebaseServiceInjector implements ServiceComponent, MessagingServiceInjector, GeneratedComponent
{
	public final AppComponent component;

	public FirebaseServiceInjector(final AppComponent component)
	{
		this.component = component;
	}

	@Override
	public final void injectMembers(final MyFirebaseMessagingService instance)
	{
		// The provider is asked once for each use case, and the service can use neither field
		// until injectMembers has run.
		instance.setFCMTokenUseCase = new SetPrefFCMTokenUseCase(component.getPrefRepositoryProvider().get());
		instance.getPrefAccessTokenUseCase =
			new GetPrefAccessTokenUseCase(component.getPrefRepositoryProvider().get());
	}
}
