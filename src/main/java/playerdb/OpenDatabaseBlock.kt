package playerdb

import androidx.room.Room
import com.netflix.games.social.db.SocialDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/**
 * Opens the social database once, under the manager's mutex, and keeps it on the manager.
 */
class OpenDatabaseBlock(private val manager: SocialDbManager) : suspend (CoroutineScope) -> SocialDatabase {
    override suspend fun invoke(scope: CoroutineScope): SocialDatabase = manager.mutex.withLock {
        manager.database ?: manager.keyStore.encrypt(
            Room.databaseBuilder(manager.context, SocialDatabase::class.java, "social_db")
        ).build().also { manager.database = it }
    }
}
