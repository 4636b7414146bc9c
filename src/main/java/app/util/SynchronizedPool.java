package app.util;

/**
 * Synchronized pool of objects.
 * @param <T> The pooled type.
 */
final public class SynchronizedPool<T> extends ObjectPool<T>
{
	/**
	 * acquire and release both run under this one lock, so concurrent callers never touch the pool
	 * at the same time.
	 */
	public final Object lock = new Object();

	/**
	 * Creates a new instance.
	 */
	public SynchronizedPool()
	{
		super(12);
	}

	@Override
	@SuppressWarnings("unchecked")
	public final T acquire()
	{
		synchronized (lock)
		{
            return super.acquire();
		}
	}

	@Override
	public final boolean release(T instance) {
		synchronized (lock)
		{
            return super.release(instance);
		}
	}
}
