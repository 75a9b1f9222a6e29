package app.compose3

/**
 * Creates one ServerElementRenderer on first access of rendererLookup and returns that same
 * instance afterwards.
 */
object RendererHolder {
    val rendererLookup: EntityRenderer
        get() {
            return lazyRenderer.value
        }

    private fun createRenderer(): ServerElementRenderer {
        return ServerElementRenderer()
    }

    private val lazyRenderer = lazy { createRenderer() }
}
