package fenrinor.glow.signup

/**
 * State step that replaces nameToUse and emailToUse together, so the two lists are always written
 * in the same reduction.
 */
internal class SetEventCoroutine(
    private val primaryList: ArrayList<Any>,
    private val secondaryList: ArrayList<Any>,
) : suspend (D7.d_2<SignUpState, *>) -> Unit {

    override suspend fun invoke(
        syntax: D7.d_2<SignUpState, *>,
    ) {
        // Reduces the current state with the given lists.
        syntax.c(
            SetEventReducer(primaryList, secondaryList)
        )
    }

    private class SetEventReducer(
        private val primaryList: ArrayList<Any>,
        private val secondaryList: ArrayList<Any>,
    ) : (D7.c_2<SignUpState>) -> SignUpState {
        override fun invoke(currentState: D7.c_2<SignUpState>): SignUpState {
            // Only the two list fields change; every other field is carried over from the current
            // state.
            return currentState.a.copy(
                nameToUse = primaryList,
                emailToUse = secondaryList,
            )
        }
    }
}
