package homescreen

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nav.HomeEventHandler
import app.ui.card.OptionsSheet
import V.*
import fenrinor.glow.ui.screen.home.OpenAppSettingsAction
import fenrinor.glow.ui.screen.home.PermissionSelectionHandler
import fenrinor.glow.ui.screen.home.SendFalseEventAction
import fenrinor.glow.ui.screen.home.SendFalseEventAction2
import fenrinor.glow.ui.screen.home.SendNoArgEventAction
import fenrinor.glow.ui.screen.home.WebViewFactory

class HomeContentLambda(
    private val state: HomeState,
    private val viewModel: HomeEventHandler,
    private val context: Context,
    private val cameraUri: V.j0_2<Boolean>,
    private val url: String,
    private val languageContext: Context,
    private val cameraLauncher: e.g_2<g.k_2, Uri?>,
    private val permissionLauncher: e.g_2<Intent, g.a_2>
) : P6.q_2<Any?, Any?, Any?, Any?> {
    override fun a(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {
        val paddingValues = p1 as E.M_2
        val composer = p2 as V.j_2
        var changed = (p3 as Number).toInt()
        // Bits 14 carry the change state of paddingValues; when unset, 4 marks it changed and 2
        // unchanged, per comparison with the last frame.
        if ((changed and 14) == 0) {
            changed = changed or if (composer.I(paddingValues)) 4 else 2
        }
        // Skips the whole body only when inputs are unchanged and the composer allows skipping.
        if ((changed and 91) == 18 && composer.A()) {
            composer.e()
        } else {
            // The WebView fills its slot but stays inside the padding, so bars never cover page
            // content.
            val modifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.layout.e_2.c,
                paddingValues
            )
            androidx.compose.ui.viewinterop.a_2.b(
                WebViewFactory(
                    context,
                    viewModel,
                    cameraUri,
                    url
                ),
                modifier,
                null,
                composer,
                0
            )
            // Each conditional block is wrapped in its own group so the slot table stays aligned
            // whether or not the sheet or dialog shows.
            composer.f(1450332374)
            if (state.showBottomSheet) {
                val items = listOf(
                    A.j_2.J(2131820606, composer),
                    A.j_2.J(2131820906, composer)
                )
                val event = PermissionSelectionHandler(
                    languageContext,
                    viewModel,
                    context,
                    cameraLauncher
                )
                // The dismiss callback is cached across frames and rebuilt only when viewModel
                // changes or nothing is stored yet.
                val bottomSheetViewModel = V.j_2.a_2.a
                val isBottomSheetModalEventEffect = composer.I(viewModel)
                var nextBottomSheetModalEventEffect = composer.g()
                // Comparing against the empty marker catches the first composition, when no slot
                // value exists.
                if (isBottomSheetModalEventEffect || nextBottomSheetModalEventEffect == bottomSheetViewModel) {
                    nextBottomSheetModalEventEffect = SendFalseEventAction(viewModel)
                    composer.y(nextBottomSheetModalEventEffect)
                }
                // The last argument 2 flags the second parameter as omitted, so its default is
                // used.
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
            composer.F()
            composer.f(1450333224)
            if (state.showErrorDialog) {
                val errorViewModel = V.j_2.a_2.a
                // The message comes from state, so the reducer picks which text the dialog shows.
                val message = A.j_2.J(state.errorDialogMessage, composer)
                val title = A.j_2.J(2131820958, composer)
                val eventViewModel = composer.I(viewModel)
                var onDismiss = composer.g()
                if (eventViewModel || onDismiss == errorViewModel) {
                    onDismiss = SendNoArgEventAction(viewModel)
                    composer.y(onDismiss)
                }
                app.ui.card.AppDialogs.ErrorDialog(message, title, onDismiss as () -> Unit, composer, 0)
            }
            composer.F()
            composer.f(1450336012)
            if (state.showPermissionDialog) {
                val errorViewModel = V.j_2.a_2.a
                val dialogTitle = A.j_2.J(2131820716, composer)
                val dialogMessage = A.j_2.J(2131820715, composer)
                val dialogConfirmText = A.j_2.J(2131820930, composer)
                val dialogDismissText = A.j_2.J(2131820607, composer)
                val settingsAction = OpenAppSettingsAction(
                    viewModel,
                    permissionLauncher,
                    context
                )
                val eventViewModel = composer.I(viewModel)
                var onDismiss = composer.g()
                // Same caching rule as the other dismiss callbacks: one instance per viewModel.
                if (eventViewModel || onDismiss == errorViewModel) {
                    onDismiss = SendFalseEventAction2(viewModel)
                    composer.y(onDismiss)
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
            composer.F()
        }
        return Unit
    }
}
