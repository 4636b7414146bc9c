// Stand-ins for R8's names of Orbit MVI's Container (a_2: stateFlow b(), sideEffectFlow a()) and
// ContainerHost (b_2, whose container getter is b()): the real types.
package z7

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

typealias a_2<S, SE> = Container<S, SE>

fun <S : Any, SE : Any> a_2<S, SE>.b() = stateFlow

fun <S : Any, SE : Any> a_2<S, SE>.a() = sideEffectFlow

interface b_2<S : Any, SE : Any> : ContainerHost<S, SE> {
    fun b(): a_2<S, SE>

    override val container: a_2<S, SE> get() = b()
}
