/*
 * Activity-retained component builder that does not keep the saved-state holder. Each build
 * returns a new ViewModelComponent over the same shared AppComponent.
 */
package fenrinor.glow.retained

import app.nav.AppComponent
import app.nav.ViewModelComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.managers.SavedStateHandleHolder

/** Hilt's ActivityRetainedCBuilder. */
class ActivityRetainedCBuilder(private val component: AppComponent) : ActivityRetainedComponentBuilder {
    override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = this

    override fun build(): ActivityRetainedComponent = ViewModelComponent(component)
}
