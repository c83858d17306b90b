/*
 * Shows a date-range picker inside a dialog that hosts a navigation graph, and hands the chosen
 * range to an activity-wide view model. A range view model, owned by the fragment two levels up,
 * supplies the grid items, the month header and limit events. This fragment renders them and
 * forwards day taps back to it. On first show it seeds the picker from the activity's saved range,
 * turning UTC days into local midnights. Tapping the title turns the picked local days back into
 * whole UTC days and closes the dialog.
 */
package com.cyvavan.app.views.calendar.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.cyvavan.app.R
import app.databinding.CalendarPickerBinding
import viewmodel.CalendarViewModel
import calendar.CalendarViewModel as CalendarRangeViewModel
import calendar2.CalendarAdapter
import calendar2.CalendarItem
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class CalendarFragment : Fragment() {

    private var binding: CalendarPickerBinding? = null
    /**
     * Throws IllegalStateException when read before onCreateView or after onDestroyView, because
     * binding is only set between those two calls.
     */
    private val requiredBinding: CalendarPickerBinding get() = checkNotNull(binding)

    private val calendarViewModel: CalendarViewModel by activityViewModels()

    // Shared with the grandparent fragment that hosts the navigation graph
    private val rangeViewModel: CalendarRangeViewModel by viewModels(
        ownerProducer = { requireParentFragment().requireParentFragment() }
    )

    /**
     * Expects the parent to be a NavHostFragment whose own parent is a DialogFragment; any other
     * nesting throws ClassCastException here.
     */
    private fun dismissParentDialog() {
        val navHost = parentFragment as NavHostFragment
        val mainCalendar = navHost.parentFragment as DialogFragment
        mainCalendar.dismiss()
    }

    private fun setupClickListeners() {
        requiredBinding.titleText.setOnClickListener { applySelectedRange() }
        requiredBinding.monthText.setOnClickListener { onHelpClick() }
    }

    private fun initViews() {
        setupObservers()
        setupClickListeners()
        showInitialRange()
    }

    /**
     * Opens the calendar on the range the screen already uses, or on today, so a month is shown
     * before the first tap.
     */
    private fun showInitialRange() {
        // The range view model outlives this view, so a non-empty list means a selection already
        // exists, for example after coming back from the help screen. Seeding again would discard
        // that selection.
        if (!rangeViewModel.entities.value.isNullOrEmpty()) return
        // When a saved bound is missing, the fallback is the current instant rather than midnight.
        val today = System.currentTimeMillis()
        // Saved bounds are UTC day instants, so each is moved to local midnight of the same
        // calendar day before the picker sees it.
        val from = calendarViewModel.fromDate.value?.let { localDayOf(it) } ?: today
        val to = calendarViewModel.toDate.value?.let { localDayOf(it) } ?: today
        rangeViewModel.selectDateRangeMs(Pair(from, to))
    }

    private fun setupObservers() {
        rangeViewModel.entities.observe(viewLifecycleOwner) { items ->
            val layoutManager = GridLayoutManager(context, 7)
            // The grid has 7 columns, and each item takes columnCount of them. An item with 7
            // fills a whole row, and one with 1 fills a single day column.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) = items[position].columnCount
            }

            requiredBinding.calendarPicker.layoutManager = layoutManager
            val adapter = CalendarAdapter().apply {
                // Only Day items are forwarded, together with the selectedPositions entry for the
                // tapped position. Taps on any other item type are ignored.
                actionListener = { item, position ->
                    val currentPosition = rangeViewModel.selectedPositions[position]
                    if (item is CalendarItem.Day) rangeViewModel.onDaySelected(item, currentPosition)
                }
            }

            requiredBinding.calendarPicker.adapter = adapter

            // A new layout manager and adapter are built for each emission, so the span lookup
            // always reads the list it was created with.
            adapter.submitList(items)
        }

        rangeViewModel.header.observe(viewLifecycleOwner) { header ->
            if (header != null) {
                requiredBinding.monthText.text = header.title

                // At a boundary month the arrow is hidden and loses its listener, so it can't move
                // outside the months the header allows.
                with(requiredBinding.nextButton) {
                    if (header.firstMonth) {
                        visibility = View.INVISIBLE
                        setOnClickListener(null)
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener { rangeViewModel.onPreviousMonth() }
                    }
                }

                with(requiredBinding.prevButton) {
                    if (header.lastMonth) {
                        visibility = View.INVISIBLE
                        setOnClickListener(null)
                    } else {
                        visibility = View.VISIBLE
                        setOnClickListener { rangeViewModel.onNextMonth() }
                    }
                }
            }
        }

        // Collection ends when the view lifecycle is destroyed, and a recreated view starts a new
        // collector. Each event shows one toast.
        viewLifecycleOwner.lifecycleScope.launch {
            rangeViewModel.scrollEvents.collect {
                showLimitToast()
            }
        }
    }

    private fun applySelectedRange() {
        val selectedRange = rangeViewModel.getSelectedRange()

        // A missing end falls back to now, but only its local calendar day is used. With no end
        // picked, the range closes at the end of today.
        val from = startOfDayMillis(selectedRange.first ?: Date())
        val to = endOfDayMillis(selectedRange.second ?: Date())

        calendarViewModel.setSelectedRange(from, to)
        dismissParentDialog()
    }

    /**
     * The calendar day of [date] (a day cell, midnight in the device's zone) as that same day in
     * UTC, the zone the violation screens keep and show their dates in: 00:00:00.000 UTC.
     */
    private fun startOfDayMillis(date: Date): Long = utcDayOf(date, 0, 0, 0, 0)

    /** The calendar day of [date] as that same day in UTC, at 23:59:59.999 UTC. */
    private fun endOfDayMillis(date: Date): Long = utcDayOf(date, 23, 59, 59, 999)

    /**
     * Example: in UTC+3, a cell at local midnight of day 14 is 21:00 UTC of day 13. Reading the
     * local fields gives day 14, so the start result is 00:00 UTC of day 14.
     */
    private fun utcDayOf(date: Date, hour: Int, minute: Int, second: Int, ms: Int): Long {
        val local = Calendar.getInstance().apply { time = date }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            // clear() resets every field, milliseconds included, so no part of the current time
            // leaks into the result.
            clear()
            set(local[Calendar.YEAR], local[Calendar.MONTH], local[Calendar.DAY_OF_MONTH], hour, minute, second)
            set(Calendar.MILLISECOND, ms)
        }.timeInMillis
    }

    /** The reverse of [startOfDayMillis]: the UTC day of [utcMillis] as midnight of that day here. */
    private fun localDayOf(utcMillis: Long): Long {
        // Example: in UTC-5, 00:00 UTC of day 14 is 19:00 local on day 13. Reading the UTC fields
        // gives day 14, so the result is local midnight of day 14.
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
        return Calendar.getInstance().apply {
            clear()
            set(utc[Calendar.YEAR], utc[Calendar.MONTH], utc[Calendar.DAY_OF_MONTH])
        }.timeInMillis
    }

    private fun onHelpClick() {
        findNavController().navigate(R.id.helpFragment)
    }

    private fun showLimitToast() {
        Toast.makeText(
            requireContext(),
            getString(R.string.range_limit_message, 365),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = CalendarPickerBinding.inflate(inflater, container, false)
        return requiredBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment doesn't hold the destroyed view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The enter transition waits until the parent's next pre-draw, after the first layout of
        // this view.
        postponeEnterTransition()
        initViews()
        // If the view has no ViewGroup parent, startPostponedEnterTransition is never called from
        // here.
        val parentView = view.parent as? ViewGroup
        parentView?.doOnPreDraw {
            startPostponedEnterTransition()
        }
    }
}
