/*
 * Binds a fixed country list into rows that show a flag, a name and a selection mark. Taps are
 * reported by row position through onCountryClick.
 */
package com.cyvavan.app.flaglists.country

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.CountryList
import app.databinding.ImageCardBinding

class CountryAdapter(private val selectedCountryCode: String?) :
    RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    /**
     * Each pair's first element drives the flag lookup and the selection check, and the second is
     * shown as the label.
     */
    private val countries: List<Pair<String, String>> = CountryList.getCountries()
    /**
     * Defaults to a no-op, so taps before a listener is assigned do nothing.
     */
    var onCountryClick: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.iconView.setImageResource(CountryList.countryFlagResId(countries[position].first))
        holder.binding.textView.text = countries[position].second
        // The mark shows only on the row whose first element equals selectedCountryCode; a null
        // code matches no row.
        holder.binding.imageView.visibility =
            if (countries[position].first == selectedCountryCode) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // The position is captured at bind time, and since the list is never replaced it stays
        // valid.
        holder.itemView.setOnClickListener { onCountryClick(position) }
    }

    override fun getItemCount() = countries.size

    class ViewHolder(
        val binding: ImageCardBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
