package app.nav

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import app.ui.nav.FlagProvider.Companion.showLocalizedScreen as ForgotPasswordScreen
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel
import androidx.navigation.NavHostController

/**
 * The forgot-password destination: the screen with its view model's state and side effects, and
 * the handler of its events.
 */
fun ForgotPasswordScreenRoute(
  context: Context,
  navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        val viewModel: ForgotPasswordViewModel = hiltViewModel()

        ForgotPasswordScreen(
            context = context,
            navController = navController,
            viewState = viewModel.container.stateFlow.collectAsState().value,
            sideEffects = viewModel.container.sideEffectFlow,
            onEventSent = ForgotPasswordEventHandler(
              viewModel)
          )
}
