// R8's names of the Kotlin function types: l_2 = Function1, p_2 = Function2, q_2 = Function3,
// whose invoke R8 renamed to a in decompiled classes (each delegates to the other).
package P6

typealias l_2<P1, R> = Function1<P1, R>
typealias p_2<P1, P2, R> = Function2<P1, P2, R>

interface q_2<P1, P2, P3, R> : Function3<P1, P2, P3, R> {
    fun a(p1: P1, p2: P2, p3: P3): R = invoke(p1, p2, p3)

    override fun invoke(p1: P1, p2: P2, p3: P3): R = a(p1, p2, p3)
}
