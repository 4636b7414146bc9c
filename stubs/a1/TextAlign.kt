// R8's name of Compose's TextAlign constructor (h_2(value): 1 Left, 2 Right, 3 Center, 4 Justify,
// 5 Start, 6 End, the order of TextAlign.values()).
package a1

import androidx.compose.ui.text.style.TextAlign

fun h_2(value: Int): TextAlign = TextAlign.values()[value - 1]
