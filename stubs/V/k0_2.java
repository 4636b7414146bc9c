// R8's name of the Compose runtime's updateChangedFlags (k0_2.c), internal to Kotlin callers.
package V;

public final class k0_2 {
    private k0_2() {}

    public static int c(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
