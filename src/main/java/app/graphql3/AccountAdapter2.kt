/*
 * Converts an AggregatedStatOutcome to and from JSON. fromJson first reads only the typename. It
 * then rewinds the reader so that up to three fragment adapters can each parse the same object,
 * and each runs only when its i_2.a check passes for that typename. writeAccount does the reverse,
 * writing the typename and then every non-null fragment, and toJson only delegates to it.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2

object AccountAdapter2 : a_2<AggregatedStatOutcome> {
  /**
   * The single entry is the typename key, and writeAccount writes the same encoded name, so the
   * two must stay equal.
   */
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override
      fun fromJson(reader: f_2, customScalarAdapters: m_2): AggregatedStatOutcome
      {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> typename = b_2.a.fromJson(reader, customScalarAdapters)
        else -> {
          // Any selectName result other than 0 ends the scan, and the typename must already be set
          // by then. Otherwise an IllegalStateException is thrown.
          if (typename == null) {
            throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString())
          }

          // The scan has consumed fields, so each rewind lets the next fragment adapter start from
          // the beginning of the object.
          reader.rewind()
          // The fragment is parsed only when i_2.a returns true for the encoded condition, the
          // variables and the typename. Otherwise it stays null.
          val statValueSuccess = if (i_2.a(i_2.c(UnityPlayerActivity.adjustValue("20373D321A00133A211A1119370F0D1200211B130E041D12")),
                  customScalarAdapters.variables(), typename))
              AggregatedStatAdapter2.fromJson(reader,
                      customScalarAdapters) else null
          reader.rewind()
          val unknownStatDefinitionError = if (i_2.a(
                  i_2.c(UnityPlayerActivity.adjustValue("20373D321A00133A27001B030E190F3411131A340807070F0E111B011E28131C0E15")),
                  customScalarAdapters.variables(), typename))
              UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters) else null
          reader.rewind()
          val statValueNotFoundError = if (i_2.a(
                  i_2.c(UnityPlayerActivity.adjustValue("20373D321A00133A211A1119370F0D12003C01042B0E1B0F0320001C1F1F")),
                  customScalarAdapters.variables(), typename))
              StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters) else null
          return AggregatedStatOutcome(typename, statValueSuccess, unknownStatDefinitionError, statValueNotFoundError)
        }
      }
    }
  }

  fun writeAccount(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AggregatedStatOutcome
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    b_2.a.toJson(writer, customScalarAdapters, value.__typename)
    // writeAggregatedStat adds its names without opening a nested object, so its fields end up
    // beside the typename.
    val statValueSuccess = value.onNGPStat_StatValueSuccess
    if (statValueSuccess != null) {
      AggregatedStatAdapter2.writeAggregatedStat(writer,
              customScalarAdapters,
              statValueSuccess)
    }

    val unknownStatDefinitionError = value.onNGPStat_UnknownStatDefinitionError
    if (unknownStatDefinitionError != null) {
      UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters,
              unknownStatDefinitionError)
    }

    val statValueNotFoundError = value.onNGPStat_StatValueNotFoundError
    if (statValueNotFoundError != null) {
      StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters,
              statValueNotFoundError)
    }
  }

  override fun toJson(
    writer: g_2,
    customScalarAdapters: m_2,
    value: AggregatedStatOutcome
  ) {
    writeAccount(writer, customScalarAdapters, value)
  }
}
