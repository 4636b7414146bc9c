/*
 * Shows a non-cancellable dialog with a title and one button, and hands the button's click to a
 * MarketLinkClickListener. onCreate inflates the layout and looks up both children by id. It
 * throws if either child is missing, then dims and sizes the window and sets the texts and fonts.
 * The strings come from the second context passed in, while the dialog itself is built on the
 * first.
 */
package app.ui.injection

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.res.ResourcesCompat
import androidx.viewbinding.ViewBindings
import app.ui.theme.FontResolver
import fenrinor.glow.R
import fenrinor.glow.databinding.UpdateDialogBinding

class UpdateDialog constructor(
    baseContext: Context,
    private val context: Context,
    private val onConfirm: MarketLinkClickListener,
) : Dialog(baseContext, R.style.UpdateDialogTheme) {

    private val titleResId: Int = R.string.update_dialog_title

    private val buttonResId: Int = R.string.update_dialog_button

    private lateinit var binding: UpdateDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.dialog_update, null, false)
        // Id of the view reported when a required child is missing
        var missingId = R.id.button
        // The button is checked first, so a missing button is reported even if the title is also
        // missing.
        val button = ViewBindings.findChildViewById<Button>(root, R.id.button)

        if (button != null) {
            // The layout's root must be a CardView; any other root type throws here.
            val rootAsCardView = root as CardView
            val title = ViewBindings.findChildViewById<TextView>(root, R.id.title)

            if (title != null) {
                binding = UpdateDialogBinding(rootAsCardView, button, title, 1)

                // Starts from the window's own attributes, so the centred gravity stays.
                val newDialogParams = WindowManager.LayoutParams()
                newDialogParams.copyFrom(this.window?.attributes)
                // This replaces all copied flags with just the dim flag, which dimAmount 0.5 needs
                // to take effect.
                newDialogParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
                newDialogParams.dimAmount = 0.5f
                // Ninety percent of the screen width, until the floating theme sets the window to
                // wrap its content when the content view is set.
                newDialogParams.width = (0.9 * context.resources.displayMetrics.widthPixels).toInt()

                // A transparent window background leaves the CardView as the only visible
                // background.
                this.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                this.window?.setAttributes(newDialogParams)
                this.setCancelable(false)

                // The strings are read from the context argument, not from the dialog's own
                // context, so they follow that context's locale.
                val titleStr = context.getString(titleResId)
                binding.title.text = titleStr
                val buttonStr = context.getString(buttonResId)
                binding.button.text = buttonStr

                val normalFontFile = FontResolver.resolve(
                    FontResolver.FontWeight.Light,
                )
                val boldFontFile = FontResolver.resolve(
                    FontResolver.FontWeight.Medium,
                )

                // Fonts load through the dialog's own context; Light goes to the title and Medium
                // to the button.
                val normalTypeface = ResourcesCompat.getFont(getContext(), normalFontFile)
                val boldTypeface = ResourcesCompat.getFont(getContext(), boldFontFile)

                binding.title.typeface = normalTypeface
                binding.button.typeface = boldTypeface
                binding.button.setOnClickListener {
                    onConfirm.onClick(it)
                }
                setContentView(binding.root)
                return
            }
            // This line is reached only when the button exists but the title is missing, so the
            // error names the title id.
            missingId = R.id.title
        }
        // When the button is missing, control jumps straight here and missingId still holds the
        // button id.
        throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(missingId)}")
    }
}
