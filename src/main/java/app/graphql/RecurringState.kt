/*
 * Pairs a GraphQL type name with the recurring state entries it carries.
 */
package app.graphql

import app.graphql3.RecurringStateEntries

data class RecurringState(
    val __typename: String,
    val recurringStateEntries: RecurringStateEntries
) {
    override fun toString(): String = "RecurringState(__typename=$__typename, recurringStateEntries=$recurringStateEntries)"
}
