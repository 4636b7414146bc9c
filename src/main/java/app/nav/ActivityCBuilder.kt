package app.nav

import android.app.Activity
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder

/**
 * Hilt's ActivityCBuilder: the app part of the merged app/input/touch/CrossProcessLock.kt (its
 * (first, second) pair), which stays out of the build with the library parts.
 */
class ActivityCBuilder(
    @JvmField val component: AppComponent,
    @JvmField val retainedComponent: ViewModelComponent,
) : ActivityComponentBuilder {
    /**
     * The activity is ignored, so one builder serves any activity.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    /**
     * Every build returns a new ViewModelRegistry over the same two components.
     */
    override fun build(): ActivityComponent = ViewModelRegistry(component, retainedComponent)
}
