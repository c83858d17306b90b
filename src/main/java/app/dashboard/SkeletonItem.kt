/*
 * Placeholder chart card: each bind sets the title from the titleId string resource and gives
 * setupPieChart a one-slice PieData in backgroundAlt, with value labels off and no slice gap.
 */
package app.dashboard

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import com.cyvavan.app.R
import app.core.setupPieChart
import app.databinding.ChartDetailBinding
import app.ui.list.BindableItem
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import io.reactivex.rxjava3.disposables.CompositeDisposable

class SkeletonItem(
    private val titleId: Int
) : BindableItem {

    private val disposables = CompositeDisposable()

    override fun bind(rootView: View) {
        ChartDetailBinding.bind(rootView).apply {
            titleText.text = rootView.context.getString(titleId)

            with(chart) {
                setupPieChart(createChartData(rootView.context))
            }
        }
    }

    /**
     * Builds new chart data on every bind instead of caching it, so the color is resolved from the
     * current context each time.
     */
    private fun createChartData(ctx: Context): PieData {
        val pieEntries = ArrayList<PieEntry>()
        val dataSet = PieDataSet(pieEntries, "")

        with(dataSet) {
            pieEntries.add(PieEntry(1f))
            setColor(ContextCompat.getColor(ctx, R.color.backgroundAlt))
            setDrawValues(false)
            sliceSpace = 0f
        }

        return PieData(dataSet)
    }

    override fun unbind() {
        // Once disposed, a CompositeDisposable disposes anything added to it later.
        disposables.dispose()
    }

    override fun getLayout() = R.layout.chart_detail
}
