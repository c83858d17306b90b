/*
 * Shows one filter selection as a list row and returns a date range to whoever started the
 * activity. The view model is initialized from the launch intent, and each intent its
 * filterSelections stream emits becomes a holder that fills or replaces the row. Each holder
 * receives rangeSubject, and any holder emitted there opens RangeActivity under request code 666;
 * that result goes back to the view model. The left frame finishes with a selection's dates, the
 * right frame finishes with the default dates, and the panel tap or back finishes cancelled. Every
 * stream is subscribed in onStart and cleared in onStop.
 */
package com.cyvavan.app.ui.filter.filterable

import filter.FilterSelection
import filter.FilterableHolder
import filter.FilterableViewModel
import filter.UsersDao
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.AppModule
import app.core.DateRangeUtils
import app.databinding.MainContentBinding
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.ui.filter.range.RangeActivity
import adapters.ItemAdapter
import diff.FilterableDiffCallback
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import com.jakewharton.rxbinding4.view.clicks
import extensions.isSuccess
import app.ui.list.BindableItem

class FilterableActivity : BaseActivity() {
    private val disposables = CompositeDisposable()
    private lateinit var binding: MainContentBinding
    private lateinit var adapter: ItemAdapter<BindableItem>
    /**
     * Back press and panel taps push onto this subject, and each emission finishes the activity as
     * cancelled.
     */
    private val filterSubject = PublishSubject.create<Any>()
    /**
     * Shared with every row holder; each holder emitted here opens RangeActivity with that
     * holder's range.
     */
    private val rangeSubject = PublishSubject.create<FilterableHolder>()
    private lateinit var viewModel: FilterableViewModel
    private lateinit var viewModelFactory: UsersDao

    /**
     * Builds a result intent holding only start_date and end_date. A missing start falls back to
     * defaultDate(true) and a missing end to defaultDate(false), so an empty intent yields both
     * defaults.
     */
    private object ResultMapper : (Intent) -> Intent {
        override fun invoke(intent: Intent) = with(intent) {
            Intent().also {
                it.putExtra("start_date", getLongExtra("start_date", DateRangeUtils.defaultDate(true)))
                it.putExtra("end_date", getLongExtra("end_date", DateRangeUtils.defaultDate(false)))
            }
        }
    }

    /**
     * Turns a selection intent into (type, start, end). filter_type must be present or the !!
     * throws, while a missing date becomes 0.
     */
    private object FilterMapper : (Intent) -> Triple<String, Long, Long> {
        override fun invoke(intent: Intent) = with(intent) {
            val type = getStringExtra("filter_type")!!
            val start = getLongExtra("start_date", 0L)
            val end = getLongExtra("end_date", 0L)
            Triple(type, start, end)
        }
    }

    /**
     * Reads the (start, end) range of a holder's selection so it can be passed to RangeActivity.
     */
    private object RangeMapper : (FilterableHolder) -> Pair<Long, Long> {
        override fun invoke(holder: FilterableHolder) = with(holder) {
            val start = this.selection.range.first
            val end = this.selection.range.second
            Pair(start, end)
        }
    }

