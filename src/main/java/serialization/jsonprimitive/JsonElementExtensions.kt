/*
 * Exposes a Json instance's internal _schemaCache as an extension property.
 */
package serialization.jsonprimitive

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.DescriptorSchemaCache

internal val Json.getJsonElement: DescriptorSchemaCache
    get() = _schemaCache
