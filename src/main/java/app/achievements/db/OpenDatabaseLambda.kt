/*
 * Creates the achievements Room database on first use and caches it on the repository. The
 * repository's mutex is held across the whole check-and-build, so concurrent callers share one
 * instance. When no database is open yet and the preference store reports no key, the existing
 * database file is deleted before a new one is built.
 */
package app.achievements.db

import androidx.room.Room
import com.netflix.games.progression.achievements.db.AchievementDatabase
import com.netflix.mediaclient.Log
import kotlinx.coroutines.CoroutineScope

/**
 * Opens the achievements database once, guarded by the owner's mutex.
 */
internal fun openDatabaseLambda(owner: AchievementRepository): suspend CoroutineScope.() -> AchievementDatabase = {
    val instance = owner
    val nativeLock = instance.mutex

    nativeLock.lock(null)

    try
    {
        val nativeDb = instance.database

        // Without a stored database key the existing database is dropped.
        if (nativeDb == null && !instance.preferenceStore.hasKey())
        {
            Log.error(
                "nf_achievementDbManager",
                "Database key not found. Clear Achievements database."
            )

            instance.context.deleteDatabase("achievements_db")
        }

        var returnDatabase = instance.database

        if (returnDatabase == null)
        {
            // The builder passes through preferenceStore.encrypt before build. The result is
            // stored so that later calls skip both the deletion and the build.
            returnDatabase = instance.preferenceStore.encrypt(
                Room.databaseBuilder(
                    instance.context,
                    AchievementDatabase::class.java,
                    "achievements_db"
                )
            ).build()

            instance.database = returnDatabase
        }

        returnDatabase
    }
    finally
    {
        nativeLock.unlock(null)
    }
}