    companion object {
        @JvmStatic
        private inline fun FilterableActivity.applyDiff(
            old: List<FilterableHolder>,
            new: List<FilterableHolder>
        ) {
            // The old list may be the adapter's own list, so keep a copy before replacing its contents
            val previous = old.toList()
            adapter.items.clear()
            adapter.items.addAll(new)
            // Diffing the copy against the new list after the swap lets the adapter receive only
            // the changed rows instead of a full refresh.
            val diff = DiffUtil.calculateDiff(FilterableDiffCallback(previous, new))
            diff.dispatchUpdatesTo(adapter)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result with data for request code 666, the code used to launch
        // RangeActivity below, reaches the view model; anything else is ignored.
        if (isSuccess(resultCode) && data != null)
            if (requestCode == 666)
                viewModel.handleActivityResult(data)
    }

    /**
     * Back does not call super. Like the header tap, it pushes onto filterSubject. Apply returns
     * the current range and clear the default one.
     */
    override fun onBackPressed() {
        filterSubject.onNext(Any())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainContentBinding.inflate(layoutInflater).apply { setContentView(rootView) }
        viewModelFactory = AppModule.provideReportRepository()
        // ViewModelProvider keeps the same FilterableViewModel across configuration changes and
        // builds it with the factory from AppModule.
        ViewModelProvider(this, viewModelFactory).get(FilterableViewModel::class.java).also { viewModel = it }
        ItemAdapter<BindableItem>().also { adapter = it }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.panel.textSubtitle.text = getString(R.string.text_view_btn_apply_filter)
        binding.panel.textTitle.text = getString(R.string.text_view_title_date)
    }

    override fun onPause() {
        super.onPause()
        // Passing zero for both animations turns off the transition as the activity leaves the
        // foreground.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()
        // Each result intent is reduced to its two dates and finishes the activity with RESULT_OK.
        viewModel.resultIntent()
                .observeOn(AndroidSchedulers.mainThread())
                .map(ResultMapper)
                .subscribe(this::finishWithResult).addTo(disposables)
        viewModel.filterSelections()
                .observeOn(AndroidSchedulers.mainThread())
                .map(FilterMapper)
                .subscribe {
                    val (type, start, end) = it
                    // When rows exist, the new single holder replaces them through the diff;
                    // otherwise it is simply added. In both cases the adapter ends up with exactly
                    // one holder, and that list is handed back to the view model.
                    if (adapter.items.size > 0)
                        applyDiff(
                            adapter.items as MutableList<FilterableHolder>,
                            listOf(FilterableHolder(
                                FilterSelection(type, Pair(start, end)),
                                rangeSubject
                            ))
                        ).also {
                            viewModel.setItems(adapter.items as MutableList<FilterableHolder>)
                        }
                    else
                        adapter.add(FilterableHolder(FilterSelection(type, Pair(start, end)), rangeSubject)).also {
                            viewModel.setItems(adapter.items as MutableList<FilterableHolder>)
                        }
                }
                .addTo(disposables)
        // Back press and panel taps both end here and finish with RESULT_CANCELED and no data.
        filterSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finishCancelled)
                .addTo(disposables)
        // Right frame tap finishes with RESULT_OK and the default range, because ResultMapper gets
        // an empty intent.
        binding.rightFrame.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::emitClearFilter)
            .addTo(disposables)
        binding.leftFrame.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::emitApplyFilter)
                .addTo(disposables)
        binding.panel.root.clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::emitResetFilter)
                .addTo(disposables)
        // The holder's range is sent as start_date and end_date extras. The request code 666 must
        // match the check in onActivityResult.
        rangeSubject.observeOn(AndroidSchedulers.mainThread())
                .map(RangeMapper)
                .subscribe {
                    val (start, end) = it
                    Intent(this, RangeActivity::class.java).also {
                        it.putExtra("start_date", start)
                        it.putExtra("end_date", end)
                    }.also { startActivityForResult(it, 666) }
                }
                .addTo(disposables)
        // Initialization runs last, after every subscription is in place, so selections it
        // produces are not emitted before the subscriber above exists.
        intent
                .run(viewModel::initialize)
    }

    override fun onStop() {
        super.onStop()
        // clear disposes every subscription but leaves the container usable, so the next onStart
        // can add new ones; a pending apply from emitApplyFilter is cancelled as well.
        disposables.clear()
    }

    private fun finishWithResult(intent: Intent): Unit = setResult(Activity.RESULT_OK, intent).also { finish() }
    private fun finishCancelled(any: Any): Unit = setResult(Activity.RESULT_CANCELED).also { finish() }
    private fun emitClearFilter(any: Any) = finishWithResult(ResultMapper(Intent()))
    /**
     * take(1) finishes with the first selection the stream delivers after the tap. The
     * subscription is kept in disposables, so onStop cancels it if no selection has arrived by
     * then.
     */
    private fun emitApplyFilter(any: Any) = viewModel.filterSelections().take(1).map(ResultMapper)
            .subscribe(this::finishWithResult).addTo(disposables)
    private fun emitResetFilter(any: Any) = filterSubject.onNext(Any())
}
