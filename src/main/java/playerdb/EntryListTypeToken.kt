package playerdb

import com.google.gson.reflect.TypeToken

/**
 * Keeps the generic List<StringResolver> type that erasure would otherwise hide from Gson.
 */
class EntryListTypeToken : TypeToken<List<StringResolver>>()
