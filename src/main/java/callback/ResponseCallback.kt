/*
 * Turns the outcome of an HTTP call into one `handleResult(result, error)` call, and builds index
 * navigation on top of abstract next/previous lookups. A response with a body logs the body and
 * passes it as the result. A response without a body has its error body parsed into an `ApiError`,
 * which is routed through `onFailure`. `onFailure` unwraps a `WrappedException`, logs the error
 * and passes it on with a null result. Subclasses supply the index lookups and the view, parsing,
 * location and matching hooks, while the companion holds a volatile `current` entry shared across
 * threads.
 */
package callback

import android.graphics.Typeface
import android.view.View
import com.google.android.gms.location.LocationResult
import com.kakao.sdk.common.model.ApiError
import com.kakao.sdk.common.model.ApiErrorCause
import com.kakao.sdk.common.model.ApiErrorResponse
import common.JsonParser
import common.SdkLogger
import content.BodySource
import content.MatchTarget
import http.ApiCall
import http.ApiCallListener
import http.ApiResponse
import http.HttpStatusError
import network.WrappedException
import state.StateStore
import text.IndexNavigator

abstract class ResponseCallback() : IndexNavigator, ApiCallListener<Any> {
    // The argument is ignored.
    constructor(variant: Int) : this()

    override fun nextIndex(index: Int): Int = findNextIndex(index)
    override fun previousIndex(index: Int): Int = findPreviousIndex(index)

    /**
     * Returns the next index only when yet another index follows it. For example, if
     * findNextIndex(3) is 5 and findNextIndex(5) is -1, the result is -1, so the last reachable
     * index is never returned.
     */
    override fun findNextValid(index: Int): Int {
        val i = findNextIndex(index)
        if (i == -1) return -1
        return if (findNextIndex(i) == -1) -1 else i
    }

    /**
     * Mirrors findNextValid backwards: if findPreviousIndex(4) is 1 and findPreviousIndex(1) is
     * -1, the result is -1.
     */
    override fun findPreviousValid(index: Int): Int {
        val i = findPreviousIndex(index)
        if (i == -1) return -1
        return if (findPreviousIndex(i) == -1) -1 else i
    }

    override fun onResponse(call: ApiCall<Any>, response: ApiResponse<Any>) {
        val body = response.body
        if (body != null) {
            SdkLogger.logResult(body)
            handleResult(body, null)
        } else {
            // Any throwable raised while reading or parsing the error body, including the `!!` on
            // a null body, is caught and becomes the error itself, so onFailure runs on every
            // path.
            val httpError = HttpStatusError(response)
            val error: Throwable = try {
                val errorJson = httpError.response?.errorBody?.string()
                val errorResponse = JsonParser.parse(ApiErrorResponse::class.java, errorJson!!)
                // The numeric error code is parsed as JSON into an ApiErrorCause, and a null parse
                // result falls back to ApiErrorCause.Unknown.
                val cause = JsonParser.parse(ApiErrorCause::class.java, errorResponse.code.toString())
                ApiError(httpError.code, cause ?: ApiErrorCause.Unknown, errorResponse)
            } catch (e: Throwable) {
                e
            }
            onFailure(call, error)
        }
    }

    override fun onFailure(call: ApiCall<Any>, t: Throwable) {
        var error = t
        // Unwrapping happens before logging, so both the log and handleResult see the inner
        // exception.
        if (error is WrappedException) {
            error = error.wrapped
        }
        SdkLogger.logError(error)
        handleResult(null, error)
    }

    abstract fun findNextIndex(index: Int): Int
    abstract fun findPreviousIndex(index: Int): Int
    abstract val isReady: Boolean
    abstract fun childView(index: Int): View
    abstract fun queryItems(query: String, items: List<*>): List<*>
    abstract fun setCurrent(value: Int)
    abstract fun applyTypeface(typeface: Typeface, flag: Boolean)
    abstract fun parseBody(source: BodySource): Any?
    abstract fun onLocationResult(result: LocationResult)
    abstract fun handleResult(result: Any?, error: Throwable?)
    abstract fun matches(target: MatchTarget): Boolean

    companion object {
        @JvmField
        @Volatile
        var current: StateStore.Entry? = null
    }
}
