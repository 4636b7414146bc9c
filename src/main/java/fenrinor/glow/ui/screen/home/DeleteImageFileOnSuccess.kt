/*
 * Success path for an image: deletes the state's temporary file, then reduces with
 * ResetImageReducer, which replaces tempFile, so deletion must come first.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

class DeleteImageFileOnSuccess : suspend (SimpleSyntax<HomeState, HomeAction>) -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HomeState, HomeAction>) {
        syntax.state.tempFile.delete()
        syntax.reduce(ResetImageReducer)
    }

}
