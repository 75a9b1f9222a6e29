/*
 * Exposes OptionsSchema.type through a getter; its declared type differs from the other holders.
 */
package app.artwork2

class ReferenceHolderOptions private constructor() {
    val value: g5.u_2
        get() = OptionsSchema.type
}
