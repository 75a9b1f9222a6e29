/*
 * Reads and writes the single ngpCheckAccess field of CheckAccessData, handing the nested object
 * to AccessResultUnionAdapter behind a nullable adapter. An absent field or a JSON null both leave
 * ngpCheckAccess null.
 */
package app.graphql.adapters

import app.graphql.CheckAccessData
import app.graphql.NgpCheckAccess
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CheckAccessAdapter : Adapter<CheckAccessData> {
    private val responseNames: List<String> = listOf("ngpCheckAccess")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CheckAccessData {
        var ngpCheckAccess: NgpCheckAccess? = null
        while (reader.selectName(responseNames) == 0) {
            ngpCheckAccess = Adapters.nullable(Adapters.obj(AccessResultUnionAdapter, true))
                .fromJson(reader, customScalarAdapters)
        }
        return CheckAccessData(ngpCheckAccess = ngpCheckAccess)
    }

    /**
     * The field name is written unconditionally, and the nullable wrapper then covers a null
     * ngpCheckAccess, so the written shape matches what fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CheckAccessData) {
        writer.name("ngpCheckAccess")
        Adapters.nullable(Adapters.obj(AccessResultUnionAdapter, true))
            .toJson(writer, customScalarAdapters, value.ngpCheckAccess)
    }
}
