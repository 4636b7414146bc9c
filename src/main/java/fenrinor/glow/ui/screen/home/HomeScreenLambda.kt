/*
 * Lays out the home screen by wrapping HomeBottomBar and HomeContentLambda in keyed d0.c_2.b
 * lambdas and passing them to T.Z2_2.b. The constructor values are only forwarded: state,
 * viewModel and changedState go to the bottom bar, and the rest go to the content.
 */
package fenrinor.glow.ui.screen.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.nav.HomeEventHandler
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest

class HomeScreenLambda(
    private val state: HomeState,
    private val viewModel: HomeEventHandler,
    private val changedState: Int,
    private val context: Context,
    private val loading: MutableState<Boolean>,
    private val receiveUrl: String,
    private val languageContext: Context,
    private val pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    private val settingsLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>
) : (Any?, Any?) -> Unit {

    override fun invoke(
        p1: Any?,
        p2: Any?
    ) {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // A changed of 2 gives 2 when masked with 11, so a skipping composer skips. Values of 3 or
        // 10 give 3 and 10, so the body runs.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val content2 = d0.c_2.b(1517909871, composer, HomeBottomBar(state, viewModel, changedState))
            val content = d0.c_2.b(
                -1528588487,
                composer,
                HomeContentLambda(
                    state,
                    viewModel,
                    context,
                    loading,
                    receiveUrl,
                    languageContext,
                    pickMediaLauncher,
                    settingsLauncher
                )
            )
            // content2 and content fill the third and tenth argument slots; every other slot gets
            // null or a zero value.
            T.Z2_2.b(
                null,
                null,
                content2,
                null,
                null,
                0,
                0L,
                0L,
                null,
                content,
                composer,
                805306752,
                507
            )
        }
    }
}
