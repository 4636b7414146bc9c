package fenrinor.glow.signup

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.navigation.NavHostController
import kotlinx.coroutines.flow.Flow
import app.login.screen.ToastEffect
import app.nav.SignUpEventHandler
import fenrinor.glow.MainApplication
import fenrinor.glow.ui.screen.signup.InitTextsCoroutine
import fenrinor.glow.ui.screen.signup.ReferralCodeCoroutine
import fenrinor.glow.ui.screen.signup.SignUpEffect
import fenrinor.glow.ui.screen.signup.SignUpEffectCollector
import app.locale.LanguageProvider
import androidx.compose.runtime.currentComposer

/**
 * Screen that allows users to sign up.
 */
@Composable
internal fun SignUpScreen(
    languageContext: Context,
    email: String,
    loginId: String,
    name: String,
    nickName: String,
    birthday: String,
    gender: String,
    /**
     * Navigation controller for this screen.
     */
    navController: NavHostController,
    /**
     * App state container.
     */
    state: SignUpState,
    /**
     * Side effect container.
     */
    sideEffect: Flow<SignUpEffect>,
    /**
     * Event handler.
     */
    viewModel: SignUpEventHandler?,
) {
    // The composition context is kept apart from languageContext, which only wraps the content in
    // LanguageProvider.
    val localContext = LocalContext.current
    val focusRequesterState = remember { mutableStateOf(FocusRequester()) }
    val focusManager = LocalFocusManager.current
    val showToast = remember { mutableStateOf(false) }
    val toastMessage = remember { mutableIntStateOf(0) }
    val scrollState = rememberScrollState()
    // Each of these states is seeded once from its parameter or from state; later changes to those
    // inputs do not reset them, since remember has no keys.
    val emailState = remember { mutableStateOf(email) }
    val passwordState = remember { mutableStateOf(state.password) }
    val confirmPasswordState = remember { mutableStateOf(state.confirmPassword) }
    val nicknameState = remember { mutableStateOf(nickName) }
    val referralCodeState = remember { mutableStateOf(state.referralCode) }
    // Keyed on Unit, so the initial texts are sent to viewModel once per entry into composition,
    // not on every recomposition.
    LaunchedEffect(
        Unit,
        InitTextsCoroutine(viewModel, loginId, email, name, nickName, birthday, gender)
    )
    // Runs again whenever the referral code held by the application changes.
    LaunchedEffect(MainApplication.instance.referralCode, ReferralCodeCoroutine(viewModel, referralCodeState))
    // Keyed on Unit, so effects are collected by a single coroutine for as long as the screen
    // stays composed; it drives scrollState, showToast and toastMessage.
    LaunchedEffect(
        Unit,
    ) { SignUpEffectCollector(sideEffect, navController, scrollState, showToast, toastMessage) }
    // Restarts each time showToast flips, cancelling the previous run before the new one
    // starts.
    LaunchedEffect(showToast.value, ToastEffect(languageContext, showToast, toastMessage))
    LanguageProvider(languageContext) {
        SignUpScreenContent(
            focusManager,
            viewModel!!,
            0,
            languageContext,
            loginId,
            name,
            scrollState,
            state,
            email,
            emailState,
            0,
            passwordState,
            confirmPasswordState,
            nicknameState,
            focusRequesterState,
            referralCodeState,
            localContext,
        ).invoke(currentComposer, 0)
    }
}
