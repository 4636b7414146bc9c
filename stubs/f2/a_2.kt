// R8's name of lifecycle-runtime-compose's LocalLifecycleOwner (a_2.a_5).
package f2

import androidx.lifecycle.compose.LocalLifecycleOwner

object a_2 {
    @JvmField val a_5 = LocalLifecycleOwner
}
