/*
 * Singleton whose getConstant forwards HandleWrapper.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object HandleWrapperConstantHolder {
    public fun getConstant(): z_2 = HandleWrapper.type
}
