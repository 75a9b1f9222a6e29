package app.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * Response data of the save-slot mutation: the save result, which may be null.
 */
data class ProgressSaveSlotData(
    val saveSlot: NgpProgressSaveSlot?
) : Mutation.Data
