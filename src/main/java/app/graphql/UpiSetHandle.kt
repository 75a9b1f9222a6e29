package app.graphql

/**
 * The set-handle result: its __typename, and the new handle or the alert of the error it names.
 */
data class UpiSetHandle(
    val typename: String,
    val onUPISetHandleSuccess: UpiSetHandleSuccessData?,
    val onUPIHandleValidationError: UpiHandleValidationError?,
    val onUPIHandleModerationError: UpiHandleModerationError?,
    val onUPIHandleUnavailableError: UpiHandleUnavailableError?
)
