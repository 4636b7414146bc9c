// The short name of the Compose runtime's invalidApplier() (s_2.b()), internal to Kotlin callers.
package V;

public final class s_2 {
    private s_2() {}

    public static void b() {
        androidx.compose.runtime.ComposablesKt.invalidApplier();
    }
}
