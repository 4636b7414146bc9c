/*
 * Immutable CBOR array item built over a CborList. The constructor computes the nesting depth as
 * one more than the deepest element and rejects arrays deeper than 4. Ordering, equality and
 * hashing all go through the element list, and toString indents nested items by two spaces.
 */
package cbor

import java.io.IOException
import java.util.ArrayList
import java.util.Arrays

class CborArrayValue @Throws(CborException::class) constructor(val items: CborList) : CborItem() {
    @JvmField
    val depth: Int

    /**
     * An empty array has depth 1, and an element of depth 3 gives 4, which is still allowed; an
     * element of depth 4 gives 5 and throws.
     */
    init {
        var currentMax = 0
        for (i in 0 until items.size) {
            val childDepth: Int = items.get(i).getDepth()
            if (currentMax < childDepth)
                currentMax = childDepth
        }
        depth = currentMax + 1
        if (depth > 4)
            throw CborException("Exceeded cutoff limit for max depth of cbor value")
    }

    /**
     * The major type is computed from the initial byte -128 on each call and is not stored.
     */
    override fun getMajorType(): Int = CborItem.majorTypeOf((-128).toByte())

    override fun getDepth(): Int = depth


    /**
     * Items are ordered by major type first, then by length, so a two-element array sorts before
     * any three-element array, and then by the first element that differs.
     */
    override fun compareTo(other: CborItem): Int {
        if (this.getMajorType() != other.getMajorType()) return this.getMajorType() - other.getMajorType()
        val otherArr = other as CborArrayValue
        if (this.items.size != otherArr.items.size) return this.items.size - otherArr.items.size
        for (i in 0 until items.size) {
            val c: Int = items.get(i).compareTo(otherArr.items.get(i))
            if (c != 0) return c
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as CborArrayValue
        return items == that.items
    }

    override fun hashCode(): Int {
        // Hashes the same element list that equals compares, plus the major type.
        return Arrays.hashCode(arrayOf(getMajorType(), items))
    }

    override fun toString(): String {
        if (items.isEmpty()) return "[]"
        val strList: MutableList<String> = ArrayList()
        for (i in 0 until items.length) {
            // Each line break inside an element is followed by two spaces, so nested items stay
            // indented under this array.
            strList.add(items.get(i).toString().replace("\n", "\n  "))
        }
        val itemsStr = StringBuilder()
        itemsStr.append("[\n  ")
        val iterator = strList.iterator()
        try {
            if (iterator.hasNext()) {
                itemsStr.append(kotlin.jvm.internal.B_2.v(iterator.next()))
                while (iterator.hasNext()) {
                    itemsStr.append(",\n  ")
                    itemsStr.append(kotlin.jvm.internal.B_2.v(iterator.next()))
                }
            }
        }  catch (e: IOException) {
            // Appending to a StringBuilder does not throw IOException, so this catch only
            // satisfies the checked signature.
            throw AssertionError(e)
        }
        itemsStr.append("\n]")
        return itemsStr.toString()
    }
}
