/*
 * Row for a system event in the image_text_item_2 layout. It shows a blue-backed title, the
 * event's minor description, and its timestamp as a time of day in the given time zone, with the
 * image hidden.
 */
package app.ui.item

import android.view.View
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import com.cyvavan.app.models.activitygraph.events.SystemEvent
import app.core.DateUtils
import app.databinding.ImageTextItemBinding2
import app.ui.list.BindableItem
import java.util.concurrent.TimeUnit

class SystemEventItem(private val event: SystemEvent, private val timeZone: String) : BindableItem {
    override fun bind(rootView: View) {
        val viewBinding = ImageTextItemBinding2.bind(rootView)
        with (viewBinding) {
            titleText.background = ContextCompat.getDrawable(rootView.context, R.drawable.blue_background)
            subtitleText.text = event.description.minor
            // The timestamp is in seconds and is converted to milliseconds for DateUtils.
            valueText.text = DateUtils.formatTime(TimeUnit.SECONDS.toMillis(event.timestamp.toLong()), timeZone)
            imageView.visibility = View.GONE
        }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.image_text_item_2

}
