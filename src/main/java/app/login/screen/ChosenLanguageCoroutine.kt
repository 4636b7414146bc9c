/*
 * Stores the chosen Language in the login state: the intent reduces through a reducer object that
 * copies the state, replacing only language.
 */
package app.login.screen

import app.util.Language
import org.orbitmvi.orbit.syntax.*

internal suspend fun Syntax<LoginState, LoginSideEffect>.setChosenLanguage(event: Language) {

    reduce(ChosenLanguageReducer(event))
}

private class ChosenLanguageReducer(private val event: Language): (IntentContext<LoginState>) -> LoginState {

    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            language = event
        )
    }
}
