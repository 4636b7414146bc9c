package app.login.screen

import app.util2.Language
import D7.*

internal suspend fun D7.d_2<LoginState, LoginSideEffect>.setDeviceLanguage(event: Language) {

    c(DeviceLanguageReducer(event))
}

private class DeviceLanguageReducer(private val event: Language): (D7.c_2<LoginState>) -> LoginState {

    override fun invoke(scope: D7.c_2<LoginState>): LoginState {
        return scope.a.copy(
            language = event
        )
    }
}
