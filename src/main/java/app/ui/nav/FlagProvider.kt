/*
 * Collects unrelated static helpers in a companion object, plus a ValueProvider whose constructor
 * kind picks which supplier getValue reads. The helpers cover one composable screen, bit packing
 * of a float and a flag, key-code matching, remaining-space arithmetic, date-pattern
 * normalization, byte escaping, view and layout-node lookups, a hover-icon modifier and array
 * clearing. No helper calls another, so any of them can be used alone. The only shared state is
 * the two nullable companion fields, which every caller sees.
 */
package app.ui.nav

import screen.ScreenUpdateBlock
import app.input.touch.PointerIcon
import app.input.touch.StateFactory
import app.measurement.ValueProvider
import app.nav.ForgotPasswordEventHandler
import flow.ViewModelScope
import cbor.ByteString
import cbor.CborCodec
import com.google.android.gms.internal.measurement.A4_2
import com.google.android.gms.internal.measurement.E5_2
import com.google.android.gms.internal.measurement.F4_2
import com.google.android.gms.internal.measurement.G4_2
import com.google.android.gms.internal.measurement.H5_2
import com.google.android.gms.internal.measurement.N4_2
import com.google.android.gms.internal.measurement.P5_2
import com.google.android.gms.internal.measurement.Q4_2
import com.google.android.gms.internal.measurement.Q5_2
import com.google.android.gms.internal.measurement.p4_2
import com.google.android.gms.internal.measurement.s4_2
import com.google.android.gms.internal.measurement.w5_2
import com.google.android.gms.internal.measurement.x5_2
import com.google.android.gms.internal.measurement.z4_2
import core.UnitValue
import layout.LayoutNode
import layout.NodeWrapper
import ui.accessibility.CompositionLocals
import errors.ErrorContext
import failures.ErrorFailure
import date.DatePatternResult
import runtime.Composer
import runtime.ComposerImpl
import runtime.Effects
import runtime.MutableState
import runtime.NeverEqualPolicy
import text.MatchGroup
import text.MatchResult
import text.RegexHelper
import text.StringReplacer
import text.StringUtils
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import lambdas.LambdaFactory
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordContent
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordSideEffect
import fenrinor.glow.ui.screen.forgotpassword.ForgotPasswordUiState
import modifier.Modifier
import loading.LoadingFlags
import loading.LoadingState
import navigation.NavHostController
import helpers.ComposeHelper
import java.util.Arrays
import java.util.regex.Pattern

