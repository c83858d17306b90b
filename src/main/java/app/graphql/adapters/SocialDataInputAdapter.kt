/*
 * Writes the sign-in mutation's variables. toJson emits the single "socialData" variable through
 * SocialDataInputTypeAdapter, while fromJson always throws, so this adapter can only serialize.
 */
package app.graphql.adapters

import app.billing.SocialSignInMutation
import inputs.SocialDataInputTypeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SocialDataInputAdapter : Adapter<SocialSignInMutation> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialSignInMutation {
    // Any attempt to parse with this adapter fails with an IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SocialSignInMutation) {
    writer.name("socialData")
    // obj() wraps the input adapter so the value becomes a nested JSON object under "socialData".
    SocialDataInputTypeAdapter.obj().toJson(writer, customScalarAdapters, value.socialData)
  }
}
