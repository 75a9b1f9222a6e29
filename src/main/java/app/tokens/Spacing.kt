package app.tokens

/**
 * Spacing tokens of the checkbox, in dp.
 */
enum class Spacing(val value: Int) {
    /** Above the label, so its first line sits level with the box. */
    LabelTop(12),

    /** Between the label and the message under it. */
    LabelGap(4),

    /** Between the message's icon and its text. */
    IconGap(4),
}
