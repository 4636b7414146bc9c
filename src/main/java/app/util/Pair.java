package app.util;

public final class Pair<F, S>
{
	@Override
	public final boolean equals(final Object o)
	{
		if (o instanceof Pair)
		{
			// Comparing two pairs always fails with a NullPointerException
			throw null;
		}
		return false;
	}

	@Override
	public final int hashCode()
	{
		throw null;
	}

	@Override
	public final String toString()
	{
		// The pair holds no fields, so this always yields the text Pair{null null}.
		return "Pair{" + null + " " + null + "}";
	}
}
