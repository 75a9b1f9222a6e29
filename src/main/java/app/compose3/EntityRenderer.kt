package app.compose3

/**
 * The renderer that [RendererHolder] hands out; its users cast it to the renderer they draw with.
 */
interface EntityRenderer
