package app.util

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Waits for taps on the pointer input area; each tap runs [onCleanup] and then
 * clears the current focus.
 */
suspend fun focusCleanerCoroutine(
    input: PointerInputScope,
    onCleanup: () -> Unit,
    focusManager: FocusManager,
) {
    input.run {
        // detectTapGestures suspends until the pointer input is cancelled, so this call does not
        // return while the area is active.
        detectTapGestures(onTap = {
            onCleanup()
            focusManager.clearFocus(false)
        })
    }
}
