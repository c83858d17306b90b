/*
 * Shows a phone-code list in the person-data flow. Tapping a row stores that row's pair in a view
 * model shared across the activity, then returns to the previous screen.
 */
package com.cyvavan.app.features.persondata

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.cyvavan.app.flaglists.phone.BasePhoneFlagsFragment

class PersonDataPhoneFragment : BasePhoneFlagsFragment() {
    /**
     * The position indexes the adapter's displayed items, so the pair stored is the one the user
     * actually tapped.
     */
    private val onSelectPhoneAction: (Int) -> Unit = { position ->
        val item = phoneAdapter.getDisplayedItems()[position]
        personViewModel.updatePhoneCode(
            Pair(
                item.first,
                item.second
            )
        )
        findNavController().popBackStack()
    }

    /**
     * Scoped to the activity, so the screen revealed by popBackStack reads the same instance.
     */
    private val personViewModel: PersonDataViewModel by activityViewModels()

    override fun initRecyclerView() {
        phoneAdapter.setOnItemSelected(onSelectPhoneAction)
        binding.recyclerView.setAdapter(phoneAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Holds the enter transition until the parent is about to draw its first frame with the
        // list attached.
        postponeEnterTransition()
        initRecyclerView()
        (view.parent as? ViewGroup)?.let { group ->
            group.doOnPreDraw {
                startPostponedEnterTransition()
            }
        }
    }
}
