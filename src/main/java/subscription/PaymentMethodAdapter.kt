package subscription

import k1.b_2
import k1.d_2
import k1.k_2
import o1.f_2
import o1.g_2
import subscription.FragmentedPaymentData.PaymentMethod

object PaymentMethodAdapter : b_2<PaymentMethod> {
  private val RESPONSE_NAMES = listOf("id", "type", "details", "isExpired", "expiresAt", "active")

  /**
   * A key repeated in the input overwrites the earlier value; a missing key leaves its field null.
   */
  override fun b(reader: f_2, customScalarAdapters: k_2): PaymentMethod {
    var id: String? = null
    var type: String? = null
    var details: String? = null
    var isExpired: Boolean? = null
    var expiresAt: Int? = null
    var active: Boolean? = null

    while (true) {
      when (reader.X0(RESPONSE_NAMES)) {
        // id, type and details share one nullable string adapter, so none of them is required.
        0 -> id = d_2.i.b(reader, customScalarAdapters)
        1 -> type = d_2.i.b(reader, customScalarAdapters)
        2 -> details = d_2.i.b(reader, customScalarAdapters)
        3 -> isExpired = d_2.l.b(reader, customScalarAdapters)
        // expiresAt is read as an Int, so a value outside the 32-bit range cannot be held here.
        4 -> expiresAt = d_2.k.b(reader, customScalarAdapters)
        5 -> active = d_2.l.b(reader, customScalarAdapters)
        else -> break
      }
    }

    return PaymentMethod(
      id = id,
      type = type,
      details = details,
      isExpired = isExpired,
      expiresAt = expiresAt,
      active = active
    )
  }

  /**
   * Field order here matches RESPONSE_NAMES, and null values are written explicitly rather than
   * skipped.
   */
  override fun a(writer: g_2, customScalarAdapters: k_2, value: PaymentMethod) {
    writer.h1("id")
    d_2.i.a(writer, customScalarAdapters, value.id)
    writer.h1("type")
    d_2.i.a(writer, customScalarAdapters, value.type)
    writer.h1("details")
    d_2.i.a(writer, customScalarAdapters, value.details)
    writer.h1("isExpired")
    d_2.l.a(writer, customScalarAdapters, value.isExpired)
    writer.h1("expiresAt")
    d_2.k.a(writer, customScalarAdapters, value.expiresAt)
    writer.h1("active")
    d_2.l.a(writer, customScalarAdapters, value.active)
  }
}
