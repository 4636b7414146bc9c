/*
 * Base class for work posted with a delay to a main-looper handler that all instances share;
 * subclasses supply execute. Each instance reuses a single PostedTask as the posted Runnable.
 * schedule always cancels first, so at most one post per instance is pending. lastScheduledTime
 * records the wall-clock time of scheduling, or 0 after a cancel.
 */
package app.measurement;

import android.os.Handler;

import com.google.android.gms.internal.measurement.g0_2;

import common.Checks;

public abstract class DelayedPoster {
    public final ComponentHost host;
    public volatile long lastScheduledTime;
    public final PostedTask task;
    public static volatile g0_2 sharedHandler;

    public DelayedPoster(ComponentHost host) {
        super();
        Checks.checkNotNull(host);
        this.host = host;
        this.task = new PostedTask(this, 0, host);
    }

    public abstract void execute();

    public final void cancel() {
        this.lastScheduledTime = 0;
        this.getHandler().removeCallbacks(this.task);
    }

    public final void schedule(long delayMs) {
        this.cancel();
        // A negative delay leaves the poster cancelled with nothing posted.
        if(delayMs >= 0) {
            this.host.getClock().getClass();
            this.lastScheduledTime = System.currentTimeMillis();

            if (!this.getHandler().postDelayed(this.task, delayMs)) {
                this.host.getLogger().warning.logWithValue(delayMs, "Failed to schedule delayed post. time");
            }
        }
    }

    public final Handler getHandler() {
        // Double-checked locking on the volatile static field creates the handler only once, from
        // the host context's main looper.
        if(DelayedPoster.sharedHandler != null) {
            return DelayedPoster.sharedHandler;
        }
        synchronized (DelayedPoster.class) {
            if (DelayedPoster.sharedHandler == null) {
                DelayedPoster.sharedHandler = new g0_2(this.host.getContext().getMainLooper());
            }
            return DelayedPoster.sharedHandler;
        }
    }
}
