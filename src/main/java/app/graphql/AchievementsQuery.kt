package app.graphql

import app.graphql.adapters.AchievementsListAdapter
import com.apollographql.apollo3.api.CompiledField
import g5.Adapter
import g5.CustomScalarAdapters
import g5.Query
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
class AchievementsQuery() : Query<AchievementsData> {
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<AchievementsData> = AchievementsListAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This operation has no variables.
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "NgpAchievements"
  }
}
