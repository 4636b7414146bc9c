package fenrinor.glow.ui.screen.signup

import app.nav.SignUpEventHandler
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-up screen's first effect: the navigation arguments (empty from login's sign-up link, the
 * provider's data after a social login) go into the state, then the stored login provider and the
 * stored nation list.
 */
class InitTextsCoroutine(
    private val viewModel: SignUpEventHandler?,
    private val loginId: String,
    private val email: String,
    private val name: String,
    private val nickName: String,
    private val birthday: String,
    private val gender: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With no handler the whole effect is skipped and no argument reaches the state.
        val onEvent = viewModel ?: return
        // Every argument is sent even when empty, so a blank argument overwrites the matching
        // state field.
        onEvent(SignUpAction.SetId(loginId))
        onEvent(SignUpAction.SetEmail(email))
        onEvent(SignUpAction.SetName(name))
        onEvent(SignUpAction.SetNickname(nickName))
        onEvent(SignUpAction.SetBirthDay(birthday))
        onEvent(SignUpAction.SetGender(gender))
        onEvent(SignUpAction.GetLoginType)
        onEvent(SignUpAction.SetCommonNationCodes)
    }
}
