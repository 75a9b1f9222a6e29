/*
 * Singleton whose getConstant forwards HorizontalArtworks.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object HorizontalArtworksConstantHolder {
    public fun getConstant(): z_2 = HorizontalArtworks.type
}
