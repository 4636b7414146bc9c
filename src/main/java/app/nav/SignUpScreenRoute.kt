/*
 * Returns the composable content for the sign-up destination. It gets a SignUpViewModel through
 * Hilt and reads six optional string arguments from the back stack entry. It then passes them to
 * SignUpScreen with the view model's current state, its side-effect flow and a SignUpEventHandler
 * for the screen's actions.
 */
package app.nav

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import fenrinor.glow.signup.SignUpScreen
import fenrinor.glow.ui.screen.signup.SignUpViewModel
import androidx.navigation.NavHostController

fun SignUpScreenRoute(
  context: Context,
  navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        val viewModel: SignUpViewModel = hiltViewModel()

        val email = backStackEntry.arguments?.getString("email")
        val loginId = backStackEntry.arguments?.getString("loginId")
        val name = backStackEntry.arguments?.getString("name")
        val nickName = backStackEntry.arguments?.getString("nickName")
        val birthDay = backStackEntry.arguments?.getString("birthDay")
        val gender = backStackEntry.arguments?.getString("gender")

        SignUpScreen(
          context,
          email ?: "",
          loginId ?: "",
          name ?: "",
          nickName ?: "",
          birthDay ?: "",
          gender ?: "",
          state = viewModel.container.stateFlow.collectAsState().value,
          navController = navController,
          sideEffect = viewModel.container.sideEffectFlow,
          viewModel = SignUpEventHandler(
          viewModel))
}
