package extensions

import android.content.Context
import android.content.Intent
import com.cyvavan.app.ui.download.CardAttachActivity

/**
 * Opens the kiosk home: the card attach screen in kiosk mode, as a new task that replaces the
 * back stack.
 */
fun openKiosk(ctx: Context) {
    val intent = Intent(ctx, CardAttachActivity::class.java).apply {
        putExtra("isKiosk", true)
        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    }
    ctx.startActivity(intent)
}
