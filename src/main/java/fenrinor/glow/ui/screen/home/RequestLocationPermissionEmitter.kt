/*
 * Posts RequestLocationPermission as a home side effect through one Orbit call, and HomeState
 * stays unchanged.
 */
package fenrinor.glow.ui.screen.home

import org.orbitmvi.orbit.syntax.Syntax

/** @suppress */
internal class RequestLocationPermissionEmitter {
    suspend operator fun invoke(receiver: Syntax<HomeState, HomeAction>) {
        receiver.postSideEffect(HomeAction.RequestLocationPermission)
    }
}
