/*
 * Groups several interface callbacks in one class whose behavior depends on type, plus stateless
 * drawing and utility helpers. For h, type 6 sets a flag and type 7 loads settings into q3.c_2.
 * Any other type reads stored error-report files, sorts them and passes up to 1000 of them to
 * A.j_2.G with a ReportCallback. The companion's draw helpers forward to scope calls, using mask
 * bits to swap chosen arguments for fixed defaults.
 */
package app.render

import B5.e_2
import P.Q_2
import P.m_2
import P.s_2
import P.t_2
import V.k_2
import app.report.ErrorReport
import app.report.ErrorReportFilter
import app.report.ReportCallback
import app.report.SortComparator
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.datatransport.TransportRegistrar
import i3.u_2
import kotlin.jvm.internal.l_2
import n0.c_2
import n0.f_2
import o0.G_2
import o0.K_2
import o0.V_2
import o0.o_2
import o0.r_2
import o0.x_2
import o0.y_2
import org.json.JSONArray
import q0.d_2
import q0.h_2
import x3.A_2
import x3.j_2
import y2.g_2
import o4.a_2 as o4a

/**
 * type only affects h; the other overrides behave the same for every instance.
 */
class CanvasHelper(val type: Int) : e_2, t_2, j_2.a_2,
    TextInputLayout.e_2, g_2.e_2 {

    override fun b(container: B5.y_2): Any? = TransportRegistrar.a(container)

    override fun c(item: Q_2): s_2 {
        val range = item.c
        // The flag is true only when item.a() equals m_2.CROSSED.
        return s_2(range.a(range.a), range.a(range.b), item.a() == m_2.CROSSED)
    }

    override fun f(callback: g_2.d_2, request: g_2) {
        callback.a(request)
    }

    override fun h(canRequest: Boolean) {
        when (type) {
            // A false canRequest leaves u_2.o unchanged rather than clearing it.
            6 -> if (canRequest) u_2.o = true
            7 -> if (canRequest) {
                // Each step is guarded so a failure is reported instead of propagating
                if (!C3.a_2.b(q3.c_2::class.java)) {
                    try {
                        val manager = q3.c_2.a
                        if (!C3.a_2.b(manager)) {
                            try {
                                val settings = x3.o_2.h(u_2.b(), false)
                                if (settings != null) {
                                    // A null settings result leaves c holding whatever it had
                                    // before.
                                    q3.c_2.c = settings.n
                                }
                            } catch (e: Throwable) {
                                C3.a_2.a(manager, e)
                            }
                        }
                        // b is set whenever c is non-null, even if the read above threw or was
                        // skipped, so a value left from an earlier call still counts.
                        if (q3.c_2.c != null) {
                            q3.c_2.b = true
                        }
                    } catch (e: Throwable) {
                        C3.a_2.a(q3.c_2::class.java, e)
                    }
                }
            }
            else -> if (canRequest && i3.K_2.c() && !A_2.y()) {
                // A null directory becomes an empty array; G is still called below with an empty
                // JSON array.
                val reports = A.j_2.v()?.listFiles(ErrorReportFilter()) ?: emptyArray()
                val sortedReports = ArrayList<ErrorReport>()
                for (f in reports) {
                    val report = ErrorReport()
                    report.filename = f.name
                    val reportObject = A.j_2.D(report.filename)
                    // Files that cannot be read or lack error_message keep a null message and are
                    // dropped by the next check.
                    if (null != reportObject) {
                        report.timestamp = reportObject.optLong("timestamp", 0)
                        report.errorMessage = reportObject.optString("error_message", null)
                    }
                    if (null != report.errorMessage && null != report.timestamp) {
                        sortedReports.add(report)
                    }
                }
                // Type 0 of SortComparator delegates to ErrorReport.compareTo, so that method
                // defines the order.
                sortedReports.sortWith(SortComparator(0))
                val errorsToSend = JSONArray()
                for (i in 0 until sortedReports.size) {
                    // At most 1000 entries are put: with 1500 sorted reports, indices 0 to 999 are
                    // added and the loop stops at 1000.
                    if (i == 1000) break
                    errorsToSend.put(sortedReports[i])
                }
                // ReportCallback type 0 receives sortedReports and uses their filenames once the
                // response arrives.
                A.j_2.G(
                    "error_reports",
                    errorsToSend,
                    ReportCallback(0, sortedReports)
                )
            }
        }
    }

    companion object {
        /**
         * Subtracts offset from size component by component (f_2.d minus c_2.d, f_2.b minus c_2.e)
         * and packs both differences with o4a.e.
         */
        fun offsetSize(size: Long, offset: Long): Long = o4a.e(f_2.d(size) - c_2.d(offset), f_2.b(size) - c_2.e(offset))

        /**
         * A set mask bit swaps the given argument for a fixed default. For example, mask 6 sets
         * bits 2 and 4, so origin becomes 0 and size becomes offsetSize(scope.k(), 0).
         */
        fun drawArc(scope: q0.b_2, brush: V_2, topLeft: Long, size: Long, cornerRadius: Long, style: q0.e_2?, mask: Int) {
            val origin = if (mask and 2 != 0) 0L else topLeft
            // Bit 32 replaces style with q0.g_2.a; cornerRadius and the 1f and 3 arguments are
            // always passed unchanged.
            scope.F0(brush, origin,
                (if (mask and 4 != 0) offsetSize(scope.k(), origin)
                 else size),
                cornerRadius, 1f, (if (mask and 32 != 0) q0.g_2.a else style), null, 3)
        }

        fun drawBitmap(scope: q0.b_2, image: G_2, colorFilter: o_2?) {
            scope.u0(image, 0L, 1f, q0.g_2.a, colorFilter, 3)
        }

        fun drawBitmap(scope: d_2, image: G_2, srcOffset: Long, srcSize: Long, dstSize: Long, alpha: Float, colorFilter: y_2?, filterQuality: Int, mask: Int) {
            // With mask 0 every given argument is used. Bit 16 uses srcSize as the destination
            // size, 32 forces alpha to 1f, and 256 and 512 substitute 3 and 1.
            scope.d0(image, if (mask and 2 != 0) 0L else srcOffset, srcSize, 0L, if (mask and 16 != 0) srcSize else dstSize, if (mask and 32 != 0) 1f else alpha, if (mask and 64 != 0) q0.g_2.a else null, colorFilter, if (mask and 256 != 0) 3 else 0, if (mask and 512 != 0) 1 else filterQuality)
        }

        fun drawCircle(radius: Float, mask: Int, color: Long, center: Long, scope: d_2) {
            // Only bit 4 is checked; it replaces center with scope.x0().
            scope.A0(color, radius, if (mask and 4 != 0) scope.x0() else center, 1f, q0.g_2.a, null, 3)
        }

        fun drawLine(alpha: Float, mask: Int, color: Long, size: Long, scope: d_2) {
            // Bits 4, 8 and 64 replace size, alpha and the final 0 with offsetSize(scope.k(), 0),
            // 1f and 3.
            scope.r0(color, 0L, if (mask and 4 != 0) offsetSize(scope.k(), 0L) else size, if (mask and 8 != 0) 1f else alpha, q0.g_2.a, null, if (mask and 64 != 0) 3 else 0)
        }

        fun drawPath(scope: q0.b_2, path: o0.j_2, color: Long) {
            scope.d1(path, color, 1f, q0.g_2.a, null, 3)
        }

        fun drawRect(scope: q0.b_2, brush: r_2, topLeft: Long, size: Long, alpha: Float, style: q0.e_2?, mask: Int) {
            // Same origin and size rules as drawArc; bit 8 forces alpha to 1f and bit 16 replaces
            // style.
            val origin = if (mask and 2 != 0) 0L else topLeft
            scope.S(brush, origin, (if (mask and 4 != 0) offsetSize(scope.k(), origin)
                      else size), if (mask and 8 != 0) 1f else alpha,
                (if (mask and 16 != 0) q0.g_2.a else style), null, 3)
        }

        fun drawRoundRect(scope: d_2, path: K_2, brush: r_2, alpha: Float, style: h_2?, mask: Int) {
            // Bit 4 forces alpha to 1f, bit 8 replaces style with q0.g_2.a, and bit 32 turns the
            // final 0 into 3.
            scope.f1(path, brush, if (mask and 4 != 0) 1f else alpha, if (mask and 8 != 0) q0.g_2.a else style, null, if (mask and 32 != 0) 3 else 0)
        }

        /**
         * Adds ii to the raw bit pattern of i, then multiplies by mm with wrapping Int arithmetic;
         * for example 0f, 2 and 3 give (0 + 2) * 3 = 6.
         */
        fun hashFloat(i: Float, ii: Int, mm: Int): Int = (i.toBits() + ii) * mm

        fun appendLong(l: Long, sb: StringBuilder, ss: String) {
            sb.append(x_2.i(l))
            sb.append(ss)
        }

        fun bindLayout(group: Int, composer: k_2, slot: Int, block: G0.g_2.a_2.a) {
            composer.y(group)
            composer.E(slot, block)
        }

        fun concat(s1: String, s2: String): String = StringBuilder(s1).append(s2).toString()

        /**
         * Both arguments are ignored; the result is always a new empty builder.
         */
        fun newBuilder(s1: String, s2: String): java.lang.StringBuilder = java.lang.StringBuilder()

        fun singletonMap(p1: Class<*>, p2: I5.a_2): HashMap<Class<*>, I5.a_2> {
            val result = HashMap<Class<*>, I5.a_2>()
            result[p1] = p2
            return result
        }

        /**
         * Shifts 0 through 4 up by one, so 3 gives 4; any other value, including 5 or a negative,
         * gives 0.
         */
        fun mapIndex(oNumber: Int): Int {
            when(oNumber) {
                4 -> return 5
                3 -> return 4
                2 -> return 3
                1 -> return 2
                0 -> return 1
            }
            return 0
        }

        /**
         * Throws only when value is zero; the message comes from l_2.j(name), and l_2.l is applied
         * to the exception before it is thrown.
         */
        fun throwIfZero(value: Int, name: String) {
            if (value == 0) {
                val e = NullPointerException(l_2.j(name))
                l_2.l(e, l_2::class.java.name)
                throw e
            }
        }
    }
}
