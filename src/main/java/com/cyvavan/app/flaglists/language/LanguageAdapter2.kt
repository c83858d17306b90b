/*
 * Shows one card per supported language code and marks the card whose code equals the code given
 * at construction. The list is built once in init from getSupportedLanguages, so it never changes
 * after the adapter is created. Clicks report the bound position to a listener that does nothing
 * until setOnLanguageSelected replaces it.
 */
package com.cyvavan.app.flaglists.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.getSupportedLanguages
import app.databinding.ImageCardBinding
import com.cyvavan.app.features.language.models.Language

class LanguageAdapter2(selectedLanguageCode: String?) : RecyclerView.Adapter<LanguageAdapter2.LanguageViewHolder>() {

    class LanguageViewHolder(val binding: ImageCardBinding) : RecyclerView.ViewHolder(binding.root)

    private val languageCode: String?
    private val languages: List<Language>
    private var onLanguageSelected: (Int) -> Unit

    private fun handleItemClick(position: Int, view: View) {
        onLanguageSelected(position)
    }

    init {
        this.languageCode = selectedLanguageCode
        languages = buildLanguageList()
        onLanguageSelected = {}
    }

    private fun buildLanguageList(): List<Language> {
        val languages = mutableListOf<Language>()
        for (value in getSupportedLanguages()) {
            languages.add(
                Language(value)
            )
        }
        return languages
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        holder.binding.iconView.setImageResource(languages[position].getIconId())
        holder.binding.textView.text = holder.itemView.context.getString(languages[position].getNameId())
        // The mark is set on every bind, to VISIBLE or GONE, so a recycled holder never keeps the
        // mark from a row it showed before.
        holder.binding.imageView.visibility =
            if (languages[position].code == languageCode) View.VISIBLE else View.GONE
        // The lambda captures the position at bind time, so the callback gets the index into
        // languages that this holder was last bound with.
        holder.itemView.setOnClickListener { view: View ->
            with(
                holder
            ) {
                handleItemClick(position, view)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val binding = ImageCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LanguageViewHolder(binding)
    }

    fun setOnLanguageSelected(listener: (Int) -> Unit) {
        onLanguageSelected = listener
    }

    override fun getItemCount(): Int {
        return languages.size
    }
}
