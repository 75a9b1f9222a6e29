package app.graphql

import app.graphql.adapters.ProfileSwitchAdapter
import com.apollographql.apollo3.api.CompiledField
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Mutation
import g5.NullableStringAdapter
import g5.StringAdapter
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
data class ProfileSwitchMutation(val profileGuid: String, val request: String, val gamePlaySessionId: String?) : Mutation<NgpProfileSwitchData> {
  override fun rootField(): CompiledField = compiledRoot("Mutation")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<NgpProfileSwitchData> = ProfileSwitchAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("profileGuid")
    StringAdapter.toJson(writer, customScalarAdapters, profileGuid)
    writer.name("request")
    StringAdapter.toJson(writer, customScalarAdapters, request)
    writer.name("gamePlaySessionId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, gamePlaySessionId)
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "NgpProfileSwitch"
  }
}
