/*
 * Singleton whose getConstant forwards ContentKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object ContentKindConstantHolder {
    public fun getConstant(): z_2 = ContentKind.type
}
