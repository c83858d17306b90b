package extensions

import android.content.Context
import android.content.Intent
import com.cyvavan.app.models.wtd.WTDDay
import com.cyvavan.app.ui.wtd.daily.editor.DayTypeEditorActivity

/**
 * The intent that opens the day-type editor for [day], the [position] of its row and the [driverId].
 */
fun Context.createEditIntent(day: WTDDay, position: Int, driverId: Long): Intent =
    Intent(this, DayTypeEditorActivity::class.java).setDayDetail(
        day, position, driverId, "submitted_item", "submitted_item_position", "driver_id"
    )
