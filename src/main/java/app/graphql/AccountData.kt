package app.graphql

import g5.RequestTypes

/**
 * Response data holding one account, which may be null.
 */
data class AccountData(
        val account: AccountFragment?
) : RequestTypes.Data {
    /**
     * Replaces the generated toString so the output is labelled Data, not the class name.
     */
    override fun toString() =
            "Data(account=$account)"
}
