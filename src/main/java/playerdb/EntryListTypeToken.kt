package playerdb

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic List<PlayerEvidence> type that erasure would otherwise hide from Gson.
 */
class EntryListTypeToken : TypeToken<List<PlayerEvidence>>()
