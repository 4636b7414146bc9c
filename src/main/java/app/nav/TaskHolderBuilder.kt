package app.nav

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent as HiltViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * Hilt's ViewModelCBuilder: the app part (kind 0) of the merged TaskHolder.java, which stays out
 * of the build with the library parts.
 */
class TaskHolder(
    private val component: AppComponent,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val module: ViewModelComponent,
) : ViewModelComponentBuilder {
    private var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

    /**
     * The lifecycle is accepted but not kept. ViewModelC never receives it.
     */
    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * savedStateHandle must be set before build. Without it the `!!` throws NullPointerException.
     */
    override fun build(): HiltViewModelComponent = ViewModelC(component, savedStateHandle!!)
}
