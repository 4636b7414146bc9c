package fenrinor.glow.databinding

import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView

/** The view binding of layout/dialog_update: a card with the message and its one button. */
class UpdateDialogBinding(
    val root: CardView,
    val button: Button,
    val title: TextView,
    @Suppress("UNUSED_PARAMETER") kind: Int,
)
