package app.nav

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import V.composableCast

/**
 * The destination contents that AuthNavHost names, for screens not yet in the build: the route after
 * login's sign-up link (ForgotPasswordScreenRoute), the reset mail's confirmation
 * (ForgotPasswordScreenContent.kt) and home (HomeScreenComposable). Until its screen joins, each
 * shows nothing; login shows LoginScreenComposable and sign-up input SignUpScreenRoute.
 */
fun SignUpInputScreenContent(
    context: Context,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = SignUpScreenRoute(context, navController)

fun SignUpScreenContent(
    context: Context,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

fun HomeScreenContent(
    context: Context,
    receiveUrl: String,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

internal fun ForgotPasswordScreenContent(
    activity: android.app.Activity,
    context: Context,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {}

fun LoginScreenContent(
    context: Context,
    navController: NavHostController,
): @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = composableCast(LoginScreenComposable(context, navController))
