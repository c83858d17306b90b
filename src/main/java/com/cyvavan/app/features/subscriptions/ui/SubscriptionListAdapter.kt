/*
 * Shows a mixed list of notice, title and subscription rows in a RecyclerView and diffs each
 * submitted list. The view-type constants link the three adapter methods: getItemViewType maps an
 * item's subclass to a constant, onCreateViewHolder inflates that constant's layout and builds the
 * matching holder, and onBindViewHolder casts the holder back to bind the item. A new row kind
 * therefore needs an entry in all three methods and in the layout map. Only subscription holders
 * receive the callback.
 */
package com.cyvavan.app.features.subscriptions.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.cyvavan.app.R

class SubscriptionListAdapter(
    private val inflater: LayoutInflater,
    private val subscriptionCallback: SubscriptionCallback
) : ListAdapter<SubscriptionListItem, SubscriptionListViewHolder<*>>(SubscriptionListItemDiffCallback) {
    companion object {
        const val TYPE_NOTICE = 0
        const val TYPE_TITLE = 1
        const val TYPE_SUBSCRIPTION = 2

        /**
         * getValue throws NoSuchElementException for a type missing from the map, so an unknown
         * viewType fails here before onCreateViewHolder's else branch is reached.
         */
        @LayoutRes
        private fun getLayoutResId(type: Int) = typeToLayoutResId.getValue(type)

        private val typeToLayoutResId = mapOf(
            TYPE_NOTICE to R.layout.view_subscription_notice,
            TYPE_TITLE to R.layout.view_subscription_title,
            TYPE_SUBSCRIPTION to R.layout.view_subscription
        )
    }

    /**
     * The when is exhaustive over the sealed item class, so no else branch is needed and a new
     * subclass will not compile until it is mapped here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is SubscriptionListItem.NoticeItem -> TYPE_NOTICE
        is SubscriptionListItem.BigTitleItem -> TYPE_TITLE
        is SubscriptionListItem.SubscriptionItem -> TYPE_SUBSCRIPTION
    }

    /**
     * Each cast holds because RecyclerView only binds an item to a holder created for that item's
     * view type.
     */
    override fun onBindViewHolder(holder: SubscriptionListViewHolder<*>, position: Int) {
        val item = getItem(position)
        when (item) {
            is SubscriptionListItem.NoticeItem ->
                (holder as SubscriptionListViewHolder.NoticeViewHolder).bind(item)
            is SubscriptionListItem.BigTitleItem ->
                (holder as SubscriptionListViewHolder.TitleViewHolder).bind(item)
            is SubscriptionListItem.SubscriptionItem ->
                (holder as SubscriptionListViewHolder.SubscriptionViewHolder).bind(item)
            else -> throw IllegalArgumentException("Unknown item provided, item = $item")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubscriptionListViewHolder<*> {
        val view = inflater.inflate(getLayoutResId(viewType), parent, false)
        return when (viewType) {
            TYPE_NOTICE -> SubscriptionListViewHolder.NoticeViewHolder(view)
            TYPE_TITLE -> SubscriptionListViewHolder.TitleViewHolder(view)
            TYPE_SUBSCRIPTION -> SubscriptionListViewHolder.SubscriptionViewHolder(view, subscriptionCallback)
            else -> throw IllegalArgumentException("Unknown viewType provided, viewType = $viewType")
        }
    }

    /**
     * Ids are fixed per row kind, so areItemsTheSame pairs every subscription row with every other
     * subscription row. Content equality then decides whether a row is rebound.
     */
    private object SubscriptionListItemDiffCallback : DiffUtil.ItemCallback<SubscriptionListItem>() {
        override fun areContentsTheSame(
            oldItem: SubscriptionListItem,
            newItem: SubscriptionListItem
        ): Boolean {
            if (oldItem is SubscriptionListItem.NoticeItem && newItem is SubscriptionListItem.NoticeItem) {
                return oldItem.noticeResId == newItem.noticeResId
            } else if (oldItem is SubscriptionListItem.SubscriptionItem && newItem is SubscriptionListItem.SubscriptionItem) {
                // Only type and isCurrent are compared, so a change to price or
                // canChangeSubscription alone counts as unchanged content and does not rebind the
                // row.
                return oldItem.subscription.type == newItem.subscription.type && oldItem.isCurrent == newItem.isCurrent
            }
            // Title items fall through to here, and both carry id 1, so two titles with different
            // text resources compare as equal.
            return oldItem.id == newItem.id
        }

        override fun areItemsTheSame(
            oldItem: SubscriptionListItem,
            newItem: SubscriptionListItem
        ): Boolean = oldItem.id == newItem.id
    }

    /**
     * Invoked by a subscription row when its container is tapped.
     */
    interface SubscriptionCallback {
        fun onSubscriptionCantBeChanged()
    }
}
