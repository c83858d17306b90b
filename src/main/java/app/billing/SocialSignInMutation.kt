/*
 * Describes a GraphQL mutation that sends social sign-in data and reads back the signed-in user's
 * id and apiKey plus a userData string. SocialDataInputAdapter writes the socialData property as
 * the $socialData variable, whose schema type is SocialSignInData. SocialSignInAdapter parses the
 * reply into SocialSignInPayload.
 */
package app.billing

import inputs.SocialDataInput
import app.graphql.adapters.SocialDataInputAdapter
import app.graphql.adapters.SocialSignInAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

data class SocialSignInMutation(val socialData: SocialDataInput) : Mutation<SocialSignInMutation.SocialSignInPayload> {

    override fun name() = "SocialSignIn"

    override fun id() = "845381754c98c4478ff37da43e42bff089758f0759f83b2c3ff1ee411d7156fd"

    override fun document() = SocialSignInDocument.document()

    /**
     * Root field of the response; only a normalized cache would read its selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    override fun adapter() = SocialSignInAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        SocialDataInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * The result, its user and userData can each be null, so a reply without a signed-in user
     * still decodes and callers must check every level.
     */
    data class SocialSignInPayload(val socialSignIn: SocialSignInResult?) : Mutation.Data

    data class SocialSignInResult(val user: SocialSignInUser?, val userData: String?)

    /**
     * Once a user is present, both id and apiKey are required, matching the two fields the
     * document selects.
     */
    data class SocialSignInUser(val id: String, val apiKey: String)

    companion object SocialSignInDocument {
        fun document(): String {
            return "mutation SocialSignIn(\$socialData: SocialSignInData!) { socialSignIn(input: \$socialData) { user { id apiKey } userData } }"
        }
    }
}
