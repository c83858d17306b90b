package app.result

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.Operation

// Holds a mutation request.
class Mutation<D : Operation.Data>(val request: ApolloRequest<D>) : Outcome
