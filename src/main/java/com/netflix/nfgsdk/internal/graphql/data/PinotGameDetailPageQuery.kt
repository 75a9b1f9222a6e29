/*
 * Models one queried game: its type name, unified entity id and composite fields.
 */
package com.netflix.nfgsdk.internal.graphql.data

import app.graphql.CompositeFields

class PinotGameDetailPageQuery {
    data class Game(
        val __typename: String,
        val unifiedEntityId: String,
        val onGame: CompositeFields
    )
}
