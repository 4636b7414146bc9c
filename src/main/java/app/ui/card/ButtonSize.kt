package app.ui.card

/** The heights of the app's buttons: 56, 48, 40 and 32 dp. */
enum class ButtonSize { XL, L, M, S }
