// R8's name of androidx.core's ContextCompat (a_2.a = checkSelfPermission, a_2.c = getString).
package r1

import android.content.Context
import androidx.core.content.ContextCompat

object a_2 {
    @JvmStatic
    fun a(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)

    @JvmStatic
    fun c(context: Context, id: Int): String = ContextCompat.getString(context, id)
}
