/*
 * Wraps an optional GameEntry as its only field.
 */
package app.graphql3

import g5.t_2

data class PinotListSection(
    val entities: GameEntry?,
) : t_2
