/*
 * Exposes CellSchema.type through a getter that reads it on every access.
 */
package app.artwork2

class ReferenceHolderCell private constructor() {
    val value: g5.z_2
        get() = CellSchema.type
}
