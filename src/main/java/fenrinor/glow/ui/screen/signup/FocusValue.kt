package fenrinor.glow.ui.screen.signup

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

/** The focus requester that a screen keeps in a state and hands to each of its fields. */
fun focusValue(state: MutableState<FocusRequester>): FocusRequester = state.value
