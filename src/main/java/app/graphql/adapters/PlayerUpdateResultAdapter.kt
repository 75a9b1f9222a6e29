/*
 * Reads and writes a TaggedReference as a union chosen by a single type-name field. fromJson scans
 * only that field into label, then rewinds and tries two type names passed through
 * UnityPlayerActivity.adjustValue. When i_2.a accepts a name for label, it runs AccountDataAdapter
 * or LocalizedStringAdapter2 on the object. writeValue writes label, then each non-null part.
 */
package app.graphql.adapters

import app.graphql.PairedRecord
import app.graphql.OnLoginSuccess
import app.graphql.TaggedReference
import g5.a_2
import g5.b_2
import g5.i_2
import g5.m_2
import k5.f_2
import k5.g_2
import com.unity3d.player.UnityPlayerActivity

object PlayerUpdateResultAdapter : a_2<TaggedReference> {

    private val RESPONSE_NAMES = listOf(
        UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): TaggedReference {
        var label: String? = null
        var primary: OnLoginSuccess? = null
        var secondary: PairedRecord? = null
        // Only index 0 is handled, so any other result ends the scan. label keeps the last value
        // if the name repeats.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> label = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing label stops parsing with IllegalStateException, since neither branch can be
        // tested without it.
        check(label!=null) { UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005") }
        // The reader is rewound before each branch. AccountDataAdapter and LocalizedStringAdapter2
        // therefore each start from the rewound position rather than where the previous read left
        // off.
        reader.rewind()
        primary =
                if (i_2.a(i_2.c(UnityPlayerActivity.adjustValue("20373D323D2E2B0A15071E3E140D02021601")), customScalarAdapters.variables(), label)) {
                    AccountDataAdapter.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        reader.rewind()
        secondary =
                if (i_2.a(i_2.c(UnityPlayerActivity.adjustValue("20373D323D2E2B0A15071E2B00070D121717")), customScalarAdapters.variables(), label)) {
                    LocalizedStringAdapter2.fromJson(reader, customScalarAdapters)
                } else {
                    null
                }
        return TaggedReference(
            label = label,
            primary = primary,
            secondary = secondary
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: TaggedReference) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: TaggedReference) {
        writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
        b_2.a.toJson(writer, customScalarAdapters, value.label)
        if (value.primary != null) {
            AccountDataAdapter.toJson(writer, customScalarAdapters, value.primary)
        }
        if (value.secondary != null) {
            LocalizedStringAdapter2.writeTo(writer, customScalarAdapters, value.secondary)
        }
    }
}
