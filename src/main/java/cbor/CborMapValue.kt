/*
 * Immutable CBOR map item built over a CborMapStorage. The constructor computes the nesting depth
 * from both keys and values, taking one more than the deepest of them, and rejects maps deeper
 * than 4. Comparison walks the entries of both maps in iteration order, and equality and hashing
 * use the pair storage. toString renders each key with its value beneath it, indented.
 */
package cbor

import java.io.IOException
import java.util.Arrays
import java.util.LinkedHashMap

class CborMapValue @Throws(CborException::class) constructor(val pairs: CborMapStorage) : CborItem() {
    @JvmField
    val depth: Int

    init {
        var currentMax = 0
        val iterator = pairs.entrySet().entryIterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val key: CborItem = entry.key
            // Keys count toward depth as well as values, so a map whose key has depth 3 and whose
            // value has depth 1 gets depth 4.
            var childDepth = key.getDepth()
            if (currentMax < childDepth)
                currentMax = childDepth
            childDepth = entry.value.getDepth()
            if (currentMax < childDepth)
                currentMax = childDepth
        }
        depth = currentMax + 1
        if (depth > 4)
            throw CborException("Exceeded cutoff limit for max depth of cbor value")
    }

    /**
     * The major type is computed from the initial byte -96 on each call.
     */
    override fun getMajorType(): Int = CborItem.majorTypeOf((-96).toByte())

    override fun getDepth(): Int = depth


    override fun compareTo(other: CborItem): Int {
        if (this.getMajorType() != other.getMajorType()) return this.getMajorType() - other.getMajorType()

        val otherMap = other as CborMapValue

        // Maps with fewer entries sort first; equal counts go on to compare entry by entry.
        if (this.pairs.backingMap.size != otherMap.pairs.backingMap.size) return this.pairs.backingMap.size - otherMap.pairs.backingMap.size

        val i1 = pairs.entrySet().entryIterator()
        val i2 = otherMap.pairs.entrySet().entryIterator()

        // The entry counts are already equal here, so both iterators run out together.
        while (i1.hasNext() || i2.hasNext()) {
            val e1 = i1.next()
            val e2 = i2.next()

            // The keys decide first, and the values are compared only when the keys are equal.
            var c: Int = e1.key.compareTo(e2.key)
            if (c != 0) return c
            c = e1.value.compareTo(e2.value)
            if (c != 0) return c
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CborMapValue
        return pairs == that.pairs
    }

    override fun hashCode(): Int {
        return Arrays.hashCode(arrayOf(getMajorType(), pairs))
    }

    override fun toString(): String {
        if (pairs.isEmpty()) return "{}"
        // LinkedHashMap keeps the entries in the map's own iteration order when they are printed.
        val strMap: MutableMap<String, String> = LinkedHashMap()
        val iterator = pairs.entrySet().entryIterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val k: String = entry.key.toString().replace("\n", "\n  ")
            val v: String = entry.value.toString().replace("\n", "\n  ")
            strMap[k] = v
        }
        val pairsStr = StringBuilder()
        pairsStr.append("{\n  ")
        try {

            // Each entry becomes the key, a colon, then the value on the next line indented four
            // spaces, with the value's inner lines indented to match.
            CborStringJoiner.join(pairsStr, strMap.entries.iterator()) { m->
                m.key + ":\n    " + m.value.replace("\n", "\n    ")
            }

        }catch (e: IOException) {
            // StringBuilder appends do not throw IOException, so this only satisfies the checked
            // signature.
            throw AssertionError(e)
        }
        pairsStr.append("\n}")
        return pairsStr.toString()
    }
}
