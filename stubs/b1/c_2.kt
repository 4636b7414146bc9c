// The short name of Compose's Density, with L = the packed TextUnit of a Dp value (Dp.toSp()).
package b1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias c_2 = Density

fun c_2.L(dp: Float): Long = dp.dp.toSp().packedBits()

/** A TextUnit's packed value: its type in the high bits, the float bits in the low 32. */
fun androidx.compose.ui.unit.TextUnit.packedBits(): Long = when {
    isSp -> (1L shl 32) or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
    isEm -> (2L shl 32) or (value.toRawBits().toLong() and 0xFFFF_FFFFL)
    else -> 0L
}

fun Long.unpackTextUnit(): androidx.compose.ui.unit.TextUnit {
    val value = Float.fromBits(toInt())
    return when (this ushr 32) {
        1L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Sp)
        2L -> androidx.compose.ui.unit.TextUnit(value, androidx.compose.ui.unit.TextUnitType.Em)
        else -> androidx.compose.ui.unit.TextUnit.Unspecified
    }
}
