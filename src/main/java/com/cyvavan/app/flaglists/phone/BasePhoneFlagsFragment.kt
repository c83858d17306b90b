/*
 * Sets up a card form with a searchable list. Text typed in the input goes to
 * PhoneSearchViewModel, and its query LiveData is observed and passed to PhoneFlagAdapter.filter.
 * Subclasses supply initRecyclerView to attach the adapter; onViewCreated here does not call it.
 * The binding exists only between onCreateView and onDestroyView, so reading binding outside that
 * window throws.
 */
package com.cyvavan.app.flaglists.phone

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.cyvavan.app.R
import app.databinding.CardFormBinding
import com.cyvavan.app.core.extensions.setHidingHint
import com.cyvavan.app.flaglists.FlagDividerDecoration
import com.cyvavan.app.core.extensions.afterTextChanged

abstract class BasePhoneFlagsFragment : Fragment() {

    private var _binding: CardFormBinding? = null
    protected val binding get() = _binding!!

    private val phoneViewModel: PhoneSearchViewModel by viewModels()
    protected val phoneAdapter: PhoneFlagAdapter = PhoneFlagAdapter()

    abstract fun initRecyclerView()

    private fun setCountryRecyclerDivider() {
        binding.recyclerView.addItemDecoration(
            FlagDividerDecoration(requireContext())
        )
    }

    private fun setupSearchEditText() {
        with(binding.inputEdit) {
            setHidingHint(getString(R.string.input_hint_search))
        }

        with(binding.inputEdit) {
            afterTextChanged { query ->
                phoneViewModel.updateQuery(query)
            }
        }

        with (binding.inputEdit) {
            // Returning false leaves the event unhandled, so the default IME action still runs
            // after focus is cleared.
            setOnEditorActionListener { _, actionId, event ->
                // Drop focus once the user confirms the search
                if(event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.inputEdit.clearFocus()
                }
                false
            }
        }
    }

    private fun setupSearchObserver() {
        with(phoneViewModel.query) {
            // The observer also fires for the initial empty query, so the adapter is filtered once
            // as soon as the view is observing, which shows the full list.
            observe(viewLifecycleOwner) { query ->
                if (!query.isNullOrEmpty()) {
                    // For a non-empty query, moves the cursor past the last character and gives
                    // the field focus.
                    binding.inputEdit.setSelection(query.length)
                    binding.inputEdit.requestFocus()
                }
                phoneAdapter.filter(query)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = CardFormBinding.inflate(inflater, container, false)
        return binding.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no view reference after its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setCountryRecyclerDivider()

        setupSearchEditText()
        setupSearchObserver()
    }
}
