/*
 * Groups unrelated callbacks behind one class, where kind chooses what h does and the other
 * overrides ignore it. Of those overrides, one logs failures, two forward their argument, and one
 * tests a packed point against a rectangle. For kinds other than 8 and 9, h installs a
 * process-wide uncaught exception handler under a lock. When CrashShield is on, that branch also
 * gathers stored reports into one batch and sends it on an executor. The companion adds
 * intrinsic-size helpers, which tag each measurable with a min or max flag and a width or height
 * flag, plus small string builders.
 */
package ui.accessibility

import android.util.Log
import com.google.firebase.datatransport.TransportRegistrar
import java.io.File
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

class SdkInitializer(@JvmField val kind: Int) : B5.e_2, K4.e_2, P0.z_2, x3.j_2.a_2, F7.h_2 {
    /**
     * String concatenation turns a null message into the text "null" rather than failing.
     */
    override fun onFailure(exception: Exception) {
        Q2.g_2.b("TEST !! " + exception.message)
    }

    /**
     * Each branch acts only when enabled is true; false does nothing for any kind.
     */
    override fun h(enabled: Boolean) {
        when (this.kind) {
            9 -> {
                if (enabled) {
                    val instance = q3.d_2.a_5
                    // Runs only when C3.a_2.b reports false for this class. The flag b is set
                    // before a(), so it stays true even if a() throws, and any Throwable goes to
                    // C3.a_2.a together with the class.
                    if (!C3.a_2.b(q3.d_2::class.java)) {
                        try {
                            q3.d_2.b = true
                            q3.d_2.a_5.a()
                        } catch (e: Throwable) {
                            C3.a_2.a(q3.d_2::class.java, e)
                        }
                    }
                }
            }

            8 -> if (enabled) {
                i3.u_2.n = true
            }

            else -> if (enabled) {
                // The lock on B3.c_2.b makes the check for an existing handler and its
                // installation one step, so two threads cannot both install one.
                synchronized(B3.c_2.b) {
                    val sdk = i3.u_2.a
                    if (i3.K_2.c()) {
                        B3.c_2.a_2.a()
                    }

                    // A second enabling call finds the handler already set and only logs a warning
                    // instead of wrapping again.
                    if (B3.c_2.c != null) {
                        Log.w("B3.c", "Already enabled!")
                    } else {
                        // The previous default handler is handed to the new B3.c_2 before the new
                        // one replaces it.
                        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
                        B3.c_2.c = B3.c_2(defaultHandler)
                        Thread.setDefaultUncaughtExceptionHandler(B3.c_2.c)
                    }
                }

                val featureChecker = x3.j_2.a
                if (x3.j_2.b(x3.j_2.b_2.CrashShield)) {
                    V.u0_2.s = true
                    // Stored reports are read only when K_2.c() is true and A_2.y() is false;
                    // C3.a_2.b is set afterwards in either case.
                    if (i3.K_2.c() && !x3.A_2.y()) {
                        val file = A.j_2.v()
                        var files: Array<File>
                        // A null directory, or a null from listFiles when the path is not a
                        // directory or cannot be read, leaves an empty array, so nothing is sent.
                        if (file == null) {
                            files = emptyArray()
                        } else {
                            val listed = file.listFiles(z3.e_2())
                            files = listed ?: emptyArray()
                        }

                        val list: MutableList<i3.x_2> = ArrayList()
                        val count = files.size
                        for (index in 0..<count) {
                            val reportFile = files[index]
                            val report = z3.b_2.a_2.c(reportFile)
                            // Only reports whose a() is true are sent; a JSONException from put
                            // skips that one report without stopping the loop.
                            if (report.a()) {
                                val params = JSONObject()

                                try {
                                    params.put("crash_shield", report.toString())
                                    // The path is the value of i3.u_2.b() followed by
                                    // "/instruments", so "42" gives "42/instruments"; each built
                                    // request is added to list.
                                    i3.x_2.c_2.h(null, String.format("%s/instruments", i3.u_2.b()), params, z3.a_2(report)).also {
                                        list.add(
                                            it
                                        )
                                    }
                                } catch (ignored: JSONException) {
                                }
                            }
                        }

                        // An empty list sends nothing. Otherwise all requests go out as one batch,
                        // first passed to x3.B_2.c and then run on the executor from i3.u_2.c()
                        // with no arguments.
                        if (!list.isEmpty()) {
                            val batch = i3.z_2(list)
                            x3.B_2.c(batch)
                            i3.y_2(batch).executeOnExecutor(
                                i3.u_2.c(),
                                *(emptyArray<Void>())
                            )
                        }
                    }

                    C3.a_2.b = true
                }

                val checker = x3.j_2.a
                if (x3.j_2.b(x3.j_2.b_2.ThreadCheck)) {
                    val threadCheckState = E3.a_2.a
                }
            }
        }
    }

    override fun a(value: Any): Any? {
        return m6.d_2.b(value)
    }

