package fenrinor.glow.ui.screen.signup

import android.content.Context
import app.nav.SignUpEventHandler
import m0.n

class CountrySelectedHandler(
    val callback: (SignUpEventHandler),
    val context: Context,
    val pickerState: m0.i_2
) : Function1<String, Unit> {
    override fun invoke(result: String) {
        // Sends the chosen country with the context, then hides the picker and clears the country
        // flag.
        val action = SignUpAction.SetCountryOfWork(context, result)

        callback.invoke(action)
        pickerState.n(false)

        callback.invoke(SignUpAction.ShowBottomSheetCountry(false))
    }
}
