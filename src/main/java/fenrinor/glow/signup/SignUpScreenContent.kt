/*
 * Builds the sign-up screen as a two-argument composable lambda that receives a Composer and a
 * change mask, then either skips its group or lays out the screen. The top bar, bottom bar and
 * form content are each wrapped by d0.c_2.b with a fixed integer key and the current composer.
 * They are then passed to Z2_2.b together with a modifier from A.j_2.h. Constructor values are
 * only read, and the MutableState holders are handed unchanged to the form content.
 */
package fenrinor.glow.signup

import android.content.Context
import app.nav.SignUpEventHandler
import fenrinor.glow.ui.screen.signup.SignUpFormContentLambda
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import T.Z2_2
import kotlin.jvm.internal.Lambda
import fenrinor.glow.ui.screen.signup.SignUpTopBar

/**
 * Every input is captured at construction; languageContext feeds both the bottom bar and the form,
 * while context goes only to the form.
 */
class SignUpScreenContent(
    private val focusManager: FocusManager,
    private val onEvent: SignUpEventHandler,
    private val stepIndex: Int,

    private val languageContext: Context,
    private val loginId: String,
    private val name: String,

    private val scrollState: ScrollState,

    private val signUpState: SignUpState,
    private val email: String,
    private val emailState: MutableState<String>,
    private val flags: Int,
    private val passwordState: MutableState<String>,
    private val confirmPasswordState: MutableState<String>,
    private val nicknameState: MutableState<String>,
    private val focusRequesterState: MutableState<FocusRequester>,
    private val referralCodeState: MutableState<String>,
    private val context: Context
) : Lambda<Any>(2), Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Both arguments arrive untyped, so p1 must be a Composer and p2 a Number or these casts
        // throw ClassCastException.
        val composer = p1 as Composer
        val changed = ((p2 as Number).toInt() and 0xb)
        // skip when the inputs are unchanged and the composer allows skipping
        if (changed == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // onEvent reaches all three slots, and focusManager is used twice, for the modifier
            // and inside the form content.
            Z2_2.b(
                modifier = A.j_2.h(androidx.compose.ui.Modifier, focusManager),
                topBar = d0.c_2.b(-722119879, composer, SignUpTopBar(onEvent, stepIndex)),
                bottomBar = d0.c_2.b(449088792, composer, SignUpBottomBar(
                    onEvent = onEvent,
                    context = languageContext,
                    id = loginId,
                    name = name
                )),
                null, null, 0, 0L, 0L, null,
                content = d0.c_2.b(-1587006706, composer, SignUpFormContentLambda(
                    scrollState, signUpState, onEvent, email, emailState, passwordState, confirmPasswordState,
                    nicknameState, focusRequesterState, referralCodeState, context, focusManager, languageContext)),
                composer = composer,
                805306800, 504
            )
        }
        // Unit is returned only to satisfy the Any return type of Function2.
        return Unit
    }
}
