/*
 * Holds the home screen's Orbit container and the preference and notification use cases its
 * handlers use. Every setEvent and launchIntent overload funnels into intent with the caller's
 * registerIdling flag. Each handler object, lambda or block therefore runs as one intent on the
 * same container and shares its HomeState and HomeAction side effects. Collectors run through
 * their Syntax extension invoke, lambdas and emitters are called with the syntax, and
 * ImageUploadJob only has run() called. Creating the view model also logs one analytics screen
 * view.
 */
package fenrinor.glow.ui.screen.home

import android.os.Bundle

import androidx.lifecycle.ViewModel

import fenrinor.glow.domain.usecase.api.MyNotificationsNewUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefLanguageCodeUseCase
import fenrinor.glow.domain.usecase.preference.GetPrefNationCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefAccessTokenUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefCommunityCodeUseCase
import fenrinor.glow.domain.usecase.preference.SetPrefLanguageCodeUseCase

import com.google.firebase.analytics.FirebaseAnalytics

import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.orbitmvi.orbit.syntax.Syntax

class HomeViewModel(
    val getPrefAccessTokenUseCase: GetPrefAccessTokenUseCase,
    val getPrefCommunityCodeUseCase: GetPrefCommunityCodeUseCase,
    val getPrefNationCodeUseCase: GetPrefNationCodeUseCase,
    val getPrefLanguageCodeUseCase: GetPrefLanguageCodeUseCase,
    val setPrefLanguageCodeUseCase: SetPrefLanguageCodeUseCase,
    val setPrefAccessTokenUseCase: SetPrefAccessTokenUseCase,
    val setPrefCommunityCodeUseCase: SetPrefCommunityCodeUseCase,
    val myNotificationsNewUseCase: MyNotificationsNewUseCase,
) : ViewModel(),
    ContainerHost<HomeState, HomeAction> {

    /**
     * Starts from a default HomeState; exceptions thrown inside intents go to
     * HomeExceptionHandler, which is given this view model.
     */
    override val container = container<HomeState, HomeAction>(
        HomeState(),
        buildSettings = { exceptionHandler = HomeExceptionHandler(this@HomeViewModel) })

    /**
     * Runs once per view model instance, so one screen view is logged per instance created.
     */
    init {
        // Reports the home screen view to analytics.
        Firebase.analytics.apply {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "home")
            bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "home")
            // A custom parameter beside the standard screen name and class, which are both set to
            // home.
            bundle.putString("source_platform", "Android")
            logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        }
    }

    /** The container under the name the home route reads it by (its stateFlow and sideEffectFlow). */
    val store get() = container

    /**
     * The home handlers' intents, in each call form they come in: a block on the container's
     * syntax (setEvent, launchIntent), or a handler class that runs on it.
     */
    fun setEvent(registerIdling: Boolean, transformer: suspend Syntax<HomeState, HomeAction>.() -> Unit) =
        intent(registerIdling, transformer)

    /**
     * Same as the block form of setEvent but internal; receivers and callbacks in this package use
     * it to start follow-up intents from outside the container.
     */
    internal fun launchIntent(registerIdling: Boolean, transformer: suspend Syntax<HomeState, HomeAction>.() -> Unit) =
        intent(registerIdling, transformer)

    /**
     * These overloads call the job with the container's syntax as its argument, rather than as a
     * receiver.
     */
    internal fun setEvent(registerIdling: Boolean, job: ReceiveAllMenuLambda) = intent(registerIdling) { job(this) }
    internal fun setEvent(registerIdling: Boolean, job: OpenLinkLambda) = intent(registerIdling) { job(this) }
    internal fun setEvent(registerIdling: Boolean, job: SendReceiveUrlLambda) = intent(registerIdling) { job(this) }
    internal fun setEvent(registerIdling: Boolean, job: ShowBottomSheetLambda) = intent(registerIdling) { job(this) }
    internal fun setEvent(registerIdling: Boolean, job: AppFinishEmitter) = intent(registerIdling) { job(this) }
    internal fun setEvent(registerIdling: Boolean, job: GetImageEmitter) = intent(registerIdling) { job(this) }
    internal fun setEvent(registerIdling: Boolean, job: RequestLocationPermissionEmitter) = intent(registerIdling) { job(this) }
    /**
     * Collector overloads bring the job into scope so its Syntax extension invoke runs with this
     * intent's syntax as receiver.
     */
    fun setEvent(registerIdling: Boolean, job: UploadImageCollector) = intent(registerIdling) { with(job) { invoke() } }
    fun setEvent(registerIdling: Boolean, job: ApplyEventCollector) = intent(registerIdling) { with(job) { invoke() } }
    fun setEvent(registerIdling: Boolean, job: ShowPermissionDialogCollector) = intent(registerIdling) { with(job) { invoke() } }
    internal fun setEvent(registerIdling: Boolean, job: CheckLocationSettingsCollector) =
        intent(registerIdling) { with(job) { invoke() } }
    fun setEvent(registerIdling: Boolean, job: ImageUploadJob) = intent(registerIdling) { job.run() }
}
