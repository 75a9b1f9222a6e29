/*
 * Singleton whose getConstant forwards LayoutKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object LayoutKindConstantHolder {
    public fun getConstant(): z_2 = LayoutKind.type
}
