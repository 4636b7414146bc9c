package fenrinor.glow.ui.screen.home

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.login.screen.ToastEffect

/**
 * The home screen's toast effect (the message the effects asked for, once): the same as the
 * login screen's.
 */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun HomeToastEffect(languageContext: Context, flag: MutableState<Boolean>, message: MutableIntState, continuation: Any?) =
    ToastEffect(languageContext, flag, message)
