package app.element

/**
 * What draws server-driven elements; it is handed down to each element's renderer.
 */
interface Renderer
