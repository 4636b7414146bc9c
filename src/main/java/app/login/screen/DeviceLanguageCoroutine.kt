/*
 * Sets the login state's language from the given Language through a reducer that copies the state,
 * so every other field carries over unchanged.
 */
package app.login.screen

import app.util.Language
import org.orbitmvi.orbit.syntax.*

internal suspend fun Syntax<LoginState, LoginSideEffect>.setDeviceLanguage(event: Language) {

    reduce(DeviceLanguageReducer(event))
}

private class DeviceLanguageReducer(private val event: Language): (IntentContext<LoginState>) -> LoginState {

    override fun invoke(scope: IntentContext<LoginState>): LoginState {
        return scope.state.copy(
            language = event
        )
    }
}
