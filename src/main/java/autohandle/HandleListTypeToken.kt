/*
 * Captures the generic type ArrayList<String> so Gson can deserialize the served-handle list.
 */
package autohandle

import com.google.gson.reflect.TypeToken

class HandleListTypeToken : TypeToken<ArrayList<String>>()
