/*
 * Translates each sign-up action into work on the SignUpViewModel. Most actions wrap the event in
 * a matching collector or coroutine object and pass it to viewModel.intent(true, …). A few do work
 * first: they map the country of work or the nationality to a code saved in preferences, rebuild
 * the nation lists from a JSON string cached in preferences, or read the login provider. The three
 * term links skip the view model and open in an external viewer through an ACTION_VIEW intent.
 */
package app.nav

import android.content.Intent
import android.net.Uri

import fenrinor.glow.R
import fenrinor.glow.common.CommunityCode
import fenrinor.glow.common.TermLinks
import fenrinor.glow.domain.model.result.CommonNationCodesResult
import fenrinor.glow.signup.NationCodeResultType as CommonNationCodesListType
import fenrinor.glow.signup.NationCodeResultType
import fenrinor.glow.signup.NationListsCoroutine
import fenrinor.glow.signup.NationalityCoroutine
import fenrinor.glow.signup.ProviderCoroutine
import fenrinor.glow.ui.screen.signup.IdCollector
import fenrinor.glow.ui.screen.signup.ErrorDialogCollector
import fenrinor.glow.ui.screen.signup.MarketingCollector
import fenrinor.glow.ui.screen.signup.LocationCollector
import fenrinor.glow.ui.screen.signup.NavigateBackCollector
import fenrinor.glow.ui.screen.signup.ReferralCodeSubmitCollector
import fenrinor.glow.ui.screen.signup.PrivacyPolicyCollector
import fenrinor.glow.ui.screen.signup.GenderCollector
import fenrinor.glow.ui.screen.signup.NicknameCollector
import fenrinor.glow.ui.screen.signup.PasswordCollector
import fenrinor.glow.ui.screen.signup.ConfirmPasswordCollector
import fenrinor.glow.ui.screen.signup.ReferralCodeCollector
import fenrinor.glow.ui.screen.signup.CountrySheetCollector
import fenrinor.glow.ui.screen.signup.GenderSheetCollector
import fenrinor.glow.ui.screen.signup.NationalitySheetCollector
import fenrinor.glow.ui.screen.signup.DatePickerCollector
import fenrinor.glow.ui.screen.signup.BirthDayCollector
import fenrinor.glow.ui.screen.signup.EmailAddressCollector
import fenrinor.glow.ui.screen.signup.CountryOfWorkCollector
import fenrinor.glow.ui.screen.signup.NameCollector
import fenrinor.glow.ui.screen.signup.SignUpAction
import fenrinor.glow.ui.screen.signup.SignUpClickCoroutine
import fenrinor.glow.ui.screen.signup.SignUpViewModel
import fenrinor.glow.ui.screen.signup.TermsOfServiceCollector
import fenrinor.glow.ui.screen.signup.AgreeToAllCollector
import fenrinor.glow.ui.screen.signup.AppPushCollector
import fenrinor.glow.ui.screen.signup.EmailCollector

import com.google.gson.Gson

