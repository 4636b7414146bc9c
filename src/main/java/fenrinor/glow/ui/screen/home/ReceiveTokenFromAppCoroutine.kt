package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Hands the stored access token to the web page.
internal suspend fun SimpleSyntax<HomeState, HomeAction>.receiveTokenFromApp() {
    val token = state.accessToken
    // The token goes inside double quotes in a JS call, so the page receives it as a string
    // argument.
    val script = "window.receiveTokenFromApp(\"$token\")"
    postSideEffect(HomeAction.SendWebEvent(script))
}

/** The same, in the call form of HomeEventHandler ("pageMount"). */
@Suppress("FunctionName")
internal fun ReceiveTokenFromAppCoroutine(): suspend SimpleSyntax<HomeState, HomeAction>.() -> Unit = { receiveTokenFromApp() }
