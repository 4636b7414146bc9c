package app.nav

import android.content.Intent
import android.net.Uri

import fenrinor.glow.R
import fenrinor.glow.common.CommunityCode
import fenrinor.glow.common.TermLinks
import fenrinor.glow.domain.model.result.CommonNationCodesResult
import fenrinor.glow.signup.NationCodeResultType as CommonNationCodesListType
import fenrinor.glow.signup.NationCodeResultType
import fenrinor.glow.signup.SetEventCoroutine
import fenrinor.glow.signup.SetNationCodesCoroutine
import fenrinor.glow.signup.SetTextCoroutine
import fenrinor.glow.ui.screen.signup.ErrorMessageCollector
import fenrinor.glow.ui.screen.signup.FieldValueCollector
import fenrinor.glow.ui.screen.signup.FirstToggleCollector
import fenrinor.glow.ui.screen.signup.FourthToggleCollector
import fenrinor.glow.ui.screen.signup.NavigateBackCollector
import fenrinor.glow.ui.screen.signup.ReferralCodeSubmitCollector
import fenrinor.glow.ui.screen.signup.SecondToggleCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector10 as GenderCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector12 as NicknameCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector13 as PasswordCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector14 as ConfirmPasswordCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector15 as ReferralCodeCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector16 as CountrySheetCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector17 as GenderSheetCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector18 as NationalitySheetCollector
import fenrinor.glow.ui.screen.signup.SetEventCollector19 as DatePickerCollector
import fenrinor.glow.ui.screen.signup.SetEventFlagCollector
import fenrinor.glow.ui.screen.signup.SetEventMessageCollector
import fenrinor.glow.ui.screen.signup.SetEventStatusCollector
import fenrinor.glow.ui.screen.signup.SetEventValueCollector
import fenrinor.glow.ui.screen.signup.SignUpAction
import fenrinor.glow.ui.screen.signup.SignUpSetEventCoroutine
import fenrinor.glow.ui.screen.signup.SignUpViewModel
import fenrinor.glow.ui.screen.signup.ThirdToggleCollector
import fenrinor.glow.ui.screen.signup.AgreeToAllCollector
import fenrinor.glow.ui.screen.signup.AppPushCollector
import fenrinor.glow.ui.screen.signup.EmailCollector

import com.google.gson.Gson

