package app.ui.card

/**
 * The app's text styles, in the order HighlightTextKt.textStyleFor reads them by ordinal: headings,
 * subtitles, body, buttons, labels and captions, then the underlined text buttons.
 */
enum class TextRole {
    /**
     * Order matters: inserting or moving an entry shifts the ordinals that textStyleFor reads.
     */
    H1, H2, H3, H4, H5, H6, H7,
    SUBTITLE1, SUBTITLE2, SUBTITLE3, SUBTITLE4,
    BODY1, BODY2, BODY3,
    BUTTON_L, BUTTON_M, BUTTON_S,
    LABEL, PLACEHOLDER, CAPTION, CAPTION2,
    TEXT_BUTTON_M, TEXT_BUTTON_S,
}
