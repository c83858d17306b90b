/*
 * Static list row that only chooses a layout resource from its LayoutType; bind sets nothing, so
 * each layout shows only what it declares itself.
 */
package app.ui.item

import android.view.View
import com.cyvavan.app.R
import app.ui.list.BindableItem

class LayoutTypeItem(private val layoutType: LayoutType) : BindableItem {
    enum class LayoutType {
        REPORT, VIOLATION, UPLOAD, EXPIRATION
    }

    override fun bind(rootView: View) {
    }

    override fun unbind() {}

    override fun getLayout(): Int {
        // The when is exhaustive over the enum, so a new LayoutType will not compile until it is
        // mapped to a layout here.
        return when(layoutType) {
            LayoutType.REPORT -> R.layout.title_item
            LayoutType.EXPIRATION -> R.layout.expiration_item
            LayoutType.VIOLATION -> R.layout.report_violation_item
            LayoutType.UPLOAD -> R.layout.report_upload_item
        }
    }
}
