/*
 * Service component builder: the given service is not kept, and each build returns a new
 * FirebaseServiceInjector over the shared AppComponent.
 */
package fenrinor.glow.service

import android.app.Service
import app.nav.AppComponent
import app.nav.FirebaseServiceInjector
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder

/** Hilt's ServiceCBuilder. */
class ServiceCBuilder(private val component: AppComponent) : ServiceComponentBuilder {
    override fun service(service: Service): ServiceComponentBuilder = this

    override fun build(): ServiceComponent = FirebaseServiceInjector(component)
}
