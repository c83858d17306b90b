/*
 * Shows the company filter form: the from and to dates in UTC and the number of selected drivers,
 * all read from the CalendarViewModel it shares with the hosting activity. Tapping a field
 * navigates to the date picker or the drivers list, and the values come back through the shared
 * view model's observers.
 */
package com.cyvavan.app.ui.violation.ui.company

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.cyvavan.app.R
import app.core.DateUtils
import app.core.ViewUtils
import app.databinding.FormBinding
import androidx.navigation.fragment.findNavController
import viewmodel.CalendarViewModel

class CompanyViolationFragment : Fragment() {
    
    private var _binding: FormBinding? = null
    private val viewModel: CalendarViewModel by activityViewModels()
    
    /**
     * Valid only between onCreateView and onDestroyView, and it throws if used outside that
     * window.
     */
    private val binding get() = _binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FormBinding.inflate(inflater, container, false)
        
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding views after its view is gone.
        _binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        ViewUtils.hideEndIcons(
            binding.firstLayout,
            binding.thirdLayout,
            binding.secondLayout
        )
        // The form layout also holds a driver's own violation fields.
        view.findViewById<View>(R.id.form_private).visibility = View.GONE
        
        // Setup click listeners
        setupClickListeners()
        
        // Initialize observers
        initObservers()
    }
    
    private fun setupClickListeners() {
        // Both date fields open the same datePickerFragment destination, with no argument to tell
        // them apart.
        binding.firstField.setOnClickListener(this::onFromClick)
        binding.thirdField.setOnClickListener(this::onToClick)
        binding.secondField.setOnClickListener(this::onDriversClick)
    }
    
    private fun initObservers() {
        // Observers use viewLifecycleOwner, so they stop before onDestroyView clears the binding,
        // and each date is formatted in UTC.
        viewModel.fromDate.observe(viewLifecycleOwner) { date ->
            binding.firstField.setText(DateUtils.formatDateInTimeZone(date!!, "UTC"))
        }
        
        viewModel.toDate.observe(viewLifecycleOwner) { date ->
            binding.thirdField.setText(DateUtils.formatDateInTimeZone(date!!, "UTC"))
        }
        
        // A null count is shown as 0.
        viewModel.driversCount.observe(viewLifecycleOwner) { count ->
            binding.footerText.text = requireActivity().getString(R.string.title_number_of_drivers, count ?: 0)
        }
    }
    
    /**
     * The unused view parameter lets this match View.OnClickListener for the method reference.
     */
    private fun onFromClick(view: View) {
        findNavController().navigate(R.id.datePickerFragment)
    }
    
    private fun onToClick(view: View) {
        findNavController().navigate(R.id.datePickerFragment)
    }
    
    private fun onDriversClick(view: View) {
        findNavController().navigate(R.id.violationDriversFragment)
    }
}
