package app.variant

/** The type of a locked achievement ([TonalVariant]). */
interface VariantSize
