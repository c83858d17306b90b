/*
 * Lists countries as pairs from CountryList. Each row shows a flag and the pair's second value,
 * plus the dial code looked up from the first value. filter replaces displayedItems with either
 * the full list or the matching entries, then redraws every row. Positions passed to the item
 * listener index into displayedItems, which getDisplayedItems exposes so callers can resolve a
 * click.
 */
package com.cyvavan.app.flaglists.phone

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemHeaderBinding
import app.core.CountryList

class PhoneFlagAdapter : RecyclerView.Adapter<PhoneFlagAdapter.PhoneFlagViewHolder>() {

    class PhoneFlagViewHolder(val binding: ItemHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Starts with every country, so the list is full before filter is ever called.
     */
    private var displayedItems: List<Pair<String, String>> = CountryList.getCountries().toList()

    private var onItemSelected: (Int) -> Unit

    private fun handleItemClick(position: Int, view: View) {
        onItemSelected(position)
    }

    init {
        onItemSelected = {}
    }

    fun getDisplayedItems(): List<Pair<String, String>> {
        return displayedItems
    }

    override fun onBindViewHolder(holder: PhoneFlagViewHolder, position: Int) {
        val imageView = holder.binding.iconImage
        imageView.setImageResource(CountryList.countryFlagResId(displayedItems[position].first))
        holder.binding.subtitleText.text = displayedItems[position].second
        holder.binding.titleText.text = CountryList.countryDialCode(displayedItems[position].first)
        holder.binding.root.setOnClickListener { view: View ->
            with(holder) {
                handleItemClick(position, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhoneFlagViewHolder {
        val binding = ItemHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhoneFlagViewHolder(binding)
    }

    fun setOnItemSelected(listener: (Int) -> Unit) {
        onItemSelected = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun filter(searchQuery: String?) {
        // A null or empty query restores all countries. Otherwise a country stays if its first
        // value, second value or dial code contains the query, ignoring case; for example, "44"
        // keeps any entry whose dial code contains 44.
        displayedItems = if (searchQuery.isNullOrEmpty()) {
            CountryList.getCountries().toList()
        } else {
            CountryList.getCountries()
                .filter { country ->
                    country.first.contains(searchQuery, true) ||
                    country.second.contains(searchQuery, true) ||
                    CountryList.countryDialCode(country.first).contains(searchQuery, true)
                }
        }

        // Any number of rows may have changed, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return displayedItems.size
    }
}