    override fun b(input: B5.y_2): Any? {
        return TransportRegistrar.b(input)
    }

    // True when the center of the first rectangle lies inside the second one.
    override fun c(v: n0.d_2, localBounds: n0.d_2): Boolean {
        // The test is half-open: the first coordinate must be at least a and below c, and the
        // second at least b and below d. So with a = 0 and c = 10, a value of 10 fails while 0
        // passes.
        val packedValue = v.a()
        return n0.c_2.d(packedValue) >= localBounds.a && n0.c_2.d(packedValue) < localBounds.c && n0.c_2.e(
            packedValue
        ) >= localBounds.b && n0.c_2.e(packedValue) < localBounds.d
    }

    companion object {
        /**
         * Wraps each list item with the flags Max and Height and measures them together, using the
         * density and its layout direction. extent goes into the first argument of B0.e_2.c, and
         * the method returns a() of the result. An item that is not an E0.l_2 fails the cast.
         */
        @JvmStatic
        fun maxIntrinsicHeight(measurer: E0.H_2, density: E0.m_2, list: List<*>, extent: Int): Int {
            val measurables = ArrayList<E0.i_2>(list.size)
            var index = 0
            val size = list.size
            while (index < size) {
                measurables.add(
                    E0.i_2(
                        list[index] as E0.l_2,
                        E0.n_2.Max,
                        E0.o_2.Height,
                        0
                    )
                )
                ++index
            }

            val measureResult = measurer.c(
                E0.q_2(
                    density,
                    density.layoutDirection
                ),
                measurables,
                B0.e_2.c(extent, 0, 13)
            )
            return measureResult.a()
        }

        /**
         * Same as the height version, but with the Width flag, extent in the second argument of
         * B0.e_2.c, and j() of the result returned.
         */
        @JvmStatic
        fun maxIntrinsicWidth(measurer: E0.H_2, density: E0.m_2, list: List<*>, extent: Int): Int {
            val measurables = ArrayList<E0.i_2>(list.size)
            var index = 0
            val size = list.size
            while (index < size) {
                measurables.add(
                    E0.i_2(
                        list[index] as E0.l_2,
                        E0.n_2.Max,
                        E0.o_2.Width,
                        0
                    )
                )
                ++index
            }

            val measureResult = measurer.c(
                E0.q_2(
                    density,
                    density.layoutDirection
                ),
                measurables,
                B0.e_2.c(0, extent, 7)
            )
            return measureResult.j()
        }

        /**
         * Differs from maxIntrinsicHeight only in the Min flag.
         */
        @JvmStatic
        fun minIntrinsicHeight(measurer: E0.H_2, density: E0.m_2, list: List<*>, extent: Int): Int {
            val measurables = ArrayList<E0.i_2>(list.size)
            var index = 0
            val size = list.size
            while (index < size) {
                measurables.add(
                    E0.i_2(
                        list[index] as E0.l_2,
                        E0.n_2.Min,
                        E0.o_2.Height,
                        0
                    )
                )
                ++index
            }

            val measureResult = measurer.c(
                E0.q_2(
                    density,
                    density.layoutDirection
                ),
                measurables,
                B0.e_2.c(extent, 0, 13)
            )
            return measureResult.a()
        }

        /**
         * Differs from maxIntrinsicWidth only in the Min flag.
         */
        @JvmStatic
        fun minIntrinsicWidth(measurer: E0.H_2, density: E0.m_2, list: List<*>, extent: Int): Int {
            val measurables = ArrayList<E0.i_2>(list.size)
            var index = 0
            val size = list.size
            while (index < size) {
                measurables.add(
                    E0.i_2(
                        list[index] as E0.l_2,
                        E0.n_2.Min,
                        E0.o_2.Width,
                        0
                    )
                )
                ++index
            }

            val measureResult = measurer.c(
                E0.q_2(
                    density,
                    density.layoutDirection
                ),
                measurables,
                B0.e_2.c(0, extent, 7)
            )
            return measureResult.j()
        }

        /**
         * Calls r() on source, then q() and u() on the returned builder in that order, and returns
         * that same builder.
         */
        @JvmStatic
        fun prepareBuilder(source: G4.G0_2): G4.Y1_2 {
            val builder = source.r()
            builder.q()
            builder.u()
            return builder
        }

        /**
         * The order is prefix, number, suffix, index, so (3, 7, "a", "-") gives "a3-7".
         */
        @JvmStatic
        fun concatParts(number: Int, index: Int, prefix: String, suffix: String): String {
            val builder = StringBuilder(prefix)
            builder.append(number)
            builder.append(suffix)
            builder.append(index)
            val result = builder.toString()
            return result
        }

        /**
         * Appends to the caller's builder, so the returned text includes what it held before: "x"
         * with 1.5f and ';' gives "x1.5;".
         */
        @JvmStatic
        fun appendFloatAndChar(builder: StringBuilder, value: Float, ch: Char): String {
            builder.append(value)
            builder.append(ch)
            val result = builder.toString()
            return result
        }

    }
}
