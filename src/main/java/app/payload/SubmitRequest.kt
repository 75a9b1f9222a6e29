/*
 * Wraps an Apollo request, typed by its operation data, for submission as a StringResolver.
 */
package app.payload

import com.apollographql.apollo3.api.ApolloRequest as Request
import com.apollographql.apollo3.api.Operation as RequestTypes

class SubmitRequest<D: RequestTypes.Data>(val request: Request<D>) : StringResolver
