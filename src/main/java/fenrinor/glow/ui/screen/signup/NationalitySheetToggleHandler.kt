/*
 * Wraps the nationality sheet's Boolean show result in ShowBottomSheetNationality and passes it to
 * the callback.
 */
package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler

class NationalitySheetToggleHandler(
    val callback: (SignUpEventHandler)
) : Function1<Boolean, Unit> {
    override fun invoke(result: Boolean) {
        val action = SignUpAction.ShowBottomSheetNationality(result)

        callback.invoke(action)
    }
}
