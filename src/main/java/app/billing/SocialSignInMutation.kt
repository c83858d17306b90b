package app.billing

import inputs.SocialDataInput
import app.graphql.adapters.SocialDataInputAdapter
import app.graphql.adapters.SocialSignInAdapter
import k1.Adapters
import k1.CustomScalarAdapters
import k1.Mutation
import k1.Operation
import o1.JsonWriter

data class SocialSignInMutation(val socialData: SocialDataInput) : Mutation<SocialSignInMutation.Data> {

    override fun name() = "SocialSignIn"

    /**
     * Changing the document text needs a new id to match it.
     */
    override fun id() = "845381754c98c4478ff37da43e42bff089758f0759f83b2c3ff1ee411d7156fd"

    override fun document() = SocialSignInDocument.document()

    override fun adapter() = Adapters.obj(SocialSignInAdapter)

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SocialDataInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Both the result and its fields are nullable, so a sign-in may return no user even with no
     * error.
     */
    data class Data(val socialSignIn: SocialSignIn?) : Operation.Data

    data class SocialSignIn(val user: User?, val userData: String?)

    /**
     * The api key is taken from the response and stored in this data object.
     */
    data class User(val id: String, val apiKey: String)

    companion object SocialSignInDocument {
        fun document(): String {
            return "mutation SocialSignIn(\$socialData: SocialSignInData!) { socialSignIn(input: \$socialData) { user { id apiKey } userData } }"
        }
    }
}
