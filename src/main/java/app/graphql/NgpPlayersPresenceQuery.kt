/*
 * Describes a GraphQL query that takes a list of user ids and whose response NgpPlayersAdapter
 * reads into NgpPlayersData. As with the mutation, only the fixed operation id and name identify
 * it, because document() always throws.
 */
package app.graphql

import app.graphql.adapters.NgpPlayersAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.Query
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

public data class NgpPlayersPresenceQuery(
  public val userIds: List<String>,
) : Query<NgpPlayersData> {
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_ID

  override fun name(): String = OPERATION_NAME

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun adapter(): Adapter<NgpPlayersData> = Adapters.obj(NgpPlayersAdapter)

  /**
   * Emits the userIds key, then the whole list as a JSON array of strings in its given order; an
   * empty list becomes an empty array.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("userIds")
    Adapters.list(Adapters.StringAdapter).toJson(writer, customScalarAdapters, userIds)
  }

  public companion object {
    public const val OPERATION_ID: String = "2b45b507-eee0-4b41-b88a-846b4d412b01"

    public const val OPERATION_NAME: String = "NgpPlayersPresence"
  }
}
