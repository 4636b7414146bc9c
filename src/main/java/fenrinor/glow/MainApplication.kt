package fenrinor.glow

import android.app.Application

class MainApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    companion object {
        lateinit var instance: MainApplication

        val isDebug: Boolean get() = BuildConfig.DEBUG
    }
}
