/*
 * Builds error log lines tagged with the calling file and method, read from the stack trace, and
 * writes them only in debug builds.
 */
package app.util

import android.util.Log
import fenrinor.glow.MainApplication

object DebugLog {
    fun buildMessage(content: String): String {
        // Frame 4 assumes buildMessage is reached through logError; a direct call tags a frame
        // further up.
        val caller = Thread.currentThread().stackTrace[4]
        val clsName = caller.fileName.replace(".java", "")
        val methodName = caller.methodName
        return "[${clsName}::${methodName}]$content"
    }

    fun logError(content: String) {
        if (MainApplication.isDebug) {
            Log.e("GlowTest", buildMessage(content))
        }
    }
}
