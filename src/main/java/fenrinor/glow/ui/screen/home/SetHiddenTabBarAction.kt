package fenrinor.glow.ui.screen.home

import com.google.gson.JsonObject
import org.orbitmvi.orbit.syntax.Syntax

/** Hides the tab bar while the page's message says so in "data" (true), and shows it again (false). */
class SetHiddenTabBarAction(private val data: JsonObject) : suspend (Syntax<HomeState, HomeAction>) -> Unit {
    override suspend fun invoke(syntax: Syntax<HomeState, HomeAction>) {
        // A missing "data" key throws; a string other than "true" reads as false.
        syntax.reduce { state.copy(bottomBarHidden = data.get("data").asBoolean) }
    }
}
