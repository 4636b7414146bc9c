/*
 * Wraps the gender sheet's Boolean show result in ShowBottomSheetGender and passes it to the
 * callback.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class GenderSheetToggleHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.ShowBottomSheetGender(result)

        callback.invoke(action)
    }
}
