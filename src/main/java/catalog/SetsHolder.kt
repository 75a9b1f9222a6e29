/*
 * Holds one static composition local for a set of StringResolver, and reading it outside any
 * provider yields null through EmptySetSupplier.
 */
package catalog

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.depp.api.StringResolver

object SetsHolder {
    private val sets: ProvidableCompositionLocal<Set<StringResolver>?> = staticCompositionLocalOf(EmptySetSupplier)

    val getSets: ProvidableCompositionLocal<Set<StringResolver>?>
        get() = sets
}
