/*
 * Keeps the resumed result and scope of a suspended container call, and resumes that call by
 * passing itself back into the outer container.
 */
package app.mvi.container;

import async.AsyncScope;

import coroutine.DebugInfo;
import coroutine.RestartableContinuation;

@DebugInfo(c = "org.orbitmvi.orbit.internal.RealContainer", f = "RealContainer.kt", l = {91}, m = "orbit")
public final class OrbitContinuation extends RestartableContinuation
{
	public int resultBits;
	public Object result;
	public AsyncScope scope;
	public final RealContainer<Object, Object> outer;

	public OrbitContinuation(final RealContainer container, final RestartableContinuation completion)
	{
		super(completion);
		this.outer = container;
	}

	@Override
	public final Object invokeSuspend(final Object r)
	{
		result = r;
		// Sets the top bit of resultBits as a flag and keeps the lower bits. The result is stored
		// before the outer call is re-entered.
		resultBits |= 0x80000000;
		return outer.c(null, this);
	}
}
