/*
 * Shows a paged list of schedule weeks in a RecyclerView and lets the user open a week's daily
 * detail or a date filter. onViewCreated loads the first page through reloadWeeks. Load-more
 * events from the list pass through itemsSubject into loadWeeks. The view model's date-range and
 * edited-day streams each trigger a fresh reload. Every result ends up in applyItems. onCreate
 * must run first, because later callbacks rely on viewModel, adapter and userPreferences; all
 * subscriptions share one CompositeDisposable that is cleared in onDestroyView.
 */
package app.schedule

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.core.AppModule
import app.core.DateRangeUtils
import app.core.DateUtils
import app.databinding.RecyclerSectionBinding
import app.preferences.UserPreferences
import app.ui.item.WeeklyScheduleWeekItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.ui.filter.filterable.FilterableActivity
import com.cyvavan.app.ui.wtd.daily.DailyScheduleActivity
import adapters.ItemAdapter
import app.ui.list.BindableItem
import listeners.OnLoadMoreListener
import diff.WeekDiffCallback
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.jakewharton.rxbinding4.view.clicks
import com.cyvavan.app.models.wtd.WTDDay
import extensions.isSuccess
import timber.log.Timber
import java.util.concurrent.TimeUnit

class WeeklyScheduleFragment : Fragment(),
    OnLoadMoreListener {

    /**
     * Holds every subscription made in onActivityCreated and onViewCreated, so clearing it in
     * onDestroyView stops them all at once.
     */
    private val disposables = CompositeDisposable()
    /**
     * Non-null only between onCreateView and onDestroyView; each binding!! assumes it is called
     * inside that window.
     */
    private var binding: RecyclerSectionBinding? = null
    /**
     * Each emission is one load-more request; the payload carries nothing and is ignored.
     */
    private val itemsSubject = PublishSubject.create<Any>()

    private lateinit var viewModel: WeeklyScheduleViewModel
    private lateinit var viewModelFactory: WeeklyScheduleViewModelFactory

    lateinit var userPreferences: UserPreferences
    lateinit var adapter: ItemAdapter<BindableItem>

    /**
     * The footer is removed before setItems so it is not part of the list that is replaced or
     * diffed, and it is re-added only if more pages remain; a full notify then refreshes the
     * footer and empty rows.
     */
    private fun applyItems(items: List<WeeklyScheduleWeekItem>) {
        adapter.removeLoadingFooter()
        setItems(items)
        showProgressIfLoading()
        updateEmptyState()
        adapter.notifyDataSetChanged()
    }

    /**
     * Because showProgressIfLoading runs first in applyItems, an empty list with more pages
     * already holds the footer, so no empty item is added in that case.
     */
    private fun updateEmptyState() {
        if (adapter.items.isEmpty()) adapter.addEmptyItem()
    }

    /**
     * The adapter list is swapped before dispatch so rebinds during dispatch read the new items,
     * while WeekDiffCallback compares the separate old copy against the new list.
     */
    private fun diffItems(oldItems: List<WeeklyScheduleWeekItem>, newItems: List<WeeklyScheduleWeekItem>) {
        adapter.items.clear()
        adapter.items.addAll(newItems)
        DiffUtil.calculateDiff(WeekDiffCallback(oldItems, newItems)).dispatchUpdatesTo(adapter)
    }

    private fun showProgressIfLoading() {
        if (viewModel.getHasMoreFlag()) adapter.addLoadingFooter()
    }

    /**
     * First load adds the items directly; later loads diff against what is shown. Example: 3 weeks
     * shown and 5 arriving gives a diff of 3 against 5.
     */
    private fun setItems(newItems: List<WeeklyScheduleWeekItem>) = with(adapter) {
        if (adapter.items.isEmpty()) {
            addAll(newItems as MutableList<BindableItem>)
        } else {
            // toList copies the current items, because diffItems clears adapter.items before
            // diffing and would otherwise empty the old list too.
            diffItems((adapter.items as MutableList<WeeklyScheduleWeekItem>).toList(), newItems)
        }
    }

    /**
     * While loading, the list is hidden and the header content is shown in its place; the two
     * views are swapped back when loading ends.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) {
            binding!!.recyclerView.visibility = View.GONE
            binding!!.header.content.visibility = View.VISIBLE
        } else {
            binding!!.recyclerView.visibility = View.VISIBLE
            binding!!.header.content.visibility = View.GONE
        }
    }

    /**
     * Called by the RecyclerView's load-more hook registered in onViewCreated.
     */
    override fun onLoadMore() {
        itemsSubject.onNext(Any())
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.loading()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setLoading(it)
            }
            .addTo(disposables)

        // Clearing the list first means the reload that follows takes the direct-add branch of
        // setItems instead of diffing against the previous range.
        viewModel.getDateRanges()
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                adapter.items.clear()
                adapter.notifyDataSetChanged()
                viewModel.setDateRange(it.first, it.second)
            }
            .switchMap {
                // switchMap drops a reload still in flight when a newer date range arrives.
                viewModel.reloadWeeks(userPreferences.getString("apiKey", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        // Errors are logged and replaced with an empty stream so the outer
                        // subscription keeps receiving later date ranges.
                        updateEmptyState()
                        Timber.d(it.localizedMessage)
                    }
                    .onErrorResumeNext { Observable.empty() }
            }
            .subscribe({
                applyItems(it)
            }, {
                updateEmptyState()
                Timber.d(it.localizedMessage)
            })
            .addTo(disposables)

        viewModel.getFilteredResults()
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it.third.getParcelableArrayListExtra<WTDDay>("edited_item") != null }
            .map {
                val (_, _, result) = it
                // A result for request code 23 is expected to carry "edited_item"; results
                // without it are filtered out above.
                val items = result.getParcelableArrayListExtra<WTDDay>("edited_item")!!
                // Falls back to position 0 when the result has no edited_position.
                val position = result.getIntExtra("edited_position", 0)
                viewModel.updateWeekDays(items, position)
            }
            .switchMap {
                // Once the edited days are stored in the view model, the whole list is reloaded
                // rather than patched in place.
                viewModel.reloadWeeks(userPreferences.getString("apiKey", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        updateEmptyState()
                        Timber.d(it.localizedMessage)
                    }
                    .onErrorResumeNext { Observable.empty() }
            }
            .subscribe({
                applyItems(it)
            }, {
                updateEmptyState()
                Timber.d(it.localizedMessage)
            })
            .addTo(disposables)

        viewModel.getWeekHolders()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                context?.let { context ->
                    val week = it.week
                    val title = context.getString(
                        R.string.schedule_details_title,
                        DateUtils.formatDate(TimeUnit.SECONDS.toMillis(it.week.from))
                    )
                    val driverId = viewModel.driverId
                    val index = viewModel.indexOfWeek(it)
                    // Request code 23 is matched in onActivityResult, which forwards the returned
                    // data to submitResults.
                    startActivityForResult(
                        Intent(context, DailyScheduleActivity::class.java).apply {
                            putExtra("submitted_title", title)
                            putExtra("submitted_item", week)
                            putExtra("submitted_item_position", index)
                            putExtra("driver_id", driverId)
                        },
                        23
                    )
                }
            }
            .addTo(disposables)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results that carry data reach the view model; any other request code is
        // ignored.
        if (data != null && isSuccess(resultCode)) {
            when (requestCode) {
                777 -> viewModel.submitFilterResult(data)
                23 -> viewModel.submitResults(Triple(requestCode, resultCode, data))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userPreferences = App.instance.userPreferencesComponent.userPreferences()

        // The factory is built with the stored time zone, so the view model is created with that
        // zone.
        viewModelFactory = AppModule.provideTimeZoneRepository(
            timeZone = userPreferences.getString("time_zone", "")
        )
        viewModel = ViewModelProvider(this, viewModelFactory)[WeeklyScheduleViewModel::class.java]

        // Bundle.getLong yields 0 when "driver_id" is absent.
        arguments?.let {
            viewModel.driverId = it.getLong("driver_id")
        }

        // Created here, before any view exists, so the adapter and its items outlive view
        // recreation along with the fragment.
        adapter = ItemAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RecyclerSectionBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, not dispose, keeps the CompositeDisposable usable for the subscriptions made when
        // the view is created again.
        disposables.clear()
        this.binding = null
    }

    override fun onPause() {
        super.onPause()
        // Saves the first visible row so onViewCreated can restore it after the view is rebuilt.
        binding!!.recyclerView.run {
            viewModel.scrollPosition =
                (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.recyclerView.adapter = adapter
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.setOnLoadMoreListener(this)
        binding!!.footer.textTitle.text = getString(R.string.filter)

        // Initial load; on error an empty item is shown instead of the list.
        viewModel.reloadWeeks(userPreferences.getString("apiKey", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    applyItems(it)
                }, {
                    // Let's go ahead and show an empty layout
                    updateEmptyState()
                    Timber.d(it.localizedMessage)
                }
            )
            .addTo(disposables)

        itemsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .filter {
                // Drops a load-more request while a load is running or when no pages remain, so
                // scrolling cannot start overlapping page loads.
                !viewModel.isLoading && viewModel.getHasMoreFlag()
            }
            .flatMap {
                // flatMap lets each accepted request run its page load; errors only remove the
                // footer and are swallowed so later requests still work.
                viewModel.loadWeeks(userPreferences.getString("apiKey", ""))
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        adapter.removeLoadingFooter()
                        Timber.d(it.localizedMessage)
                    }
                    .onErrorResumeNext { Observable.empty() }
                    .subscribeOn(Schedulers.io())
            }
            .subscribe(
                {
                    applyItems(it)
                }, {
                    adapter.removeLoadingFooter()
                    Timber.d(it.localizedMessage)
                }
            )
            .addTo(disposables)

        // The footer opens the date filter seeded with the current range; request code 777 is
        // routed to submitFilterResult in onActivityResult.
        binding!!.footer.root.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val startDate = viewModel.startTime
                val endDate = viewModel.endTime
                startActivityForResult(
                    Intent(context, FilterableActivity::class.java).apply {
                        putExtra("filter_type", "date")
                        putExtra("start_date", startDate)
                        putExtra("end_date", endDate)
                    },
                    777
                )
                // Passing 0 for both animations turns off the transition into the filter screen.
                activity?.overridePendingTransition(0, 0)
            }
            .addTo(disposables)

        // findFirstVisibleItemPosition returns -1 when no row is visible, so a saved -1 is clamped
        // to 0 before scrolling.
        binding!!.recyclerView.scrollToPosition(
            if (viewModel.scrollPosition < 0) 0
            else viewModel.scrollPosition
        )
    }

}
