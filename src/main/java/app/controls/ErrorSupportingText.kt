/*
 * Supporting-text variant that passes its string unchanged to the ActionIcon constructor.
 */
package app.controls

public class ErrorSupportingText(
    supportingText: String
) : ActionIcon(supportingText)
