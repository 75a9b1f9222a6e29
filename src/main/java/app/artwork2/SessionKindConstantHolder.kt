/*
 * Singleton whose getConstant forwards SessionKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object SessionKindConstantHolder {
    public fun getConstant(): z_2 = SessionKind.type
}
