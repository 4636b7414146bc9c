// Stand-in for R8's name of Firebase Analytics' Kotlin accessor (a() = Firebase.analytics), with
// the app's screen-view log (a(bundle) = logEvent(SCREEN_VIEW, bundle)) under its obfuscated name.
package z5

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics

object a_2 {
    fun a(): FirebaseAnalytics = Firebase.analytics
}

fun FirebaseAnalytics.a(bundle: Bundle) = logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
