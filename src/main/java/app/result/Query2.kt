package app.result

import k1.ApolloRequest
import k1.Operation

/**
 * Holds a query request; its type parameter ties it to that operation's data.
 */
class Query2<D : Operation.Data>(val request: ApolloRequest<D>) : Outcome
