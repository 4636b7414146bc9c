// R8's name of Kotlin's Ref.LongRef (a long a lambda captures and changes).
package kotlin.jvm.internal

typealias x_2 = Ref.LongRef
