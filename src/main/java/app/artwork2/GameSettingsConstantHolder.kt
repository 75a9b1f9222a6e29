/*
 * Singleton whose getConstant forwards GameSettings.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object GameSettingsConstantHolder {
    public fun getConstant(): z_2 = GameSettings.type
}
