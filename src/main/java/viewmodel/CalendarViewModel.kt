/*
 * Each fetch stores the key, range and drivers as the initial filters, resets the current filters
 * to them and publishes a Query. The violations flow turns each new Query into a fresh Pager and
 * caches its pages in viewModelScope. The range is kept in LiveData. driverIds holds the applied
 * drivers, and selectedDriverIds holds the picker's checked ones until onDone applies them. Until
 * loadDrivers succeeds, allDrivers is empty, so an all-drivers filter counts zero.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.cyvavan.app.R
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.models.violation.DriverShort
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import model.ViolationItem
import violation.ViolationRepository as ViolationDataRepository

/**
 * The violations screen state shared by an activity and its fragments (private and company):
 * the date range in milliseconds, the chosen drivers and the paged violation list.
 * A driver id of -1 stands for all drivers.
 */
class CalendarViewModel(private val repository: ViolationDataRepository) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        object Content : UiState()
        data class Error(val failure: Failure) : UiState()
    }

    /**
     * A data class compares arrays by reference, so a Query equals the previous one only when it
     * reuses the same driverIds array with the same key and range; the StateFlow then skips it and
     * no new load starts.
     */
    private data class Query(val apiKey: String, val from: Long, val to: Long, val driverIds: Array<Long>)

    private var apiKey = ""
    private var initialFrom = 0L
    private var initialTo = 0L
    /**
     * The ids the screen was opened with, kept for resets; driverIds is what the list is filtered
     * by, either ALL_DRIVERS alone or specific ids.
     */
    private var initialDriverIds = arrayOf(ALL_DRIVERS)
    private var driverIds = arrayOf(ALL_DRIVERS)
    private var allDrivers = emptyList<DriverShort>()
    /**
     * Checked in the picker but applied only by onDone; loadDrivers fills it with every id when
     * all drivers are applied.
     */
    private val selectedDriverIds = mutableSetOf<Long>()
    private var destination: Int? = null

    var isLoaded = false
        private set
    var isFetched = false
        private set

    /**
     * Null until the first fetch, and filterNotNull keeps the pager from starting before then.
     */
    private val query = MutableStateFlow<Query?>(null)

    private val mutableFromDate = MutableLiveData<Long>()
    val fromDate: LiveData<Long> = mutableFromDate

    private val mutableToDate = MutableLiveData<Long>()
    val toDate: LiveData<Long> = mutableToDate

    private val mutableCount = MutableLiveData<Int>()
    val count: LiveData<Int> = mutableCount

    private val mutableDriversCount = MutableLiveData<Int>()
    val driversCount: LiveData<Int> = mutableDriversCount

    private val mutableDrivers = MutableLiveData<List<DriverShort>>()
    val drivers: LiveData<List<DriverShort>> = mutableDrivers

    private val mutableState = MutableLiveData<UiState>()
    val state: LiveData<UiState> = mutableState

    private val mutableSearchText = MutableLiveData("")
    val searchText: LiveData<String> = mutableSearchText

    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    private val mutableLoadingMessage = MutableLiveData<String>()
    val loadingMessage: LiveData<String> = mutableLoadingMessage

    /**
     * flatMapLatest drops the previous pager when a new Query arrives, and cachedIn lets new
     * collectors share the pages already loaded. The repository reports the total through the
     * callback, which uses postValue because that works from any thread.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val violations: Flow<PagingData<ViolationItem>> = query.filterNotNull()
        .flatMapLatest { q ->
            val sources = repository.createPagingSource(q.apiKey, q.from, q.to, q.driverIds) { total ->
                mutableCount.postValue(total)
            }
            Pager(PagingConfig(pageSize = PAGE_SIZE), pagingSourceFactory = sources).flow
        }
        .cachedIn(viewModelScope)

    fun violationFlow(): Flow<PagingData<ViolationItem>> = violations

    fun setLoaded(loaded: Boolean) {
        isLoaded = loaded
    }

    /** The private screen: one driver's violations between [from] and [to]. */
    fun loadViolations(apiKey: String, from: Long, to: Long, driverId: Long) {
        fetchDriver(apiKey, from, to, driverId)
    }

    fun fetchAllDrivers(apiKey: String, from: Long, to: Long) {
        start(apiKey, from, to, arrayOf(ALL_DRIVERS))
    }

    fun fetchDriver(apiKey: String, from: Long, to: Long, driverId: Long) {
        start(apiKey, from, to, arrayOf(driverId))
    }

    /**
     * Saving the opening filters lets clearFilters return to them later.
     */
    private fun start(apiKey: String, from: Long, to: Long, ids: Array<Long>) {
        this.apiKey = apiKey
        initialFrom = from
        initialTo = to
        initialDriverIds = ids
        isFetched = true
        resetFilters()
        reloadData()
    }

    fun setLoadingMessage(message: String) {
        mutableLoadingMessage.value = message
    }

    fun setLoading(isLoading: Boolean) {
        mutableLoading.value = isLoading
    }

    fun setDestination(destinationId: Int) {
        destination = destinationId
    }

    /**
     * Records [destinationId] as the current destination and tells whether the filters picked so
     * far must be kept, which is so when coming back from the date or driver picker.
     */
    fun shouldRefresh(destinationId: Int): Boolean {
        // Example: coming back from the date picker gives true; any other previous destination, or
        // none yet, gives false.
        val previous = destination
        destination = destinationId
        return previous == R.id.datePickerFragment || previous == R.id.violationDriversFragment
    }

    /** Restores the range and drivers the screen was opened with. */
    fun clearFilters() {
        resetFilters()
        reloadData()
    }

    private fun resetFilters() {
        mutableFromDate.value = initialFrom
        mutableToDate.value = initialTo
        driverIds = initialDriverIds
        selectedDriverIds.clear()
        // With ALL_DRIVERS nothing is checked yet; loadDrivers checks every driver once the list
        // is known.
        if (!driverIds.contains(ALL_DRIVERS)) selectedDriverIds.addAll(driverIds)
        updateDriversCount()
    }

    /** Starts a new paged load with the current range and drivers. */
    fun reloadData() {
        query.value = Query(apiKey, fromDate.value ?: initialFrom, toDate.value ?: initialTo, driverIds)
    }

    /** Loads the current list again from its first page. */
    fun refreshList() {
        repository.invalidatePagingSource()
    }

    /** A range picked in the calendar; the list is loaded again for it. */
    fun setSelectedRange(from: Long, to: Long) {
        mutableFromDate.value = from
        mutableToDate.value = to
        reloadData()
    }

    /**
     * A response without data shows Error with its failure, or an UNEXPECTED one when it carries
     * none.
     */
    fun loadDrivers() {
        mutableState.value = UiState.Loading
        viewModelScope.launch {
            val response = repository.fetchAllDrivers(apiKey)
            val data = response.data
            if (data == null) {
                mutableState.value = UiState.Error(response.failure ?: Failure(Failure.Kind.UNEXPECTED, null))
                return@launch
            }
            allDrivers = data.data.map { DriverShort(it.id, it.title) }
            // With all drivers applied, every loaded id starts checked, so the picker opens fully
            // ticked.
            if (driverIds.contains(ALL_DRIVERS)) selectedDriverIds.addAll(allDrivers.map { it.id })
            publishDrivers()
            // Recounted because an all-drivers filter counts allDrivers, which has just changed.
            updateDriversCount()
            mutableState.value = UiState.Content
        }
    }

    fun onSearchChanged(text: String) {
        if (text == mutableSearchText.value) return
        mutableSearchText.value = text
        publishDrivers()
    }

    /**
     * Matches names case-insensitively on the trimmed text, e.g. " ann " matches "Anna"; blank
     * text shows every driver.
     */
    private fun publishDrivers() {
        val text = mutableSearchText.value.orEmpty().trim()
        mutableDrivers.value = if (text.isEmpty()) allDrivers
        else allDrivers.filter { it.name.contains(text, ignoreCase = true) }
    }

    fun getSelectedDriverIds(): Set<Long> = selectedDriverIds.toSet()

    fun onDriverChecked(driverId: Long, isChecked: Boolean) {
        if (isChecked) selectedDriverIds.add(driverId) else selectedDriverIds.remove(driverId)
    }

    /**
     * Unchecking all leaves the set empty, which onDone also reads as all drivers.
     */
    fun onSelectAll(isAllSelected: Boolean) {
        selectedDriverIds.clear()
        if (isAllSelected) selectedDriverIds.addAll(allDrivers.map { it.id })
    }

    /** Applies the checked drivers; none or all checked means all drivers. */
    fun onDone() {
        // Example: with drivers 1, 2 and 3 loaded, checking 1 and 3 applies [1, 3], and checking
        // all three applies [ALL_DRIVERS]. With no drivers loaded, all() is true, so every
        // selection applies all drivers.
        driverIds = if (selectedDriverIds.isEmpty() || allDrivers.all { it.id in selectedDriverIds })
            arrayOf(ALL_DRIVERS)
        else selectedDriverIds.toTypedArray()
        updateDriversCount()
        reloadData()
    }

    /**
     * All drivers counts the loaded list, e.g. 12 loaded gives 12; otherwise it is the number of
     * applied ids.
     */
    private fun updateDriversCount() {
        mutableDriversCount.value =
            if (driverIds.contains(ALL_DRIVERS)) allDrivers.size else driverIds.size
    }

    companion object {
        const val ALL_DRIVERS = -1L
        private const val PAGE_SIZE = 20
    }
}