class FlagProvider(@JvmField val kind: Int) : ValueProvider {
    companion object Companion {
        @JvmField
        var cachedProvider: CborCodec? = null
        @JvmField
        var sharedInstance: FlagProvider? = null

        @JvmStatic
        fun showLocalizedScreen(
            languageContext: Context,
            navController: NavHostController,
            state: ForgotPasswordUiState,
            sideEffect: ViewModelScope,
            viewModel: ForgotPasswordEventHandler,
            composer: Composer,
            changed: Int
        ) {
            // Everything up to endRestartGroup runs inside this restart group, so the remembered
            // slots are read back in the same order on every recomposition.
            val composerImpl: ComposerImpl = composer.startRestartGroup(896559040)

            // The first remembered slot holds the flags state and the second holds the data state.
            // Swapping the two rememberedValue calls would hand each cast the other slot's object.
            val rememberedFlags = composerImpl.rememberedValue()
            val flagsState: MutableState<LoadingFlags>
            val result: Any?

            if (rememberedFlags === Composer.Empty) {
                // NeverEqualPolicy treats every write as a change, even when the new LoadingFlags
                // equals the old one.
                result = StateFactory.createMutableState(LoadingFlags(), NeverEqualPolicy.INSTANCE)
                composerImpl.updateRememberedValue(result)
            } else {
                result = rememberedFlags
            }

            flagsState = result as MutableState<LoadingFlags>
            // Reads the FocusManagerLocal composition local and casts it to LoadingState. If the
            // provided value is not a LoadingState, this throws ClassCastException.
            val loadingState = composerImpl.consume(CompositionLocals.FocusManagerLocal) as LoadingState

            val rememberedData = composerImpl.rememberedValue()
            val dataState: MutableState<Any?>
            if (rememberedData === Composer.Empty) {
                // Seeds the data state from state.initialValue only once. Later changes to
                // state.initialValue do not reset it, because the remembered slot is reused.
                dataState = StateFactory.createMutableState(state.initialValue, NeverEqualPolicy.INSTANCE) as MutableState<Any?>
                composerImpl.updateRememberedValue(dataState)
            } else {
                dataState = rememberedData as MutableState<Any?>
            }

            // The constant UnitValue key keeps this effect from restarting on recomposition, so
            // the side-effect handler runs once per time the screen enters the composition.
            Effects.launchedEffect(ForgotPasswordSideEffect(sideEffect, navController, null), composerImpl, UnitValue.INSTANCE)
            ComposeHelper.showContent(languageContext, LambdaFactory.create(-1300610863, composerImpl, ForgotPasswordContent(loadingState, viewModel, changed, state, dataState, flagsState)), composerImpl, 56)

            val endGroup = composerImpl.endRestartGroup()
            // endRestartGroup returns null when the group needs no restart hook. Otherwise the
            // block re-invokes the screen with the same arguments.
            endGroup?.block = ScreenUpdateBlock(languageContext, navController, state, sideEffect, viewModel, changed, 1)
        }

        @JvmStatic
        fun newError(errorContext: ErrorContext, message: String, failure: ErrorFailure): Exception {
            // Builds the returned exception from errorContext and message only.
            return ErrorFailure(errorContext, message)
        }

        // Float bits go to the high 32 bits, the flag to the lowest bit
        @JvmStatic
        fun packFloatAndBoolean(number: Float, flag: Boolean): Long {
            // Negative floats sign-extend in toLong, but the shift by 32 discards those extended
            // bits. For example, 1.0f gives bits 0x3F800000 and flag true, so the result is
            // 0x3F80000000000001.
            var value = java.lang.Float.floatToIntBits(number).toLong()
            val mask = if (flag) 1L else 0L
            return (value shl 32) or ((mask) and 0xFFFFFFFFL)
        }

        @JvmStatic
        fun matchesKeyCode(keyCode: Int, event: KeyEvent): Boolean {
            // Only the upper 32 bits of the value from keyEventBits are compared, so whatever the
            // lower half holds has no effect on the match.
            val value = ComposeHelper.keyEventBits(event)
            return (value shr 32).toInt() == keyCode
        }

        @JvmStatic
        fun computeRemainingSpace(start: Int, first: Int, last: Int, reverse: Boolean): Int {
            val result: Int
            // With first < last, non-reverse returns start - first if first <= start, else start
            // if last - first > start, else 0. For example, start 5, first 2, last 10 gives 3
            // non-reversed and 5 reversed, since 8 > 5.
            if (first < last) {
                if (if (!reverse) first <= start else (last - first) > start) {
                    if (reverse) {
                        return start
                    } else {
                        result = start - first
                        return result
                    }
                }
                if (if (reverse) first <= start else (last - first) > start) {
                    if (!reverse) {
                        return start
                    } else {
                        result = start - first
                        return result
                    }
                }
                if (!reverse) {
                    return 0
                } else {
                    val sub = last - first
                    return sub
                }
            } else if (reverse) {
                return 0
            } else {
                val sub = last - first
                return sub
            }
        }

        @JvmStatic
        fun describeObject(obj: Any): String {
            val cls = obj.javaClass
            // Anonymous classes have an empty simpleName, so their full binary name is used
            // instead.
            val nameToUse = if (cls.isAnonymousClass) cls.name else cls.simpleName
            // %07x prints the identity hash in lowercase hex, zero-padded to at least seven
            // digits, so 0x1a2b gives "Name@0001a2b".
            return nameToUse + "@" + String.format("%07x", *Arrays.copyOf(arrayOf(System.identityHashCode(obj)), 1))
        }

        // Normalizes a locale date pattern to dd/MM/yyyy style and picks its delimiter
        @JvmStatic
        fun parseDatePattern(input: String): DatePatternResult {
            // Drops every character except d, M, y and the three delimiters, so "d. MMM yyyy"
            // becomes "d.MMMyyyy".
            var cleaned = Pattern.compile("[^dMy/\\-.]").matcher(input).replaceAll("")
            // Each run of one or two letters is widened. A run of three matches twice, so "MMM"
            // becomes "MMMM".
            cleaned = Pattern.compile("d{1,2}").matcher(cleaned).replaceAll("dd")
            cleaned = Pattern.compile("M{1,2}").matcher(cleaned).replaceAll("MM")
            cleaned = Pattern.compile("y{1,4}").matcher(cleaned).replaceAll("yyyy")
            var commaPattern = StringUtils.removeSuffix(StringReplacer.replace(cleaned, "My", "M/y"), ".")
            // The delimiter is the first slash, dash or dot left in the pattern. If none remains,
            // the !! throws NullPointerException.
            val match: MatchResult = RegexHelper.find(RegexHelper("[/\\-.]"), commaPattern)!!
            val group: MatchGroup = match.groups.get(0)!!
            val character = commaPattern.substring(group.range.first, group.range.first + 1)
            return DatePatternResult(commaPattern, character.get(0))
        }

        // Escapes bytes as C-style text, non-printable bytes as three octal digits
        @JvmStatic
        fun escapeBytes(bytes: ByteString): String {
            val buffer = StringBuilder(bytes.size())
            var i = 0
            while (i < bytes.size()) {
                // Bytes are signed, so 0x80 to 0xFF arrive as negative ints. They fail the
                // printable test and take the octal branch.
                val value = bytes.byteAt(i).toInt()
                when (value) {
                    7 -> buffer.append("\\a")
                    8 -> buffer.append("\\b")
                    9 -> buffer.append("\\t")
                    10 -> buffer.append("\\n")
                    11 -> buffer.append("\\v")
                    12 -> buffer.append("\\f")
                    13 -> buffer.append("\\r")
                    34 -> buffer.append("\\\"")
                    39 -> buffer.append("\\'")
                    92 -> buffer.append("\\\\")
                    else -> {
                        if (value >= 0x20 && value <= 0x7e) {
                            buffer.append(value.toChar())
                        } else {
                            buffer.append('\\')
                            // Masking each group to 2, 3 and 3 bits keeps only the low eight bits
                            // even for negative values. For example, 27 becomes "\033" and -1
                            // becomes "\377".
                            buffer.append((48 + (value ushr 6 and 3)).toChar())
                            buffer.append((48 + (value ushr 3 and 7)).toChar())
                            buffer.append((48 + (value and 7)).toChar())
                        }
                    }
                }
                i++
            }
            return buffer.toString()
        }

        @JvmStatic
        fun findViewByIdRecursive(view: View?, id: Int): View? {
            // A plain View returns null here even if its own id matches. Only the children of a
            // ViewGroup are searched.
            if (view !is ViewGroup) {
                return null
            }
            val count = view.childCount
            if (count == 0) {
                return null
            }
            var next = 0
            while (true) {
                // findViewById checks each child and its descendants, and children are tried in
                // index order, so the first match in that order wins.
                val result = view.getChildAt(next).findViewById<View?>(id)
                if (result != null) {
                    return result
                }
                if (next == count - 1) {
                    return null
                }
                next++
            }
        }

        // Walks up while the parent node still has a next node
        @JvmStatic
        fun findOuterMostNode(nodeWrapper: NodeWrapper): NodeWrapper {
            // Starts from the holder's root node rather than from the wrapper passed in.
            var result = nodeWrapper.holder.rootNode

            while (true) {
                val outerParent = result.parent()
                val parentNext = if (outerParent != null) outerParent.next else null
                // The loop stops once the current node has no parent, or its parent has no next
                // node. The !! then throws if the layout child has no wrapper.
                if (parentNext == null) {
                    return result.layout.child.wrapper()!!
                }
                val grandParentHolder = result.parent()
                val grandParentNext = if (grandParentHolder != null) grandParentHolder.next else null
                grandParentNext!!
                // Each step moves to the next node of the current node's parent.
                val finalGrandParent = result.parent()!!.next!!
                result = finalGrandParent
            }
        }

        @JvmStatic
        fun isLayoutRoot(node: LayoutNode): Boolean {
            // A node without a next node is never treated as a root. With one, it counts as a root
            // when its parent has no next node, and otherwise only when its state is placed.
            if (node.next != null) {
                val parent = node.parent()
                val nextOfParent = if (parent != null) parent.next else null
                if (nextOfParent == null) {
                    return true
                }
                val state = node.state
                return state.isPlaced
            }
            return false
        }

        @JvmStatic
        fun withPointerHoverIcon(modifier: Modifier, icon: PointerIcon): Modifier {
            // Appends the hover element after everything already in the modifier chain.
            return modifier.then(PointerHoverIconModifierElement(icon, false))
        }

        @JvmStatic
        fun clearRange(array: Array<Any?>, from: Int, to: Int) {
            // from is inclusive and to is exclusive. When from >= to, nothing is cleared, and
            // indices outside the array throw ArrayIndexOutOfBoundsException.
            for (i in from until to) {
                array[i] = null
            }
        }
    }

    override fun getValue(): Any {
        val result: Any

        // Each kind reads one value from its matching supplier
        result = when (this.kind) {
            9 -> {
                (x5_2.s.get() as w5_2).i()
            }
            10 -> {
                (G4_2.s.get() as F4_2).c()
            }
            11 -> {
                (A4_2.s.get() as z4_2).c()
            }
            12 -> {
                (Q5_2.s.get() as P5_2).a()
            }
            13 -> {
                (p4_2.s.get() as s4_2).b()
            }
            14 -> {
                (p4_2.s.get() as s4_2).q()
            }
            15 -> {
                (p4_2.s.get() as s4_2).g().toInt()
            }
            16 -> {
                (p4_2.s.get() as s4_2).j().toInt()
            }
            17 -> {
                (p4_2.s.get() as s4_2).h().toInt()
            }
            18 -> {
                (p4_2.s.get() as s4_2).C()
            }
            19 -> {
                (N4_2.s.get() as Q4_2).c()
            }
            20 -> {
                (p4_2.s.get() as s4_2).c0().toInt()
            }
            else -> {
                (E5_2.s.get() as H5_2).d()
            }
        }

        return result
    }
}
