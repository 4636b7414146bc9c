/*
 * Runs as an effect keyed on the toast flag, so setting the flag and message triggers exactly one
 * toast.
 */
package app.login.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Shows the toast the login asked for (toastShown set, toastMessage = its string resource), once. */
class ToastEffect(
    private val languageContext: Context,
    private val toastShown: MutableState<Boolean>,
    private val toastMessage: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Clearing the flag restarts the effect, and this check makes that second run do nothing.
        if (toastShown.value) {
            Toast.makeText(languageContext, languageContext.getString(toastMessage.intValue), Toast.LENGTH_SHORT).show()
            toastShown.value = false
        }
    }
}
