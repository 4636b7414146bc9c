package app.util

/**
 * Fixed-capacity LIFO pool: the last instance released is the first one acquired.
 */
open class ObjectPool<T : Any>(maxSize: Int) {

    init {
        // Zero capacity is rejected because such a pool could never hold anything.
        if (maxSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
    }

    var size: Int = 0

    val items: Array<Any?> = arrayOfNulls(maxSize)

    /**
     * Returns an instance from this pool.
     * @return A pooled instance, or null if the pool is empty.
     */
    open fun acquire(): T? {
        return if (size > 0) {
            // Slots below size hold instances and the rest stay null, so the top slot is size - 1.
            val lastIndex = size - 1
            val item = items[lastIndex]
            items[lastIndex] = null
            size--
            item as T
        } else {
            null
        }
    }

    /**
     * Releases the instance so it can be used via [acquire].
     * @param instance The instance to add.
     * @return Whether the instance was added to the pool.
     */
    open fun release(instance: T): Boolean {
        // Identity scan over the filled slots so one instance is never stored twice; costs O(size)
        // per release.
        items.slice(0 until size).forEach {
            if (it === instance)
                throw IllegalStateException("Already in the pool!")
        }
        if (size < items.size) {
            items[size] = instance
            size++
            return true
        }
        // A full pool refuses the instance, and the caller keeps ownership of it.
        return false
    }
}
