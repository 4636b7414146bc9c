// Stand-in for an SDK's log-mode switch that can't be had (the start sets it to REAL, the
// production mode); nothing in the app reads it.
package logging

enum class LogMode { REAL }

object LogConfig {
    var mode: LogMode = LogMode.REAL
}
