package app.result

import k1.ApolloRequest
import k1.Operation

// Holds a mutation request.
class Mutation<D : Operation.Data>(val request: ApolloRequest<D>) : Outcome
