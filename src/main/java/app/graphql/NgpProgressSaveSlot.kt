/*
 * Holds a save-slot result as its type name plus three nullable outcomes: a slot conflict, a
 * success and a validation error. toString prints each outcome under its branch name.
 */
package app.graphql

data class NgpProgressSaveSlot(
    val __typename: String,
    val slotConflictError: SlotConflictError?,
    val saveSlotSuccess: OnNgpProgressSaveSlotSuccess?,
    val validationError: ErrorDescription2?
) {
    override fun toString(): String = "NgpProgress_saveSlot(__typename=$__typename, onNGPProgress_SlotConflictError=$slotConflictError, onNGPProgress_SaveSlotSuccess=$saveSlotSuccess, onNGPProgress_ValidationError=$validationError)"
}
