/*
 * Shows a form with a from date, a to date and a findings count, all taken from the
 * CalendarViewModel that the host activity owns. Observers on that view model write formatted
 * values into the form, and tapping either date field opens the bottom sheet date picker
 * destination. The binding exists only between onCreateView and onDestroyView, and the observers
 * are tied to the view lifecycle, so they stop before the binding is cleared.
 */
package com.cyvavan.app.ui.violation.ui.driver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cyvavan.app.R
import app.core.DateUtils
import app.core.ViewUtils
import app.databinding.FormBinding2
import androidx.navigation.fragment.findNavController
import viewmodel.CalendarViewModel

class PrivateViolationFragment : Fragment() {
    private var binding: FormBinding2? = null

    /**
     * Throws if it is used outside the window between onCreateView and onDestroyView.
     */
    private val requireBinding: FormBinding2
        get() = binding!!

    private val viewModel: CalendarViewModel by activityViewModels()

    private fun initObservers() {
        // Dates are formatted in UTC, not in the device's time zone, so the shown day matches the
        // stored value in UTC.
        viewModel.fromDate.observe(viewLifecycleOwner) { langId->
            requireBinding.firstDropdown.setText(DateUtils.formatDateInTimeZone(langId!!, "UTC"))
        }
        viewModel.toDate.observe(viewLifecycleOwner) { langId->
            requireBinding.secondDropdown.setText(DateUtils.formatDateInTimeZone(langId!!, "UTC"))
        }
        viewModel.count.observe(viewLifecycleOwner) { langId->
            val value = langId ?: 0
            requireBinding.statusText.text = requireActivity().getString(R.string.app_findings, value)
        }
    }

    private fun onFromDateClick(view: View) {
        findNavController().navigate(R.id.bottomSheetDatePickerFragment)
    }

    private fun onToDateClick(view: View) {
        findNavController().navigate(R.id.bottomSheetDatePickerFragment)
    }

    private fun setupClickListeners() {
        requireBinding.firstDropdown.setOnClickListener {view-> onFromDateClick(view) }
        requireBinding.secondDropdown.setOnClickListener {view-> onToDateClick(view) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FormBinding2.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both date fields lose their end icons, and they open the picker only through their click
        // listeners.
        val inputLayouts =
            arrayOf(requireBinding.firstInputLayout, requireBinding.secondInputLayout)
        ViewUtils.hideEndIcons(*inputLayouts)
        // The form layout also holds the company screen's fields.
        view.findViewById<View>(R.id.form_company).visibility = View.GONE

        setupClickListeners()

        // Observers are attached after the view exists because they write into the binding and use
        // viewLifecycleOwner.
        initObservers()
    }
}
