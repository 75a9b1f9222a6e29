package app.artwork2

import g5.z_2

object PosterSpecDefaults {

    /**
     * A getter, so PosterSpecHolder.type is read on every access.
     */
    val default: z_2 get() = PosterSpecHolder.type
}
