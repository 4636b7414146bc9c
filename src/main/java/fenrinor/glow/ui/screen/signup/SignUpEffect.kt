/*
 * One-shot sign-up screen events: a toast that defaults to the please-try-again string, a
 * scroll-up, or navigation to a route.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.R

sealed class SignUpEffect {
    data class Toast(val stringRes: Int = R.string.please_try_again) : SignUpEffect()
    data object ScrollUp : SignUpEffect()
    data class Navigate(val route: String, val param: String = "") : SignUpEffect()
}
