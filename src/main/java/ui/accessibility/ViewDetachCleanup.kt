/*
 * Undoes a registration: it removes the stored listener from the view, then removes the stored
 * SdkInitializer from the a collection that k_2.r returns for that view.
 */
package ui.accessibility

internal class ViewDetachCleanup(
    @JvmField val `$view`: H0.a_2,
    @JvmField val `$listener`: H0.y1_2,
    @JvmField val `$dismissOnOutsideClick`: SdkInitializer
) : kotlin.jvm.internal.Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        `$view`.removeOnAttachStateChangeListener(`$listener`)
        kotlin.jvm.internal.k_2.r(`$view`).a.remove(`$dismissOnOutsideClick`)
        return Unit
    }
}
