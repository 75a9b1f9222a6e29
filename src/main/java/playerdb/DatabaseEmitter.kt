package playerdb

import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the social database's DAO once the manager has opened the database.
 */
class DatabaseEmitter(private val manager: SocialDbManager) : suspend (FlowCollector<DatabaseScope>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DatabaseScope>) {
        collector.emit(manager.getDatabase().playerDao())
    }
}
