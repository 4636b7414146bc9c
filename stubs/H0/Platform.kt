// R8's names of Compose UI platform values: w0_2.f_4 = LocalDensity, P0_2.a_5 = NoInspectorInfo.
package H0

import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo

object w0_2 {
    @JvmField val f_4 = LocalDensity
}

object P0_2 {
    @JvmField val a_5: InspectorInfo.() -> Unit = NoInspectorInfo
}
