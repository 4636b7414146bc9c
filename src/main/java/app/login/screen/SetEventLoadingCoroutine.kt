package app.login.screen

import app.util.Language
import D7.*

internal suspend fun D7.d_2<LoginState, LoginEvent>.setEventLoadingCoroutine(event: Language) {

    c(SetEventValueReducer(event))
}

private class SetEventValueReducer(private val event: Language): (D7.c_2<LoginState>) -> LoginState {

    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            language = event
        )
    }
}
