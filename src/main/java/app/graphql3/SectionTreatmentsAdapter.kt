/*
 * Reads and writes a polymorphic section treatment keyed by its __typename. fromJson first scans
 * for the type name, then rewinds the reader and offers the whole object to each of three fragment
 * adapters in turn. Each fragment is filled only when i_2.a accepts the condition built for its
 * type name. The checks are independent, so more than one fragment may be set. toJson writes the
 * type name and then lets each non-null fragment adapter write its fields into the same object.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

object SectionTreatmentsAdapter : Adapter<SectionTreatment2> {
    private val typenameKeys = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatment2 {
        var typename: String? = null
        var standard: StandardSectionTreatment? = null
        var multiHeadline: MultiHeadlineSectionTreatment? = null
        var billboard: BillboardSectionTreatment? = null
        // Only __typename is matched here; the loop ends at the first other result, and the rewind
        // below brings the reader back so the fragments can see every field.
        while (reader.selectName(typenameKeys) == 0) {
            typename = Adapters.a.fromJson(reader, customScalarAdapters)
        }

        // A missing type name stops parsing with an IllegalStateException, since the fragment
        // checks below need it.
        checkNotNull(typename) { "__typename was not found" }

        // reader.rewind() is called before every fragment check, so each fragment adapter starts from
        // the same point in the object.
        reader.rewind()
        if (i_2.a(i_2.c("PinotStandardSectionTreatment"), customScalarAdapters.variables(), typename)) {
            standard = IdAdapter3.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (i_2.a(i_2.c("PinotMultiHeadlineSectionTreatment"), customScalarAdapters.variables(), typename)) {
            multiHeadline = BannerAdapter.fromJson(reader, customScalarAdapters)
        }

        reader.rewind()
        if (i_2.a(i_2.c("PinotBillboardSectionTreatment"), customScalarAdapters.variables(), typename)) {
            billboard = BillboardSectionTreatmentAdapter.fromJson(reader, customScalarAdapters)
        }
        // Fragments whose check failed stay null in the result.
        return SectionTreatment2(typename, standard, multiHeadline, billboard)
    }

    /**
     * Fragment fields go straight into the current object with no wrapping name, mirroring how
     * fromJson read them from the same object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatment2) {
        writer.name("__typename")
        Adapters.a.toJson(writer, customScalarAdapters, value.typename)
        if (value.standardSectionTreatment != null) {
            IdAdapter3.toJson(writer, customScalarAdapters, value.standardSectionTreatment)
        }
        if (value.multiHeadlineSectionTreatment != null) {
            BannerAdapter.toJson(writer, customScalarAdapters, value.multiHeadlineSectionTreatment)
        }
        if (value.billboardSectionTreatment != null) {
            BillboardSectionTreatmentAdapter.toJson(writer, customScalarAdapters, value.billboardSectionTreatment)
        }
    }
}
