/*
 * Singleton whose getConstant forwards LocalizedMessageKeys.type, declared as u_2, to callers.
 */
package app.artwork2

import g5.u_2

public object LocalizedMessageKeysConstantHolder {
    public fun getConstant(): u_2 = LocalizedMessageKeys.type
}
