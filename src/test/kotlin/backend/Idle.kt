package backend

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper, in steps of 50 ms of its clock, while the app's requests run on their own
 * threads, until [done] holds; fails after [seconds] of real time.
 */
fun idleUntil(seconds: Long = 20, done: () -> Boolean) {
    // The limit is real time, independent of the looper clock that idleFor advances.
    val end = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (!done()) {
        // done() is tried before the first check, so a condition already true returns at once.
        check(System.nanoTime() < end) { "still waiting after $seconds s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A short real pause lets the request threads progress between looper steps.
        Thread.sleep(5)
    }
}
