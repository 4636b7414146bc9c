/*
 * Defines the fixed set of app languages as a sealed hierarchy, each entry holding a code, a
 * localized display name and a locale tag. Display names come from string resources through
 * MainApplication.instance when each object is first initialized, so the instance must already
 * exist and the name follows the locale active at that moment.
 */
package app.util

import fenrinor.glow.MainApplication
import fenrinor.glow.R

/**
 * code and localeTag are equal for every entry except Tagalog, so callers must pick the field they
 * need.
 */
sealed class Language(val code: String, val displayName: String, val localeTag: String) {

    /**
     * The third positional argument after named displayName fills localeTag, since it keeps its
     * position.
     */
    data object Chinese : Language(
        "zh",
        displayName = MainApplication.instance.getString(R.string.chinese_language),
        "zh",
    )

    data object English : Language(
        "en",
        displayName = MainApplication.instance.getString(R.string.english_language),
        "en",
    )

    data object Korean : Language(
        "ko",
        displayName = MainApplication.instance.getString(R.string.korean_language),
        "ko",
    )

    data object Russian : Language(
        "ru",
        displayName = MainApplication.instance.getString(R.string.russian_language),
        "ru",
    )

    data object Mongolian : Language(
        "mn",
        displayName = MainApplication.instance.getString(R.string.mongolian_language),
        "mn",
    )

    data object Bengali : Language(
        "bn",
        displayName = MainApplication.instance.getString(R.string.bengali_language),
        "bn",
    )

    data object Thai : Language(
        "th",
        displayName = MainApplication.instance.getString(R.string.thai_language),
        "th",
    )

    data object Sinhala : Language(
        "si",
        displayName = MainApplication.instance.getString(R.string.sinhala_language),
        "si"
    )

    data object Vietnamese : Language(
        "vi",
        displayName = MainApplication.instance.getString(R.string.vietnamese_language),
        "vi"
    )

    /**
     * Indonesian uses the legacy Java locale code "in" for both fields.
     */
    data object Indonesian : Language(
        "in",
        displayName = MainApplication.instance.getString(R.string.indonesian_language),
        "in"
    )

    /**
     * This is the only entry where the two differ: code "fil", localeTag "tl".
     */
    data object Tagalog : Language(
        "fil",
        displayName = MainApplication.instance.getString(R.string.tagalog_language),
        "tl"
    )

    data object Uzbek : Language(
        "uz",
        displayName = MainApplication.instance.getString(R.string.uzbek_language),
        "uz"
    )

    data object Nepali : Language(
        "ne",
        displayName = MainApplication.instance.getString(R.string.nepali_language),
        "ne"
    )

    data object Khmer : Language(
        "km",
        displayName = MainApplication.instance.getString(R.string.khmer_language),
        "km"
    )

    data object Burmese : Language(
        "my",
        displayName = MainApplication.instance.getString(R.string.burmese_language),
        "my"
    )
}
