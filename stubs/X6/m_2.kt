// R8's name of the Kotlin standard library's String.replace(oldValue, newValue) (m_2.B).
package X6

object m_2 {
    @JvmStatic
    fun B(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
