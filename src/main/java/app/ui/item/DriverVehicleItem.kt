/*
 * Empty-state row for the driver or vehicle lists. The type string picks the icon, the empty
 * message and the hint text shown in the image_title_item layout.
 */
package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.databinding.ImageTitleItemBinding
import app.ui.list.BindableItem

class DriverVehicleItem(private val type: String) : BindableItem {
    override fun bind(rootView: View) {
        val viewBinding = ImageTitleItemBinding.bind(rootView)
        val context = rootView.context

        // Only the exact strings "drivers" and "vehicles" are handled; any other type leaves all
        // three views untouched.
        if (type == "drivers") {
            viewBinding.subtitleText.text = context.getString(R.string.no_drivers)
            viewBinding.icon.setImageResource(R.drawable.driver)
            viewBinding.titleText.text = context.getString(R.string.press_select_one_driver_to_show)
        } else if (type == "vehicles") {
            viewBinding.subtitleText.text = context.getString(R.string.no_vehicles)
            viewBinding.icon.setImageResource(R.drawable.small_truck)
            viewBinding.titleText.text = context.getString(R.string.press_select_one_driver_to_show_vehicles)
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.image_title_item

}
