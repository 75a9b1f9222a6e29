/*
 * Singleton whose getConstant forwards EntityKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object EntityKindConstantHolder {
    public fun getConstant(): z_2 = EntityKind.type
}
