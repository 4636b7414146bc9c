package app.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import V.composableCast

/**
 * The destination contents that AuthNavHost names: sign-up input (SignUpScreenRoute), home
 * (HomeScreenComposable) and login (LoginScreenComposable). Login's forgot-password link opens
 * ForgotPasswordScreenRoute, and the reset mail's confirmation is ForgotPasswordConfirmationScreenContent.kt.
 */
fun SignUpInputScreenContent(
    context: Context,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = SignUpScreenRoute(context, navController)

/**
 * The context and receiveUrl are captured when the destination is built. They are not read from
 * the back stack entry.
 */
fun HomeScreenContent(
    context: Context,
    receiveUrl: String,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit =
    composableCast(HomeScreenComposable(context, receiveUrl, navController, 0))

/**
 * Login reads no arguments from the entry. Its content depends only on context and navController.
 */
fun LoginScreenContent(
    context: Context,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = composableCast(LoginScreenComposable(context, navController))
