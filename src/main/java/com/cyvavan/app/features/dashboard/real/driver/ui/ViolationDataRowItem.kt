package com.cyvavan.app.features.dashboard.real.driver.ui

import android.graphics.Color
import android.view.View
import app.core.DateUtils
import app.databinding.ImageTextItemBinding2
import app.ui.list.BindableItem
import app.ui.model.ViolationData
import com.cyvavan.app.App
import com.cyvavan.app.R

/**
 * One of the driver's last violations on the dashboard: the short name on a background of its
 * severity, the description and the date.
 */
class ViolationDataRowItem(private val violation: ViolationData) : BindableItem {

    override fun getLayout(): Int = R.layout.image_text_item_2

    override fun unbind() {}

    override fun bind(rootView: View) {
        val b = ImageTextItemBinding2.bind(rootView)
        val timeZone = App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
        b.titleText.text = violation.briefName
        // Severity names as the dashboard series use them; others keep the layout's background.
        when (violation.type) {
            "mostSerious" -> b.titleText.setBackgroundColor(Color.parseColor("#B71C1C"))
            "verySerious" -> b.titleText.setBackgroundColor(Color.parseColor("#E53935"))
            "serious" -> b.titleText.setBackgroundColor(Color.parseColor("#FF8F00"))
            "minor" -> b.titleText.setBackgroundColor(Color.parseColor("#FDD835"))
        }
        b.subtitleText.text = violation.description
        b.valueText.text = DateUtils.formatDateInTimeZone(violation.date, timeZone)
    }
}
