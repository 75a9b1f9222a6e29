/*
 * Wraps a supporting-text string as an ActionIcon, passing it to the parent unchanged.
 */
package app.controls

public class DefaultSupportingText(
    supportingText: String
) : ActionIcon(supportingText)
