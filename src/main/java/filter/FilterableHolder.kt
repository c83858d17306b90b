/*
 * Binds one filter row into the relative_text_pair layout and reports taps through a subject that
 * the screen's rows share.
 */
package filter

import android.view.View
import app.core.DateUtils
import app.databinding.RelativeTextPairBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * The filter row: the filter's title and its current range; a tap sends this row to [clicks].
 */
class FilterableHolder(
    val selection: FilterSelection,
    private val clicks: PublishSubject<FilterableHolder>
) : BindableItem {

    override fun bind(rootView: View) {
        val binding = RelativeTextPairBinding.bind(rootView)
        // The title is the date title for every selection, whatever its type.
        binding.textTitle.setText(R.string.text_view_title_date)
        // The range is stored in seconds but formatted in milliseconds, so a range of 1_000 to
        // 2_000 seconds is passed as 1_000_000 to 2_000_000.
        binding.textSubtitle.text = DateUtils.formatDateRange(
            TimeUnit.SECONDS.toMillis(selection.range.first),
            TimeUnit.SECONDS.toMillis(selection.range.second)
        )
        rootView.setOnClickListener { clicks.onNext(this) }
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.relative_text_pair
}
