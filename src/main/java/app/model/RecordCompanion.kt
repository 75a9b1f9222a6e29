/*
 * Returns RecordSerializer; ReconcileTask reaches it through Record.serialization.
 */
package app.model

import kotlinx.serialization.KSerializer

class RecordCompanion internal constructor() {

    fun serializer(): KSerializer<Record> = RecordSerializer
}
