package extensions

import android.content.Intent
import com.cyvavan.app.models.wtd.WTDDay

/**
 * Puts [day], its [position] and the [driverId] into the intent under the given keys.
 */
fun Intent.setDayDetail(
    day: WTDDay,
    position: Int,
    driverId: Long,
    dayKey: String,
    positionKey: String,
    driverIdKey: String
): Intent = putExtra(dayKey, day)
    .putExtra(positionKey, position)
    .putExtra(driverIdKey, driverId)
