/*
 * Holds the activity measurement state. It builds its SessionWatcher, ActivityRecorder and
 * ResumeHelper with itself as owner, tracks whether the first resume has happened, and creates a
 * main-looper handler lazily.
 */
package app.measurement;

import android.os.Looper;

public final class AppActivityTracker extends AppComponent {
    /**
     * True from construction until ActivityResumedTask handles a resume.
     */
    public boolean firstResume = true;
    public final SessionWatcher sessionWatcher;
    public final ActivityRecorder activityRecorder;
    public final ResumeHelper resumeHelper;
    public com.google.android.gms.internal.measurement.g0_2 handler;

    public AppActivityTracker(AppConfig context) {
        super(context);
        this.sessionWatcher = new SessionWatcher(this);
        this.activityRecorder = new ActivityRecorder(this);
        this.resumeHelper = new ResumeHelper(this);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    public final void ensureHandler() {
        this.ensureInitialized();
        if (this.handler == null) {
            this.handler = new com.google.android.gms.internal.measurement.g0_2(Looper.getMainLooper());
        }
    }
}
