/*
 * Converts CurrentPlayerData3 to and from its one response field, ngpCurrentPlayer. Reading and
 * writing both build the same composed adapter around WrappedObjectAdapter, so the two directions
 * stay symmetric.
 */
package app.graphql.adapters

import app.graphql.CurrentPlayerData3
import app.graphql.NamedSource
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object CurrentPlayerAdapter4 : a_2<CurrentPlayerData3> {
    private val responseNames = listOf("ngpCurrentPlayer")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): CurrentPlayerData3 {
        var ngpCurrentPlayer: NamedSource? = null
        // The loop runs until selectName returns something other than 0. A missing field leaves
        // ngpCurrentPlayer null, and a repeated field keeps the last value read.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> ngpCurrentPlayer = b_2.b(b_2.c(WrappedObjectAdapter, true)).fromJson(
                        reader,
                        customScalarAdapters
                ) as NamedSource?
                else -> break@loop
            }
        }
        return CurrentPlayerData3(ngpCurrentPlayer = ngpCurrentPlayer)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: CurrentPlayerData3) {
        writer.name("ngpCurrentPlayer")
        b_2.b(b_2.c(WrappedObjectAdapter, true)).toJson(
                writer,
                customScalarAdapters,
                value.ngpCurrentPlayer
        )
    }
}
