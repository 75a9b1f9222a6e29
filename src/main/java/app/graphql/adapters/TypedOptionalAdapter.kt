/*
 * Reads PlayerCentricEntries, an object whose leaderboard entries are present only for a matching
 * GraphQL type. It works like the other typename-switching adapters here. fromJson first reads the
 * type field, named by an adjustValue result, and fails if it is absent. It then rewinds and hands
 * the whole object to ConnectionAdapter3 when the type condition, also built with adjustValue,
 * matches. toJson writes the type field and then the entries' fields into the same object.
 */
package app.graphql.adapters

import app.graphql.PlayerCentricEntries
import app.graphql3.ConnectionAdapter3
import app.graphql3.LeaderboardEntries
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.AdapterUtils
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TypedOptionalAdapter: Adapter<PlayerCentricEntries> {
      /**
       * Only one name is listed, so the loop ends on any result other than 0. The rest of the
       * object is left for the rewind below.
       */
      private val RESPONSE_NAMES: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerCentricEntries {
        var typename: kotlin.String? = null
        var leaderboardEntries: LeaderboardEntries? = null

        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

        // A missing type field makes the fragment impossible to choose, so this throws, with a
        // message produced by adjustValue.
        if (typename == null) {
          throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString())
        }

        // The rewind returns the reader to the start of the object so that ConnectionAdapter3
        // reads every field itself.
        reader.rewind()
        // The type condition is evaluated against the request variables. If it does not match,
        // leaderboardEntries stays null and only the typename is returned.
        if (AdapterUtils.evaluate(AdapterUtils.possibleTypes(UnityPlayerActivity.adjustValue("20373D2D0B000300000C1F0C130A3E220B061C1908122D0E090B170D04040E00")), customScalarAdapters.variables(), typename)) {
          leaderboardEntries = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
        }

        return PlayerCentricEntries(
          __typename = typename,
          leaderboardEntries = leaderboardEntries
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerCentricEntries) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The entries' fields are written only when present, straight after the type field and
        // inside the same object.
        if (value.leaderboardEntries != null) {
          ConnectionAdapter3.toJson(writer, customScalarAdapters, value.leaderboardEntries)
        }
      }
}
