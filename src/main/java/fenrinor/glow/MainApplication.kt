/*
 * The application stores itself in a static holder during onCreate, so instance and getInstance
 * can reach it from anywhere. Its component manager builds the AppComponent around an
 * ApplicationContextModule of this application.
 */
package fenrinor.glow

import android.app.Application
import app.nav.AppComponent
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponentManagerHolder

/**
 * The application: it creates the dependency graph (AppComponent) on first use and holds the
 * signed-in member's details for the screens.
 */
class MainApplication : Application(), GeneratedComponentManagerHolder {
    var referralCode = ""
    var localeName = ""
    var languageCode = ""
    var userIdx = 0
    var communityCode = ""
    var userName = ""
    var userNick = ""
    var userEmail = ""

    private val componentManager = ApplicationComponentManager { AppComponent(ApplicationContextModule(this)) }

    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        super.onCreate()
        // Reading instance or getInstance before this line runs throws
        // UninitializedPropertyAccessException, because application is lateinit.
        application = this
    }

    companion object {
        private lateinit var application: MainApplication

        /**
         * JvmName makes Java callers see instance() rather than getInstance(), which avoids a
         * clash with the function below.
         */
        @get:JvmName("instance")
        val instance: MainApplication get() = application

        @JvmStatic
        fun getInstance(): MainApplication = application

        val isDebug: Boolean get() = BuildConfig.DEBUG
    }
}
