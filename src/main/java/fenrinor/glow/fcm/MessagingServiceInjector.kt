package fenrinor.glow.fcm


/** MyFirebaseMessagingService's generated injector (Hilt's MyFirebaseMessagingService_GeneratedInjector). */
interface MessagingServiceInjector {
    /**
     * Sets the service's injected fields; BaseMessagingService.onCreate calls it once.
     */
    fun injectMembers(instance: MyFirebaseMessagingService)
}
