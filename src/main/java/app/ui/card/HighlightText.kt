/*
 * Draws text with part of it styled differently, and builds the app's text styles for a text role
 * and the current language. HighlightedText first folds its arguments into 3-bit change fields.
 * When every field reads unchanged and the composer allows skipping, it skips its body. Otherwise
 * it picks one of three branches (no match, match at index 0, match later), builds the styled
 * string with b_2 and hands it to g4_2. It then registers HighlightedTextLambda so Compose can
 * rerun it with the same arguments. textStyleFor picks a font family from MainApplication's
 * language code and fills in the role's size, weight, letter spacing and line height, sending each
 * number through toSp.
 */
package app.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.Modifier
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.platform.LocalDensity
import P0.b_2
import T.g4_2
import androidx.compose.ui.text.font.FontWeight
import a1.f_2
import androidx.compose.ui.text.style.TextDecoration
import app.ui.theme.AppFonts
import app.util.Language
import b1.L
import P0.a
import V.*
import fenrinor.glow.MainApplication

object HighlightTextKt {
    // Styles the first occurrence of [highlight] with [highlightStyle]; plain text when it does not occur.
    @JvmStatic
    fun HighlightedText(
        modifier: Modifier,
        text: String,
        highlight: String,
        textStyle: TextStyle,
        highlightStyle: TextStyle,
        composer: Composer,
        changed: Int,
    ) {
        // The restart group opened here stays open across every branch and is closed at
        // endRestartGroup below, so the body and the restart registration share one group.
        val restartComposer: Composer = composer.startRestartGroup(-147680515)
        // dirty starts from the caller's flags; or 6 fills the modifier field (bits 1–3), so the
        // composer is never asked about the modifier.
        var dirty: Int = changed or 6
        // A field the caller already filled in is kept as given; only a zero field is asked of the
        // composer. For text, 32 means changed and 16 means equal, and the next three checks do
        // the same for highlight, textStyle and highlightStyle at higher bit positions.
        if ((changed and 0x70) == 0) {
            dirty = dirty or if (restartComposer.changed(text)) 32 else 16
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or if (restartComposer.changed(highlight)) 256 else 128
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or if (restartComposer.changed(textStyle)) 2048 else 1024
        }
        if ((changed and 0xe000) == 0) {
            dirty = dirty or if (restartComposer.changed(highlightStyle)) 16384 else 8192
        }
        var scopeModifier: Modifier = modifier
        // The mask keeps each field's low and high bits plus bit 0. 9362 is 2+16+128+1024+8192,
        // the unchanged value of all five fields, so a single changed argument (for example text
        // giving 32 instead of 16) makes the sum differ and runs the body.
        if ((0xb6db and dirty) != 9362 || !restartComposer.skipping) {
            scopeModifier = androidx.compose.ui.Modifier
            // Example: text "hello world" and highlight "world" give start 6 and end 11. An empty
            // highlight gives start 0 and end 0, so it lands in the index-0 branch with an empty
            // styled slice.
            val start: Int = text.indexOf(highlight)
            val end: Int = highlight.length + start
            // start -1 means no match; end is then highlight.length - 1, but it is only used
            // inside this branch.
            if (start != -1) {
                val textSpanStyle: SpanStyle = textStyle.toSpanStyle()
                val highlightSpanStyle: SpanStyle = highlightStyle.toSpanStyle()
                // A match after index 0 needs a plain prefix before the highlight; a match at 0
                // starts directly with the highlight.
                if (start != 0) {
                    // Each branch has its own replaceable group key, so moving from one branch to
                    // another replaces that group's content instead of reusing slots laid out for
                    // a different call sequence.
                    restartComposer.startReplaceableGroup(470028869)
                    val builder = b_2.a_2()
                    val buffer: StringBuilder = builder.r
                    // builder.d is called with the text span style before any append, and
                    // builder.c receives its index only after the whole string is appended. The
                    // highlight pair brackets only the matched slice, and the finally blocks keep
                    // each pairing even if an append throws.
                    val spanIndex: Int = builder.d(textSpanStyle)
                    try {
                        // For "hello world" / "world" this appends "hello " before the highlight
                        // slice "world" (indices 6 to 11).
                        val appended: StringBuilder = buffer.append(text.substring(0, start))
                        val highlightSpanIndex: Int = builder.d(highlightSpanStyle)
                        val withHighlight: StringBuilder = try {
                            appended.append(text.substring(start, end))
                        } finally {
                            builder.c(highlightSpanIndex)
                        }
                        // The tail is appended only when the match ends before the text does. For
                        // "hello world" end is 11, equal to the length, so nothing follows.
                        if (text.length > end) {
                            withHighlight.append(text.substring(end, text.length))
                        }
                    } finally {
                        builder.c(spanIndex)
                    }
                    // dirty shl 3 and 0x70 moves this function's modifier field (bits 1–3) into
                    // the second parameter slot of the g4_2.c call. The first slot is left zero
                    // because the argument is built fresh here.
                    g4_2.c(builder.e(), scopeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, restartComposer, dirty shl 3 and 0x70, 0)
                    restartComposer.endReplaceableGroup()
                } else {
                    // Same pairing as the other branch but without a prefix; start is 0, so the
                    // first append is the highlighted slice.
                    restartComposer.startReplaceableGroup(470028412)
                    val builder = b_2.a_2()
                    val buffer: StringBuilder = builder.r
                    val spanIndex: Int = builder.d(textSpanStyle)
                    try {
                        val highlightSpanIndex: Int = builder.d(highlightSpanStyle)
                        val appended: StringBuilder = try {
                            buffer.append(text.substring(start, end))
                        } finally {
                            builder.c(highlightSpanIndex)
                        }
                        // Unlike the other branch, this append needs no guard. When the highlight
                        // covers the whole text, substring(end, text.length) is just empty.
                        appended.append(text.substring(end, text.length))
                    } finally {
                        builder.c(spanIndex)
                    }
                    g4_2.c(builder.e(), scopeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, null, restartComposer, dirty shl 3 and 0x70, 0)
                    restartComposer.endReplaceableGroup()
                }
            } else {
                // No match: the text goes straight to g4_2.b with textStyle, and highlightStyle is
                // not used in this branch.
                restartComposer.startReplaceableGroup(470028316)
                // dirty shr 3 and 0xe moves the text field into the first slot and dirty shl 3 and
                // 0x70 moves the modifier into the second. dirty shl 9 and 0x380000 carries the
                // textStyle field (0x1c00) into the second flags word.
                g4_2.b(text, scopeModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, restartComposer, dirty shr 3 and 0xe or (dirty shl 3 and 0x70), dirty shl 9 and 0x380000, 65532)
                restartComposer.endReplaceableGroup()
            }
        } else {
            // Skipping leaves the previously composed content of this group in place.
            restartComposer.skipToGroupEnd()
        }
        // A null scope means nothing in this group asked to be recomposed, so no restart lambda is
        // registered.
        val endRestartGroup: ScopeUpdateScope? = restartComposer.endRestartGroup()
        if (endRestartGroup != null) {
            // The lambda captures the caller's changed flags, not dirty, so a rerun asks the
            // composer about each argument again.
            endRestartGroup.updateScope(HighlightedTextLambda(scopeModifier, text, highlight, textStyle, highlightStyle, changed))
        }
    }

