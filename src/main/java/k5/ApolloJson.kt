// Forwards package k5, a renamed copy of the Apollo GraphQL API 3's JSON classes (com.apollographql.apollo3.api.json
// in apollo-api-jvm 3.8.5), to the real ones: f_2 and JsonReader are its JsonReader, g_2 and JsonWriter its JsonWriter.
package k5

typealias JsonReader = com.apollographql.apollo3.api.json.JsonReader
typealias f_2 = com.apollographql.apollo3.api.json.JsonReader
typealias JsonWriter = com.apollographql.apollo3.api.json.JsonWriter
typealias g_2 = com.apollographql.apollo3.api.json.JsonWriter
