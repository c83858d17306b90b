/*
 * Binds one driver row: the name, an optional rating, four counters taken from the due objects
 * list, and a signed change value with an up, flat or down icon. Tapping the row container pushes
 * this item to the shared subject. That subscription is held in a composite disposable that unbind
 * clears. All colours and drawables are resolved from the row view's context at bind time.
 */
package app.ui.item

import app.ui.list.BindableItem
import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import com.cyvavan.app.R
import com.cyvavan.app.models.dashboard.business.DueObjects
import app.databinding.DetailBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

class DriverDueItem(
    private val name: String,
    val driverId: Long,
    private val rating: Int,
    private val diff: Int,
    private val dueObjects: List<DueObjects>,
    private val isProfile: Boolean,
    private val clickListener: PublishSubject<DriverDueItem>
) : BindableItem {

    /**
     * Holds the click subscriptions created by bind until unbind disposes them.
     */
    private val disposables = CompositeDisposable()

    @SuppressLint("SetTextI18n")
    override fun bind(rootView: View) {
        val binding = DetailBinding.bind(rootView)
        binding.dateText.text = name

        val clickDisposable = binding.container.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::handleClick)
        clickDisposable.addTo(disposables)

        // In profile mode this item does not set the rating text, so the view keeps whatever it
        // already shows.
        if (!isProfile) binding.unitText.text = rating.toString()

        // Counters equal to zero use the accent colour on the shared template background. Non-zero
        // counters switch to the dark font and a background chosen by severity.
        val zeroFont: Int = ContextCompat.getColor(rootView.context, R.color.colorAccent)
        val darkFont = ContextCompat.getColor(rootView.context, R.color.dark_font)
        val rectTemplate = ContextCompat.getDrawable(rootView.context, R.drawable.rect_template)
        // Each entry's key selects one of four text views. Keys that match none of the branches
        // are ignored, and a key missing from the list leaves its view untouched. If a key
        // repeats, the last entry wins.
        dueObjects.forEach {
            when (it.key) {
                "verySerious" -> {
                    binding.statusText.text = it.value.toString()
                    if (it.value == 0) {
                        binding.statusText.setTextColor(zeroFont)
                        binding.statusText.background = rectTemplate
                    } else {
                        binding.statusText.setTextColor(darkFont)
                        binding.statusText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rect_red)
                    }
                }
                "minor" -> {
                    binding.timeText.text = it.value.toString()
                    if (it.value == 0) {
                        binding.timeText.setTextColor(zeroFont)
                        binding.timeText.background = rectTemplate
                    } else {
                        binding.timeText.setTextColor(darkFont)
                        binding.timeText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rect_gray)
                    }
                }
                "serious" -> {
                    binding.noteText.text = it.value.toString()
                    if (it.value == 0) {
                        binding.noteText.setTextColor(zeroFont)
                        binding.noteText.background = rectTemplate
                    } else {
                        binding.noteText.setTextColor(darkFont)
                        binding.noteText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rect_yellow)
                    }
                }
                "mostSerious" -> {
                    binding.valueText.text = it.value.toString()
                    if (it.value == 0) {
                        binding.valueText.setTextColor(zeroFont)
                        binding.valueText.background = rectTemplate
                    } else {
                        binding.valueText.setTextColor(darkFont)
                        binding.valueText.background = ContextCompat.getDrawable(rootView.context, R.drawable.rect_red_dark)
                    }
                }
            }
        }

        // The change is shown with an explicit sign: 3 becomes "+3" with the up icon, 0 stays "0"
        // with the neutral icon, and -2 prints as "-2" through toString with the down icon.
        if (diff > 0) {
            binding.titleText.text = "+$diff"
            binding.imageView.setImageResource(R.drawable.ic_up)
        } else if (diff == 0) {
            binding.titleText.text = diff.toString()
            binding.imageView.setImageResource(R.drawable.ic_none)
        } else {
            binding.titleText.text = diff.toString()
            binding.imageView.setImageResource(R.drawable.ic_down)
        }
    }

    /**
     * The click payload is ignored. Listeners receive the item itself and can read driverId from
     * it.
     */
    private fun handleClick(any: Any) {
        clickListener.onNext(this)
    }

    override fun getLayout() = R.layout.detail

    override fun unbind() {
        disposables.clear()
    }
}
