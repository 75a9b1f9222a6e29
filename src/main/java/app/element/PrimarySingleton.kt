/*
 * Declares a singleton element built with BaseElement argument 0.
 */
package app.element

object PrimarySingleton : BaseElement(0)
