/*
 * Turns the country sheet's Boolean show result into ShowBottomSheetCountry and passes it to the
 * callback.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class CountrySheetToggleHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.ShowBottomSheetCountry(result)

        callback.invoke(action)
    }
}
