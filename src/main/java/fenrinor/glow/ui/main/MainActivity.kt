/*
 * Hosts the splash layout and wires MainActivity to MainViewModel. onCreate installs the splash
 * screen, inflates the checked binding and asks Firebase for the messaging token. It then reads
 * the url extra left by a tapped notification and registers observers on the view model's
 * LiveData, each wrapped in ObserverWrapper. The view model's localeState drives
 * createLocalizedContext, which also copies the locale name into MainApplication. onNewIntent
 * refreshes pendingUrl and the referral code when the activity is already on top.
 */
package fenrinor.glow.ui.main

import androidx.activity.result.contract.ActivityResultContracts
import fenrinor.glow.databinding.ActivityMainBinding
import logging.LogConfig
import logging.LogMode
import app.ui.injection.AnimatorEndListener
import app.ui.injection.AppVersionCheck
import app.ui.injection.DispatchingCallback
import app.ui.injection.InjectableActivity
import app.ui.injection.SessionTokenHandler
import app.ui.injection.RefreshTokenHandler
import app.ui.injection.setComposeContent
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.viewbinding.ViewBindings

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ImageView
import android.widget.Toast

import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import fenrinor.glow.MainApplication
import fenrinor.glow.R

import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.launch

class MainActivity() : InjectableActivity() {

    var sessionChecked = false
    var initialized = false

    // Binds the layout's views and fails when one of them is missing
    @get:JvmName("lazyBinding")
    private val binding by lazy {
        // Inflated without a parent; the root is cast to ConstraintLayout only once both child
        // views are found.
        val view = layoutInflater.inflate(R.layout.activity_main, null, false)
        // missingId tracks the view looked up last. If splash_image exists but splash_animation
        // does not, the exception names splash_animation.
        var missingId = R.id.splash_image
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.splash_image)
        if (imageView != null) {
            missingId = R.id.splash_animation
            val animationView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.splash_animation)
            if (animationView != null) {
                return@lazy ActivityMainBinding(view as ConstraintLayout, imageView, animationView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The renamed getters keep the generated property getters from clashing on the JVM with the
     * explicit getViewModel and getBinding functions below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModels<MainViewModel>()

    fun getViewModel() = viewModel

    fun getBinding() = binding

    var resultPending = true

    var delayNavigation = false

    /**
     * Registered in a field initializer so it exists before the activity starts, as the result API
     * requires. The callback ignores which permissions were granted and only clears resultPending.
     */
    val activityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { _ ->
            resultPending = false
        }

    /**
     * Copies the current configuration before setting the locale, so the activity's own resources
     * stay unchanged and only the returned context uses the locale from localeState.
     */
    fun createLocalizedContext(): Context {
        val appLocale = getViewModel().localeState.value
        MainApplication.getInstance().localeName = appLocale.toString()

        val config = Configuration(resources.configuration)
        config.setLocale(appLocale)

        return createConfigurationContext(config)
    }

    var pendingUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        // The splash screen has to be installed before super.onCreate.
        installSplashScreen()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        LogConfig.mode = LogMode.REAL

        try {
            // requests the FCM token and hands it to the callback
            FirebaseMessaging.getInstance().token.addOnCompleteListener(DispatchingCallback(0, this))
        } catch (e: Exception) {
            // The catch does not return, so the rest of onCreate still runs after finishAffinity
            // is requested.
            e.printStackTrace()
            Toast.makeText(createLocalizedContext(), R.string.error_common, Toast.LENGTH_SHORT).show()
            this.finishAffinity()
        }

        // Set from the url extra the notification intent carries, and empty when the activity
        // starts without one.
        pendingUrl = this.intent.extras?.getString("url") ?: ""

        // animations count as disabled when the system animator scale is 0
        getViewModel().animationDisabled.postValue(
            Settings.Global.getFloat(
                this.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1.0f
            ) == 0f
        )

        // These observers follow this activity's lifecycle and get the latest value, including the
        // animation flag posted above, once the activity is started.
        getViewModel().errorLiveData.observe(this, ObserverWrapper(ErrorHandler(1, this)))

        getViewModel().animationDisabled.observe(
            this,
            ObserverWrapper(AnimationHandler(1, this))
        )

        getViewModel().nationCodesLiveData.observe(
            this,
            ObserverWrapper(NationCodesHandler(2, this))
        )

        getViewModel().languageLiveData.observe(
            this,
            ObserverWrapper(SessionTokenHandler(this))
        )

        getViewModel().navigateToUrlEvent.observe(this, ObserverWrapper(RefreshTokenHandler(this)))

        getViewModel().navigateEvent.observe(this, ObserverWrapper(AppVersionCheck(this)))

        binding.animationView.addAnimatorListener(
            AnimatorEndListener(0, this)
        )
    }

    companion object {

        @JvmStatic
        fun collectLifecycle(that: MainActivity) {
            // lifecycleScope cancels this coroutine when the activity is destroyed.
            that.lifecycleScope.launch(
                block = { that.setComposeContent() }
            )
        }

        const val DEFAULT_VALUE = 0
    }

    /**
     * Reached when a notification is tapped while the activity is on top; the url is refreshed and
     * re-broadcast to this app's own receivers.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // A missing extra resets pendingUrl to empty instead of keeping the earlier url.
        pendingUrl = intent.getStringExtra("url") ?: ""

        sendBroadcast(Intent("RECEIVE_URL").setPackage(packageName).putExtra("url", pendingUrl))

        // For a VIEW intent, a data uri with referralCode=ABC stores "ABC". A uri without the
        // parameter overwrites the stored code with an empty string.
        if (intent.action == Intent.ACTION_VIEW) {
            intent.data?.let { data ->
                val referralCode = data.getQueryParameter("referralCode") ?: ""
                MainApplication.getInstance().referralCode = referralCode
            }
        }
    }
}
