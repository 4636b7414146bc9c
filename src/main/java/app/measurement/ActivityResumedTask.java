/*
 * Handles one resume of the app's activity at a given time: it logs the time, then drives three
 * helpers owned by the same AppActivityTracker in a fixed order. The ActivityRecorder is reset to
 * the resume time when resume tracking applies. The ResumeHelper then cancels its pending
 * background task, clears the resumed state and may retry trigger URI registration. Last, the
 * SessionWatcher is updated with the current wall-clock time when measurement is enabled.
 * ensureHandler runs first because the pending task is later removed from the tracker's handler.
 */
package app.measurement;

import core.AdapterHost;

public final class ActivityResumedTask implements Runnable {
    public final AppActivityTracker tracker;
    public final long timestamp;

    public ActivityResumedTask(AppActivityTracker activity, long timestamp) {
        this.timestamp = timestamp;
        this.tracker = activity;
    }

    public final void run() {
        AppActivityTracker tracker = this.tracker;
        tracker.ensureInitialized();
        tracker.ensureHandler();
        Logger logger = tracker.getLogger();
        long timestamp = this.timestamp;
        logger.error.logWithValue(timestamp, "Activity resumed, time");
        AppConfig app = (AppConfig) tracker.owner;
        // The recorder is reset when tracking is forced. Otherwise, with the flag off it is reset
        // only if the stored resumed flag is set, and with the flag on only on the first resume
        // since the tracker was built. The empty branch covers every other case.
        if(!app.settings.getBoolean(null, Flags.resumeTrackingFlag) ? !app.settings.isResumeTrackingForced() && !tracker.getStorage().resumedFlag.get() : !app.settings.isResumeTrackingForced() && !tracker.firstResume) {
        } else {
            ActivityRecorder activityRecorder = tracker.activityRecorder;
            activityRecorder.tracker.ensureInitialized();
            // Cancelling the delayed task first keeps an earlier post from running after the times
            // below are set; both times start at the resume timestamp.
            activityRecorder.delayedTask.cancel();
            activityRecorder.resumeTime = timestamp;
            activityRecorder.lastUpdateTime = timestamp;
        }

        ResumeHelper resumeHelper = tracker.resumeHelper;
        AppActivityTracker helperTracker = (AppActivityTracker) resumeHelper.tracker;
        helperTracker.ensureInitialized();
        BackgroundTask pendingTask = (BackgroundTask) resumeHelper.pendingTask;
        if(pendingTask != null) {
            helperTracker.handler.removeCallbacks(pendingTask);
        }

        // Clearing the stored flag and firstResume means a later resume resets the recorder only
        // if tracking is forced or one of them is set again.
        helperTracker.getStorage().resumedFlag.set(false);
        helperTracker.ensureInitialized();
        helperTracker.firstResume = false;
        AppConfig helperApp = (AppConfig) helperTracker.owner;
        // Registration is retried only when the retry flag is on and a trigger URI registration is
        // still pending.
        if(!helperApp.settings.getBoolean(null, Flags.triggerUriRetryFlag) || !helperTracker.getRegistrar().triggerUriRegistrationPending) {
        } else {
            helperTracker.getLogger().error.log("Retrying trigger URI registration in foreground");
            helperTracker.getRegistrar().registerTriggerUris();
        }

        SessionWatcher sessionWatcher = tracker.sessionWatcher;
        sessionWatcher.host.ensureInitialized();
        AdapterHost host = sessionWatcher.host;
        if(!((AppConfig) host.owner).isMeasurementEnabled()) {
        } else {
            AppConfig hostApp = (AppConfig) host.owner;
            hostApp.clock.getClass();
            sessionWatcher.update(false, System.currentTimeMillis());
        }
    }
}
