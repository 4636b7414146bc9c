// R8's names of the Kotlin function types: l_2 = Function1, p_2 = Function2, q_2 = Function3.
package P6

typealias l_2<P1, R> = Function1<P1, R>
typealias p_2<P1, P2, R> = Function2<P1, P2, R>
typealias q_2<P1, P2, P3, R> = Function3<P1, P2, P3, R>
