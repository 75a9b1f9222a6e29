/*
 * Writes the variables of PinotGamesSdkMenuPageNewQuery into a JSON object as name and value
 * pairs, in a fixed order. Only options, rowCursor and the two image parameter sets come from the
 * query. The rest are constants. writeVariables sits in the companion object, so callers use it
 * without an instance.
 */
package app.graphql.adapters

import app.adapter.ImageParamsAdapter
import app.adapter.PageInputAdapter2
import app.graphql.PinotGamesSdkMenuPageNewQuery
import g5.a_2
import g5.b_2
import g5.m_2
import k5.g_2

/**
 * Writes the variables of PinotGamesSdkMenuPageNewQuery to JSON
 */
abstract class PageQueryVariablesAdapter : a_2<Any> {
    companion object {
        fun writeVariables(
            writer: g_2,
            customScalarAdapters: m_2,
            value: PinotGamesSdkMenuPageNewQuery,
        ) {
            writer.name("options")
            b_2.b(b_2.c(PageInputAdapter2, false)).toJson(writer, customScalarAdapters, value.options)

            writer.name("rows")
            // rows and cols are always sent as 10, whatever the query holds.
            b_2.b.toJson(writer, customScalarAdapters, 10)

            writer.name("cols")
            b_2.b.toJson(writer, customScalarAdapters, 10)

            writer.name("rowCursor")
            // rowCursor is the only cursor taken from the query. The next line writes entityCursor
            // as an explicit null.
            b_2.i.toJson(writer, customScalarAdapters, value.rowCursor)

            writer.name("entityCursor")
            b_2.i.toJson(writer, customScalarAdapters, null)

            writer.name("pageVersion")
            // pageVersion and sectionVersion are always written as explicit nulls, so the names
            // are still present in the output.
            b_2.i.toJson(writer, customScalarAdapters, null)

            writer.name("sectionVersion")
            b_2.i.toJson(writer, customScalarAdapters, null)

            writer.name("imageParamsForBoxart")
            // Both image parameter sets use ImageParamsAdapter through the same b_2.c call, with
            // boxart first and app icon second.
            b_2.c(ImageParamsAdapter, false).toJson(writer, customScalarAdapters, value.imageParamsForBoxart)

            writer.name("imageParamsForAppIcon")
            b_2.c(ImageParamsAdapter, false).toJson(writer, customScalarAdapters, value.imageParamsForAppIcon)
        }
    }
}
