package fenrinor.glow.ui.screen.signup

import androidx.compose.runtime.MutableState
import app.nav.SignUpEventHandler
import fenrinor.glow.MainApplication
import kotlinx.coroutines.CoroutineScope

/**
 * Puts the referral code the application holds (stored from a referral link) into the referral
 * field and the state; the sign-up screen runs it again whenever that code changes.
 */
class ReferralCodeCoroutine(
    private val viewModel: SignUpEventHandler?,
    private val referralState: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val referralCode = MainApplication.instance.referralCode
        // The field and the state get the same code, but without a handler only the field changes.
        referralState.value = referralCode
        viewModel?.invoke(SignUpAction.SetReferralCode(referralCode))
    }
}
