/*
 * Builds the authentication navigation graph as a NavHost whose start screen is Home when
 * isSignUpFlow is true and Login otherwise, with five routes each bound to a content factory.
 * Every factory receives the same NavController, so screens navigate inside this one host. Enter
 * and exit animations are turned off for all routes by lambdas that return EnterTransition.None
 * and ExitTransition.None.
 */
package app.nav

import android.app.Activity
import android.content.Context
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

/**
 * 認証ルートのナビゲーショングラフ.
 * @param activity 画面のViewModelを保持するActivity.
 * @param context 各画面に渡すContext.
 * @param isSignUpFlow true の場合 Home から開始する.
 * @param receiveUrl activityで受け取ったDeeplink-Uri.
 */
@Composable
fun AuthNavHost(
	activity: Activity,
	context: Context,
	isSignUpFlow: Boolean,
	receiveUrl: String,
) {
	// rememberNavController keeps one controller across recompositions, so the back stack survives
	// while this host stays in composition.
	val navController = rememberNavController()
	// Both possible start routes are registered below, so either value of isSignUpFlow resolves to
	// a real destination.
	NavHost(
		navController = navController,
		startDestination = if (isSignUpFlow) Screen.HomeScreen.instance.route else Screen.LoginScreen.instance.route,
		enterTransition = EnterTransitionNone,
		exitTransition = ExitTransitionNone,
	) {
		// The content factory is called while the graph is built and returns the composable lambda
		// that runs for each back stack entry.
		composable(
			route = Screen.LoginScreen.instance.route,
			content = LoginScreenContent(context, navController),
		)

		// The six arguments are path segments and are filled in order, so a caller must build the
		// route as route plus "/email/loginId/name/nickName/birthDay/gender".
		composable(
			route = Screen.SignUpScreen.instance.route + "/{email}/{loginId}/{name}/{nickName}/{birthDay}/{gender}",
			arguments = listOf(
				navArgument("email", EmailNavArgumentBuilder),
				navArgument("loginId", LoginIdNavArgumentBuilder),
				navArgument("name", NameNavArgumentBuilder),
				navArgument("nickName", NickNameNavArgumentBuilder),
				navArgument("birthDay", BirthDayNavArgumentBuilder),
				navArgument("gender", GenderNavArgumentBuilder),
			),
			content = SignUpInputScreenContent(context, navController),
		)

		// EventDispatcher's OnClickForgotPassword posts a Navigate side effect carrying exactly
		// this route.
		composable(
			route = Screen.ForgotPasswordScreen.instance.route,
			content = ForgotPasswordScreenRoute(context, navController),
		)

		/** パスワード再設定確認ページ. */
		composable(
			route = Screen.ForgotPasswordConfirmationScreen.instance.route + "/{email}",
			arguments = listOf(navArgument("email", EmailNavArgumentBuilder)),
			content = ForgotPasswordConfirmationScreenContent(activity, context, navController),
		)

		// Only the Home screen receives receiveUrl.
		composable(
			route = Screen.HomeScreen.instance.route,
			content = HomeScreenContent(context, receiveUrl, navController),
		)
	}
}

/** 画面遷移時の表示アニメーションなし. */
private val EnterTransitionNone:
		AnimatedContentTransitionScope<NavBackStackEntry>.() ->
		EnterTransition = { EnterTransition.None }

/** 画面遷移時の終了アニメーションなし. */
private val ExitTransitionNone:
		AnimatedContentTransitionScope<NavBackStackEntry>.() ->
		ExitTransition = { ExitTransition.None }
