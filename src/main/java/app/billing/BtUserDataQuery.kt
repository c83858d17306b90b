package app.billing

import app.graphql.adapters.BraintreeUserDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Gets the Braintree user data.
 *
 * Fields:
 * ```
 * query BTUserData {
 *   braintreeUserData {
 *     phoneNumber
 *     email
 *     ipAddress
 *     cardholder {
 *       givenName
 *       surname
 *     }
 *   }
 * }
 * ```
 */
class BtUserDataQuery : Query<BtUserDataQuery.Data> {
  /**
   * Writes nothing, because BTUserData declares no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

  override fun adapter(): Adapter<Data> = BraintreeUserDataAdapter.obj()

  /**
   * Fixed operation id string; it has to be kept in step with the document text.
   */
  override fun id(): String = "7ddf75571c5a03876c645d95a3da933bc4358b9ceffe6842db11006aa0814db3"

  override fun document(): String = Companion.document()

  /**
   * Equality rests only on the exact runtime class, because the query holds no fields. Passing
   * null gives false.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == BtUserDataQuery::class
  }

  /**
   * Hashing the class gives every instance the same hash, which matches equals.
   */
  override fun hashCode(): Int {
    return BtUserDataQuery::class.hashCode()
  }

  override fun name(): String = "BTUserData"

  /**
   * Root field of the response; only a normalized cache would read its selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Implements [Query.Data].
   *
   * @param braintreeUserData
   */
  data class Data(
    val braintreeUserData: BraintreeUserData,
  ) : Query.Data

  /**
   * @param phoneNumber
   * @param email
   * @param ipAddress
   * @param cardholder
   */
  data class BraintreeUserData(
    val phoneNumber: String?,
    val email: String,
    val ipAddress: String,
    val cardholder: Cardholder?,
  )

  /**
   * @param givenName
   * @param surname
   */
  data class Cardholder(
    val givenName: String?,
    val surname: String?,
  )

  companion object {
    /**
     * This must select the same fields that BraintreeUserData models. email and ipAddress are
     * non-null there, so the parsed data always has values for them.
     */
    fun document(): String = "query BTUserData { braintreeUserData { phoneNumber email ipAddress cardholder { givenName surname } } }"
  }
}
