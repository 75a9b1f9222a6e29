/*
 * Reads a Player by first scanning for __typename, then rewinding and letting IdentityAdapter
 * parse the player fields from the same reader. toJson writes __typename followed by whatever
 * IdentityAdapter writes.
 */
package app.graphql.adapters

import app.graphql.Block.Player
import app.graphql3.IdentityAdapter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TypenameWrapperAdapter6 : Adapter<Player> {

    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Player {
        var typename: String? = null
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing __typename throws IllegalStateException with this message before
        // IdentityAdapter is called.
        check(typename != null) {
            "__typename was not found".toString()
        }
        // IdentityAdapter receives the rewound reader, so the order of check, rewind and then
        // parse must stay.
        reader.rewind()

        return Player(
            __typename = typename,
            playerFields = IdentityAdapter.fromJson(reader, customScalarAdapters)
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Player) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        IdentityAdapter.toJson(writer, customScalarAdapters, value.playerFields)
    }
}
