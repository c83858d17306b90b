package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DateRangeUtils
import app.network.ActivityApi
import app.violation.CommentOwner
import com.cyvavan.app.App
import com.cyvavan.app.core.networking.Failure
import com.cyvavan.app.core.networking.getBodyOrFailure
import com.cyvavan.app.core.networking.getFailure
import com.cyvavan.app.models.activitygraph.Styles
import com.cyvavan.app.models.activitygraph.activity.ActivityData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The driver's activity graphs, one per day of the chosen range, shared by the activity graph
 * list, the day details and the violation dialog. It is scoped to the screen hosting them, whose
 * arguments hold the "driver_id".
 */
class SettingsViewModel2(savedStateHandle: SavedStateHandle) : ViewModel() {

    sealed class UiState {
        object Loading : UiState()
        object Content : UiState()
        data class Error(val failure: Failure) : UiState()
    }

    private val userPreferences = App.instance.userPreferencesComponent.userPreferences()
    private val driverId: Long = savedStateHandle.get<Long>("driver_id") ?: 0L
    private val expanded = mutableSetOf<Int>()
    private var loadJob: Job? = null

    /** The account's time zone id, in which the graphs are drawn. */
    val timeZone: String = userPreferences.getString("time_zone", "")

    /** The chart styles sent with the last load. */
    var styles: Styles? = null
        private set

    /** Each day's graph with the day's start (seconds). */
    var items: List<Pair<ActivityData, Long>> = emptyList()
        private set

    /** Range start and end in seconds. */
    var startDate: Long = DateRangeUtils.defaultDate(true)
        private set
    var endDate: Long = DateRangeUtils.defaultDate(false)
        private set

    private val mutableItemsUpdated = MutableLiveData<Unit>()
    val itemsUpdated: LiveData<Unit> = mutableItemsUpdated

    private val mutableState = MutableLiveData<UiState>()
    val state: LiveData<UiState> = mutableState

    init {
        load()
    }

    fun setDateRange(start: Long, end: Long) {
        startDate = start
        endDate = end
        load()
    }

    fun setExpanded(index: Int, isExpanded: Boolean) {
        if (isExpanded) expanded.add(index) else expanded.remove(index)
    }

    fun isExpanded(index: Int) = index in expanded

    /** Keeps a comment just saved on the server in the loaded graphs. */
    fun saveComment(hashId: String, comment: String?, owner: CommentOwner) {
        items.flatMap { it.first.violations }
            .filter { it.comments.hashId == hashId }
            .forEach {
                when (owner) {
                    CommentOwner.DRIVER -> it.comments.driverComment = comment
                    CommentOwner.MANAGER -> it.comments.managerComment = comment
                }
            }
        mutableItemsUpdated.value = Unit
    }

    private fun load() {
        mutableState.value = UiState.Loading
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            val response = try {
                ActivityApi().getActivities(userPreferences.getApiKey(), startDate, endDate, driverId, timeZone)
                    .await()
                    .getBodyOrFailure(Failure(Failure.Kind.UNEXPECTED, null))
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                com.cyvavan.app.core.networking.Response(null, exception.getFailure())
            }
            val model = response.data
            if (model == null) {
                mutableState.value = UiState.Error(response.failure ?: Failure(Failure.Kind.UNEXPECTED, null))
                return@launch
            }
            styles = model.styles
            expanded.clear()
            items = model.data.map { it to it.group.start }
            mutableItemsUpdated.value = Unit
            mutableState.value = UiState.Content
        }
    }
}
