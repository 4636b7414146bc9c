/*
 * Posts a SendWebEvent side effect whose script calls window.receiveImageFromApp with the given
 * text inside double quotes; Base64 characters contain no quote.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class ImageBase64Sender(private val base64: String) : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) {
        syntax.postSideEffect(HomeAction.SendWebEvent(script = "window.receiveImageFromApp(\"$base64\")"))
    }

}
