// R8's names of Compose UI's focus modifiers: c_2.a = Modifier.focusRequester,
// a_2.a = Modifier.onFocusChanged.
package androidx.compose.ui.focus

import androidx.compose.ui.Modifier

object c_2 {
    @JvmStatic
    fun a(modifier: Modifier, focusRequester: FocusRequester): Modifier = modifier.focusRequester(focusRequester)
}

object a_2 {
    @JvmStatic
    fun a(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged)
}
