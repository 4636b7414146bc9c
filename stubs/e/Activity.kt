// Short names of activity-compose: b_2.a = rememberLauncherForActivityResult(contract, onResult),
// c_2.a = BackHandler(enabled, onBack) with its $default mask (bit 0 keeps enabled = true).
package e

import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import V.fromComposer
import V.inComposer

object b_2 {
    @JvmStatic
    fun <I, O> a(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit, composer: Composer, changed: Int): ManagedActivityResultLauncher<I, O> =
        fromComposer(composer) { rememberLauncherForActivityResult(contract, onResult) }
}

/**
 * BackHandler's compiled form reads the changed flags to skip recomposition; this stub ignores
 * changed and passes everything straight to BackHandler.
 */
object c_2 {
    @JvmStatic
    fun a(enabled: Boolean, onBack: () -> Unit, composer: Composer, changed: Int, mask: Int) =
        inComposer(composer) { BackHandler(enabled || mask and 1 != 0, onBack) }
}
