/*
 * Singleton whose getConstant forwards RatingKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object RatingKindConstantHolder {
    public fun getConstant(): z_2 = RatingKind.type
}
