/*
 * Builds a 52.dp bar of four items, indexes 0 to 3, spread across the width with the first and
 * last at the edges. Each item reports its index through onMenuClick without changing any
 * selection itself. The caller owns selected and must pass the clicked index back for the mark to
 * move, and a value outside 0 to 3 marks no item. SegmentedItem draws each entry as a full-height
 * click target with an optional indicator on its top edge and an icon that swaps with the checked
 * flag.
 */
package app.ui.card

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import fenrinor.glow.R
import app.ui.theme.AppColors

@Composable
fun SegmentedControl(onMenuClick: (Int) -> Unit, selected: Int, expanded: Boolean) {
    Row(
        modifier = Modifier
            .shadow(10.dp)
            .fillMaxWidth()
            .height(52.dp)
            .background(AppColors.surface),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SegmentedItem(
            painterResource(R.drawable.ic_home),
            painterResource(R.drawable.ic_home_filled),
            selected == 0
        ) { onMenuClick(0) }
        SegmentedItem(
            painterResource(R.drawable.ic_profile),
            painterResource(R.drawable.ic_profile_filled),
            selected == 1
        ) { onMenuClick(1) }
        // expanded only picks the second painter, which SegmentedItem shows while this item is not
        // selected; when index 2 is selected, the first painter is shown regardless.
        SegmentedItem(
            painterResource(R.drawable.ic_library),
            if (expanded) painterResource(R.drawable.ic_library_expanded) else painterResource(R.drawable.ic_library_closed),
            selected == 2
        ) { onMenuClick(2) }
        SegmentedItem(
            painterResource(R.drawable.ic_messages),
            painterResource(R.drawable.ic_messages_filled),
            selected == 3
        ) { onMenuClick(3) }
    }
}

@Composable
fun SegmentedItem(iconActive: Painter, iconDefault: Painter, checked: Boolean, onClick: () -> Unit) {
    Box(
        // Clickable without ripple indication
        modifier = Modifier
            .fillMaxHeight()
            .composed {
                // The remember sits inside composed, so each item gets its own interaction source,
                // and null indication gives no visual press feedback.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = onClick
                )
            }
    ) {
        // Selection indicator at the top edge
        if (checked) {
            Image(
                painter = painterResource(R.drawable.bg_circle_group),
                contentDescription = null,
                modifier = Modifier.width(10.dp).height(2.dp).align(Alignment.TopCenter)
            )
        }

        // The first painter is drawn when checked and the second otherwise, centred at 24.dp.
        Image(
            painter = if (checked) {
                iconActive
            } else {
                iconDefault
            },
            contentDescription = null,
            modifier = Modifier.size(24.dp).align(Alignment.Center)
        )
    }
}
