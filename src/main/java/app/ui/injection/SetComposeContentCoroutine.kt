package app.ui.injection

import fenrinor.glow.ui.main.MainActivity

// Rebuilds the content for every locale the view model emits.
suspend fun MainActivity.setComposeContent() {
    // Suspends while collecting; each emitted locale rebuilds the content.
    this.getViewModel().localeState.collect(LocaleChangeCollector(this))
}
