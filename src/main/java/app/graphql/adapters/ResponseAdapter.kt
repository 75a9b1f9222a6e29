/*
 * Decodes a polymorphic object into RemoveFriendResult, which holds up to three typed views of the
 * same object. It reads the type name (field 0) first, then rewinds before each of three
 * possibleTypes checks. On a match, PlayerIdDataAdapter, ReferenceStringAdapter or
 * DescriptionAdapter7 parses the full object. Views with no match stay null. write reverses this
 * by emitting the type name and then the fields of every non-null view into one object. The reader
 * must be rewindable, as Apollo's buffered objects are.
 */
package app.graphql.adapters

import app.graphql.RemoveFriendError
import app.graphql.RemoveFriendResult
import app.graphql.RemoveFriendSuccess
import app.graphql.FriendshipNotFoundError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import com.unity3d.player.UnityPlayerActivity

object ResponseAdapter : Adapter<RemoveFriendResult> {
  private val fieldNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      RemoveFriendResult {
    var __typename: String? = null
    var first: RemoveFriendSuccess? = null
    var second: FriendshipNotFoundError? = null
    var third: RemoveFriendError? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // Only index 0 is consumed here; the loop ends at the first other result and leaves the
        // remaining keys for the view adapters.
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> {
          break
        }
      }
    }
    // A missing type name throws IllegalStateException, because no view could be selected without
    // it.
    checkNotNull(__typename) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }
    // Each rewind restarts at the object's first key; without it, the next adapter would see only
    // what the previous one left unread.
    reader.rewind()
    // For example, a type name found only in this first set fills first and leaves second and
    // third null.
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D271C08020B161D180411313302081D18152B1307040901211B130E041D12")).evaluate(customScalarAdapters.variables(), __typename)) {
      first = PlayerIdDataAdapter.fromJson(reader, customScalarAdapters)
    }
    // This second view is checked whatever the first check returned, so one type name can fill
    // several views.
    reader.rewind()
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D271C08020B161D1804113127150C1700141E090711290A06281F180F0A2415171D1C")).evaluate(customScalarAdapters.variables(), __typename)) {
      second = ReferenceStringAdapter.fromJson(reader, customScalarAdapters)
    }
    reader.rewind()
    if (possibleTypes(UnityPlayerActivity.adjustValue("20373D271C08020B161D180411313302081D18152B1307040901371C020213")).evaluate(customScalarAdapters.variables(), __typename)) {
      third = DescriptionAdapter7.fromJson(reader, customScalarAdapters)
    }
    // Fields map by position: first to removeFriendSuccess, second to friendshipNotFoundError and
    // third to removeFriendError.
    return RemoveFriendResult(
      __typename = __typename,
      removeFriendSuccess = first,
      friendshipNotFoundError = second,
      removeFriendError = third,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveFriendResult,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RemoveFriendResult,
  ) {
    // The type name always goes first, so a reader can dispatch on it before it reaches the view
    // fields.
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Each present view writes its keys into the current object after the type name, and the
    // caller's obj() wrapper supplies the braces.
    if (value.removeFriendSuccess != null) PlayerIdDataAdapter.toJson(writer,
        customScalarAdapters, value.removeFriendSuccess)
    if (value.friendshipNotFoundError != null) ReferenceStringAdapter.toJson(writer,
        customScalarAdapters, value.friendshipNotFoundError)
    if (value.removeFriendError != null) DescriptionAdapter7.toJson(writer,
        customScalarAdapters, value.removeFriendError)
  }
}
