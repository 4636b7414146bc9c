/*
 * A callback whose setEnabled behaviour is chosen by the kind given at construction, which also
 * formats Dates as strings, with a companion of static helpers. The helpers check arguments, build
 * strings, scale integers and measure intrinsic sizes. Every Monitor or Tracker change in
 * setEnabled is guarded by CrashShield: it is skipped when that class is already marked as
 * crashing, and any throwable is handed to CrashShield instead of propagating. The intrinsic
 * helpers wrap a DensityScope in a LayoutScopeDelegate, measure the child with an
 * IntrinsicRequest, and return the width or height of the result.
 */
package layout

import app.events.EventHandler
import app.render.CanvasHelper
import bounds.Threshold
import crash.CrashShield
import features.FeatureRegistry
import helpers.LayoutHelpers
import http.ValueConverter
import monitor.Monitor
import node.DensityScope
import sdk.SdkSettings
import tracking.Tracker
import ui.accessibility.SdkInitializer
import unit.SizeChecks
import java.util.Date

class ApiTypeAdapter(val kind: Int) : FeatureRegistry.Callback, ValueConverter<Date, String> {
    override fun setEnabled(enabled: Boolean) {
        // Kind 7 sets Monitor active and starts it, and only on enable. Kind 6 registers three
        // feature checks, only on enable and only when SdkSettings is enabled. Any other kind sets
        // Tracker's flag to the given value, so only this branch reacts to disabling.
        when (kind) {
            7 -> {
                if (enabled) {
                    if (CrashShield.isCrashing(Monitor::class.java)) {
                        return
                    }

                    try {
                        Monitor.isActive = true
                        Monitor.start()
                    } catch (c: Throwable) {
                        CrashShield.handleThrowable(Monitor::class.java, c)
                    }
                }
            }

            6 -> if (enabled) {
                if (SdkSettings.isEnabled()) {
                    // Each check pairs a freshly built callback with the feature it is registered
                    // for.
                    FeatureRegistry.check(SdkInitializer(12), FeatureRegistry.Feature.CrashReport)
                    FeatureRegistry.check(CanvasHelper(16), FeatureRegistry.Feature.ErrorReport)
                    FeatureRegistry.check(EventHandler(11), FeatureRegistry.Feature.AnrReport)
                }
            }

            else -> if (enabled) {
                if (CrashShield.isCrashing(Tracker::class.java)) {
                    return
                }

                try {
                    Tracker.enabledFlag.set(true)
                } catch (c: Throwable) {
                    CrashShield.handleThrowable(Tracker::class.java, c)
                }
            } else {
                if (CrashShield.isCrashing(Tracker::class.java)) {
                    return
                }

                try {
                    Tracker.enabledFlag.set(false)
                } catch (c: Throwable) {
                    CrashShield.handleThrowable(Tracker::class.java, c)
                }
            }
        }
    }

    /**
     * Integer division truncates milliseconds to whole seconds: 5999 ms formats as "5", and -1500
     * ms as "-1" because division rounds toward zero.
     */
    override fun format(value: Date) = value.time.div(1000)
        .toString()

    companion object {
        @JvmStatic
        fun requireNonNegative(
            top: Int,
            end: Int,
            bottom: Int,
            start: Int,
            value: Int
        ) {
            // The values are checked in the order top, end, bottom, start, value, and the first
            // failing check stops the rest.
            SizeChecks.requireNonNegative(top)
            SizeChecks.requireNonNegative(end)
            SizeChecks.requireNonNegative(bottom)
            SizeChecks.requireNonNegative(start)
            SizeChecks.requireNonNegative(value)
        }

        // Returns the builder rather than a String, so callers can keep appending.
        @JvmStatic
        fun startBuilder(text: String) =
            StringBuilder().append(
                text
            )

        // Multiplies before dividing, adds index, then raises the result to at least padding. For
        // example, value 10, scale 3, irder 4, index 1 and padding 0 give 30/4 = 7, plus 1 = 8. An
        // irder of zero throws ArithmeticException.
        @JvmStatic
        fun scaleAndPad(value: Int, scale: Int, irder: Int, index: Int, padding: Int) =
            value.times(scale)
                .div(irder)
                .plus(index)
                .coerceAtLeast(padding)

        // Maps 0 to 4 onto 1 to 5 and every other input, negatives included, to 0. For example, 4
        // gives 5 and 5 gives 0.
        @JvmStatic
        fun getReverseIndex(index: Int) =
            when (index) {
                0 -> 1
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                else -> 0
            }

        // The comparison is inclusive, so a value equal to the limit counts as reached.
        @JvmStatic
        fun reachesThreshold(threshold: Threshold, value: Long) = value >= threshold.limit()

        // Width queries build constraints from (0, limit, 7), while the height helpers below use
        // (limit, 0, 13). Only the matching dimension of the measured result is returned.
        @JvmStatic
        fun minIntrinsicWidth(
            child: LayoutMeasurable,
            scope: DensityScope,
            measurable: IntrinsicMeasurable,
            limit: Int
        ) = child.measure(
            LayoutScopeDelegate(scope, scope.layoutDirection),
            IntrinsicRequest(measurable, IntrinsicMode.Min, IntrinsicDimension.Width),
            LayoutHelpers.constraints(0, limit, 7)
        ).width

        @JvmStatic
        fun maxIntrinsicWidth(
            child: LayoutMeasurable,
            scope: DensityScope,
            measurable: IntrinsicMeasurable,
            limit: Int
        ) = child.measure(
            LayoutScopeDelegate(scope, scope.layoutDirection),
            IntrinsicRequest(measurable, IntrinsicMode.Max, IntrinsicDimension.Width),
            LayoutHelpers.constraints(0, limit, 7)
        ).width

        @JvmStatic
        fun minIntrinsicHeight(
            child: LayoutMeasurable,
            scope: DensityScope,
            measurable: IntrinsicMeasurable,
            limit: Int
        ) = child.measure(
            LayoutScopeDelegate(scope, scope.layoutDirection),
            IntrinsicRequest(measurable, IntrinsicMode.Min, IntrinsicDimension.Height),
            LayoutHelpers.constraints(limit, 0, 13)
        ).height

        @JvmStatic
        fun maxIntrinsicHeight(
            child: LayoutMeasurable,
            scope: DensityScope,
            measurable: IntrinsicMeasurable,
            limit: Int
        ) = child.measure(
            LayoutScopeDelegate(scope, scope.layoutDirection),
            IntrinsicRequest(measurable, IntrinsicMode.Max, IntrinsicDimension.Height),
            LayoutHelpers.constraints(limit, 0, 13)
        ).height

        // Appends the three strings in argument order and returns the StringBuilder, not a String.
        @JvmStatic
        fun concat3(
            foregroundOffset: String,
            backgroundTextStyle: String,
            lineColor: String,
        ) = StringBuilder(foregroundOffset).append(backgroundTextStyle).append(lineColor)
    }
}