class SignUpEventHandler(
  val viewModel: SignUpViewModel,
) : Function1<SignUpAction, Unit> {
  override fun invoke(event: SignUpAction) {
        when(event) {
            is SignUpAction.SetId -> viewModel.intent(true,IdCollector(event))
            is SignUpAction.SetEmail -> viewModel.intent(true,EmailAddressCollector(event))
            is SignUpAction.SetName -> viewModel.intent(true,NameCollector(event))
            is SignUpAction.SetBirthDay -> viewModel.intent(true,BirthDayCollector(event))
            is SignUpAction.SetCountryOfWork -> {
                // The selected country arrives as a localized display string, so it is matched
                // against the strings for the current locale rather than fixed text.
                val stringId = event.context.getString(R.string.korea)
                // Japan's code is the default, kept when the selection matches none of the three
                // strings; for example, a selection equal to getString(R.string.china) stores
                // China's code instead.
                var stringValue = CommunityCode.Japan.code
                when(event.countryOfWork) {
                    stringId -> stringValue = CommunityCode.Korea.code
                    event.context.getString(R.string.china)-> stringValue = CommunityCode.China.code
                    event.context.getString(R.string.japan)-> stringValue = CommunityCode.Japan.code
                }
                // Only the community code goes to preferences; the collector below still receives
                // the original event with the display string.
                viewModel.setPrefCommunityCodeUseCase(stringValue)
                viewModel.intent(true,CountryOfWorkCollector(event))
            }
            is SignUpAction.SetGender -> viewModel.intent(true,GenderCollector(event))
            is SignUpAction.SetNationality -> {
                // The nation codes are kept in preferences as a JSON string and parsed again on
                // every nationality selection.
                val commonNationCodeListResultString = viewModel.getPrefCommonNationCodesUseCase()
                val gson = Gson()
                val commonNationCodeListResult: List<CommonNationCodesResult> = gson.fromJson(
                    commonNationCodeListResultString,
                    NationCodeResultType().type,
                )
                // first throws NoSuchElementException when no entry's name equals the chosen
                // nationality; with duplicate names the earliest entry wins.
                val filteredNations = commonNationCodeListResult.first { commonNationCode ->
                    commonNationCode.name == event.nationality
                }
                // The match's alpha2 becomes the stored nation code, while the whole matched entry
                // goes to NationalityCoroutine.
                val nationCode = filteredNations.alpha2

                viewModel.setPrefNationCodeUseCase(nationCode)

                viewModel.intent(true,NationalityCoroutine(filteredNations))
            }
            is SignUpAction.SetNickname -> viewModel.intent(true,NicknameCollector(event))
            is SignUpAction.SetPassword -> viewModel.intent(true,PasswordCollector(event))
            is SignUpAction.SetConfirmPassword -> viewModel.intent(true,ConfirmPasswordCollector(event))
            is SignUpAction.SetReferralCode -> viewModel.intent(true, ReferralCodeCollector(event))
            is SignUpAction.SetCommonNationCodes -> {
                // Same cached JSON as for SetNationality, parsed through the same result type
                // imported under a second name.
                val commonNationCodeListResultString = viewModel.getPrefCommonNationCodesUseCase()
                val commonNationCodeListResult: List<CommonNationCodesResult> = Gson().fromJson(
                    commonNationCodeListResultString,
                    CommonNationCodesListType().type,
                )
                // Two parallel lists are built in cached order, so index i in both refers to the
                // same nation; entries (KR, Korea) and (JP, Japan) give [KR, JP] and [Korea,
                // Japan].
                val alpha2CodeList = mutableListOf<String>()
                commonNationCodeListResult.forEach {
                    val alpha2Code = it.alpha2
                    alpha2CodeList.add(alpha2Code)
                }
                val nationList = mutableListOf<String>()
                commonNationCodeListResult.forEach {
                    nationList.add(it.name)
                }
                viewModel.intent(true,NationListsCoroutine(alpha2CodeList,nationList))
            }
            is SignUpAction.ShowBottomSheetCountry -> viewModel.intent(true, CountrySheetCollector(event))
            is SignUpAction.ShowBottomSheetGender -> viewModel.intent(true, GenderSheetCollector(event))
            is SignUpAction.ShowBottomSheetNationality -> viewModel.intent(true, NationalitySheetCollector(event))
            is SignUpAction.ShowDatePicker -> viewModel.intent(true, DatePickerCollector(event))
            is SignUpAction.ShowErrorDialog -> viewModel.intent(true, ErrorDialogCollector(event))
            is SignUpAction.OnSignUpClick -> viewModel.intent(true, SignUpClickCoroutine(viewModel,event))
            is SignUpAction.CheckAgreeToAll -> viewModel.intent(true, AgreeToAllCollector(event))
            is SignUpAction.CheckAppPush ->  viewModel.intent(true, AppPushCollector(event))
            is SignUpAction.CheckEmail -> viewModel.intent(true, EmailCollector(event))
            is SignUpAction.CheckLocation -> viewModel.intent(true, LocationCollector(event))
            is SignUpAction.CheckMarketing -> viewModel.intent(true, MarketingCollector(event))
            is SignUpAction.CheckPrivacy -> viewModel.intent(true, PrivacyPolicyCollector(event))
            is SignUpAction.CheckService -> viewModel.intent(true, TermsOfServiceCollector(event))
            is SignUpAction.OnNavigateBack -> viewModel.intent(true,NavigateBackCollector)
            is SignUpAction.GetLoginType -> {
                // The stored login provider is read here and handed to ProviderCoroutine as a
                // value.
                val loginProvider = viewModel.getPrefProviderUseCase()
                viewModel.intent(true,ProviderCoroutine(loginProvider))
            }
            is SignUpAction.OnConfirmReferralCodeClick -> {
                // Like SignUpClickCoroutine, this collector receives the view model itself rather
                // than the event.
                viewModel.intent(true, ReferralCodeSubmitCollector(viewModel))
            }

            is SignUpAction.ClickServiceTerm -> {
                // Each term click opens the URL for its type through ACTION_VIEW, started from the
                // context carried by the event.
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
