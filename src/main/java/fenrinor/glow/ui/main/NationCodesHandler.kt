package fenrinor.glow.ui.main


/** After the nation codes are stored, hands on the stored access token for the session check. */
class NationCodesHandler(@Suppress("UNUSED_PARAMETER") kind: Int, private val activity: MainActivity) : (Any?) -> Unit {
    /**
     * The codes themselves are not read, so any emission, null included, starts the token
     * hand-off.
     */
    override fun invoke(nationCodes: Any?) {
        val viewModel = activity.getViewModel()
        // postValue can be called off the main thread, and observers receive the latest posted
        // value on the main thread.
        viewModel.languageLiveData.postValue(viewModel.getPrefAccessTokenUseCase())
    }
}
