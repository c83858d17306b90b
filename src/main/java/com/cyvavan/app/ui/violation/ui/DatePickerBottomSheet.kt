package com.cyvavan.app.ui.violation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.cyvavan.app.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The date range picker of the violation screens: a bottom sheet whose navigation host shows the
 * calendar (month view, then the year view). The calendar hands the chosen range to the screen's
 * violations view model and closes this sheet.
 */
class DatePickerBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(inflater.context).apply { id = R.id.calendarNavHost }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.calendarNavHost, NavHostFragment.create(R.navigation.nav_calendar))
                .commitNow()
        }
    }
}
