/*
 * Maps UpiSetHandleSuccessData to and from a JSON object whose only key is handle. The nested
 * value passes through the same adapter chain, built around FullHandleAdapter2, on both the read
 * side and the write side.
 */
package app.graphql.adapters

import app.graphql.NgpHandle
import app.graphql.UpiSetHandleSuccessData
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object HandleAdapter : a_2<UpiSetHandleSuccessData> {
    private val RESPONSE_NAMES =
        listOf(
            "handle",
        )

    override fun fromJson(
        reader: f_2,
        customScalarAdapters: m_2,
    ): UpiSetHandleSuccessData {
        // A missing handle key leaves this null, and UpiSetHandleSuccessData accepts the null.
        var handle: NgpHandle? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> handle = b_2.b(b_2.d(FullHandleAdapter2)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpiSetHandleSuccessData(
            handle = handle,
        )
    }

    override fun toJson(
        writer: g_2,
        customScalarAdapters: m_2,
        value: UpiSetHandleSuccessData,
    ) {
        writer.name("handle")
        // Must build the same b_2.b(b_2.d(FullHandleAdapter2)) chain as fromJson, so that written
        // output can be read back.
        b_2.b(b_2.d(FullHandleAdapter2)).toJson(writer, customScalarAdapters, value.handle)
    }
}
