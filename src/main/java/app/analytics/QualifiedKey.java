/*
 * Pairs a class with an annotation type to form a lookup key. Two keys are equal only when both
 * parts match. NoQualifier stands for "no annotation", so unqualified keys still compare and hash
 * like any other key.
 */
package app.analytics;

import java.lang.annotation.Annotation;

public final class QualifiedKey<T>
{
	public @interface NoQualifier
	{
	}

	public final Class<? extends Annotation> annotationType;
	public final Class<T> rawType;

	public static <T> QualifiedKey<T> of(final Class<T> rawType)
	{
		return new QualifiedKey<>(NoQualifier.class, rawType);
	}

	public QualifiedKey(final Class<? extends Annotation> annotationType, final Class<T> rawType)
	{
		this.annotationType = annotationType;
		this.rawType = rawType;
	}

	@Override
	public final boolean equals(final Object o)
	{
		if (this == o)
		{
			return true;
		}
		else if (o == null || getClass() != o.getClass())
		{
			return false;
		}
		else
		{
			final QualifiedKey<?> that = (QualifiedKey<?>) o;
			// The raw type is compared first; a mismatch returns false before the annotation types
			// are looked at.
			if (!rawType.equals(that.rawType))
			{
				return false;
			}
			else
			{
				return annotationType.equals(that.annotationType);
			}
		}
	}

	@Override
	public final int hashCode()
	{
		int result = rawType.hashCode();
		result = 31 * result + annotationType.hashCode();
		return result;
	}

	@Override
	public final String toString()
	{
		// Unqualified keys print as the bare class name, e.g. of(String.class) gives
		// "java.lang.String"; qualified keys get an "@", the annotation's name and a space in
		// front.
		if (annotationType == NoQualifier.class)
		{
			return rawType.getName();
		}
		else
		{
			return "@" + annotationType.getName() + " " + rawType.getName();
		}
	}
}
