package storage

import android.content.Context
import android.util.Base64
import androidx.room.RoomDatabase
import net.zetetic.database.sqlcipher.SupportOpenHelperFactory
import java.security.SecureRandom

/**
 * Keeps the passphrase of an encrypted database in the private preferences file [name]. It is made
 * at random on first use, so the database opens with the same key on every launch.
 */
class FileStore(context: Context, private val name: String) {
    private val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun hasDatabaseKey(): Boolean = prefs.contains(name)

    fun getOrCreate(key: String): ByteArray {
        prefs.getString(key, null)?.let { return Base64.decode(it, Base64.NO_WRAP) }
        val passphrase = ByteArray(32).also { SecureRandom().nextBytes(it) }
        prefs.edit().putString(key, Base64.encodeToString(passphrase, Base64.NO_WRAP)).commit()
        return passphrase
    }

    fun <T : RoomDatabase> configure(builder: RoomDatabase.Builder<T>): RoomDatabase.Builder<T> =
        builder.openHelperFactory(SupportOpenHelperFactory(getOrCreate(name)))
}
