/*
 * Singleton whose getConstant forwards EntryPageAdapter.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object EntryPageAdapterConstantHolder {
    public fun getConstant(): z_2 = EntryPageAdapter.type
}
