package fenrinor.glow.signup

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.login.screen.ToastEffect as ActiveStateEffect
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
    languageTag: String,
    title: String,
    subtitle: String,
    actionLabel: String,
    hint: String,
    errorMessage: String,
    /**
     * Navigation controller for this screen.
     */
    navController: m2.D_2,
    /**
     * App state container.
     */
    state: SignUpState,
    /**
     * Side effect container.
     */
    sideEffect: c7.e_2<SignUpEffect>,
    /**
     * Event handler.
     */
    viewModel: SignUpEventHandler?,
) {
    // The composition context is kept apart from languageContext, which only wraps the content in
    // LanguageProvider.
    val localContext = LocalContext.current
    val isValidFlow = remember { mutableStateOf(m0.x_2()) }
    val loadingState = H0.w0_2.g_4.current
    val isActiveState = remember { mutableStateOf(false) }
    val activeStepIndex = remember { mutableIntStateOf(0) }
    val scroll = com.google.gson.internal.b_2.o()
    // Each of these states is seeded once from its parameter or from state; later changes to those
    // inputs do not reset them, since remember has no keys.
    val languageTagState = remember { mutableStateOf(languageTag) }
    val queryState = remember { mutableStateOf(state.password) }
    val codeState = remember { mutableStateOf(state.confirmPassword) }
    val actionLabelState = remember { mutableStateOf(actionLabel) }
    val pointState = remember { mutableStateOf(state.referralCode) }
    // Keyed on Unit, so the initial texts are sent to viewModel once per entry into composition,
    // not on every recomposition.
    LaunchedEffect(
        Unit,
        InitTextsCoroutine(viewModel, title, languageTag, subtitle, actionLabel, hint, errorMessage)
    )
    // Runs again whenever the referral code held by the application changes.
    LaunchedEffect(MainApplication.instance.referralCode, ReferralCodeCoroutine(viewModel, pointState))
    // Keyed on Unit, so effects are collected by a single coroutine for as long as the screen
    // stays composed; it drives scroll, isActiveState and activeStepIndex.
    LaunchedEffect(
        Unit,
    ) { SignUpEffectCollector(sideEffect, navController, scroll, isActiveState, activeStepIndex) }
    // Restarts each time isActiveState flips, cancelling the previous run before the new one
    // starts.
    LaunchedEffect(isActiveState.value, ActiveStateEffect(languageContext, isActiveState, activeStepIndex))
    LanguageProvider(languageContext) {
        SignUpScreenContent(
            loadingState,
            viewModel!!,
            0,
            languageContext,
            title,
            subtitle,
            scroll,
            state,
            languageTag,
            languageTagState,
            0,
            queryState,
            codeState,
            actionLabelState,
            isValidFlow,
            pointState,
            localContext,
        ).invoke(currentComposer, 0)
    }
}
