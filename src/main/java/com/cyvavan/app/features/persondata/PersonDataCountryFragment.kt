/*
 * Country picker for the person-data flow, sharing the activity-scoped view model so that the
 * chosen country is stored for the previous screen. The enter transition waits until the list has
 * been built with the current selection and its parent is about to draw.
 */
package com.cyvavan.app.features.persondata

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cyvavan.app.flaglists.country.CountryAdapter
import com.cyvavan.app.flaglists.country.CountryFlagListFragment
import app.core.CountryList

class PersonDataCountryFragment : CountryFlagListFragment() {

    private val viewModel: PersonDataViewModel by activityViewModels()

    override fun initRecyclerView(initialSelectedCode: String?) {
        // Each call builds a new adapter, so every new country value replaces the list with one
        // that preselects that code.
        countryAdapter = CountryAdapter(initialSelectedCode)
        // The clicked index is looked up in CountryList.getCountries(), so adapter positions must
        // match that list's order; after storing the pair, the fragment pops back.
        countryAdapter.onCountryClick = { index ->
            val countryPair = CountryList.getCountries()[index]
            viewModel.updateCountry(countryPair.first to countryPair.second)
            findNavController().navigateUp()
        }
        binding.recyclerView.adapter = countryAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        postponeEnterTransition()

        // Fires on every country change, rebuilding the adapter and adding another pre-draw hook
        // each time.
        viewModel.country.observe(viewLifecycleOwner) { country ->
            initRecyclerView(country?.first)

            (view.parent as? ViewGroup)?.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
    }
}
