// R8's names of Compose font types: r_2 = FontFamily, z_2 = the FontWeight constants the app's
// typography uses (v Normal, w Light, x Medium, y SemiBold, z Bold).
package U0

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

typealias r_2 = FontFamily

object z_2 {
    @JvmField val v = FontWeight.Normal
    @JvmField val w = FontWeight.Light
    @JvmField val x = FontWeight.Medium
    @JvmField val y = FontWeight.SemiBold
    @JvmField val z = FontWeight.Bold
}
