package app.login.screen

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.nav.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class LoginScreenEffect(
    private val tick: Flow<LoginSideEffect>,
    private val nav: NavHostController,
    private val flag: MutableState<Boolean>,
    private val counter: MutableIntState,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        tick.collect { event ->
            when (event) {
                is LoginSideEffect.Navigate -> {
                    val home: Screen = Screen.HomeScreen.instance
                    if (event.route == home.route) {
                        nav.navigate(home.route) {
                            popUpTo(nav.graph.id) { inclusive = true }
                        }
                    } else {
                        nav.navigate(event.route)
                    }
                }
                is LoginSideEffect.Toast -> {
                    flag.value = true
                    counter.intValue = event.stringRes
                }
            }
        }
    }
}
