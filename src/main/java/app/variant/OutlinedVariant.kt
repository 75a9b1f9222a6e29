/*
 * A stateless singleton implementing VariantStyle, matched by identity like FilledVariant.
 */
package app.variant

object OutlinedVariant : VariantStyle
