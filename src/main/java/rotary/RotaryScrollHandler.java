/*
 * Node interface that declares a pre-pass and a main rotary-scroll callback.
 */
package rotary;

import nodes.DelegateNode;

public interface RotaryScrollHandler extends DelegateNode
{
	boolean onPreRotaryScrollEvent(RotaryScrollEvent event);

	boolean onRotaryScrollEvent(RotaryScrollEvent event);
}
