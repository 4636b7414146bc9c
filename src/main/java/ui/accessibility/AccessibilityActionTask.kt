/*
 * Runs one of three actions, picked by kind, on receiver and tuple. Kind 0 passes updated ranges
 * to the delegate when a horizontal or vertical range value has moved since the last run. Kind 1
 * launches a LoadingJob if the LoadingState allows it and reports whether it did. Any other kind
 * launches a SheetHideJob when the sheet's confirmValueChange accepts Hidden.
 */
package ui.accessibility

import ui.coroutines.LaunchScope
import ui.foundation.LoadingState
import ui.material.LoadingJob
import ui.material.SheetHideJob
import ui.material.SheetPosition
import ui.material.SheetStateHolder
import ui.runtime.Launchers

class AccessibilityActionTask(
    val receiver: Any?,
    val kind: Int,
    val tuple: Any?,
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            val state = receiver as BoundsSyncState
            val left = state.horizontalRange
            val top = state.verticalRange
            val lastLeft = state.lastHorizontalValue
            val lastTop = state.lastVerticalValue
            // An axis counts as moved only if both its range and its last recorded value exist.
            // For example, a last value of 10f and a current value of 15f give 5f, while a first
            // run with no last value gives 0f for that axis.
            val deltaLeft = if (left != null && lastLeft != null) {
                (left.value.invoke() as Number).toFloat() - lastLeft
            } else 0f
            val deltaTop = if (top != null && lastTop != null) {
                (top.value.invoke() as Number).toFloat() - lastTop
            } else 0f

            if (deltaLeft != 0f || deltaTop != 0f) {
                val nodeId = state.nodeId
                val delegate = tuple as androidx.compose.ui.platform.d_2
                val id = delegate.G(nodeId)
                val rootHolder = delegate.u().get(delegate.n) as SemanticsNodeHolder?
                if (rootHolder != null) {
                    // An IllegalStateException thrown by the bounds update is swallowed, so the
                    // invalidation and the per-id update below still run.
                    try {
                        delegate.o?.let { info ->
                            info.nodeInfo.setBoundsInScreen(delegate.l(rootHolder))
                        }
                    } catch (_: IllegalStateException) {
                    }
                }
                delegate.d.invalidate()
                val holder = delegate.u().get(id) as SemanticsNodeHolder?
                if (holder != null) {
                    val scrollAction = holder.semanticsNode?.layoutNode
                    if (scrollAction != null) {
                        if (left != null) delegate.q.set(id, left)
                        if (top != null) delegate.r.set(id, top)
                        delegate.B(scrollAction)
                    }
                }
            }
            // The current values are recorded on every run, even without a delta, so the next run
            // measures its change from here.
            if (left != null) state.lastHorizontalValue = left.value.invoke() as Float
            if (top != null) state.lastVerticalValue = top.value.invoke() as Float
            Unit
        }

        1 -> {
            val jobState = receiver as LoadingState
            // Returns true only when a job was launched; false means nothing was launched.
            if (jobState.canStart()) {
                val coroutineScope = tuple as LaunchScope
                Launchers.launch(coroutineScope, null, null, LoadingJob(jobState, null), 3)
                true
            } else {
                false
            }
        }

        else -> {
            val host = receiver as SheetStateHolder
            // The sheet is hidden only if its value-change check accepts Hidden; the result is
            // always true.
            if (host.draggableState.confirmValueChange.invoke(SheetPosition.Hidden) as Boolean) {
                Launchers.launch(tuple as LaunchScope, null, null, SheetHideJob(host, null), 3)
            }
            java.lang.Boolean.TRUE
        }
    }
}
