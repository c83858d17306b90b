/*
 * Shows a searchable, checkable list of drivers and reports each change back to an activity-scoped
 * CalendarViewModel. onViewCreated postpones the enter transition, asks the view model to load
 * drivers, wires the search field and observers, then hooks up the done button. Drivers, load
 * state and search text arrive through LiveData observed on the view lifecycle. Checks, select-all
 * and search edits go back out as view model calls. Because the view model outlives this view, a
 * rebuilt view gets its selection and search text back from it.
 */
package com.cyvavan.app.ui.violation.ui.company

import viewmodel.CalendarViewModel
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.FormCardBinding
import adapters.DriverListAdapter
import com.cyvavan.app.R
import com.cyvavan.app.core.extensions.afterTextChanged
import com.cyvavan.app.core.extensions.setHidingHint
import com.cyvavan.app.models.violation.DriverShort
import extensions.observeNonNull

class SelectDriversFragment : Fragment() {

    private var _binding: FormCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Rebuilt on every drivers emission, so each new list replaces the adapter and its listeners
     * instead of updating them.
     */
    private lateinit var adapter: DriverListAdapter

    private val viewModel: CalendarViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy while
        // the fragment instance itself lives on.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The transition resumes when drivers emits or loading fails, so it stays postponed until then.
        postponeEnterTransition()

        viewModel.loadDrivers()

        setupSearchEditText()

        setupObservers()

        binding.button.setOnClickListener { onDoneClick(it) }
    }

    private fun setupObservers() {

        viewModel.drivers.observe(viewLifecycleOwner) { drivers ->
            val shortList = drivers!!.map {
                DriverShort(it.id, it.name)
            }
            setDrivers(shortList)
            // Resume the postponed enter transition once the list has been laid out
            (view?.parent as? ViewGroup)?.doOnPreDraw { startPostponedEnterTransition() }
        }

        // Loading shows only the progress bar, Content only the list, and Error only listLayout;
        // any other state hides all three.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progressBar.visibility =
                if (state is CalendarViewModel.UiState.Loading) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (state is CalendarViewModel.UiState.Content) View.VISIBLE else View.GONE
            binding.listLayout.visibility =
                if (state is CalendarViewModel.UiState.Error) View.VISIBLE else View.GONE
            // Releasing the transition on Error keeps the screen from staying blocked when no
            // driver list will arrive.
            if (state is CalendarViewModel.UiState.Error) startPostponedEnterTransition()
        }

        viewModel.searchText.observeNonNull(viewLifecycleOwner) { text ->
            applySearchText(text)
        }
    }

    private fun setupSearchEditText() {
        binding.inputText.setHidingHint(getString(R.string.drivers_title))

        binding.inputText.afterTextChanged { text ->
            viewModel.onSearchChanged(text)
        }

        binding.inputText.setOnEditorActionListener { v, actionId, event ->
            onEditorAction(v, actionId, event)
        }
    }

    private fun applySearchText(text: String) {
        // Empty text is skipped, and so is text equal to the field's current text, so a value
        // echoed back from onSearchChanged does not reset the field or move the cursor.
        if (text.isNotEmpty() && text != binding.inputText.text.toString()) {
            binding.inputText.setText(text)
            binding.inputText.setSelection(text.length)
            binding.inputText.requestFocus()
        }
        // Listeners are attached once in onViewCreated, before searchText delivers a value.
    }

    private fun setDrivers(drivers: List<DriverShort>) {
        // Passing the view model's selected IDs pre-checks rows, so earlier choices reappear after
        // a reload or a rebuilt view.
        adapter = DriverListAdapter(drivers, viewModel.getSelectedDriverIds()).apply {
            onItemCheckedListener = { driverId, isChecked ->
                viewModel.onDriverChecked(driverId, isChecked)
            }
            onSelectAllChangedListener = { isAllSelected ->
                viewModel.onSelectAll(isAllSelected)
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified because inside apply a bare `adapter` would resolve to
            // RecyclerView.adapter itself.
            adapter = this@SelectDriversFragment.adapter
        }
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // event is null for plain IME actions, so either an Enter key press or the Done action
        // clears focus.
        if (event?.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE) {
            binding.inputText.clearFocus()
        }
        // Returning false leaves the action unconsumed, so the system's default handling still
        // runs.
        return false
    }

    private fun onDoneClick(view: View) {
        // The view model is notified before the screen pops back to the previous destination.
        viewModel.onDone()
        findNavController().navigateUp()
    }
}
