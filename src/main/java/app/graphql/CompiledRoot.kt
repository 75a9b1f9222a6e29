package app.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType

/**
 * The root field of an operation that keeps no document: "data", of the operation's root type
 * (Query or Mutation), with no selections. Only a normalized cache would read it.
 */
internal fun compiledRoot(rootType: String): CompiledField =
    CompiledField.Builder("data", ObjectType.Builder(rootType).build()).build()
