/*
 * A read-only List over an enum's constants array that uses each constant's ordinal as its index
 * and serializes through EnumEntriesSerialized.
 */
package app.enums

import java.io.Serializable

class EnumEntriesList<T : Enum<T>>(val entries: Array<T>) :
        AbstractList<T>(),
        Serializable {

    private fun writeReplace(): Any {
        return EnumEntriesSerialized(entries)
    }

    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // Containment check on enums is performed via identity.
        return entries.getOrNull(element.ordinal) === element
    }

    override fun get(index: Int): T {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries.get(index)
    }

    /**
     * A match needs the slot at the element's ordinal to hold that same instance: ordinal 2 gives
     * 2 only then, otherwise -1.
     */
    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) === element) ordinal else -1
    }

    /**
     * indexOf checks only the ordinal slot, so both searches give the same answer.
     */
    override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
