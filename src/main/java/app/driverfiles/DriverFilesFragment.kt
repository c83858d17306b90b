/*
 * Shows a paged list of a driver's files and lets the user open one. onCreate sets up the adapter
 * and view model, onCreateView inflates the binding, and onViewCreated loads the first page and
 * wires the header to a date filter screen. onActivityCreated subscribes to file taps (download,
 * decode, write, open), to date-range changes (clear and reload), to load-more requests and to the
 * loading flag. All subscriptions go into one CompositeDisposable, which is cleared with the view.
 * The scroll position is kept in the view model so it survives view recreation.
 */
package app.driverfiles

import adapters.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.SlackErrorReporter
import com.cyvavan.app.ui.filter.filterable.FilterableActivity
import app.core.AppModule
import app.databinding.RelativeRecyclerBinding
import diff.DriverFilesDiffCallback
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import com.jakewharton.rxbinding4.view.clicks
import timber.log.Timber
import extensions.isSuccess
import extensions.openFile
import extensions.showToast
import app.ui.list.BindableItem
import app.ui.item.DriverFileItem
import listeners.OnLoadMoreListener
import app.preferences.UserPreferences
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DriverFilesFragment : Fragment(), OnLoadMoreListener {
    /**
     * Set in onCreateView and nulled in onDestroyView, so getBinding only works between those two
     * calls.
     */
    private var binding : RelativeRecyclerBinding? = null
    private lateinit var adapter: ItemAdapter<BindableItem>
    private lateinit var userPreferences: UserPreferences
    private val disposables = CompositeDisposable()
    /**
     * Fed by onLoadMore; the stream built in onActivityCreated turns each emission into a
     * next-page request.
     */
    private val loadRequests = PublishSubject.create<Any>()
    private lateinit var viewModelFactory: DriverFilesViewModelFactory
    private lateinit var viewModel: DriverFilesViewModel

    /**
     * The loading footer is removed first so the items read by addFiles are file entries. The
     * footer is added back only if more pages exist, and the empty item only if nothing was added.
     */
    private fun setFiles(files: List<DriverFileItem>) {
        adapter.removeLoadingFooter()
        addFiles(files)
        updateLoadMore()
        showEmptyState()
        adapter.notifyDataSetChanged()
    }

    private fun showEmptyState() {
        if (adapter.items.isEmpty()) {
            adapter.addEmptyItem()
        }
    }

    /**
     * The first non-empty result is inserted directly; later results are diffed against what is
     * already shown.
     */
    private fun addFiles(files: List<DriverFileItem>) {
        if (adapter.items.isEmpty()) {
            adapter.addAll(files as MutableList<BindableItem>)
        } else {
            // toList copies the current items, because diffFiles clears the adapter's list before
            // computing the diff and would otherwise compare the new list with itself.
            diffFiles((adapter.items as List<DriverFileItem>).toList(), files)
        }
    }

    /**
     * The adapter contents are replaced with the new list, then the change set between the
     * snapshot and the new list is computed and sent to the adapter.
     */
    private fun diffFiles(old: List<DriverFileItem>,
                          list: List<DriverFileItem>) {
        adapter.items.clear()
        adapter.addAll(list as MutableList<BindableItem>)
        DiffUtil.calculateDiff(DriverFilesDiffCallback(old, list))
            .dispatchUpdatesTo(adapter)
    }

    private fun updateLoadMore() {
        if (viewModel.isHasMore()) {
            adapter.addLoadingFooter()
        }
    }

    /**
     * Throws a NullPointerException if called before onCreateView or after onDestroyView.
     */
    private fun getBinding(): RelativeRecyclerBinding {
        return binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = RelativeRecyclerBinding.inflate(inflater, container, false)
        return getBinding().rootView
    }

    /**
     * ViewModelProvider returns the same view model for this fragment across configuration
     * changes, so the driver id, date range, paging state and scroll position carry over.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        userPreferences = App.instance.userPreferencesComponent
            .userPreferences()
        adapter = ItemAdapter()

        val timeZone = userPreferences.getString("time_zone", "")
        viewModelFactory = AppModule.provideDriverRepository(timeZone)
        viewModel = ViewModelProvider(this, viewModelFactory)[DriverFilesViewModel::class.java]

        if (arguments != null) {
            // A missing "driver_id" argument falls back to 0.
            viewModel.setDriverId(arguments?.getLong("driver_id", 0L) ?: 0L)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(getBinding()) {
            headerBinding.textTitle.text = getString(R.string.files)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            recyclerView.setOnLoadMoreListener(this@DriverFilesFragment)
        }

        // The request runs on the io scheduler and its result is handled on the main thread. On
        // failure, the empty item is shown in place of the list.
        viewModel.loadFirstPage(userPreferences.getString("apiKey", ""))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files -> setFiles(files) }, {
                SlackErrorReporter.reportThrowable(it)
                adapter.addEmptyItem()
                Timber.d(it.localizedMessage)
            })
            .addTo(disposables)

        // Tapping the header opens the date filter
        getBinding().headerBinding.root.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The current range is passed to the filter screen. Its result comes back through
                // onActivityResult under request code 777.
                val startTime = viewModel.getStartDate()
                val endTime = viewModel.getEndDate()
                val i = Intent(context, FilterableActivity::class.java)
                i.putExtra("filter_type", "date")
                i.putExtra("start_date", startTime)
                i.putExtra("end_date", endTime)
                startActivityForResult(i, 777)
                // Passing 0 for both animations disables the transition.
                activity?.overridePendingTransition(0, 0)
            }.addTo(disposables)

        // findFirstVisibleItemPosition, saved in onPause, returns -1 when no item is visible; that
        // case is clamped so the list scrolls to 0.
        val scrollPos = if (viewModel.getScrollPosition() < 0) 0 else viewModel.getScrollPosition()
        getBinding().recyclerView.scrollToPosition(scrollPos)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each tapped item starts its own download. flatMapMaybe lets downloads overlap, and each
        // file is opened when its write finishes.
        viewModel.observeItems()
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe { item ->
                viewModel.downloadFile(item.driverFile.hash, userPreferences.getString("apiKey", ""), item.driverFile.fileName)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { (name, s) -> writeBase64FileFor(s, name) }
                    .doOnError {
                        SlackErrorReporter.reportThrowable(it)
                        showToast(R.string.unknown_error, 0)
                        Timber.d(it.localizedMessage)
                    }
                    .toMaybe()
                    .onErrorComplete()
            }
            .subscribe({ file ->
                openFile(file)
            }, {
                SlackErrorReporter.reportThrowable(it)
                showToast(R.string.unknown_error, 0)
                Timber.d(it.localizedMessage)
            })
            .addTo(disposables)

        // A new date range clears the list and reloads the first page
        viewModel.observeFilterRange()
            .observeOn(AndroidSchedulers.mainThread())
            .map { (start, end) ->
                adapter.items.clear()
                // The list is emptied before the reload, so addFiles takes its direct-insert path
                // for the new range.
                adapter.notifyDataSetChanged()
                viewModel.resetDateRange(start, end)
            }
            .flatMapMaybe {
                viewModel.loadFirstPage(userPreferences.getString("apiKey", ""))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        SlackErrorReporter.reportThrowable(it)
                        adapter.addEmptyItem()
                        Timber.d(it.localizedMessage)
                    }
                    .toMaybe()
                    .onErrorComplete()
            }
            .subscribe({
                setFiles(it)
            }, {
                SlackErrorReporter.reportThrowable(it)
                adapter.addEmptyItem()
                Timber.d(it.localizedMessage)
            })
            .addTo(disposables)

        // The filter drops a request while the view model reports one in progress or no further
        // pages. For example, several rapid scroll callbacks during a load produce at most one
        // request.
        loadRequests.observeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .filter { !viewModel.isRequesting() && viewModel.isHasMore() }
            .flatMapMaybe { viewModel.loadNextPage(userPreferences.getString("apiKey", ""))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnError {
                    SlackErrorReporter.reportThrowable(it)
                    showEmptyState()
                    Timber.d(it.localizedMessage)
                }
                .toMaybe()
                .onErrorComplete() }
            .subscribe({
                setFiles(it)
            }, {
                SlackErrorReporter.reportThrowable(it)
                adapter.addEmptyItem()
                Timber.d(it.localizedMessage)
            })
            .addTo(disposables)

        // Drives showLoading, which swaps the list for the footer content while true.
        viewModel.loading()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { loading ->
                showLoading(loading)
            }
            .addTo(disposables)
    }

    // Decodes the Base64 content into a file under the "driver" directory; a failure reaches the
    // download stream, which reports it and tells the user
    private fun writeBase64FileFor(s: String, name: String): File {
        val dir = File(activity?.filesDir, "driver")
        dir.mkdirs()
        val file = File(dir, name)
        var stream: FileOutputStream? = null
        try {
            // The name must resolve to a path inside the directory. A name such as "../x"
            // canonicalises outside it and is rejected before any file is opened.
            if (!file.canonicalPath.startsWith(dir.canonicalPath + File.separator)) {
                throw IOException("Invalid file name: $name")
            }
            stream = FileOutputStream(file.path)
            // Base64.decode throws IllegalArgumentException on malformed input; like the
            // IOException above, it propagates to the caller's error handler.
            stream.write(Base64.decode(s, Base64.DEFAULT))
        } finally {
            // A failure while closing is only printed, so it cannot replace an exception already
            // thrown by the write.
            try {
                stream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return file
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            getBinding().recyclerView.visibility = View.GONE
            getBinding().footerBinding.content.visibility = View.VISIBLE
        } else {
            getBinding().recyclerView.visibility = View.VISIBLE
            getBinding().footerBinding.content.visibility = View.GONE
        }
    }

    /**
     * Each callback only emits; the filter in onActivityCreated decides whether a page is actually
     * requested.
     */
    override fun onLoadMore() = loadRequests.onNext(Any())

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results that carry data, that isSuccess accepts, and that have request code 777
        // reach the view model as a new filter range.
        if (data != null && isSuccess(resultCode)) {
            if (requestCode == 777) {
                viewModel.pushFilterResult(data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves the composite reusable, so the subscriptions made when the
        // view is created again still take effect.
        disposables.clear()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // The saved position is restored in onViewCreated when the view is rebuilt.
        val layout = getBinding().recyclerView.layoutManager as LinearLayoutManager
        viewModel.setScrollPosition(layout.findFirstVisibleItemPosition())
    }
}
