package fenrinor.glow.signup

import android.content.Context
import app.nav.SignUpEventHandler
import fenrinor.glow.ui.screen.signup.SignupFormContentLambda
import C6.u_2
import P6.p_2
import T.Z2_2
import V.j0_2
import V.j_2
import m0.i_2
import m0.x_2
import kotlin.jvm.internal.Lambda
import fenrinor.glow.ui.screen.signup.SignUpTopBar
import z.q0_2
import C6.a
import V.*

/**
 * Lays out the sign-up screen as a scaffold with a top bar for the current step, the sign-up
 * button as bottom bar and the form as content.
 */
class SignUpScreenContent(
    private val navController: i_2,
    private val signUpViewModel: SignUpEventHandler,
    private val stepIndex: Int,

    private val context: Context,
    private val provider: String,
    private val id: String,

    private val scrollState: q0_2,

    private val signUpState: SignUpState,
    private val errorMessage: String,
    private val nameState: j0_2<String>,
    private val flags: Int,
    private val emailState: j0_2<String>,
    private val passwordState: j0_2<String>,
    private val confirmPasswordState: j0_2<String>,
    private val dateState: j0_2<x_2>,
    private val nicknameState: j0_2<String>,
    private val appContext: Context
) : Lambda<Any>(2), p_2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as j_2
        // Same skip test as the button content: masked value 2 with a skippable composer reuses
        // the last result.
        val changed = ((p2 as Number).toInt() and 0xb)
        // skip when the inputs are unchanged and the composer allows skipping
        if (changed == 2 && composer.A()) {
            composer.e()
        } else {
            Z2_2.b(
                modifier = A.j_2.h(androidx.compose.ui.Modifier, navController),
                topBar = d0.c_2.b(-722119879, composer, SignUpTopBar(signUpViewModel, stepIndex)),
                bottomBar = d0.c_2.b(449088792, composer, SignUpFormContent(
                    viewModel = signUpViewModel,
                    context = context,
                    provider = provider,
                    id = id
                )),
                null, null, 0, 0L, 0L, null,
                content = d0.c_2.b(-1587006706, composer, SignupFormContentLambda(
                    scrollState, signUpState, signUpViewModel, errorMessage, nameState, emailState, passwordState,
                    confirmPasswordState, dateState, nicknameState, appContext, navController, context)),
                composer = composer,
                805306800, 504
            )
        }
        return u_2.a
    }
}
