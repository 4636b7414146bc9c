package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler
import androidx.compose.ui.focus.FocusManager

class CountrySelectedHandler(
    val callback: (SignUpEventHandler),
    val context: Context,
    val focusManager: FocusManager
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Sends the chosen country with the context, then clears the focus and the country
        // flag.
        val action = SignUpAction.SetCountryOfWork(context, result)

        callback.invoke(action)
        focusManager.clearFocus(false)

        callback.invoke(SignUpAction.ShowBottomSheetCountry(false))
    }
}
