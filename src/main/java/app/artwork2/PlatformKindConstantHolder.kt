/*
 * Singleton whose getConstant forwards PlatformKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object PlatformKindConstantHolder {
    public fun getConstant(): z_2 = PlatformKind.type
}
