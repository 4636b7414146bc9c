package app.ui.card

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

/**
 * The app part (kind 0: a field's focus change, written to its state and handed to the callback) of
 * the merged ChangeHandler.kt, which stays out of the build with its library parts.
 */
class ChangeHandler(val onFocusChange: Any?, val kind: Int, val focusedState: Any?) : (Any?) -> Any? {
    /**
     * The casts assume kind 0: value is a FocusState, focusedState a MutableState<Boolean> and
     * onFocusChange a (Boolean) -> Unit. Any other type throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // The focus flag is written to the state and then read back before the callback gets it.
        val state = focusedState as MutableState<Boolean>
        state.value = (value as FocusState).hasFocus
        (onFocusChange as (Boolean) -> Unit).invoke(state.value)
        return Unit
    }
}
