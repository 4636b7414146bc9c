package fenrinor.glow.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The generated base of MyFirebaseMessagingService (Hilt's Hilt_MyFirebaseMessagingService): it
 * injects the service's use cases from the service component before the service starts.
 */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    /**
     * Lazy, so the manager is created on first use instead of during construction.
     */
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag keeps injection to a single run even if onCreate is called again on this
        // instance.
        if (!injected) {
            injected = true
            (generatedComponent() as MessagingServiceInjector).injectMembers(this as MyFirebaseMessagingService)
        }
        // Injection comes before super.onCreate so that the use cases are set before the service
        // handles any work.
        super.onCreate()
    }
}
