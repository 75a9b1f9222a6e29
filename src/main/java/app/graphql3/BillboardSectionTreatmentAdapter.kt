/*
 * Converts a BillboardSectionTreatment to and from a reader and writer as one field, whose name
 * comes from UnityPlayerActivity.adjustValue("0714"). fromJson looks that name up in FIELD_NAMES
 * and toJson writes it, so the two strings must stay identical.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object BillboardSectionTreatmentAdapter : a_2<BillboardSectionTreatment> {
    private val FIELD_NAMES: List<String> = listOf(
        UnityPlayerActivity.adjustValue("0714"),
    )

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): BillboardSectionTreatment {
        var key: String? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> key = b_2.a.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The field is required: if the loop ends without ever matching index 0, key is still null
        // and the !! throws NullPointerException.
        return BillboardSectionTreatment(
            key!!,
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: BillboardSectionTreatment) {
        writer.name(UnityPlayerActivity.adjustValue("0714"))
        b_2.a.toJson(writer, customScalarAdapters, value.id)
    }
}
