/*
 * Supporting-text variant whose icon TextFieldLayoutContent skips, leaving only its caption
 * visible.
 */
package app.controls

public class EmptySupportingText(
    supportingText: String
) : ActionIcon(supportingText)
