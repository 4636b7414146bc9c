// Short names of Compose UI platform values: w0_2.f_4 = LocalDensity, w0_2.g_4 = LocalFocusManager,
// P0_2.a_5 = NoInspectorInfo.
package H0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.NoInspectorInfo

object w0_2 {
    @JvmField val f_4 = LocalDensity
    @JvmField val g_4 = LocalFocusManager
}

object P0_2 {
    @JvmField val a_5: InspectorInfo.() -> Unit = NoInspectorInfo
}
