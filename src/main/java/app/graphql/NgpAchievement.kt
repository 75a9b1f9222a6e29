/*
 * Pairs a type name with a required Achievement2 and prints the type name as __typename.
 */
package app.graphql

import app.graphql3.Achievement2

data class NgpAchievement(
    val typename: String,
    val achievement: Achievement2
) {
    override fun toString(): String = "NgpAchievement(__typename=$typename, achievement=$achievement)"
}
