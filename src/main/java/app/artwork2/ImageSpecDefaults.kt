package app.artwork2

import g5.u_2

object ImageSpecDefaults {

    /**
     * A getter, so ImageSpecHolder.b is read on every access.
     */
    val default: u_2 get() = ImageSpecHolder.b
}
