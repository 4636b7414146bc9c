// R8's names of Compose focus types: x_2 = FocusRequester, i_2 = FocusManager (n = clearFocus).
package m0

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester

typealias x_2 = FocusRequester
typealias i_2 = FocusManager

fun i_2.n(force: Boolean) = clearFocus(force)
