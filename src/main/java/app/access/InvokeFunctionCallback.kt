/*
 * Adapts a plain function into a foreground listener: each onForeground call runs it and ignores
 * the event.
 */
package app.access

import platform.activity.ForegroundListenerAdapter
import platform.activity.GameEvent

class InvokeFunctionCallback(private val callback: () -> Unit) : ForegroundListenerAdapter() {
    override fun onForeground(gameEvent: GameEvent) {
        callback.invoke()
    }
}
