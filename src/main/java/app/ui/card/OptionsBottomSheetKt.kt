/*
 * A Material 3 modal bottom sheet lists the given strings, one tappable row each, and hands the
 * tapped string to onSelect. Rows equal to selected are drawn in the primary colour. The object
 * gives a static entry point that takes a composer plus two ints and runs the same composable
 * through inComposer.
 */
package app.ui.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import V.inComposer

/** A bottom sheet of options, the selected one highlighted; picking one hands it to onSelect. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OptionsBottomSheet(onDismiss: () -> Unit, selected: String, options: List<String>, onSelect: (String) -> Unit) {
    // Dismissing the sheet by swipe or scrim tap calls onDismiss; picking an option does not close
    // the sheet here.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.surface) {
        // The bottom padding keeps the last row clear of the sheet's lower edge.
        LazyColumn(Modifier.padding(bottom = 24.dp)) {
            // Each row fills the width before clickable, so the whole row is the tap target.
            // Padding comes after clickable, so it lies inside the tappable area. Duplicate
            // strings give duplicate rows, and all of them are highlighted when they equal
            // selected.
            items(options) { option ->
                Text(
                    option,
                    Modifier.fillMaxWidth().clickable { onSelect(option) }.padding(horizontal = 20.dp, vertical = 14.dp),
                    color = if (option == selected) AppColors.primary else AppColors.textPrimary,
                    style = HighlightTextKt.textStyleFor(TextRole.BODY1, currentComposer),
                )
            }
        }
    }
}

/** The same sheet, in the call form of compiled-form callers. */
object OptionsBottomSheetKt {
    /**
     * JvmStatic exposes this as a static method on OptionsBottomSheetKt for callers that pass the
     * composer explicitly.
     */
    @JvmStatic
    fun OptionsBottomSheet(
        onDismiss: () -> Unit, selected: String, options: List<String>, onSelect: (String) -> Unit,
        composer: Composer, changed: Int, mask: Int,
    ) = inComposer(composer) { app.ui.card.OptionsBottomSheet(onDismiss, selected, options, onSelect) }
}
