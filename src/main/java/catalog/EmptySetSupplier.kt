/*
 * Default factory that yields null for the StringResolver set local.
 */
package catalog

import com.netflix.depp.api.StringResolver

object EmptySetSupplier : () -> Set<StringResolver>? {
    override fun invoke(): Set<StringResolver>? = null
}
