/*
 * Calls each API use case with the repository from the app's component against the server the
 * Backend rule holds. It checks the JSON bodies, the headers that arrive, the error responses and
 * the preference round trip. The first test is one ordered chain: sign-up creates the account that
 * sign-in, refresh and re-join reuse. Server state is set through backend.server before a call and
 * read back after it.
 */
package fenrinor.glow.data

import app.nav.AppComponent
import app.util.JwtDecoder
import backend.Backend
import com.google.gson.Gson
import fenrinor.glow.MainApplication
import fenrinor.glow.data.utils.SharedPreference
import fenrinor.glow.data.datasource.PreferenceDataSourceImpl
import fenrinor.glow.domain.model.param.CheckSignUpModel
import fenrinor.glow.domain.model.param.HeaderModel
import fenrinor.glow.domain.model.param.ReSignUpModel
import fenrinor.glow.domain.model.param.RefreshTokenModel
import fenrinor.glow.domain.model.param.SignInModel
import fenrinor.glow.domain.model.param.SignUpModel
import fenrinor.glow.domain.model.result.ErrorResult
import fenrinor.glow.domain.usecase.api.AppInfoUseCase
import fenrinor.glow.domain.usecase.api.CheckSignUpUseCase
import fenrinor.glow.domain.usecase.api.CommonNationCodesUseCase
import fenrinor.glow.domain.usecase.api.ConfirmReferralCodeUseCase
import fenrinor.glow.domain.usecase.api.MyNotificationsNewUseCase
import fenrinor.glow.domain.usecase.api.PasswordRestMailUseCase
import fenrinor.glow.domain.usecase.api.ReSignUpUseCase
import fenrinor.glow.domain.usecase.api.RefreshTokenUseCase
import fenrinor.glow.domain.usecase.api.SignInUseCase
import fenrinor.glow.domain.usecase.api.SignUpUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefFCMTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefFCMTokenUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiUseCasesTest {
    /**
     * JUnit 4 builds a new instance of this class for each test, so each test gets its own Backend
     * and its own server state through this field.
     */
    @get:Rule
    val backend = Backend()

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val component get() = app.generatedComponent() as AppComponent
    /**
     * A getter, so the repository is taken from the provider anew on each use, after Robolectric
     * has created the application.
     */
    private val api get() = component.apiRepositoryProvider.get()
    /**
     * The second test expects these values to reach the server as the accept-language,
     * community-code and nation-code headers.
     */
    private val header = HeaderModel("ko", "kr", "82", "ko")

    @Test
    fun eachApiCallReachesTheServerAndReturnsItsBody() = runBlocking {
        val signUp = SignUpUseCase(api)(
            SignUpModel(provider = "email", email = "a@glow.test", password = "pw1", nickname = "nick", languageCode = "ko"),
            header,
        )
        // A resultType of 1 marks success here; later steps read 2 for a withdrawn account and 3
        // for a refused sign-in or refresh.
        assertEquals(1, signUp.body()!!.get("resultType").asInt)
        assertEquals("", CheckSignUpUseCase(api)(CheckSignUpModel("email", "a@glow.test"), header).body()!!.get("signUpYn").asString)

        val signIn = SignInUseCase(api)(SignInModel("email", "a@glow.test", "pw1", "fcm-1", "ko"), header).body()!!
        assertEquals(1, signIn.get("resultType").asInt)
        val token = signIn.get("accessToken").asString
        // The access token is a JWT whose payload idx is 1, the first account this test's server
        // holds.
        assertEquals(1, JwtDecoder.decodePayload(token).get("idx").asInt)

        val refreshed = RefreshTokenUseCase(api)(RefreshTokenModel(token, "fcm-2"), header).body()!!
        assertEquals(1, refreshed.get("resultType").asInt)
        // Notification counts are keyed by account idx, so this gives the account just signed in 3
        // new ones.
        backend.server.newNotifications[1] = 3
        // The caller builds the Bearer value itself and passes it as the use case's first
        // argument.
        assertEquals(3, MyNotificationsNewUseCase(api)("Bearer $token", header).body()!!.get("newCnt").asInt)
        assertEquals("", ConfirmReferralCodeUseCase(api)("GLOW1", header).body()!!.get("useYn").asString)
        assertEquals(1, PasswordRestMailUseCase(api)("a@glow.test", header).body()!!.get("successCnt").asInt)
        // The server records each address it mailed, so one call leaves exactly one entry.
        assertEquals(listOf("a@glow.test"), backend.server.resetMails)

        backend.server.storeVersion = "2.1.0"
        assertEquals("2.1.0", AppInfoUseCase(api)(header).body()!!.get("version").asString)
        assertEquals("KR", CommonNationCodesUseCase(api)(header).body()!![0].asJsonObject.get("alpha2").asString)

        // accounts[0] is the account signed up above; marking it withdrawn makes the next sign-in
        // answer 2, and re-sign-up must clear the flag.
        backend.server.accounts[0].withdrawn = true
        assertEquals(2, SignInUseCase(api)(SignInModel("email", "a@glow.test", "pw1"), header).body()!!.get("resultType").asInt)
        val rejoin = ReSignUpUseCase(api)(ReSignUpModel("email", "a@glow.test", "pw1", "fcm-3", "ko"), header).body()!!
        assertEquals(1, rejoin.get("resultType").asInt)
        assertFalse(backend.server.accounts[0].withdrawn)
    }

    @Test
    fun theHeaderModelAndTheAppHeadersGoWithEveryCall() = runBlocking {
        AppInfoUseCase(api)(header)
        val sent = backend.server.lastHeaders
        assertEquals("ko", sent["accept-language"])
        assertEquals("kr", sent["community-code"])
        assertEquals("82", sent["nation-code"])
        // os-type is not part of HeaderModel; the app's client adds it.
        assertEquals("Android", sent["os-type"])
    }

    @Test
    fun serverErrorsArriveAsUnsuccessfulResponsesWithAnErrorBody() = runBlocking {
        backend.server.register("email", "b@glow.test", "right")
        // A wrong password still comes back as a successful response, with resultType 3 in its
        // body.
        val wrongPassword = SignInUseCase(api)(SignInModel("email", "b@glow.test", "wrong"), header)
        assertEquals(3, wrongPassword.body()!!.get("resultType").asInt)

        val unknown = SignInUseCase(api)(SignInModel("email", "nobody@glow.test", "pw"), header)
        // An unknown email gets an HTTP error instead, so body() is absent and the ErrorResult
        // JSON is read from errorBody.
        assertFalse(unknown.isSuccessful)
        val error = Gson().fromJson(unknown.errorBody()!!.string(), ErrorResult::class.java)
        assertEquals(404, error.status)
        assertEquals("/api/v1/auth/sign-in", error.path)

        val duplicate = SignUpUseCase(api)(SignUpModel(provider = "email", email = "b@glow.test", password = "x", nickname = "n"), header)
        assertEquals(409, duplicate.code())
        // A malformed token passed to refresh gives resultType 3 in a successful body, not an HTTP
        // error.
        assertEquals(3, RefreshTokenUseCase(api)(RefreshTokenModel("not.a.token"), header).body()!!.get("resultType").asInt)
    }

    @Test
    fun preferencesAreStoredAndReadBack() {
        val pref = component.prefRepositoryProvider.get()
        // Before anything is stored, the access token reads as an empty string.
        assertEquals("", GetPrefAccessTokenUseCase(pref)())
        SetPrefAccessTokenUseCase(pref)("token-1")
        SetPrefFCMTokenUseCase(pref)("fcm-1")
        assertEquals("token-1", GetPrefAccessTokenUseCase(pref)())
        // A new data source over the same shared preferences reads the FCM token too, so the value
        // reached storage and is not only held by the repository object.
        val reread = PreferenceDataSourceImpl(SharedPreference(app))
        assertEquals("fcm-1", reread.fcmToken)
        assertEquals("fcm-1", GetPrefFCMTokenUseCase(pref)())
    }
}
