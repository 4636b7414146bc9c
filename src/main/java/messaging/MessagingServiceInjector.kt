package messaging

import fenrinor.glow.fcm.MyFirebaseMessagingService

/** MyFirebaseMessagingService's generated injector (Hilt's MyFirebaseMessagingService_GeneratedInjector). */
interface MessagingServiceInjector {
    fun injectMembers(instance: MyFirebaseMessagingService)
}
