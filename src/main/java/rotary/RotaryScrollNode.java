/*
 * Modifier-chain node for rotary scroll input that holds an optional handler; its pre-pass hook
 * always returns false.
 */
package rotary;

import androidx.compose.ui.platform.a_2$t;

import modifier.ModifierChain;

public final class RotaryScrollNode extends ModifierChain.Node implements RotaryScrollHandler
{
	public a_2$t handler;

	@Override
	public boolean onPreRotaryScrollEvent(final RotaryScrollEvent event)
	{
		return false;
	}

	@Override
	public boolean onRotaryScrollEvent(final RotaryScrollEvent event)
	{
		if (handler != null)
		{
			final Boolean result = Boolean.FALSE;
			return result;
		}
		return false;
	}

	// Always fails with a NullPointerException
	public RotaryScrollNode()
	{
		throw null;
	}

	/**
	 * The int argument is ignored, and handler is left null.
	 */
	public RotaryScrollNode(final int unused)
	{
	}
}
