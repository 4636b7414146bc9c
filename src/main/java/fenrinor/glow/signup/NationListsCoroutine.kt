package fenrinor.glow.signup

import D7.*

/**
 * State step that replaces nationCodeList and nationCodeNameList together, so the two lists are always written
 * in the same reduction.
 */
internal class NationListsCoroutine(
    private val codeList: List<String>,
    private val nameList: List<String>,
) : suspend (D7.d_2<SignUpState, *>) -> Unit {

    // Nothing here checks that the two lists match in length or order.
    override suspend fun invoke(
        syntax: D7.d_2<SignUpState, *>,
    ) {
        // Reduces the current state with the given lists.
        syntax.c(
            NationListsReducer(codeList, nameList)
        )
    }

    private class NationListsReducer(
        private val codeList: List<String>,
        private val nameList: List<String>,
    ) : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(currentState: D7.c_2<SignUpState>): SignUpState {
            // Only the two list fields change; every other field is carried over from the current
            // state.
            return currentState.a.copy(
                nationCodeList = codeList,
                nationCodeNameList = nameList,
            )
        }
    }
}
