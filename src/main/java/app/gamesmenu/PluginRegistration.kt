/*
 * Registers one plugin with a GamesMenuController. It records the plugin in pluginList under the
 * mutex, which is released before collecting. It then collects the plugin's notification flow
 * until that flow ends.
 */
package app.gamesmenu

import app.plugin.MenuPlugin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

class PluginRegistration(
    private val owner: GamesMenuController,
    private val plugin: MenuPlugin
) {
    suspend fun run() {
        owner.mutex.withLock {
            owner.pluginList.add(plugin)
        }
        plugin.notificationsFlow().collect(PluginCollector(owner, plugin))
    }

    // Queues the plugin and signals listeners each time the plugin's flow emits.
    class PluginCollector(
        private val owner: GamesMenuController,
        private val plugin: MenuPlugin
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The plugin is queued before the signal, so a listener woken by pluginEvents already
            // finds it in the deque.
            owner.plugins.add(plugin)
            owner.pluginEvents.emit(Unit)
        }
    }
}
