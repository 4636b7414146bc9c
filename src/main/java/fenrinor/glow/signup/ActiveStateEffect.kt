package fenrinor.glow.signup

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Shows the toast that a sign-up effect asked for, in the screen's language, once. */
internal class ActiveStateEffect(
    private val context: Context,
    private val show: MutableState<Boolean>,
    private val stringRes: MutableIntState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (show.value) {
            Toast.makeText(context, context.getString(stringRes.intValue), Toast.LENGTH_SHORT).show()
            show.value = false
        }
    }
}