class SignUpEventHandler(
  val viewModel: SignUpViewModel,
) : Function1<SignUpAction, Unit> {
  override fun invoke(event: SignUpAction) {
        when(event) {
            is SignUpAction.SetId -> viewModel.intent(true,ErrorMessageCollector(event))
            is SignUpAction.SetEmail -> viewModel.intent(true,SetEventMessageCollector(event))
            is SignUpAction.SetName -> viewModel.intent(true,SetEventValueCollector(event))
            is SignUpAction.SetBirthDay -> viewModel.intent(true,SetEventFlagCollector(event))
            is SignUpAction.SetCountryOfWork -> {
                // Matched against localized labels, so the mapping follows the device language;
                // labels come from the event's context.
                val stringId = event.context.getString(R.string.korea)
                // Any label not matching the three below keeps the Japan code as the default.
                var stringValue = CommunityCode.Japan.code
                when(event.countryOfWork) {
                    // A when branch with a non-constant subject uses equals, so each branch
                    // compares against the resolved string.
                    stringId -> stringValue = CommunityCode.Korea.code
                    event.context.getString(R.string.china)-> stringValue = CommunityCode.China.code
                    event.context.getString(R.string.japan)-> stringValue = CommunityCode.Japan.code
                }
                // The community code is stored before the state update so that collectors
                // triggered by the intent can read it.
                viewModel.setPrefCommunityCodeUseCase(stringValue)
                viewModel.intent(true,SetEventStatusCollector(event))
            }
            is SignUpAction.SetGender -> viewModel.intent(true,GenderCollector(event))
            is SignUpAction.SetNationality -> {
                // The nation list is kept in preferences as a JSON string and parsed again on each
                // selection.
                val commonNationCodeListResultString = viewModel.getPrefCommonNationCodesUseCase()
                val gson = Gson()
                val commonNationCodeListResult: List<CommonNationCodesResult> = gson.fromJson(
                    commonNationCodeListResultString,
                    NationCodeResultType().type,
                )
                // first throws NoSuchElementException when no stored nation has the chosen name,
                // for example when the list is empty or stale.
                val filteredNations = commonNationCodeListResult.first { commonNationCode ->
                    commonNationCode.name == event.nationality
                }
                val nationCode = filteredNations.alpha2

                // The alpha-2 code is persisted and the whole matched record goes into state.
                viewModel.setPrefNationCodeUseCase(nationCode)

                viewModel.intent(true,SetNationCodesCoroutine(filteredNations))
            }
            is SignUpAction.SetNickname -> viewModel.intent(true,NicknameCollector(event))
            is SignUpAction.SetPassword -> viewModel.intent(true,PasswordCollector(event))
            is SignUpAction.SetConfirmPassword -> viewModel.intent(true,ConfirmPasswordCollector(event))
            is SignUpAction.SetReferralCode -> viewModel.intent(true, ReferralCodeCollector(event))
            is SignUpAction.SetCommonNationCodes -> {
                // Same stored list, parsed here with a different type token than in
                // SetNationality.
                val commonNationCodeListResultString = viewModel.getPrefCommonNationCodesUseCase()
                val commonNationCodeListResult: List<CommonNationCodesResult> = Gson().fromJson(
                    commonNationCodeListResultString,
                    CommonNationCodesListType().type,
                )
                // Both lists are built in the same order, so index i in one pairs with index i in
                // the other. For example, entry i with alpha2 "KR" lines up with its name at the
                // same index.
                val alpha2CodeList = mutableListOf<String>()
                commonNationCodeListResult.forEach {
                    val alpha2Code = it.alpha2
                    alpha2CodeList.add(alpha2Code)
                }
                val nationList = mutableListOf<String>()
                commonNationCodeListResult.forEach {
                    nationList.add(it.name)
                }
                viewModel.intent(true,SetEventCoroutine(alpha2CodeList,nationList))
            }
            is SignUpAction.ShowBottomSheetCountry -> viewModel.intent(true, CountrySheetCollector(event))
            is SignUpAction.ShowBottomSheetGender -> viewModel.intent(true, GenderSheetCollector(event))
            is SignUpAction.ShowBottomSheetNationality -> viewModel.intent(true, NationalitySheetCollector(event))
            is SignUpAction.ShowDatePicker -> viewModel.intent(true, DatePickerCollector(event))
            is SignUpAction.ShowErrorDialog -> viewModel.intent(true, FieldValueCollector(event))
            is SignUpAction.OnSignUpClick -> viewModel.intent(true, SignUpSetEventCoroutine(viewModel,event))
            is SignUpAction.CheckAgreeToAll -> viewModel.intent(true, AgreeToAllCollector(event))
            is SignUpAction.CheckAppPush ->  viewModel.intent(true, AppPushCollector(event))
            is SignUpAction.CheckEmail -> viewModel.intent(true, EmailCollector(event))
            is SignUpAction.CheckLocation -> viewModel.intent(true, FourthToggleCollector(event))
            is SignUpAction.CheckMarketing -> viewModel.intent(true, FirstToggleCollector(event))
            is SignUpAction.CheckPrivacy -> viewModel.intent(true, SecondToggleCollector(event))
            is SignUpAction.CheckService -> viewModel.intent(true, ThirdToggleCollector(event))
            is SignUpAction.OnNavigateBack -> viewModel.intent(true,NavigateBackCollector)
            is SignUpAction.GetLoginType -> {
                // The login provider read from preferences is shown as text.
                val loginProvider = viewModel.getPrefProviderUseCase()
                viewModel.intent(true,SetTextCoroutine(loginProvider))
            }
            is SignUpAction.OnConfirmReferralCodeClick -> {
                // Receives the view model itself, so the submit step can read its current state.
                viewModel.intent(true, ReferralCodeSubmitCollector(viewModel))
            }

            is SignUpAction.ClickServiceTerm -> {
                // Opens the term page in whatever app handles VIEW for that URL; with no handler
                // installed startActivity throws.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TermLinks.urlOf(TermLinks.Type.SERVICE_TERM)))
                event.context.startActivity(intent)
            }
            is SignUpAction.ClickPrivacyTerm -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TermLinks.urlOf(TermLinks.Type.PRIVACY_TERM)))
                event.context.startActivity(intent)
            }
            is SignUpAction.ClickLocationTerm -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(TermLinks.urlOf(TermLinks.Type.LOCATION_TERM)))
                event.context.startActivity(intent)
            }
        }
    }
}
