package app.variant

/** A category of achievements that a filter selects ([FilledVariant], [OutlinedVariant]). */
interface VariantStyle
