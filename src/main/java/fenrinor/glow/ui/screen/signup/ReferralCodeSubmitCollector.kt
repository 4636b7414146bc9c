package fenrinor.glow.ui.screen.signup

import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.result.ConfirmReferralCodeResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import fenrinor.glow.signup.SignUpState
import D7.*

class ReferralCodeSubmitCollector(private val viewModel: SignUpViewModel) : suspend (D7.d_2<SignUpState, SignUpEffect>) -> Unit {

    override suspend fun invoke(arg: D7.d_2<SignUpState, SignUpEffect>) {
        val communityCode = viewModel.getPrefCommunityCodeUseCase.invoke()
        val nationCode = viewModel.getPrefNationCodeUseCase.invoke()
        val languageCode = viewModel.getPrefLanguageCodeUseCase.invoke()
        val model = HeaderModel(
            acceptLanguage = languageCode.ifEmpty { "" },
            communityCode = communityCode.ifEmpty { "" },
            nationCode = nationCode.ifEmpty { "99" },
            languageCode = languageCode.ifEmpty { "" }
        )
        val state = arg.a()
        val referralCode = state.referralCode
        val result = viewModel.confirmReferralCodeUseCase.invoke(referralCode, model)
        if (result.isSuccessful) {
            val gson = Gson()
            val elements = result.body()!!
            val confirmReferralCodeTypeToken = object : TypeToken<ConfirmReferralCodeResult>() {}.type
            val referralCodeStatus = gson.fromJson<ConfirmReferralCodeResult>(elements, confirmReferralCodeTypeToken)
            val isUsed = referralCodeStatus.useYn
            // An empty useYn marks the code as still available.
            if(isUsed == "") {
                arg.c(ReferralCodeValidReducer)
            }else {
                arg.c(ReferralCodeUsedReducer)
            }
        } else {
            arg.b(SignUpEffect.Toast())
            arg.c(ReferralCodeErrorReducer)
        }

    }

    object ReferralCodeValidReducer : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            return state.copy(referralCodeSuccess = true, referralCodeError = false)
        }
    }
    object ReferralCodeUsedReducer : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            return state.copy(referralCodeSuccess = false, referralCodeError = true)
        }
    }
    object ReferralCodeErrorReducer : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(scope: D7.c_2<SignUpState>): SignUpState {
            val state = scope.a
            return state.copy(referralCodeSuccess = false, referralCodeError = true)
        }
    }
}
