/*
 * Shows a help dialog for one dashboard info key. newInstance puts the key in the arguments
 * bundle. onCreate and onCreateView read it back into helpKey, and onViewCreated fills the
 * subtitle and detail from string resources chosen by that key. Tapping the title dismisses the
 * dialog. A key with no matching branch leaves both texts as inflated.
 */
package com.cyvavan.app.features.dashboard.real.driver.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.databinding.TitleDetailBinding
import util.DialogWindowUtil
import com.cyvavan.app.R

class HelpDialog : DialogFragment() {

    /**
     * Nulled in onDestroyView so the destroyed view hierarchy is not kept alive.
     */
    private var _binding: TitleDetailBinding? = null
    /**
     * Only valid from onCreateView to onDestroyView; outside that window the !! throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Null when there are no arguments or the key is missing; then no help text is set.
     */
    private var helpKey: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Fragment arguments survive recreation, so the key is recovered here after a
            // configuration change too.
            helpKey = it.getString(ARG_HELP_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = TitleDetailBinding.inflate(inflater, container, false)
        val view = binding.root
        arguments?.let {
            // Read again so helpKey is set even if onCreate found no arguments.
            helpKey = it.getString(ARG_HELP_KEY)
        }
        DialogWindowUtil.setWindowBackground(this, R.drawable.rounded_corners)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Text is filled only after the view exists, because binding is null before onCreateView.
        helpKey?.let {
            setHelpTitle(it)
            setHelpDescription(it)
        }
        binding.textTitle.setOnClickListener {
            dismiss()
        }

    }


    /**
     * Each supported key has its own title resource; any other key leaves textSubtitle unchanged.
     */
    private fun setHelpTitle(helpKey: String) {
        when (helpKey) {
            "remainingDrivingTimeThisWeek" -> binding.textSubtitle.text =
                getString(R.string.driver_info_remaining_driving_time_this_week)

            "remainingDailyDrivingTime" -> binding.textSubtitle.text =
                getString(R.string.driver_info_remaining_daily_driving_time)

            "weeklyRestStartTime" -> binding.textSubtitle.text =
                getString(R.string.driver_info_weekly_rest_start_time)

            "dailyRestStartTime" -> binding.textSubtitle.text =
                getString(R.string.driver_info_daily_rest_start_time)

            "remainingDailyRestPeriodReductions" -> binding.textSubtitle.text =
                getString(R.string.driver_info_remaining_daily_rest_period_reductions)

            "remainingDrivingTimeNextWeek" -> binding.textSubtitle.text =
                getString(R.string.driver_info_remaining_driving_time_next_week)

            "remainingDrivingTimeWithoutBreak" -> binding.textSubtitle.text =
                getString(R.string.driver_info_remaining_driving_time_without_break)

            "infringements" -> binding.textSubtitle.text =
                getString(R.string.driver_info_infringements)

            "remainingExtensionsOfDrivingTimeTo10h" -> binding.textSubtitle.text =
                getString(R.string.driver_info_remaining_extensions_driving_time_to_10h)
        }

    }

    /**
     * Uses the matching _value resource for the same key set as setHelpTitle, so title and detail
     * always change together.
     */
    private fun setHelpDescription(helpKey: String) {
        when (helpKey) {
            "remainingDrivingTimeThisWeek" -> binding.textDetail.text =
                getString(R.string.driver_info_remaining_driving_time_this_week_value)

            "remainingDailyDrivingTime" -> binding.textDetail.text =
                getString(R.string.driver_info_remaining_daily_driving_time_value)

            "weeklyRestStartTime" -> binding.textDetail.text =
                getString(R.string.driver_info_weekly_rest_start_time_value)

            "dailyRestStartTime" -> binding.textDetail.text =
                getString(R.string.driver_info_daily_rest_start_time_value)

            "remainingDailyRestPeriodReductions" -> binding.textDetail.text =
                getString(R.string.driver_info_remaining_daily_rest_period_reductions_value)

            "remainingDrivingTimeNextWeek" -> binding.textDetail.text =
                getString(R.string.driver_info_remaining_driving_time_next_week_value)

            "remainingDrivingTimeWithoutBreak" -> binding.textDetail.text =
                getString(R.string.driver_info_remaining_driving_time_without_break_value)

            "infringements" -> binding.textDetail.text =
                getString(R.string.driver_info_infringements_value)

            "remainingExtensionsOfDrivingTimeTo10h" -> binding.textDetail.text =
                getString(R.string.driver_info_remaining_extensions_driving_time_to_10h_value)

        }
    }


    companion object {
        @JvmStatic
        fun newInstance(helpKey: String): HelpDialog {
            val dialog = HelpDialog()
            val args = Bundle()
            args.putString(ARG_HELP_KEY, helpKey)
            dialog.arguments = args
            return dialog
        }
    }

}
