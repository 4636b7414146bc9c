/*
 * Stores just the enum class, and on deserialization rebuilds the list from its constants.
 */
package app.enums

import java.io.Serializable

class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) :
        Serializable {
    val enumClass: Class<E> = entries::class.java.componentType as Class<E>

    private fun readResolve(): Any {
        return EnumEntriesList(enumClass.enumConstants)
    }
}
