/*
 * Static placeholder rows: each item picks one of six layouts from its SkeletonRowType and binds
 * nothing, so each row shows only what its layout draws.
 */
package app.dashboard

import android.view.View
import com.cyvavan.app.R
import app.ui.list.BindableItem

class SkeletonRowItem(
    private val type: SkeletonRowType
) : BindableItem {

    enum class SkeletonRowType {
        PRIVATE_CARD_ROW,
        PRIVATE_DOUBLE_STRING,
        PRIVATE_VIOLATION,
        COMPANY_LAST_UPLOAD,
        COMPANY_RISK_SCORE,
        COMPANY_CARD_EXP
    }

    override fun bind(rootView: View) {}

    /**
     * The when is exhaustive over the enum, so adding a SkeletonRowType will not compile until it
     * is mapped to a layout.
     */
    override fun getLayout() = when (type) {
        SkeletonRowType.PRIVATE_CARD_ROW -> R.layout.card_row
        SkeletonRowType.PRIVATE_DOUBLE_STRING -> R.layout.double_string_info2
        SkeletonRowType.PRIVATE_VIOLATION -> R.layout.private_violation_placeholder
        SkeletonRowType.COMPANY_LAST_UPLOAD -> R.layout.last_upload
        SkeletonRowType.COMPANY_RISK_SCORE -> R.layout.risk_score
        SkeletonRowType.COMPANY_CARD_EXP -> R.layout.card_second_row
    }

    override fun unbind() {}
}
