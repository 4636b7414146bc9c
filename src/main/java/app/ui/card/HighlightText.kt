package app.ui.card

import H0.w0_2
import P0.E_2
import P0.b_2
import P0.w_2
import T.g4_2
import U0.r_2
import U0.z_2
import V.A0_2
import V.j_2
import V.k_2
import a1.f_2
import a1.i_2
import app.ui.theme.AppFonts
import app.util.Language
import b1.c_2
import b1.L
import P0.a
import V.*
import fenrinor.glow.MainApplication
import h0.h_2

/**
 * Holds the highlighted-text composable and the shared text-style lookup used by card views.
 */
object HighlightTextKt {
    // Styles the first occurrence of [highlight] with [highlightStyle]; plain text when it does not occur.
    @JvmStatic
    fun HighlightedText(
        modifier: h_2,
        text: String,
        highlight: String,
        textStyle: E_2,
        highlightStyle: E_2,
        composer: j_2,
        changed: Int,
    ) {
        val restartComposer: k_2 = composer.v(-147680515)
        var dirty: Int = changed or 6
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (restartComposer.I(text)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (restartComposer.I(highlight)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (restartComposer.I(textStyle)) 2048 else 1024
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or if (restartComposer.I(highlightStyle)) 16384 else 8192
        }
        var scopeModifier: h_2 = modifier
        // Skips the body only when every tracked argument is reported unchanged and the composer
        // allows skipping; otherwise it redraws.
        if ((0xb6db and dirty) != 9362 || !restartComposer.A()) {
            scopeModifier = androidx.compose.ui.Modifier
            // An empty highlight gives start 0, so the whole text goes through the start-at-zero
            // branch with an empty highlighted span. Example: "abcde" with "cd" gives start 2, end
            // 4.
            val start: Int = text.indexOf(highlight)
            val end: Int = highlight.length + start
            // Only the first match is styled; later occurrences keep the plain text style.
            if (start != -1) {
                val textSpanStyle: w_2 = textStyle.a
                val highlightSpanStyle: w_2 = highlightStyle.a
                // Each branch opens its own group key, so switching between a leading match and a
                // middle match replaces the group instead of reusing its slots.
                if (start != 0) {
                    restartComposer.f(470028869)
                    val builder = b_2.a_2()
                    val buffer: StringBuilder = builder.r
                    val spanIndex: Int = builder.d(textSpanStyle)
                    // Every pushed style is popped in a finally block, so the builder's style
                    // stack stays balanced even if a substring or append throws.
                    try {
                        val appended: StringBuilder = buffer.append(text.substring(0, start))
                        val spanIndex2: Int = builder.d(highlightSpanStyle)
                        val appended2: StringBuilder = try {
                            appended.append(text.substring(start, end))
                        } finally {
                            builder.c(spanIndex2)
                        }
                        // When the match ends exactly at the end of the text there is no tail to
                        // append.
                        if (text.length > end) {
                            appended2.append(text.substring(end, text.length))
                        }
                    } finally {
                        builder.c(spanIndex)
                    }
                    // The modifier parameter is not used here; scopeModifier is reset to the empty
                    // modifier just above, so the text always gets that.
                    g4_2.c(builder.e(), scopeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, restartComposer, dirty shl 3 and 0x70, 0)
                    restartComposer.T(false)
                } else {
                    restartComposer.f(470028412)
                    val builder = b_2.a_2()
                    val buffer: StringBuilder = builder.r
                    val spanIndex: Int = builder.d(textSpanStyle)
                    try {
                        val spanIndex2: Int = builder.d(highlightSpanStyle)
                        val appended: StringBuilder = try {
                            buffer.append(text.substring(start, end))
                        } finally {
                            builder.c(spanIndex2)
                        }
                        // Here substring(end, length) may be empty; appending it adds nothing, so
                        // no length check is needed.
                        appended.append(text.substring(end, text.length))
                    } finally {
                        builder.c(spanIndex)
                    }
                    g4_2.c(builder.e(), scopeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, restartComposer, dirty shl 3 and 0x70, 0)
                    restartComposer.T(false)
                }
            } else {
                // No match: the text is drawn plainly with textStyle alone, and highlightStyle is
                // unused.
                restartComposer.f(470028316)
                g4_2.b(text, scopeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty shr 3 and 0xe or (dirty shl 3 and 0x70), dirty shl 9 and 0x380000, 65532)
                restartComposer.T(false)
            }
        } else {
            restartComposer.e()
        }
        // The restart lambda captures scopeModifier, not the caller's modifier, and the original
        // changed flags.
        val endRestartGroup: A0_2? = restartComposer.V()
        if (endRestartGroup != null) {
            endRestartGroup.d = HighlightedTextLambda(scopeModifier, text, highlight, textStyle, highlightStyle, changed)
        }
    }

    /**
     * Converts a float into a packed text unit by reading the value from the composition local
     * w0_2.f_4 inside its own group. Negative values such as -1f and -0.5f are passed through as
     * letter spacing.
     */
    @JvmStatic
    fun toSp(value: Float, composer: j_2): Long {
        composer.f(239891364)
        val result: Long = (composer.o(w0_2.f_4) as c_2).L(value)
        composer.F()
        return result
    }

    /**
     * Builds the text style for a role from its ordinal. The font family is chosen by the current
     * app language, so a language change yields a different family on the next call.
     */
    @JvmStatic
    fun textStyleFor(style: TextRole, composer: j_2): E_2 {
        composer.f(-205909102)
        // The font family depends on the app's current language.
        val languageCode = MainApplication.getInstance().languageCode
        // Languages without an entry here fall back to the default family; Russian, Nepali, Uzbek
        // and Mongolian share the extended family.
        val fontFamilies: r_2 = (if (languageCode == Language.English.code) AppFonts.defaultFamily else if (languageCode == Language.Indonesian.code) AppFonts.defaultFamily else if (languageCode == Language.Tagalog.code) AppFonts.defaultFamily else if (languageCode == Language.Vietnamese.code) AppFonts.defaultFamily else if (languageCode == Language.Thai.code) AppFonts.defaultFamily else if (languageCode == Language.Chinese.code) AppFonts.defaultFamily else if (languageCode == Language.Korean.code) AppFonts.koreanFamily else if (languageCode == Language.Russian.code) AppFonts.extendedFamily else if (languageCode == Language.Nepali.code) AppFonts.extendedFamily else if (languageCode == Language.Khmer.code) AppFonts.khmerFamily else if (languageCode == Language.Burmese.code) AppFonts.burmeseFamily else if (languageCode == Language.Sinhala.code) AppFonts.sinhalaFamily else if (languageCode == Language.Bengali.code) AppFonts.bengaliFamily else if (languageCode == Language.Uzbek.code) AppFonts.extendedFamily else if (languageCode == Language.Mongolian.code) AppFonts.extendedFamily else AppFonts.defaultFamily)
        // The branches key on the ordinal, so reordering TextRole constants silently changes which
        // size and weight each role receives.
        val style17: E_2 = when (style.ordinal) {
            0 -> {
                composer.f(892754027)
                // Each branch sets size, weight, family, letter spacing and line height; the last
                // integer is the mask of which optional arguments were left at their defaults.
                val fontSize: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(44f, composer), z_2.z, fontFamilies, toSp(-1f, composer), null, toSp(54f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                fontSize
            }

            1 -> {
                composer.f(892754523)
                val fontSize2: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(32f, composer), z_2.z, fontFamilies, toSp(-1f, composer), null, toSp(42f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                fontSize2
            }

            2 -> {
                composer.f(892755019)
                val fontStyle: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(28f, composer), z_2.z, fontFamilies, toSp(-1f, composer), null, toSp(38f, composer), null, null, 16645977)
                composer.F()
                fontStyle
            }

            3 -> {
                composer.f(892755326)
                val letterSpacing: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(24f, composer), z_2.z, fontFamilies, toSp(-0.5f, composer), null, toSp(34f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                letterSpacing
            }

            4 -> {
                composer.f(892755824)
                val lineHeight: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(20f, composer), z_2.z, fontFamilies, toSp(-0.5f, composer), null, toSp(28f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                lineHeight
            }

            5 -> {
                composer.f(892756322)
                val capHeight: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(18f, composer), z_2.y, fontFamilies, toSp(0f, composer), null, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                capHeight
            }

            6 -> {
                composer.f(892756819)
                val textDecoration: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(16f, composer), z_2.y, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                textDecoration
            }

            7 -> {
                composer.f(892757324)
                val shadow: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(18f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                shadow
            }

            8 -> {
                composer.f(892757826)
                val textMotion: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(16f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, toSp(22f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                textMotion
            }

            9 -> {
                composer.f(892758328)
                val paragraphStyle: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(14f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                paragraphStyle
            }

            10 -> {
                composer.f(892758830)
                val spanStyle: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(12f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                spanStyle
            }

            11 -> {
                composer.f(892759329)
                val alignment: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(16f, composer), z_2.v, fontFamilies, toSp(0f, composer), null, toSp(22f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                alignment
            }

            12 -> {
                composer.f(892759826)
                val platformStyle: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(14f, composer), z_2.v, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                platformStyle
            }

            13 -> {
                composer.f(892760323)
                val lineHeightStyle: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(12f, composer), z_2.w, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                lineHeightStyle
            }

            14 -> {
                composer.f(892760825)
                // Roles 14 to 16 pass 0L for line height and use a different default mask, so they
                // keep the base style's line height.
                val lineBreak: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(16f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, 0L, null, f_2(0f, f_2.a_2.a), 15728473)
                composer.F()
                lineBreak
            }

            15 -> {
                composer.f(892761282)
                val hyphens: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(14f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, 0L, null, f_2(0f, f_2.a_2.a), 15728473)
                composer.F()
                hyphens
            }

            16 -> {
                composer.f(892761739)
                val textIndent: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(12f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, 0L, null, f_2(0f, f_2.a_2.a), 15728473)
                composer.F()
                textIndent
            }

            17 -> {
                composer.f(892762194)
                val spaceBetweenLines: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(14f, composer), z_2.x, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                spaceBetweenLines
            }

            18 -> {
                composer.f(892762698)
                val spaceBetweenSelections: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(14f, composer), z_2.v, fontFamilies, toSp(0f, composer), null, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                spaceBetweenSelections
            }

            19 -> {
                composer.f(892763197)
                val lineHeight2: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(12f, composer), z_2.v, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                lineHeight2
            }

            20 -> {
                composer.f(892763692)
                val fontSize3: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(11f, composer), z_2.w, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.F()
                fontSize3
            }

            21 -> {
                composer.f(892764199)
                // Roles 21 and 22 also pass i_2.c, a value the other roles leave at default, and
                // use their own mask.
                val fontFamily: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(14f, composer), z_2.v, fontFamilies, toSp(0f, composer), i_2.c, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15593305)
                composer.F()
                fontFamily
            }

            22 -> {
                composer.f(892764763)
                val fontWeight: E_2 = E_2.a(AppFonts.baseStyle, 0L, toSp(12f, composer), z_2.v, fontFamilies, toSp(0f, composer), i_2.c, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15593305)
                composer.F()
                fontWeight
            }

            else -> {
                composer.f(892751842)
                composer.F()
                throw NoWhenBranchMatchedException()
            }
        }
        composer.F()
        return style17
    }
}
