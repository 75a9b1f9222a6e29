package app.artwork2

import g5.u_2

object ImageSpecDefaults {

    /**
     * A getter, so ImageSpecHolder.type is read on every access.
     */
    val default: u_2 get() = ImageSpecHolder.type
}
