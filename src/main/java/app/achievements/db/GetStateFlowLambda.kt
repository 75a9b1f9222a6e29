/*
 * Builds a DAO call that returns a Room Flow of Int, re-running the bound query whenever Room
 * invalidates the tables named in the array.
 */
package app.achievements.db

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.flow.Flow

/**
 * The DAO must be an AchievementDaoImpl; any other implementation makes the cast throw
 * ClassCastException.
 */
internal fun getStateFlowLambda(name: String): suspend (AchievementDao) -> Flow<Int> = { dao ->
    val implInstance = dao as AchievementDaoImpl

    val query = RoomSQLiteQuery.acquire(
        UnityPlayerActivity.adjustValue("3D3521242D3547263D3B3E39494448472320213D4D000D090E00040B1D080F1A3E13041002154D3626243520521E020207070D023A151B19094153415845"),
        1
    )

    query.bindString(1, name)

    CoroutinesRoom.createFlow(
        implInstance.database,
        false,
        arrayOf(UnityPlayerActivity.adjustValue("0F1305080B17020817000432150F030B00")),
        FirstIntQuery(implInstance, query)
    )
}
