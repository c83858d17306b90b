/*
 * Binds each kind of row to its inflated views. Each holder looks up its views once at
 * construction, and bind fills them from the item. The subscription holder formats prices with a
 * resolved currency symbol, sets the name and billing texts from resource ids, and reports taps on
 * its container to the adapter's callback.
 */
package com.cyvavan.app.features.subscriptions.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cyvavan.app.R
import com.cyvavan.app.features.subscriptions.models.Price
import com.cyvavan.app.features.subscriptions.models.Subscription
import com.cyvavan.app.features.subscriptions.models.billedEveryId
import com.cyvavan.app.features.subscriptions.models.nameId
import java.util.Currency

/**
 * The type parameter ties each holder to one item subclass, so bind receives a typed item after
 * the adapter's cast.
 */
sealed class SubscriptionListViewHolder<Item : SubscriptionListItem>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Item)

    class NoticeViewHolder(itemView: View) :
        SubscriptionListViewHolder<SubscriptionListItem.NoticeItem>(itemView) {
        // Lookups run once per holder; if the inflated layout lacks an id, the view is null and
        // the first bind fails.
        private val noticeTextView = itemView.findViewById<TextView>(R.id.tvPremiumNote)

        override fun bind(item: SubscriptionListItem.NoticeItem) {
            noticeTextView.text = itemView.resources.getString(item.noticeResId)
        }
    }

    class TitleViewHolder(itemView: View) :
        SubscriptionListViewHolder<SubscriptionListItem.BigTitleItem>(itemView) {
        private val titleTextView = itemView.findViewById<TextView>(R.id.titleTv)
        private val subtitleTextView = itemView.findViewById<TextView>(R.id.subtitleTv)

        override fun bind(item: SubscriptionListItem.BigTitleItem) {
            titleTextView.setText(item.titleResId)
            subtitleTextView.setText(item.subtitleResId)
        }
    }

    class SubscriptionViewHolder(
        itemView: View,
        private val subscriptionCallback: SubscriptionListAdapter.SubscriptionCallback
    ) : SubscriptionListViewHolder<SubscriptionListItem.SubscriptionItem>(itemView),
        View.OnClickListener {
        private val containerView = itemView.findViewById<View>(R.id.container)
        private val nameTextView = itemView.findViewById<TextView>(R.id.tvPlanName)
        private val basePriceTextView = itemView.findViewById<TextView>(R.id.currencyPriceTv)
        private val totalPriceTextView = itemView.findViewById<TextView>(R.id.tvTotalPrice)
        private val currencyTextView = itemView.findViewById<TextView>(R.id.currencyTv)
        private val whenBilledTextView = itemView.findViewById<TextView>(R.id.whenBildedTv)

        /**
         * Replaced on every bind, since a recycled holder is rebound to other items.
         */
        private var item: SubscriptionListItem.SubscriptionItem? = null

        /**
         * The listener is set once per holder and survives recycling, so bind never re-registers
         * it.
         */
        init {
            containerView.setOnClickListener(this)
        }

        override fun bind(item: SubscriptionListItem.SubscriptionItem) {
            val context = itemView.context
            this.item = item

            updateNameText(context, item.subscription)
            // With a null price, both price views and the total view keep text from any earlier
            // bind of this recycled holder.
            item.subscription.price?.let { price ->
                // Fall back to the currency code when no symbol can be resolved for it
                val currencySymbol = runCatching {
                    Currency.getInstance(price.currency).symbol
                }.getOrDefault(price.currency)!!
                updateBasePriceText(context, price, currencySymbol)
                // The type is asserted non-null, so bind throws if a priced subscription has no
                // type.
                updateTotalPriceText(context, item.subscription.type!!, price, currencySymbol)
            }
            updateWhenBilledText(context, item.subscription)
        }

        /**
         * Every tap reports that the subscription can't be changed, whatever item is bound.
         */
        override fun onClick(view: View?) {
            subscriptionCallback.onSubscriptionCantBeChanged()
        }

        /**
         * "%.2f" follows the default locale, so 4.5 shows as "4.50" or "4,50". For example, with
         * base 4.99 and total 59.88 the label uses the per-month string; with equal values it
         * shows the symbol alone.
         */
        private fun updateBasePriceText(context: Context, price: Price, currencySymbol: String) {
            basePriceTextView.text = String.format("%.2f", price.base)

            currencyTextView.text = if (price.base != price.total) {
                context.getString(R.string.currency_per_month, currencySymbol)
            } else currencySymbol
        }

        private fun updateNameText(context: Context, subscription: Subscription) {
            // A null nameId leaves the previous name text in place.
            subscription.nameId?.let { nameId ->
                nameTextView.text = context.getString(nameId)
            }
        }

        private fun updateTotalPriceText(
            context: Context,
            subscriptionType: String,
            price: Price,
            currencySymbol: String
        ) {
            // The total is not rounded; its string form is used, e.g. 59.88 with "$" gives "59.88
            // $".
            val priceAmountText = "${price.total} $currencySymbol"

            // Only these three type strings set the total text; any other type leaves the view as
            // it was.
            when (subscriptionType) {
                "subscription_plan_1",
                "subscription_plan_2",
                "subscription_plan_3" -> {
                    totalPriceTextView.text = context.getString(R.string.total_price, priceAmountText)
                }
            }
        }

        private fun updateWhenBilledText(context: Context, subscription: Subscription) {
            // A null billedEveryId leaves the previous billing text untouched.
            subscription.billedEveryId?.let { billedEveryId ->
                whenBilledTextView.text = context.getString(billedEveryId)
            }
        }
    }
}
