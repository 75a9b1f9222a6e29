/*
 * Extends OnValueChangedListener with one onLayoutChange callback for implementers to define.
 */
package ui.layout

internal interface LayoutObserver : OnValueChangedListener {
    fun onLayoutChange()
}
