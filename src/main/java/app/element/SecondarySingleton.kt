/*
 * Declares a second singleton element, also built with BaseElement argument 0.
 */
package app.element

object SecondarySingleton : BaseElement(0)
