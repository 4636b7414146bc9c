// Short names of the Compose runtime's updateChangedFlags (k0_2.c), internal to Kotlin callers, and
// mutableIntStateOf (k0_2.b).
package V;

public final class k0_2 {
    private k0_2() {}

    public static androidx.compose.runtime.MutableIntState b(int value) {
        return androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(value);
    }

    public static int c(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
