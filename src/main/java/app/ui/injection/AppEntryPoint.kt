package app.ui.injection

import fenrinor.glow.ui.main.MainActivity

/** MainActivity's generated injector (Hilt's MainActivity_GeneratedInjector). */
interface AppEntryPoint {
    /**
     * InjectingContextListener calls this at most once per activity, after setting its injected
     * flag.
     */
    fun injectMainActivity(mainActivity: MainActivity)
}
