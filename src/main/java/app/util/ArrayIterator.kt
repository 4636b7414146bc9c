/*
 * Iterates either an Array's elements or a LongSparseArray's keys through one Iterator<Any>. Each
 * constructor records the source and sets kind, and hasNext and next branch on kind over the
 * shared index.
 */
package app.util

import android.util.LongSparseArray

import java.util.NoSuchElementException

// Walks either the elements of an array or the keys of a LongSparseArray, chosen by kind.
class ArrayIterator : Iterator<Any> {

    var index = 0

    val source: Any
    val kind: Int

    fun nextKey(): Long {
        // Keys are returned boxed as Any, in the order the sparse array stores them.
        return (source as LongSparseArray<Any>).keyAt(index++)
    }

    constructor(array: Array<Any>) {
        kind = 1
        source = array
    }

    constructor(array: LongSparseArray<Any>) {
        kind = 0
        source = array
    }

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as LongSparseArray<Any>).size()
        else -> index < (source as Array<Any>).size
    }

    override fun next(): Any = when (kind) {
        0 -> nextKey()
        else -> {
            try {
                (source as Array<Any>)[index++]
            } catch (e: ArrayIndexOutOfBoundsException) {
                // Restoring index leaves the position unchanged after a failed next, and the error
                // is reported as NoSuchElementException as Iterator expects.
                index--
                throw NoSuchElementException(e.message)
            }
        }
    }

}
