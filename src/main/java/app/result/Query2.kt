/*
 * Outcome that holds a query's ApolloRequest, the counterpart of Mutation.
 */
package app.result

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

class Query2<D : Operation.Data>(val request: ApolloRequest<D>) : Outcome
