/*
 * Singleton whose getConstant forwards RowKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object RowKindConstantHolder {
    public fun getConstant(): z_2 = RowKind.type
}
