// R8's name of the Kotlin standard library's empty list (u_2.r = emptyList()).
package D6

object u_2 {
    val r: List<Nothing> = emptyList()
}
