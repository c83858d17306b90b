package app.billing

import app.graphql.adapters.BraintreeTokenAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Gets the Braintree token.
 *
 * Fields:
 * ```
 * query BTToken {
 *   braintreeToken
 * }
 * ```
 */
class BtTokenQuery : Query<BtTokenQuery.Data> {
  /**
   * Empty on purpose, because BTToken takes no arguments.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // this op has no variables.
  }

  override fun adapter(): Adapter<Data> = BraintreeTokenAdapter.obj()

  /**
   * Fixed operation id string; it has to change together with the query text.
   */
  override fun id(): String = "95ca9c59730093bd24e89fd611ffe08ed9417a365b44531897e36c90f93d9786"

  override fun document(): String = Companion.document()

  /**
   * The query has no state, so any two instances are equal. Subclasses are not equal, since the
   * exact class is compared.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    return other::class == BtTokenQuery::class
  }

  /**
   * Every instance hashes the same way, which keeps hashCode consistent with equals.
   */
  override fun hashCode(): Int {
    return BtTokenQuery::class.hashCode()
  }


  override fun name(): String = "BTToken"

  /**
   * Root field of the response; only a normalized cache would read its selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

  /**
   * Implements [Query.Data].
   *
   * @param braintreeToken
   */
  data class Data(
    val braintreeToken: String,
  ) : Query.Data

  companion object {
    fun document(): String = "query BTToken { braintreeToken }"
  }
}
