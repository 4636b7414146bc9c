package app.nav

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import fenrinor.glow.ui.main.MainActivity
import fenrinor.glow.ui.screen.forgotpasswordconfirmation.ForgotPasswordConfirmationViewModel
import app.screen.ForgotPasswordConfirmationScreen
import androidx.compose.runtime.currentComposer

/**
 * パスワード再設定確認ページのComposable登録用コンテンツ.
 * @param activity ViewModelを保持するActivity.
 * @param context 画面に渡すContext.
 * @param navController 画面遷移に使うNavController.
 */
internal fun ForgotPasswordConfirmationScreenContent(
	activity: Activity,
	context: Context,
	navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
	val viewModel: ForgotPasswordConfirmationViewModel = hiltViewModel(activity as MainActivity)
	val email = entry.arguments?.getString("email") ?: ""
	val store = viewModel.container
	val value = store.stateFlow.collectAsState().value
	ForgotPasswordConfirmationScreen(
		context,
		email,
		navController,
		value,
		store.sideEffectFlow,
		ForgotPasswordEventHandler2(viewModel),
		currentComposer,
		0,
	)
}
