/*
 * Converts a TestCell to and from two Int fields, testId and cell, both read and written through
 * the adapter held in b_2.b.
 */
package app.graphql.adapters

import app.graphql.TestCell
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object TestCellAdapter : a_2<TestCell> {
    private val RESPONSE_KEYS = listOf("testId", "cell")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): TestCell {
        var testId: Int? = null
        var cell: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // Keys may come in any order, and each selectName index picks the local it fills.
                0 -> testId = b_2.b.fromJson(reader, customScalarAdapters)
                1 -> cell = b_2.b.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: a stream lacking either key makes the matching !! throw
        // NullPointerException.
        return TestCell(
            testId = testId!!,
            cell = cell!!
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: TestCell) {
        writer.name("testId")
        b_2.b.toJson(writer, customScalarAdapters, value.testId)
        writer.name("cell")
        b_2.b.toJson(writer, customScalarAdapters, value.cell)
    }
}
