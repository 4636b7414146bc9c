// R8's name of kotlin's listOf(vararg) (m_2.S).
package D6

object m_2 {
    @JvmStatic
    fun <T> S(vararg elements: T): List<T> = elements.asList()
}
