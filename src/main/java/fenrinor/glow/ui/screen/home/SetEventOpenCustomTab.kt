/*
 * Reads the url from a web message's JSON data and posts it as an OpenCustomTab side effect.
 */
package fenrinor.glow.ui.screen.home

import com.google.gson.JsonObject
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<HomeState, HomeAction>.setEventOpenCustomTab(data: JsonObject) {
    // A missing url key makes get return null, and this line throws.
    val url = data.get("url").asString
    postSideEffect(HomeAction.OpenCustomTab(url))
}

/** The same, in the call form of HomeEventHandler ("resource"). */
@Suppress("FunctionName")
internal fun SetEventOpenCustomTab(data: JsonObject): suspend SimpleSyntax<HomeState, HomeAction>.() -> Unit =
    { setEventOpenCustomTab(data) }
