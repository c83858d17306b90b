package app.ui.item

import android.view.View
import com.cyvavan.app.R
import y1.b_2

/**
 * This item only chooses a static layout, so binding has nothing to fill in.
 */
class LayoutTypeItem(private val layoutType: LayoutType) : b_2 {
    enum class LayoutType {
        REPORT, VIOLATION, UPLOAD, EXPIRATION
    }

    override fun b(rootView: View) {
    }

    override fun a() {}

    override fun c(): Int {
        // The `when` is exhaustive over the enum, so every new LayoutType needs a layout entry
        // here.
        return when(layoutType) {
            LayoutType.REPORT -> R.layout.title_item
            LayoutType.EXPIRATION -> R.layout.expiration_item
            LayoutType.VIOLATION -> R.layout.report_violation_item
            LayoutType.UPLOAD -> R.layout.report_upload_item
        }
    }
}
