// The short name of Compose UI's ComposeUiNode (g_2.a_2 = its Companion: b_4 Constructor, e
// SetMeasurePolicy, d_4 SetResolvedCompositionLocals, f SetCompositeKeyHash, c_4 SetModifier),
// internal to Kotlin callers.
package G0;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class g_2 {
    private g_2() {}

    public static final class a_2 {
        private a_2() {}

        public static final Function0<Object> b_4 = (Function0) ComposeUiNode.Companion.getConstructor();
        public static final Function2<Object, Object, kotlin.Unit> e = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
        public static final Function2<Object, Object, kotlin.Unit> d_4 = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
        public static final Function2<Object, Object, kotlin.Unit> f = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
        public static final Function2<Object, Object, kotlin.Unit> c_4 = (Function2) ComposeUiNode.Companion.getSetModifier();
    }
}
