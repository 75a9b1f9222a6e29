/*
 * Converts between an object holding a single account field and OnLoginSuccess, handing the nested
 * object to TypenameAndBodyAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.AccountFragment
import app.graphql.OnLoginSuccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object AccountDataAdapter : Adapter<OnLoginSuccess> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnLoginSuccess {
    var _account: AccountFragment? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _account = Adapters.obj(TypenameAndBodyAdapter,
            true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no account field was read, the !! throws NullPointerException, so a response missing it
    // fails here rather than producing an incomplete OnLoginSuccess.
    return OnLoginSuccess(_account!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnLoginSuccess
  ) {
    writer.name("account")
    // The same obj wrapper and flag as in fromJson keep both directions symmetric.
    Adapters.obj(TypenameAndBodyAdapter, true).toJson(writer, customScalarAdapters,
        value.account)
  }

  private val RESPONSE_NAMES: List<String> = listOf("account")
}