    /**
     * Converts a float into a packed text unit by reading the value from the composition local
     * LocalDensity inside its own group. Negative values such as -1f and -0.5f are passed through as
     * letter spacing.
     */
    @JvmStatic
    fun toSp(value: Float, composer: Composer): Long {
        // The lookup sits in its own replaceable group. textStyleFor calls this three times per
        // role (twice for roles 14–16), and each call opens and closes a matching group.
        composer.startReplaceableGroup(239891364)
        val result: Long = composer.o(LocalDensity).L(value)
        composer.endReplaceableGroup()
        return result
    }

    @JvmStatic
    fun textStyleFor(style: TextRole, composer: Composer): TextStyle {
        // This outer group is closed only after the chosen branch has closed its own group.
        composer.startReplaceableGroup(-205909102)
        // The font family depends on the app's current language.
        val languageCode = MainApplication.getInstance().languageCode
        // Korean uses koreanFamily; Russian, Nepali, Uzbek and Mongolian share extendedFamily;
        // Khmer, Burmese, Sinhala and Bengali each get their own family. English, Indonesian,
        // Tagalog, Vietnamese, Thai, Chinese and any unlisted code fall through to defaultFamily.
        val fontFamilies: FontFamily = (if (languageCode == Language.English.code) AppFonts.defaultFamily else if (languageCode == Language.Indonesian.code) AppFonts.defaultFamily else if (languageCode == Language.Tagalog.code) AppFonts.defaultFamily else if (languageCode == Language.Vietnamese.code) AppFonts.defaultFamily else if (languageCode == Language.Thai.code) AppFonts.defaultFamily else if (languageCode == Language.Chinese.code) AppFonts.defaultFamily else if (languageCode == Language.Korean.code) AppFonts.koreanFamily else if (languageCode == Language.Russian.code) AppFonts.extendedFamily else if (languageCode == Language.Nepali.code) AppFonts.extendedFamily else if (languageCode == Language.Khmer.code) AppFonts.khmerFamily else if (languageCode == Language.Burmese.code) AppFonts.burmeseFamily else if (languageCode == Language.Sinhala.code) AppFonts.sinhalaFamily else if (languageCode == Language.Bengali.code) AppFonts.bengaliFamily else if (languageCode == Language.Uzbek.code) AppFonts.extendedFamily else if (languageCode == Language.Mongolian.code) AppFonts.extendedFamily else AppFonts.defaultFamily)
        // Roles are chosen by ordinal 0 to 22. Each branch builds its style from
        // AppFonts.baseStyle with the same argument layout: size, weight, family, letter spacing,
        // decoration, line height.
        val roleStyle: TextStyle = when (style.ordinal) {
            0 -> {
                composer.startReplaceableGroup(892754027)
                // Role 0 example: size 44, bold, letter spacing -1 and line height 54, all as toSp
                // results. Roles 1–4 follow the same pattern with smaller sizes.
                val h1: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(44f, composer), FontWeight.Bold, fontFamilies, toSp(-1f, composer), null, toSp(54f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                h1
            }

            1 -> {
                composer.startReplaceableGroup(892754523)
                val h2: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(32f, composer), FontWeight.Bold, fontFamilies, toSp(-1f, composer), null, toSp(42f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                h2
            }

            2 -> {
                composer.startReplaceableGroup(892755019)
                // Role 2 passes null where the other roles pass f_2(0f, f_2.a_2.a), and it has its
                // own mask.
                val h3: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(28f, composer), FontWeight.Bold, fontFamilies, toSp(-1f, composer), null, toSp(38f, composer), null, null, 16645977)
                composer.endReplaceableGroup()
                h3
            }

            3 -> {
                composer.startReplaceableGroup(892755326)
                val h4: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(24f, composer), FontWeight.Bold, fontFamilies, toSp(-0.5f, composer), null, toSp(34f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                h4
            }

            4 -> {
                composer.startReplaceableGroup(892755824)
                val h5: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(20f, composer), FontWeight.Bold, fontFamilies, toSp(-0.5f, composer), null, toSp(28f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                h5
            }

            5 -> {
                composer.startReplaceableGroup(892756322)
                // From role 5 on, letter spacing is 0; weights move to SemiBold (5–6), Medium
                // (7–10, 14–17), Normal (11–12, 18–19, 21–22) and Light (13, 20).
                val h6: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(18f, composer), FontWeight.SemiBold, fontFamilies, toSp(0f, composer), null, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                h6
            }

            6 -> {
                composer.startReplaceableGroup(892756819)
                val h7: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(16f, composer), FontWeight.SemiBold, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                h7
            }

            7 -> {
                composer.startReplaceableGroup(892757324)
                val subtitle1: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(18f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                subtitle1
            }

            8 -> {
                composer.startReplaceableGroup(892757826)
                val subtitle2: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(16f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, toSp(22f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                subtitle2
            }

            9 -> {
                composer.startReplaceableGroup(892758328)
                val subtitle3: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(14f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                subtitle3
            }

            10 -> {
                composer.startReplaceableGroup(892758830)
                val subtitle4: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(12f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                subtitle4
            }

            11 -> {
                composer.startReplaceableGroup(892759329)
                val body1: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(16f, composer), FontWeight.Normal, fontFamilies, toSp(0f, composer), null, toSp(22f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                body1
            }

            12 -> {
                composer.startReplaceableGroup(892759826)
                val body2: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(14f, composer), FontWeight.Normal, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                body2
            }

            13 -> {
                composer.startReplaceableGroup(892760323)
                val body3: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(12f, composer), FontWeight.Light, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                body3
            }

            14 -> {
                composer.startReplaceableGroup(892760825)
                // Roles 14–16 pass 0L as line height instead of a toSp value, and they share a
                // mask different from the other roles.
                val buttonL: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(16f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, 0L, null, f_2(0f, f_2.a_2.a), 15728473)
                composer.endReplaceableGroup()
                buttonL
            }

            15 -> {
                composer.startReplaceableGroup(892761282)
                val buttonM: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(14f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, 0L, null, f_2(0f, f_2.a_2.a), 15728473)
                composer.endReplaceableGroup()
                buttonM
            }

            16 -> {
                composer.startReplaceableGroup(892761739)
                val buttonS: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(12f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, 0L, null, f_2(0f, f_2.a_2.a), 15728473)
                composer.endReplaceableGroup()
                buttonS
            }

            17 -> {
                composer.startReplaceableGroup(892762194)
                val label: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(14f, composer), FontWeight.Medium, fontFamilies, toSp(0f, composer), null, toSp(20f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                label
            }

            18 -> {
                composer.startReplaceableGroup(892762698)
                val placeholder: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(14f, composer), FontWeight.Normal, fontFamilies, toSp(0f, composer), null, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                placeholder
            }

            19 -> {
                composer.startReplaceableGroup(892763197)
                val caption: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(12f, composer), FontWeight.Normal, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                caption
            }

            20 -> {
                composer.startReplaceableGroup(892763692)
                val caption2: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(11f, composer), FontWeight.Light, fontFamilies, toSp(0f, composer), null, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15597401)
                composer.endReplaceableGroup()
                caption2
            }

            21 -> {
                composer.startReplaceableGroup(892764199)
                // Roles 21 and 22 also pass TextDecoration.Underline, a value the other roles leave at default, and
                // use their own mask.
                val textButtonM: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(14f, composer), FontWeight.Normal, fontFamilies, toSp(0f, composer), TextDecoration.Underline, toSp(24f, composer), null, f_2(0f, f_2.a_2.a), 15593305)
                composer.endReplaceableGroup()
                textButtonM
            }

            22 -> {
                composer.startReplaceableGroup(892764763)
                val textButtonS: TextStyle = TextStyle.a(AppFonts.baseStyle, 0L, toSp(12f, composer), FontWeight.Normal, fontFamilies, toSp(0f, composer), TextDecoration.Underline, toSp(16f, composer), null, f_2(0f, f_2.a_2.a), 15593305)
                composer.endReplaceableGroup()
                textButtonS
            }

            else -> {
                // Any ordinal outside 0–22 gets an empty group and then
                // NoWhenBranchMatchedException.
                composer.startReplaceableGroup(892751842)
                composer.endReplaceableGroup()
                throw NoWhenBranchMatchedException()
            }
        }
        // Closes the group opened at the start of textStyleFor, after the branch group.
        composer.endReplaceableGroup()
        return roleStyle
    }
}
