/*
 * Shows a grid of years from a view model shared with the grandparent fragment, updating the
 * header text, the items and the scroll position from its observables. After setting up the
 * observers and the scroll collector, it selects the current year when entities exist and requests
 * the initial scroll. It then installs the adapter and a three-column grid whose span sizes come
 * from each item. Tapping a year reports it to the view model, the start text navigates up, and
 * the end text asks for a scroll to the selected month before navigating up.
 */
package com.cyvavan.app.views.calendar.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.databinding.CalendarYearBinding
import calendar.CalendarViewModel
import calendar2.CalendarAdapter
import calendar2.CalendarItem
import kotlinx.coroutines.launch

class CalendarYearFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private var binding: CalendarYearBinding? = null
    private val requireBinding get() = binding!!

    // The view model is shared with the grandparent fragment
    private val viewModel: CalendarViewModel by viewModels(ownerProducer = { requireParentFragment().requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CalendarYearBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold the destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.header.observe(viewLifecycleOwner, Observer {
            it?.let{
                requireBinding.headerText.text = it.title
            }
        })

        viewModel.years.observe(viewLifecycleOwner, Observer { items ->
            items?.let{
                    requireBinding.yearPicker.submitItems(it)
                }
        })

        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.scrollToPositionEvents.collect { index ->
                requireBinding.yearPicker.scrollToPosition(index)
            }
        }

        // The year of the month on screen starts out selected, so there is a selection to scroll to.
        if (!viewModel.entities.value.isNullOrEmpty()) {
            viewModel.selectCurrentYear()
        }
        viewModel.scrollToInitialSelection()

        requireBinding.yearPicker.setAdapter(CalendarAdapter().apply {

            actionListener = { item, position ->
                if (item is CalendarItem.Year) {
                    viewModel.onYearSelected(item, position)
                }
            }
        })

        requireBinding.yearPicker.setLayoutManager(
            GridLayoutManager(requireBinding.yearPicker.context, 3).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Spans count out of 3 per row, so a columnCount of 3 fills a row and 1 takes
                    // a third of it; a missing list or item yields 0.
                    override fun getSpanSize(position: Int): Int = viewModel.years.value?.get(position)?.columnCount ?: 0
                }
            }
        )

        requireBinding.startText.setOnClickListener{
            findNavController().navigateUp()
        }

        requireBinding.endText.setOnClickListener {
            viewModel.scrollToSelectedMonth()
            findNavController().navigateUp()
        }
    }
}
