// Invented names for Firebase Analytics' Kotlin accessor (Firebase.analytics) and its screen-view
// log; see z5.a_2.
package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import z5.a

object AnalyticsProvider {
    fun getAnalytics(): FirebaseAnalytics = z5.a_2.a()
}

object AnalyticsHolder {
    fun instance(): FirebaseAnalytics = z5.a_2.a()
}

fun FirebaseAnalytics.logScreenView(bundle: Bundle) = a(bundle)
