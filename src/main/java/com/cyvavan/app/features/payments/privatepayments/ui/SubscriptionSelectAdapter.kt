/*
 * Lists subscriptions as selectable rows in a `RecyclerView`, each showing a name, a base price
 * with currency, a monthly total for certain types, a billing period and a checkbox. The adapter
 * keeps the attached `RecyclerView` so that a row click can walk its visible children and check
 * only those whose subscription type equals the clicked one. It then reports the clicked
 * subscription through `onSubscriptionClickListener`. `currentSubscriptionType` pre-checks the
 * matching row when it is bound, and the row at the last position hides its divider.
 */
package com.cyvavan.app.features.payments.privatepayments.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDivider
import com.cyvavan.app.R
import com.cyvavan.app.features.subscriptions.models.Price
import com.cyvavan.app.features.subscriptions.models.Subscription
import com.cyvavan.app.features.subscriptions.models.billedEveryId
import com.cyvavan.app.features.subscriptions.models.nameId
import app.core.tintCheckBoxes
import java.util.Currency

class SubscriptionSelectAdapter(
    val subscriptions: List<Subscription>,
    val currentSubscriptionType: String?,
    val onSubscriptionClickListener: (Subscription) -> Unit,
) : RecyclerView.Adapter<SubscriptionSelectAdapter.ViewHolder>() {

    /**
     * Assigned in `onAttachedToRecyclerView`. A click arriving before attachment would throw
     * `UninitializedPropertyAccessException`.
     */
    lateinit var recyclerView: RecyclerView

    inner class ViewHolder(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Reassigned on every `bind`, so the click loop compares each visible holder's current
         * subscription rather than one from an earlier binding.
         */
        lateinit var subscription: Subscription

        private val containerView: View = itemView.findViewById(R.id.container)

        private val nameTextView: TextView = itemView.findViewById(R.id.nameText)
        private val basePriceTextView: TextView = itemView.findViewById(R.id.basePriceText)
        private val totalPriceTextView: TextView = itemView.findViewById(R.id.totalPriceText)
        private val currencyTextView: TextView = itemView.findViewById(R.id.currencyText)

        private val whenBilledTextView: TextView = itemView.findViewById(R.id.whenBilledText)

        private val selectCheckBox: AppCompatCheckBox = itemView.findViewById(R.id.selectCheckBox)

        private val selectDivider: MaterialDivider = itemView.findViewById(R.id.selectDivider)

        private fun updateBasePriceText(
            context: Context,
            price: Price,
            currency: String,
        ) {
            // Formats with two decimals in the default locale, e.g. base 9.5 gives "9.50", or
            // "9,50" in a comma-decimal locale. The currency text switches to the VAT-included
            // string whenever base and total differ, e.g. base 10.0 against total 12.0.
            basePriceTextView.text = "%.2f".format(price.base)

            currencyTextView.text =
                if (price.base != price.total) {
                    context.getString(R.string.subscription_vat_included, currency)
                } else {
                    currency
                }
        }

        private fun updateNameText(
            context: Context,
            subscription: Subscription,
        ) {
            // A null `nameId` leaves the text view's current text unchanged.
            subscription.nameId?.let { nameId ->
                nameTextView.text = context.getString(nameId)
            }
        }

        private fun updateTotalPriceText(
            context: Context,
            type: String,
            price: Price,
            currency: String,
        ) {
            // Unlike the base price, the total is not formatted, so total 12.0 with symbol "€"
            // gives "12.0 €".
            val totalPriceString = "${price.total} $currency"
            // Only the three listed types write the total text. Any other type leaves the view's
            // existing text untouched.
            when (type) {
                "subscription_plan_1",
                "subscription_plan_2",
                "subscription_plan_3",
                -> {
                    totalPriceTextView.text =
                        context.getString(R.string.price_per_month, totalPriceString)
                }
            }
        }

        private fun updateWhenBilledText(
            context: Context,
            subscription: Subscription,
        ) {
            subscription.billedEveryId?.let { whenBilledStringId ->
                whenBilledTextView.text = context.getString(whenBilledStringId)
            }
        }

        fun bind(
            subscription: Subscription,
            removeDivider: Boolean,
        ) {
            val context = itemView.context

            this.subscription = subscription

            updateNameText(context, subscription)

            // With a null price, the base, currency and total views are not updated.
            subscription.price?.let { price: Price ->
                val currency = price.currency
                // `Currency.getInstance` throws for codes it does not recognise, so the raw code
                // is shown instead. A recognised code's symbol depends on the default locale, e.g.
                // "USD" may render as "$" or "US$".
                val currencySymbol = runCatching { Currency.getInstance(currency).symbol }.getOrElse { currency }!!

                updateBasePriceText(context, price, currencySymbol)
                // Requires a non-null `type` whenever a price is present, otherwise `!!` throws
                // `NullPointerException`.
                updateTotalPriceText(context, subscription.type!!, price, currencySymbol)
            }

            updateWhenBilledText(context, subscription)

            tintCheckBoxes(context, arrayOf(selectCheckBox))

            containerView.setOnClickListener {
                // Check only the visible item whose subscription matches the clicked one
                for (i in 0 until recyclerView.childCount) {
                    val viewHolder = recyclerView.findViewHolderForLayoutPosition(i) as ViewHolder
                    viewHolder.selectCheckBox.isChecked = subscription.type == viewHolder.subscription.type

                    onSubscriptionClickListener(subscription)
                }
            }

            // Both sides are nullable, so a null `currentSubscriptionType` also matches a
            // subscription whose type is null.
            if (currentSubscriptionType == subscription.type) {
                selectCheckBox.isChecked = true
            }

            if (removeDivider) {
                selectDivider.visibility = View.GONE
            }
        }
    }

    override fun getItemCount(): Int = subscriptions.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Captures the host list here so that every holder's click listener can iterate its
        // children.
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
    ) {
        // Only the final index removes the divider. For example, with three subscriptions,
        // position 2 gets true, while positions 0 and 1 get false.
        holder.bind(
            subscription = subscriptions[position],
            removeDivider = position == subscriptions.size - 1,
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Inflates with `attachToRoot` false because the `RecyclerView` attaches the row itself.
        // The parent is still passed so that layout params are resolved.
        val view = layoutInflater.inflate(R.layout.subscription_select_item, parent, false)
        return ViewHolder(view)
    }
}
