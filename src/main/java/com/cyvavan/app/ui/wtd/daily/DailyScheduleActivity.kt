/*
 * Shows a week's days as a list, lets the user open one day for editing, and hands the edited days
 * back to the caller when leaving. All the work happens in Rx streams from the view model, which
 * are subscribed in onStart and dropped in onStop. The launching intent is passed in last. Its
 * extras set the week, title, driver id and position. The days stream fills or diffs the adapter.
 * A tapped day opens an edit screen with request code 22, and its result flows back through
 * handleActivityResult to replace that row. Back and up both build the result intent.
 */
package com.cyvavan.app.ui.wtd.daily

import adapters.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.models.wtd.WTDDay
import com.cyvavan.app.models.wtd.WTDWeek
import app.core.AppModule
import app.core.Quadruple
import app.databinding.RecyclerListBinding
import diff.WtdDayDiffCallback
import extensions.setActionBarTitle
import io.reactivex.rxjava3.kotlin.addTo
import extensions.createEditIntent
import extensions.isSuccess
import app.ui.item.WtdDayItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import app.ui.list.BindableItem
import viewmodel.DailyScheduleViewModel
import viewmodel.DailyScheduleViewModelFactory

class DailyScheduleActivity : BaseActivity() {

    private lateinit var binding: RecyclerListBinding
    private lateinit var adapter: ItemAdapter<BindableItem>
    private lateinit var viewModelFactory: DailyScheduleViewModelFactory
    private lateinit var viewModel: DailyScheduleViewModel

    /**
     * Holds every subscription made in onStart. It is cleared in onStop, so each later onStart
     * subscribes afresh without stacking observers.
     */
    private val disposables = CompositeDisposable()
    /**
     * Both the system back press and the toolbar up button emit here, so both paths produce the
     * same result.
     */
    private val backPressSubject: PublishSubject<Any> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = RecyclerListBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        viewModelFactory = AppModule.provideSettingsRepository()
        // ViewModelProvider keeps one view model for this activity and reuses it across
        // configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory).get(DailyScheduleViewModel::class.java)

        adapter = ItemAdapter<BindableItem>()
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
    }

    override fun onStart() {
        super.onStart()

        // Only results with request code 22, a success code and non-null data pass. The returned
        // day replaces the row at "edited_position", which is 0 if that extra is absent. The full
        // adapter list then goes back to the view model.
        viewModel.activityResults()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.first == 22
                    && isSuccess(it.second) && it.third != null }
            .map { it.third!! }
            .map {
                Pair(it.getIntExtra("edited_position", 0),
                    WtdDayItem(it.getParcelableExtra<Parcelable>("edited_item")!! as WTDDay,
                        viewModel.dayChanges()))
            }
            .subscribe({ (position, item) ->
                adapter.replaceItem(item, position)
                viewModel.updateDays(adapter.items as MutableList<WtdDayItem>)
            }, { /* errors are ignored */ })
            .addTo(disposables)

        // Unpacks the launching intent's extras. The item and title must be present, while the
        // driver id and position fall back to 0.
        viewModel.submissions()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                Quadruple(
                        it.getParcelableExtra<Parcelable>("submitted_item")!!,
                        it.getStringExtra("submitted_title")!!,
                        it.getLongExtra("driver_id", 0L),
                        it.getIntExtra("submitted_item_position", 0))
            }
            .subscribe {
                viewModel.setWeek(it.first as WTDWeek)
                viewModel.setTitle(it.second)
                viewModel.setDriverId(it.third)
                viewModel.setPosition(it.fourth)
            }
            .addTo(disposables)

        viewModel.titles()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { supportActionBar?.setActionBarTitle(it) }
            .addTo(disposables)

        // The first emission fills an empty adapter directly. Later emissions are diffed against
        // the rows already shown.
        viewModel.days()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (adapter.items.isEmpty()) {
                    adapter.addAll(it)
                } else {
                    // copy of the current items, since applyDiff refills the adapter's list
                    applyDiff(adapter.items
                        .map({item -> item as WtdDayItem}), it)
                }
            }
            .addTo(disposables)

        // With switchMap, a newer tapped day drops the wait for the previous one. The intent
        // carries the day's adapter index at the moment a driver id arrives.
        viewModel.dayEdits()
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { item -> viewModel.driverIds().map { dirverId -> createEditIntent(item.wtdDay, adapter.indexOf(item), dirverId) } }
            .subscribe {
                // This request code is the one the result filter above matches. The zero
                // animations remove the transition.
                startActivityForResult(it, 22)
                overridePendingTransition(0, 0)
            }
            .addTo(disposables)

        // Waits for the edited positions before answering. With no current days the caller gets
        // RESULT_CANCELED. Otherwise every day goes into "edited_item" with RESULT_OK. Either way
        // the activity finishes.
        backPressSubject
            .observeOn(AndroidSchedulers.mainThread())
            .switchMap { buildEditResult() }
            .subscribe {
                val days = viewModel.currentDays()
                if (days != null) {
                    it.putParcelableArrayListExtra("edited_item", ArrayList(days.map { it.wtdDay }))
                    setResult(RESULT_OK, it)
                } else {
                    setResult(RESULT_CANCELED)
                }
                finish()
            }
            .addTo(disposables)

        // Runs after all observers above are attached, so the streams it feeds are already
        // observed.
        viewModel.handleIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Triple's first, second and third are the request code, result code and data that the
        // filter in onStart checks.
        viewModel.handleActivityResult(Triple(requestCode, resultCode, data))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {backPressSubject.onNext(Any()); true}
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop() {
        super.onStop()
        // clear, unlike dispose, leaves the container usable for the next onStart.
        disposables.clear()
    }

    override fun onBackPressed() {
        // Finishing is left to the back-press stream once the result is set.
        backPressSubject.onNext(Any())
    }

    /**
     * The new rows are swapped in before dispatching, so the adapter reads them when notified. For
     * example, seven old and seven new days with one changed yields a single change event.
     */
    private fun applyDiff(oldList: List<WtdDayItem>, newList: List<WtdDayItem>) {
        adapter.items.clear()
        adapter.items.addAll(newList)
        DiffUtil.calculateDiff(WtdDayDiffCallback(oldList, newList)).dispatchUpdatesTo(adapter)
    }

    /**
     * A single Intent is reused, and each emitted position overwrites its "edited_position" extra.
     */
    private fun buildEditResult(): ObservableSource<Intent> {
        val intent = Intent()
        return viewModel.editedPositions()
            .map { intent.putExtra("edited_position", it) }
    }
}
