/*
 * Serializes a SocialDataInput as request fields: the platform name always, and each token only
 * when it was set.
 */
package inputs

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

/**
 * Writes the fields of the SocialSignInData input object; the tokens only when present.
 */
object SocialDataInputTypeAdapter : Adapter<SocialDataInput> {

    /**
     * Reading throws IllegalStateException because this type is only sent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialDataInput {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialDataInput) {
        writer.name("platform")
        StringAdapter.toJson(writer, customScalarAdapters, value.platform)
        // An absent token leaves its key out, while Optional.Present(null) writes the key with a
        // JSON null. For example, platform "GOOGLE" with only an access token present writes
        // platform and accessToken, and no secretToken key.
        if (value.accessToken is Optional.Present) {
            writer.name("accessToken")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.accessToken)
        }
        if (value.secretToken is Optional.Present) {
            writer.name("secretToken")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.secretToken)
        }
    }
}
