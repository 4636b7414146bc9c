/*
 * Immutable value for one rotary scroll input: scroll distance on both axes, the event time and
 * the source device. Equality and hashing go by value.
 */
package rotary;

import app.render.CanvasHelper;

import text.StringHelper;

public final class RotaryScrollEvent
{
	public final float verticalScrollPixels;
	public final float horizontalScrollPixels;
	public final long uptimeMillis;
	public final int deviceId;

	/**
	 * The parameters come in the order vertical, horizontal, deviceId, uptimeMillis, which differs
	 * from the field order.
	 */
	public RotaryScrollEvent(
		final float i,
		final float j,
		final int deviceId,
		final long uptimeMillis
	)
	{
		this.verticalScrollPixels = i;
		this.horizontalScrollPixels = j;
		this.uptimeMillis = uptimeMillis;
		this.deviceId = deviceId;
	}

	@Override
	public final boolean equals(final Object o)
	{
		if (!(o instanceof RotaryScrollEvent))
		{
			return false;
		}
        // Float.compare treats NaN as equal to NaN and keeps 0.0 and -0.0 apart, in line with
        // floatToIntBits in hashCode.
        if (Float.compare(((RotaryScrollEvent) o).verticalScrollPixels, this.verticalScrollPixels) != 0)
        {
			return false;
		}
        if (Float.compare(((RotaryScrollEvent) o).horizontalScrollPixels, this.horizontalScrollPixels) != 0)
        {
			return false;
		}
        if (((RotaryScrollEvent) o).uptimeMillis != this.uptimeMillis)
        {
			return false;
		}
        return ((RotaryScrollEvent) o).deviceId == this.deviceId;
    }

	@Override
	public final int hashCode()
	{
		int result = 31 * Float.floatToIntBits(this.verticalScrollPixels);
		result = CanvasHelper.hashFloat(this.horizontalScrollPixels, result, 31);
		// Folds the high 32 bits of the long into the low ones, as Long.hashCode does.
		result = 31 * result + (int) (this.uptimeMillis ^ this.uptimeMillis >>> 32);
		return 31 * result + this.deviceId;
	}

	@Override
	public final String toString()
	{
		return StringHelper.finish(new StringBuilder("RotaryScrollEvent(verticalScrollPixels=").append(this.verticalScrollPixels).append(",horizontalScrollPixels=").append(this.horizontalScrollPixels).append(",uptimeMillis=").append(this.uptimeMillis).append(",deviceId="), this.deviceId, ')');
	}
}
