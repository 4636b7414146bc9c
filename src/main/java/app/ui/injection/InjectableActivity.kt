/*
 * Base activity for Hilt injection. It registers InjectingContextListener at construction so it
 * runs once a context is available, and it routes the default ViewModel factory through Hilt's
 * activity factory. One ActivityComponentManager is created lazily per instance. In onCreate, and
 * only when the application is a GeneratedComponentManager, it keeps the component's
 * SavedStateHandleHolder in viewModelHolder; onDestroy clears it.
 */
package app.ui.injection

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

// Base of the main activity: holds its generated component and keeps the saved-state handle holder up to date.
abstract class InjectableActivity : ComponentActivity(), GeneratedComponentManagerHolder {
    var viewModelHolder: SavedStateHandleHolder? = null
    @Volatile @JvmField var componentManager: ActivityComponentManager? = null
    val componentLock: Any = Any()
    var injected = false

    init {
        addOnContextAvailableListener(InjectingContextListener(this))
    }

    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultFactory = super.defaultViewModelProviderFactory
        return DefaultViewModelFactories.getActivityFactory(this, defaultFactory)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            viewModelHolder = holder
            // Creation extras are supplied only when the holder reports itself invalid.
            if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.clear()
    }

    fun getComponentManager(): ActivityComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun componentManager() = getComponentManager()

    final override fun generatedComponent(): Any = getComponentManager().generatedComponent()
}
