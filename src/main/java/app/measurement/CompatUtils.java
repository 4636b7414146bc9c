/*
 * Static helpers that each wrap one constructor or factory call: a UTC ICU time zone, a LocaleSpan
 * for a locale list, and a PriorityQueue ordered by the given comparator.
 */
package app.measurement;

import android.icu.util.TimeZone;
import android.os.LocaleList;
import android.text.style.LocaleSpan;

import java.util.Comparator;
import java.util.PriorityQueue;

public final class CompatUtils {
    public static TimeZone getUtcTimeZone() {
        return TimeZone.getTimeZone("UTC");
    }

    public static LocaleSpan createLocaleSpan(LocaleList localeList) {
        return new LocaleSpan(localeList);
    }

    public static PriorityQueue createPriorityQueue(Comparator comparator) {
        return new PriorityQueue(comparator);
    }
}
