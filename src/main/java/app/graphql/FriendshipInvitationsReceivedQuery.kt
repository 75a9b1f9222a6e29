package app.graphql

import app.graphql.adapters.CurrentPlayerAdapter2
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Query
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

/**
 * Query with no variables whose reply is read as CurrentPlayerData2 through CurrentPlayerAdapter2.
 * It does not override equals or hashCode, so two instances are equal only when they are the same
 * object. document always throws instead of returning text.
 */
class FriendshipInvitationsReceivedQuery : Query<CurrentPlayerData2> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Nothing to serialize
  }

  override fun adapter(): Adapter<CurrentPlayerData2> = CurrentPlayerAdapter2.obj()

  override fun document(): String = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = "e235347a-d055-4fc6-bcf3-798e0d0759b9"

  override fun name(): String = "NgpFriendshipInvitationsReceived"
}
