/*
 * Holds a static helper that writes section query variables from a PinotGamesSdkOptionsQuery into
 * a JSON writer. The abstract class adds no members beyond its companion.
 */
package app.graphql.adapters

import app.adapter.ImageParamsAdapter
import app.graphql.PinotGamesSdkOptionsQuery
import g5.a_2
import g5.b_2
import g5.m_2
import k5.g_2

abstract class SectionParamsAdapter : a_2<Any?> {
    companion object{
         /**
          * Writes six keys in a fixed order. cols is always 10 and sectionVersion is always
          * written as null, while the cursor, the lookup key and the two image parameter sets come
          * from value.
          */
         @JvmStatic
         fun writeParams(writer: g_2, customScalarAdapters: m_2, value: PinotGamesSdkOptionsQuery) {
            writer.name("cols")
            b_2.b.toJson(writer, customScalarAdapters, 10)
            writer.name("entityCursor")
            b_2.i.toJson(writer, customScalarAdapters, value.cursor)
            writer.name("sectionVersion")
            b_2.i.toJson(writer, customScalarAdapters, null)
            writer.name("sectionEdgeId")
            b_2.a.toJson(writer, customScalarAdapters, value.lookupKey)
            writer.name("imageParamsForBoxart")
            b_2.d(ImageParamsAdapter).toJson(writer, customScalarAdapters, value.primaryImageParams)
            writer.name("imageParamsForAppIcon")
            b_2.d(ImageParamsAdapter).toJson(writer, customScalarAdapters, value.secondaryImageParams)
        }
    }
}
