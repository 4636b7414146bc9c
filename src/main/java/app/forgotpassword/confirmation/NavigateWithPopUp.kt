package app.forgotpassword.confirmation

import m2.D_2
import m2.G_2
import m2.*

/**
 * Navigation options used when navigating away from the confirmation screen:
 * pops the back stack up to `navigator.f().w`, inclusive.
 *
 * @property navigator Controller whose `f().w` is the pop-up target
 */
class NavigateWithPopUp(private val navigator: D_2) : (G_2) -> Unit {
    /**
     * Inclusive pop-up also removes the destination whose route is f().w from the back stack.
     */
    override fun invoke(popUpBuilder: G_2) {
        popUpBuilder.a(navigator.f().w, PopUpToInclusive)
    }
}
