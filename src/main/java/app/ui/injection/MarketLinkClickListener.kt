package app.ui.injection

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import fenrinor.glow.ui.main.MainActivity

// Opens the app's page in the store.
class MarketLinkClickListener(val target: MainActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        // Links to the store entry for this app's own package name.
        val activity: Context = target
        fun open(link: String) = activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        try {
            open("market://details?id=${activity.packageName}")
        } catch (e: ActivityNotFoundException) {
            // Without a store app the same entry opens on the store's web page.
            open("https://play.google.com/store/apps/details?id=${activity.packageName}")
        }
    }
}
