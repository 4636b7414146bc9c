package app.ui.card

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** A bottom sheet of choices with none selected, in the call form of compiled-form callers. */
object OptionsSheet {
    /**
     * modifier is ignored. changed and mask are passed through, but OptionsBottomSheetKt does not
     * read them.
     */
    @JvmStatic
    fun BottomSheet(
        onDismiss: () -> Unit, modifier: Modifier?, items: List<String>, onSelect: (String) -> Unit,
        composer: Composer, changed: Int, mask: Int,
    ) = OptionsBottomSheetKt.OptionsBottomSheet(onDismiss, "", items, onSelect, composer, changed, mask)
}
