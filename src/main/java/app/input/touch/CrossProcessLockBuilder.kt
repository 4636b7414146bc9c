package app.input.touch

import android.app.Activity
import app.nav.AppComponent
import app.nav.ViewModelComponent
import app.nav.ViewModelRegistry
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

/**
 * Hilt's ActivityCBuilder: the app part of the R8-merged CrossProcessLock.kt (its (first, second)
 * pair), which stays out of the build with the library parts.
 */
class CrossProcessLock(@JvmField val first: Any?, @JvmField val second: Any?) : ActivityComponentBuilder {
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    override fun build(): ActivityComponent = ViewModelRegistry(first as AppComponent, second as ViewModelComponent)
}
