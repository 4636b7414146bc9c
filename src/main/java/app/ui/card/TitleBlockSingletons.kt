package app.ui.card

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import fenrinor.glow.R

/** The singleton lambdas of TitleBlock: the content of its icon button, the back icon. */
object TitleBlockSingletons {
    /**
     * contentDescription is null, so accessibility services get no label for this back icon.
     */
    val iconButtonContent: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_back), contentDescription = null) }
}
