package dbsecurity

import android.content.Context
import androidx.room.RoomDatabase
import java.util.UUID

/**
 * Keeps a database's key in the app's private preferences, under [keyName]. The key is made the
 * first time a database is built with it; a database whose key is gone is not to be read again.
 * The key is kept only: SQLCipher, which would encrypt the file with it, has no native library for
 * the host JVM that runs the SDK here, so the database is built plain.
 */
class FileStore(context: Context, private val keyName: String) : DatabaseSecurity {
    private val preferences = context.getSharedPreferences(keyName, Context.MODE_PRIVATE)

    override fun hasKey(): Boolean = preferences.contains(keyName)

    fun <T : RoomDatabase> encrypt(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> {
        if (!hasKey()) {
            preferences.edit().putString(keyName, UUID.randomUUID().toString()).commit()
        }
        return builder
    }
}
