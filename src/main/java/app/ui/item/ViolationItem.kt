package app.ui.item

import C2.f_2
import android.view.View
import app.core.DateUtils
import app.core.setupDonutChart
import app.databinding.PieChartBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Donut chart for one model. violationDateMs is public so click handlers can read it.
 */
class ViolationItem(
    private val data: f_2,
    private val violationCount: Int,
    val violationDateMs: Long?,
    private val click: Q7.b_2<ViolationItem>
) : BindableItem {
    private val disposables = w7.a_2()

    override fun getLayout(): Int = R.layout.pie_chart

    override fun bind(rootView: View) {
        val binding = PieChartBinding.bind(rootView)

        // A tap anywhere on the content layout passes this item to the click target.
        val subscription = d6.a_2.a(binding.contentLayout)
            .D(v7.a_2.a())
            .subscribe { click.f(this) }
        v6.a_2.d(subscription, disposables)

        binding.pieChartViolation.setupDonutChart(data)

        binding.firstLabel.text = violationCount.toString()
        if (violationDateMs != null) {
            binding.tvViolationDate.visibility = View.VISIBLE
            binding.tvViolationDate.text = DateUtils.formatDate(violationDateMs)
        } else {
            binding.tvViolationDate.visibility = View.GONE
        }
    }

    /**
     * Releases the click subscription so a rebind does not stack handlers.
     */
    override fun unbind() {
        disposables.d()
    }
}
