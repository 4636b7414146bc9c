package app.nav

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import fenrinor.glow.passwordscreen.ForgotPasswordScreen
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordViewModel

/**
 * The screen uses experimental Material APIs, so the opt-in marker has to carry over to this
 * route.
 */
@ExperimentalMaterialApi
fun ForgotPasswordScreenRoute(
  context: Context,
  navController: m2.D_2,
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
