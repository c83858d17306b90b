/*
 * Country picker for registration that shares the activity's RegisterViewModel. It postpones its
 * enter transition, rebuilds the adapter with the stored country code preselected whenever that
 * country changes, and starts the transition on the next pre-draw. A tap stores the chosen code
 * and name and goes back up.
 */
package com.cyvavan.app.features.register.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cyvavan.app.flaglists.country.CountryAdapter
import com.cyvavan.app.flaglists.country.CountryFlagListFragment
import app.core.CountryList

class RegistrationCountryFragment : CountryFlagListFragment() {
    private val viewModel: RegisterViewModel by activityViewModels()

    override fun initRecyclerView(initialSelectedCode: String?) {
        countryAdapter = CountryAdapter(initialSelectedCode)
        // The click position indexes CountryList.getCountries(), so the adapter must list
        // countries in that same order.
        countryAdapter.onCountryClick = {
            val (countryCode, countryName) = CountryList.getCountries()[it]
            viewModel.updateCountry(countryCode to countryName)
            findNavController().navigateUp()
        }
        binding.recyclerView.adapter = countryAdapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
        viewModel.country.observe(viewLifecycleOwner) {
            initRecyclerView(it?.first)
            (view.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
        }
    }
}
