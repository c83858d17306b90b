/*
 * Shows one donut chart of violation counts, with the total below it and, when known, the date.
 * Tapping the content area emits this item on the shared subject, so the receiver can read
 * violationDateMs. The click subscription from bind stays in disposables until unbind clears it.
 */
package app.ui.item

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import com.github.mikephil.charting.data.PieData
import android.view.View
import app.core.DateUtils
import app.core.setupDonutChart
import app.databinding.PieChartBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

class ViolationItem(
    private val data: PieData,
    private val violationCount: Int,
    val violationDateMs: Long?,
    private val click: PublishSubject<ViolationItem>
) : BindableItem {
    private val disposables = CompositeDisposable()

    override fun getLayout(): Int = R.layout.pie_chart

    override fun bind(rootView: View) {
        val binding = PieChartBinding.bind(rootView)

        val subscription = binding.contentLayout.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { click.onNext(this) }
        subscription.addTo(disposables)

        binding.pieChart.setupDonutChart(data)

        binding.firstLabel.text = violationCount.toString()
        // A missing date hides the second label with GONE; otherwise the millisecond time is
        // formatted as a date.
        if (violationDateMs != null) {
            binding.secondLabel.visibility = View.VISIBLE
            binding.secondLabel.text = DateUtils.formatDate(violationDateMs)
        } else {
            binding.secondLabel.visibility = View.GONE
        }
    }

    override fun unbind() {
        disposables.clear()
    }
}
