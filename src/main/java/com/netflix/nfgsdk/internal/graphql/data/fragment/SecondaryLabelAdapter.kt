/*
 * Reads a SecondaryLabel in two passes over the same JSON object. The first pass reads only
 * __typename; after a rewind, ValuePairAdapter reads the localized string fields. toJson writes
 * __typename and then lets ValuePairAdapter write its fields into the same object. The object also
 * holds decodeString, which XORs its input against a key table built on first use.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import app.graphql3.ValuePairAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

internal object SecondaryLabelAdapter : Adapter<AlertFields.SecondaryLabel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlertFields.SecondaryLabel {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
     // Throws IllegalStateException with this message when the loop stopped before reading any
     // __typename.
     checkNotNull(__typename) { "__typename was not found" }

    // This must follow the typename loop, so that ValuePairAdapter reads the object again rather
    // than resuming where the loop stopped.
    reader.rewind()
    val localizedStringFields = ValuePairAdapter.fromJson(reader, customScalarAdapters)

    return AlertFields.SecondaryLabel(
      __typename = __typename,
      localizedStringFields = localizedStringFields
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AlertFields.SecondaryLabel
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ValuePairAdapter.toJson(writer, customScalarAdapters, value.localizedStringFields)
  }

  @JvmField
  var xorKey: CharArray? = null

  // Decodes a string by XOR against a generated key table
  @JvmStatic
  fun decodeString(encodedString: String): String {
    // The key is built once, on the first call. Each entry is (previous + (previous xor index) +
    // 83) % 63, so every key char lies between 0 and 62.
    if (xorKey == null) {
      var prevValue = 3
      xorKey = CharArray(32767)
      (0..32766).forEach {
        prevValue = (prevValue + (prevValue xor it) + 83) % 63
        xorKey!![it] = prevValue.toChar()
      }
    }
    var result = CharArray(encodedString.length)
    var chars = encodedString.toCharArray()
    // result starts at zero, so each output char is the input char XOR the key char at that index.
    // For example, a key value of 5 turns 65 into 68. Input longer than 32767 chars would run past
    // the key.
    for (i in result.indices) {

      var chOr = chars[i].toInt() xor xorKey!![i].toInt()
      var newChar = result[i].toInt() + chOr
      result[i] = newChar.toChar()
    }
    return String(result)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
  @JvmField
  val VERSION: Int = 8
}
