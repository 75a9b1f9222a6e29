package app.artwork2

import g5.z_2

object TileSpecDefaults {

    /**
     * A getter, so TileSpecHolder.type is read on every access.
     */
    val default: z_2 get() = TileSpecHolder.type
}
