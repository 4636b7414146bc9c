package app.login.screen

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Shows the toast the login asked for (flag set, counter = its string resource), once. */
class LoginResetEffect(
    private val languageContext: Context,
    private val flag: MutableState<Boolean>,
    private val counter: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (flag.value) {
            Toast.makeText(languageContext, languageContext.getString(counter.intValue), Toast.LENGTH_SHORT).show()
            flag.value = false
        }
    }
}
