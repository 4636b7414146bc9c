package fenrinor.glow.ui.screen.signup

import org.orbitmvi.orbit.syntax.Syntax

import fenrinor.glow.signup.SignUpState

internal class  CountryOfWorkCollector  (
    private val event: SignUpAction,
) : suspend (Syntax<SignUpState, SignUpEffect>) -> Unit {
    override suspend fun invoke(
        collector: Syntax<SignUpState, SignUpEffect>,
    ) {
        // The cast throws ClassCastException unless the action is SetCountryOfWork; copy keeps
        // every other field.
        collector.reduce {
            state.copy(
                countryOfWork = (event as SignUpAction.SetCountryOfWork).countryOfWork,
            )
        }
    }
}
