/*
 * When invoked, passes the SignUpEventReducer object to the scope's c call, which may suspend.
 */
package fenrinor.glow.ui.screen.signup

import D7.d_2
import fenrinor.glow.signup.SignUpState

class SignUpEventCollector {
    suspend operator fun invoke(collectorScope: d_2<SignUpState, *>) {
        collectorScope.c(SignUpEventReducer)
    }
}
