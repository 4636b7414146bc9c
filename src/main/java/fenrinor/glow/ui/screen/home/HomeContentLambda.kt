/*
 * Fills the padded area with the view made by WebViewFactory and with up to three overlays chosen
 * by HomeState flags: an options sheet, an error dialog and a permission dialog. The incoming
 * padding only shapes the modifier given to the view. The flags are read again on every pass. Each
 * overlay's dismiss action is remembered per viewModel. The confirm paths use
 * PermissionSelectionHandler with the media picker and OpenAppSettingsAction with the settings
 * launcher.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nav.HomeEventHandler
import app.ui.card.OptionsSheet
import V.*
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import fenrinor.glow.R

class HomeContentLambda(
    private val state: HomeState,
    private val viewModel: HomeEventHandler,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val url: String,
    private val languageContext: Context,
    private val pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val paddingValues = p1 as PaddingValues
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // When the low bits of changed say nothing about paddingValues, the composer is asked: 4
        // is recorded if the padding changed, 2 if not.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.changed(paddingValues)) 4 else 2
        }
        // Example: a p3 of 16 with unchanged padding gives 18, and 18 and 91 is 18, so a skipping
        // composer jumps to the group end. A changed padding adds 4 instead, and the body runs.
        if ((changed and 91) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.e_2.c,
                paddingValues
            )
            androidx.compose.ui.viewinterop.a_2.b(
                WebViewFactory(
                    context,
                    viewModel,
                    loading,
                    url
                ),
                modifier,
                null,
                composer,
                0
            )
            // Each conditional overlay sits in its own replaceable group with a fixed key, so
            // turning one flag on or off does not shift the remembered slots of the others.
            composer.startReplaceableGroup(1450332374)
            if (state.showBottomSheet) {
                val items = listOf(
                    A.j_2.J(R.string.home_image_camera, composer),
                    A.j_2.J(R.string.home_image_album, composer)
                )
                val event = PermissionSelectionHandler(
                    languageContext,
                    viewModel,
                    context,
                    pickMediaLauncher
                )
                val bottomSheetViewModel = Composer.Empty
                // The dismiss callback is rebuilt only when viewModel changed or nothing has been
                // remembered in this slot yet. Otherwise the same HideBottomSheetAction instance
                // is reused across passes.
                val isBottomSheetModalEventEffect = composer.changed(viewModel)
                var nextBottomSheetModalEventEffect = composer.rememberedValue()
                if (isBottomSheetModalEventEffect || nextBottomSheetModalEventEffect == bottomSheetViewModel) {
                    nextBottomSheetModalEventEffect = HideBottomSheetAction(viewModel)
                    composer.updateRememberedValue(nextBottomSheetModalEventEffect)
                }
                OptionsSheet.BottomSheet(
                    nextBottomSheetModalEventEffect as () -> Unit,
                    null,
                    items,
                    event,
                    composer,
                    0,
                    2
                )
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1450333224)
            if (state.showErrorDialog) {
                val errorViewModel = Composer.Empty
                // The message comes from the resource id in state, which defaults to
                // R.string.error_retry_later.
                val message = A.j_2.J(state.errorDialogMessage, composer)
                val title = A.j_2.J(R.string.dialog_ok, composer)
                val eventViewModel = composer.changed(viewModel)
                var onDismiss = composer.rememberedValue()
                if (eventViewModel || onDismiss == errorViewModel) {
                    onDismiss = HideErrorDialogAction(viewModel)
                    composer.updateRememberedValue(onDismiss)
                }
                app.ui.card.AppDialogs.ErrorDialog(message, title, onDismiss as () -> Unit, composer, 0)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(1450336012)
            if (state.showPermissionDialog) {
                val errorViewModel = Composer.Empty
                val dialogTitle = A.j_2.J(R.string.home_location_title, composer)
                val dialogMessage = A.j_2.J(R.string.home_location_message, composer)
                val dialogConfirmText = A.j_2.J(R.string.home_location_settings, composer)
                val dialogDismissText = A.j_2.J(R.string.dialog_cancel, composer)
                // settingsAction is created anew on every pass, unlike onDismiss below, which
                // follows the same remember-by-viewModel rule as the other overlays.
                val settingsAction = OpenAppSettingsAction(
                    viewModel,
                    settingsLauncher,
                    context
                )
                val eventViewModel = composer.changed(viewModel)
                var onDismiss = composer.rememberedValue()
                if (eventViewModel || onDismiss == errorViewModel) {
                    onDismiss = HidePermissionDialogAction(viewModel)
                    composer.updateRememberedValue(onDismiss)
                }
                app.ui.card.AppDialogs.MessageDialog(
                    dialogTitle,
                    dialogMessage,
                    dialogConfirmText,
                    dialogDismissText,
                    settingsAction,
                    onDismiss as () -> Unit,
                    composer,
                    0
                )
            }
            composer.endReplaceableGroup()
        }
        // Unit is returned because the class implements Function3 with an Any? result.
        return Unit
    }
}
