/*
 * Checks the referral code held in sign-up state against the server and writes the outcome back
 * into state. The collector reads the stored community, nation and language codes into a
 * HeaderModel, then sends it with state.referralCode through confirmReferralCodeUseCase. A
 * successful body is parsed with Gson into ConfirmReferralCodeResult, and its useYn picks the
 * valid or used reducer. An unsuccessful response posts a toast effect and then applies the error
 * reducer, which sets the same flags as the used reducer.
 */
package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.result.ConfirmReferralCodeResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fenrinor.glow.signup.SignUpState

class ReferralCodeSubmitCollector(private val viewModel: SignUpViewModel) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: Syntax<SignUpState, SignUpEffect>) {
        val communityCode = viewModel.getPrefCommunityCodeUseCase.invoke()
        val nationCode = viewModel.getPrefNationCodeUseCase.invoke()
        val languageCode = viewModel.getPrefLanguageCodeUseCase.invoke()
        // Only the nation code gets a non-empty fallback: an empty stored value becomes "99",
        // while the other fields pass through unchanged.
        val model = HeaderModel(
            acceptLanguage = languageCode.ifEmpty { "" },
            communityCode = communityCode.ifEmpty { "" },
            nationCode = nationCode.ifEmpty { "99" },
            languageCode = languageCode.ifEmpty { "" }
        )
        val state = arg.state
        val referralCode = state.referralCode
        val result = viewModel.confirmReferralCodeUseCase.invoke(referralCode, model)
        if (result.isSuccessful) {
            val gson = Gson()
            // A successful response must carry a body; a null one makes !! throw a
            // NullPointerException.
            val elements = result.body()!!
            val confirmReferralCodeTypeToken = object : TypeToken<ConfirmReferralCodeResult>() {}.type
            val referralCodeStatus = gson.fromJson<ConfirmReferralCodeResult>(elements, confirmReferralCodeTypeToken)
            val isUsed = referralCodeStatus.useYn
            // An empty useYn marks the code as still available.
            if(isUsed == "") {
                arg.reduce(ReferralCodeValidReducer)
            }else {
                arg.reduce(ReferralCodeUsedReducer)
            }
        } else {
            // The toast goes out before the error flags are set in state.
            arg.postSideEffect(SignUpEffect.Toast())
            arg.reduce(ReferralCodeErrorReducer)
        }

    }

    /**
     * Every reducer here sets referralCodeSuccess and referralCodeError to opposite values.
     */
    object ReferralCodeValidReducer : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            return state.copy(referralCodeSuccess = true, referralCodeError = false)
        }
    }
    object ReferralCodeUsedReducer : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            return state.copy(referralCodeSuccess = false, referralCodeError = true)
        }
    }
    object ReferralCodeErrorReducer : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(scope: IntentContext<SignUpState>): SignUpState {
            val state = scope.state
            return state.copy(referralCodeSuccess = false, referralCodeError = true)
        }
    }
}
