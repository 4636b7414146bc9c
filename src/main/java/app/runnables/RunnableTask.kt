/*
 * Runs one of five deferred jobs picked by kind, with payload and extra holding that job's inputs.
 * The jobs are a login heartbeat event, completing a ResultCallback from an AsyncResult,
 * delivering batch responses, queuing an app event, and a one-time install ping per application
 * ID. Job 0, job 3 and the final branch run under CrashShield, so a throwable from them is
 * reported rather than thrown out of run.
 */
package app.runnables

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Pair

import appevents.AppEvent
import appevents.EventParams
import appevents.EventQueue
import appevents.EventQueueTasks
import async.AsyncResult
import collections.EmptyCollection
import crashshield.CrashShield
import ondevice.AttributionTracker
import ondevice.RemoteEventService
import sdk.Request
import sdk.RequestBatch
import sdk.Response
import tasks.ResultCallback

import java.util.ArrayList

class RunnableTask(
    @JvmField val payload: Any?,
    @JvmField val kind: Int,
    @JvmField val extra: Any?,
) : Runnable {

    override fun run() {
        val extra = this.extra
        val payload = this.payload
        when (kind) {
            0 -> {
                val loginManager = payload as LoginManager?
                val bundle = extra as Bundle?
                if (!CrashShield.isObjectCrashing(LoginManager::class.java)) {
                    try {
                        loginManager!!.logger.logImplicitly("fb_mobile_login_heartbeat", bundle)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(LoginManager::class.java, throwable)
                    }
                }
            }
            1 -> {
                val callback = extra as ResultCallback<Any?>
                val result = payload as AsyncResult?
                try {
                    // Any Exception from compute goes to the callback's task instead of escaping
                    // run.
                    callback.setResult(result!!.compute())
                } catch (exception: Exception) {
                    callback.task.setException(exception)
                }
            }
            2 -> {
                val list = payload as ArrayList<*>
                val batch = extra as RequestBatch
                // Each per-request callback first gets its own response, and then every batch
                // callback runs once with the whole batch.
                for (pair in list as ArrayList<Pair<*, *>>) {
                    val first = pair.first as Request.Callback
                    val second = pair.second
                    first.onCompleted(second as Response)
                }
                for (callback in batch.callbacks as ArrayList<RequestBatch.Callback>) {
                    callback.onBatchCompleted(batch)
                }
            }
            3 -> {
                val event = payload as AppEvent?
                val params = extra as EventParams?
                if (!CrashShield.isObjectCrashing(EventQueue::class.java)) {
                    try {
                        EventQueueTasks.addEvent(event, params)
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(EventQueue::class.java, throwable)
                    }
                }
            }
            else -> {
                // Any other kind lands here. The stored time for the app ID acts as a done marker:
                // 0, which is also the default for a missing key, means no ping has been sent yet.
                val context = payload as Context?
                val applicationId = extra as String?
                if (!CrashShield.isObjectCrashing(AttributionTracker::class.java)) {
                    try {
                        val sharedPreferences: SharedPreferences =
                            context!!.getSharedPreferences("com.facebook.sdk.attributionTracking", 0)
                        val key = "pingForOnDevice$applicationId"
                        if (sharedPreferences.getLong(key, 0L) == 0L) {
                            val service = RemoteEventService.INSTANCE
                            if (!CrashShield.isObjectCrashing(RemoteEventService::class.java)) {
                                try {
                                    RemoteEventService.INSTANCE.sendEvents(
                                        RemoteEventService.EventType.MOBILE_APP_INSTALL,
                                        applicationId,
                                        EmptyCollection.INSTANCE
                                    )
                                } catch (throwable: Throwable) {
                                    CrashShield.handleThrowable(RemoteEventService::class.java, throwable)
                                }
                            }
                            // The time is written even if sendEvents threw or was skipped by
                            // CrashShield, so the ping is attempted only once per app ID.
                            val editor: SharedPreferences.Editor = sharedPreferences.edit()
                            editor.putLong(key, System.currentTimeMillis())
                            editor.apply()
                        }
                    } catch (throwable: Throwable) {
                        CrashShield.handleThrowable(AttributionTracker::class.java, throwable)
                    }
                }
            }
        }
    }
}
