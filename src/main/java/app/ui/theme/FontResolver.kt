package app.ui.theme

import fenrinor.glow.R

/** The app's font resource for each weight it uses. */
object FontResolver {
    enum class FontWeight { Light, Medium }

    /**
     * The when is exhaustive, so a new weight does not compile until it is given a font.
     */
    fun resolve(weight: FontWeight): Int = when (weight) {
        FontWeight.Light -> R.font.font_light
        FontWeight.Medium -> R.font.font_medium
    }
}
