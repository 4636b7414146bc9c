package fenrinor.glow.signup

import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.syntax.IntentContext


/**
 * State step that replaces nationCodeList and nationCodeNameList together, so the two lists are always written
 * in the same reduction.
 */
internal class NationListsCoroutine(
    private val codeList: List<String>,
    private val nameList: List<String>,
) : suspend (Syntax<SignUpState, *>) -> Unit {

    override suspend fun invoke(
        syntax: Syntax<SignUpState, *>,
    ) {
        // Reduces the current state with the given lists.
        syntax.reduce(
            NationListsReducer(codeList, nameList)
        )
    }

    private class NationListsReducer(
        private val codeList: List<String>,
        private val nameList: List<String>,
    ) : (IntentContext<SignUpState>) -> SignUpState {
        override fun invoke(currentState: IntentContext<SignUpState>): SignUpState {
            // Only the two list fields change; every other field is carried over from the current
            // state.
            return currentState.state.copy(
                nationCodeList = codeList,
                nationCodeNameList = nameList,
            )
        }
    }
}
