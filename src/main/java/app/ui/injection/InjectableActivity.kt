package app.ui.injection

import android.os.Bundle
import androidx.lifecycle.S_2
import d.h_2
import z6.b_2

// Base of the main activity: holds its generated component and keeps the saved-state handle holder up to date.
abstract class InjectableActivity : h_2(), b_2 {
    var viewModelHolder: b3.c_2? = null
    @Volatile @JvmField var componentManager: w6.a_2? = null
    val componentLock: Any = Any()
    var injected = false

    init {
        // Registered from the constructor so the listener is in place before any creation callback
        // runs.
        u(InjectingContextListener(this))
    }

    /**
     * Wraps the default view-model factory with the factories from the entry point, keeping the
     * default one as fallback.
     */
    final override fun i(): S_2.b_2 {
        val defaultFactory = super.i()
        val entryPoint = b1.a_2.q(v6.a_2::class.java, this) as v6.a_2
        val internalFactories = entryPoint.a()
        return v6.c_2(internalFactories.a, defaultFactory, internalFactories.b)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is only looked up when the application itself provides components; otherwise
        // viewModelHolder stays null.
        if (application is b_2) {
            val retainedManager = getComponentManager().u
            val owner = retainedManager.r
            val context = retainedManager.s
            val factory = w6.b_2(context)
            val provider = g2.c_2(owner.q(), factory, owner.j())
            val modelClass = w6.c_2.b_2::class
            // A class without a qualified name cannot form the default key, so it fails here
            // instead of sharing a key.
            val canonicalName = modelClass.qualifiedName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            val holder = (provider.a(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName") as w6.c_2.b_2).c
            viewModelHolder = holder
            // Filled only when empty, so a holder retained across recreation keeps its first
            // value.
            if (holder.r == null) holder.r = j()
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        // Cleared so the retained holder does not keep a value tied to this destroyed activity.
        viewModelHolder?.r = null
    }

    /**
     * Double-checked creation: the volatile field plus the lock ensure at most one manager is
     * created even with concurrent first calls.
     */
    fun getComponentManager(): w6.a_2 {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = w6.a_2(this)
                }
            }
        }
        return componentManager!!
    }

    final override fun f(): Any = getComponentManager().f()
}
