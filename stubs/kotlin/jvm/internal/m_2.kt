// R8's name of the Kotlin lambda base class (m_2(arity) = Lambda).
package kotlin.jvm.internal

typealias m_2 = Lambda<Unit>
