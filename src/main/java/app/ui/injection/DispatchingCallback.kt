/*
 * Implements several callback interfaces in one class, and each method casts target or its
 * argument to what it needs. tag matters only in g. onSuccess hands the value to a
 * LocationSettingsReceiver, and a turns a FirebaseMessaging response Bundle into a token or an
 * IOException. e stores a successful task's string as the FCM token through the MainActivity's
 * view model.
 */
package app.ui.injection

import android.graphics.ColorSpace
import android.os.Bundle
import android.util.Log
import fenrinor.glow.MainApplication
import fenrinor.glow.ui.main.MainActivity
import fenrinor.glow.ui.screen.home.LocationSettingsReceiver
import java.io.IOException
import K4.d_2
import K4.f_2
import K4.a_2
import p0.i_2

// Shared callback whose behaviour depends on tag and on the type of target.
class DispatchingCallback(val tag: Int, val target: Any) : d_2<Any?>, f_2<Any?>, a_2<Any?, Any?>, i_2 {
    override fun onSuccess(admitted: Any?) {
        (target as LocationSettingsReceiver)(admitted)
    }

    /**
     * In the else branch, inputs at or above e·d use (x^(1/a) − c)/b, and smaller ones are divided
     * by d. For example, with d=2 and e=0.5 the switch point is 1, so 0.4 gives 0.2.
     */
    override fun g(freq: Double): Double {
        return when (tag) {
            3 -> (target as ColorSpace.Rgb).oetf.applyAsDouble(freq)
            else -> { val p = target as p0.p_2; if (freq >= p.e * p.d) (Math.pow(freq, 1.0 / p.a) - p.c) / p.b else freq / p.d }
        }
    }

    override fun a(task: K4.i_2<Any?>): Any? {
        val msg = task.i() as Bundle?

        if (msg == null) {
            throw IOException("SERVICE_NOT_AVAILABLE")
        }
        // The keys are checked in order. "RST" becomes INSTANCE_ID_RESET, any other error becomes
        // its own message, and a bundle with none of these keys fails as SERVICE_NOT_AVAILABLE.
        var token = msg.getString("registration_id")
        if (token == null) {
            token = msg.getString("unregistered")
            if (token == null) {
                val error = msg.getString("error")
                if ("RST" == error) {
                    throw IOException("INSTANCE_ID_RESET")
                }
                if (error != null) {
                    throw IOException(error)
                }
                Log.w("FirebaseMessaging", "Unexpected response: $msg", Throwable())
                throw IOException("SERVICE_NOT_AVAILABLE")
            }
        }
        return token
    }

    override fun e(task: K4.i_2<Any?>) {
        val activity = target as MainActivity
        // A failed task leaves the stored token unchanged.
        if (task.l()) {
            MainApplication.getInstance()
            task.h() as String
            activity.viewModel.setPrefFCMTokenUseCase(task.h() as String)
        }
    }
}
