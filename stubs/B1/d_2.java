// The short name of RowScope's weight(1f) (d_2.l), called without a RowScope receiver.
package B1;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.Modifier;

public final class d_2 {
    private d_2() {}

    public static Modifier l(Modifier modifier) {
        return RowScopeInstance.INSTANCE.weight(modifier, 1f, true);
    }
}
