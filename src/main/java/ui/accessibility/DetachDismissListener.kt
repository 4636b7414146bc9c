/*
 * Disposes host when it detaches from the window, unless some ancestor View of host holds Boolean
 * true under a fixed tag id; attaching does nothing. The search starts at host.parent, not at the
 * view passed in.
 */
package ui.accessibility

import android.view.View
import android.view.ViewParent

class DetachDismissListener(
    val host: ComposeHostView,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(view: View) = Unit

    override fun onViewDetachedFromWindow(view: View) {
        // An ancestor view tagged with true keeps the composition alive
        val retained = generateSequence<ViewParent>(host.parent) { it.parent }
            .mapNotNull { it as? View }
            .any { parent ->
                (parent.getTag(2131296522) as? Boolean) == true
            }
        if (!retained) {
            host.dispose()
        }
    }
}
