// A merge of Compose helpers called from compiled-form code: J = stringResource, e = Spacer,
// h = the app's Modifier.addFocusCleaner (a tap outside the fields clears the focus), and r = the
// home screen's WebView (app.holder.WebViewHolder).
package A

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import app.holder.WebViewHolder
import app.util.focusCleanerCoroutine
import V.fromComposer
import V.inComposer

object j_2 {
    @JvmStatic
    fun J(id: Int, composer: Composer): String = fromComposer(composer) { stringResource(id) }

    @JvmStatic
    fun e(composer: Composer, modifier: Modifier) = inComposer(composer) { Spacer(modifier) }

    @JvmStatic
    fun h(modifier: Modifier, focusManager: FocusManager): Modifier =
        modifier.pointerInput(Unit) { focusCleanerCoroutine(this, {}, focusManager) }

    @JvmStatic
    val r get() = WebViewHolder.webViewRef
}
