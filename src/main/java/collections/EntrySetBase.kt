/*
 * Implements entry-set membership and removal by delegating to the backing map of a
 * BuilderEntrySet. Both casts assume every concrete subclass is a BuilderEntrySet.
 */
package collections

import basecollections.MutableSetBase

abstract class EntrySetBase<E : Map.Entry<K, V>, K, V>() : MutableSetBase<E>() {
    // Entries are looked up in the backing map of the concrete entry set.
    final override fun contains(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        val d = this as BuilderEntrySet<K, V>
        return d.backing.containsEntry(element)
    }

    /**
     * checkIsMutable runs before any lookup. The entry is removed only when its key is found and
     * the stored value equals the entry's value, so a matching key with a different value returns
     * false.
     */
    final override fun remove(element: E): Boolean {
        @Suppress("UNCHECKED_CAST")
        val d = this as BuilderEntrySet<K, V>
        val map: BuilderMap<K, V> = d.backing
        map.checkIsMutable()
        val index: Int = map.findKey(element.key)
        return if (index >= 0 && map.valuesArray!![index] == element.value) {
            map.removeKeyAt(index)
            true
        } else {
            false
        }
    }
}
