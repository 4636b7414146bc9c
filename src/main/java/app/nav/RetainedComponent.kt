/*
 * Declares the activity-retained component as an abstract type. Hilt's managers reach it through
 * two entry points, and each entry point only forwards to an abstract accessor that a subclass
 * supplies.
 */
package app.nav

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component type (Hilt's ActivityRetainedC): it outlives configuration
 * changes and builds the activity components.
 */
abstract class RetainedComponent :
    ActivityRetainedComponent,
    GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    abstract fun getHolder(): ActivityRetainedLifecycle

    /**
     * Whatever createScope returns is the builder Hilt uses to make activity components.
     */
    abstract fun createScope(): ActivityCBuilder

    override fun activityComponentBuilder(): ActivityComponentBuilder = createScope()

    /**
     * Forwards to getHolder, so the lifecycle Hilt sees is the one the subclass keeps.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = getHolder()
}
