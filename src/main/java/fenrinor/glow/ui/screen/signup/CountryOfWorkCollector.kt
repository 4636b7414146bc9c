/*
 * Copies a SetCountryOfWork event's countryOfWork into a copy of a, inside the lambda handed to c.
 */
package fenrinor.glow.ui.screen.signup

import fenrinor.glow.signup.SignUpState
import D7.d_2
import D7.*

internal class CountryOfWorkCollector(
    private val event: SignUpAction,
) : suspend (d_2<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(
        collector: d_2<SignUpState, SignUpEffect>,
    ) {
        collector.c {
            // Any other action makes this cast throw.
            a.copy(
                countryOfWork = (event as SignUpAction.SetCountryOfWork).countryOfWork,
            )
        }
    }
}
