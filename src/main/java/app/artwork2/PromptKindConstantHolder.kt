/*
 * Singleton whose getConstant forwards PromptKind.type, declared as z_2, to callers.
 */
package app.artwork2

import g5.z_2

public object PromptKindConstantHolder {
    public fun getConstant(): z_2 = PromptKind.type
}
