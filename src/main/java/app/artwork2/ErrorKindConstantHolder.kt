/*
 * Singleton whose getConstant forwards ErrorKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object ErrorKindConstantHolder {
    public fun getConstant(): z_2 = ErrorKind.type
}
