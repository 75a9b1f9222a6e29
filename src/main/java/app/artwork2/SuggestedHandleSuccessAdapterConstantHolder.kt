/*
 * Singleton whose getConstant forwards SuggestedHandleSuccessAdapter.type, declared as z_2, to
 * callers.
 */
package app.artwork2

import g5.z_2

public object SuggestedHandleSuccessAdapterConstantHolder {
    public fun getConstant(): z_2 = SuggestedHandleSuccessAdapter.type
}
