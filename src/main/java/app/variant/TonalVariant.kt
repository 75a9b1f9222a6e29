/*
 * A stateless singleton that implements VariantSize, not VariantStyle.
 */
package app.variant

object TonalVariant : VariantSize
