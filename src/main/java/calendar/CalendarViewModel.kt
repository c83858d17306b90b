/*
 * Backs a month-paged date picker with range selection and a year chooser, spanning every month
 * from January 2006 through the current month, in the device's time zone and the user's preferred
 * language. At construction the whole span is flattened once into dayEntities, one fixed-size
 * slice per month, and monthOffsets marks where each slice starts. entities exposes only the slice
 * of the month being shown, and selectedPositions keeps that slice's indices so navigation, the
 * header's first/last flags and year jumps can work out which month is current. Day clicks rewrite
 * selection states by index in dayEntities through the rangeStart and rangeEnd bookmarks, then the
 * month containing the click is republished. Year clicks mark one entry of years,
 * scrollToSelectedMonth then moves the shown month by whole years, and one-off scroll requests go
 * out through the two shared flows.
 */
package calendar

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.DateUtils
import calendar2.CalendarItem
import calendar2.DayState
import calendar2.SelectionType
import calendar.utils.CalendarDates
import calendar.utils.CalendarUtils
import com.cyvavan.app.App
import com.cyvavan.app.SlackErrorReporter
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.abs

class CalendarViewModel : ViewModel() {
    /**
     * Bookmarks of the chosen range: each holds the copied day item with its selection state plus
     * its index in dayEntities, which the index-based clearing and marking below rely on.
     */
    private var rangeStart: SelectedDate? = null
    private var rangeEnd: SelectedDate? = null
    private var selectedYear: SelectedYear? = null
    /**
     * Last value passed to updateDestination; starts at 0.
     */
    private var destinationId: Int = 0
    /**
     * Stays false until the first onDaySelected call, which sets it instead of updating the
     * header.
     */
    var firstSelectionMade = false; private set

    private val timeZone: TimeZone = TimeZone.getDefault()
    /**
     * Built from the user's preferred language code and passed to every Calendar created here, so
     * the labels formatted from those calendars follow that language.
     */
    private val locale: Locale =
        Locale(App.instance.userPreferencesComponent.userPreferences().getLanguage().code)
    /**
     * First day of the calendar; only year, month and day are set, so its time of day is whatever
     * getInstance returned.
     */
    private val startCalendar: Calendar =
        Calendar.getInstance(timeZone, locale).apply {
            set(Calendar.YEAR, 2006)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
        }

    /**
     * The current moment; its month is the last one built, and days after this instant are built
     * as DISABLED.
     */
    private val endCalendar = Calendar.getInstance(timeZone, locale)

    /**
     * Whole calendar as one flat list; each month takes exactly maxRecycledDays entries, and
     * selection changes replace items here by index.
     */
    private var dayEntities: MutableList<CalendarItem> = mutableListOf()

    private val mutableEntities = MutableLiveData<List<CalendarItem>>(mutableListOf())
    val entities: LiveData<List<CalendarItem>> = mutableEntities

    /**
     * Indices into dayEntities of the month slice currently shown, from its offset up to the next
     * month's offset minus one; empty until getEntitiesForMonth matches a month.
     */
    var selectedPositions: List<Int> = mutableListOf()
        private set

    /**
     * Start index of each month's slice in dayEntities, followed by one extra entry equal to the
     * list's size, so month i is offsets[i] until offsets[i + 1]. Example with titles on: [0, 43,
     * 86, …].
     */
    private var monthOffsets: List<Int> = mutableListOf()

    /**
     * Fires when a second click lies more than 365 days after the start and a new range is begun
     * instead; with no replay, an emission made while nothing collects is dropped.
     */
    val scrollEvents = MutableSharedFlow<Unit>()

    /**
     * Carries the index in years of the selected year, for scrollToInitialSelection.
     */
    val scrollToPositionEvents = MutableSharedFlow<Int>()

    private val mutableYears =
        MutableLiveData<MutableList<CalendarItem>>(mutableListOf())
    val years: LiveData<MutableList<CalendarItem>> = mutableYears

    private var selectionMode = SelectionMode.RANGE

    private val mutableHeader = MutableLiveData<CalendarHeader>()
    val header: LiveData<CalendarHeader> = mutableHeader

    init {
        // Only the full day and year lists are built here; entities stays empty and
        // selectedPositions unset until a month is first fetched through getEntitiesForMonth, for
        // example by a day selection.
        refreshEntities(true)
    }

    /** Called when a day item is clicked. */
    fun onDaySelected(item: CalendarItem.Day, position: Int) {
        // In RANGE mode: a first click sets the start; a later day within 365 days completes the
        // range; an earlier day replaces the start; a later day beyond 365 days drops the start,
        // begins anew and requests a scroll; any click once both ends exist begins a new range.
        when (selectionMode) {
            SelectionMode.SINGLE -> {
                // Clear any previous selection
                rangeStart?.let { existing -> dayEntities[existing.position] = existing.day.copy(selection = SelectionType.NONE) }
                setRangeStart(item, position)
            }
            SelectionMode.RANGE -> {
                if (rangeStart == null) {
                    setRangeStart(item, position)
                } else if (rangeEnd == null) {
                    val start = rangeStart!!
                    // Positions index the flat list, so comparing them orders days across months
                    // too.
                    if (start.position > position) {
                        // If the user selects an earlier day, treat as new range start
                        dayEntities[start.position] = start.day.copy(selection = SelectionType.NONE)
                        setRangeStart(item, position)
                    } else {
                        // DateUtils measures the gap in days; up to 365 is accepted.
                        val isInValidRange = DateUtils.durationBetween(
                            start = start.day.date.time,
                            end = item.date.time,
                            type = DateUtils.DurationUnit.DAYS
                        ) <= 365
                        if (isInValidRange) {
                            // Ignore selecting the same day twice
                            if (position != start.position) {
                                // Rewrites the start with isRange set now that the range has two
                                // ends.
                                setRangeStart(start.day, start.position, true)
                                setRangeEnd(item, position)
                                // Marks only the cells strictly between the two ends.
                                setBetweenRange(start.position, position)
                            }
                        } else {
                            // Only the start cell is reset here, since rangeEnd is still null.
                            clearRangeSelection()
                            setRangeStart(item, position)
                            viewModelScope.launch {
                                scrollEvents.emit(Unit)
                            }
                        }
                    }
                } else {
                    // Start new range if both ends already selected
                    clearRangeSelection()
                    setRangeStart(item, position)
                }
            }
        }
        // Republishes the month containing the clicked position, which also refreshes
        // selectedPositions before updateHeader reads them through getMonthEdges. On the very
        // first selection the header is left unchanged and only the flag is set.
        mutableEntities.value = getEntitiesForMonth(position)
        if (firstSelectionMade) {
            updateHeader(item.date)
        } else {
            firstSelectionMade = true
        }
    }

    /**
     * Returns true when newDestId equals the stored id; otherwise stores it and returns false, so
     * the same id passed twice gives false, then true.
     */
    fun updateDestination(newDestId: Int): Boolean {
        return if (destinationId == newDestId) {
            true
        } else {
            destinationId = newDestId
            false
        }
    }

    /** Called when a year item is clicked. */
    fun onYearSelected(item: CalendarItem.Year, position: Int) {
        // Clears the previous year's mark directly inside the current list; observers are notified
        // once, by the reassignment in selectYear.
        selectedYear?.let {
            mutableYears.value?.set(
                it.position,
                it.year.copy(selection = SelectionType.NONE)
            )
        }
        selectYear(item, position)
    }

    /** Emits the position of the selected year. */
    fun scrollToInitialSelection() {
        selectedYear?.let { viewModelScope.launch { scrollToPositionEvents.emit(it.position) } }
    }

    /** Selects the year of the month currently shown. */
    fun selectCurrentYear() {
        // Looks up the years entry labelled with the shown month's year; -1 means that year lies
        // outside the built span and is rejected with an exception.
        val year = getCurrentYear()
        val index = years.value
            ?.indexOfFirst { it is CalendarItem.Year && it.label == year.toString() }
        if (index != null && index <= -1) {
            throw IllegalArgumentException("Selection date must be included in your Calendar Range Date")
        }
        val item = index?.let { years.value?.get(it) } as CalendarItem.Year
        onYearSelected(item, index!!)
    }

    /** Selects the days for the given start and end timestamps. */
    fun selectDateRangeMs(selectedDateMs: Pair<Long?, Long?>) {
        // Both timestamps are truncated to the day in the calendar's own time zone, the zone the
        // day cells are built in. A null timestamp becomes -1 ms, which matches no day cell, so
        // selectDayForDate only reports it.
        val startDate = Date().apply {
            time = DateUtils.truncateToDate(selectedDateMs.first, timeZone.id) ?: -1
        }
        val endDate = Date().apply {
            time = DateUtils.truncateToDate(selectedDateMs.second, timeZone.id) ?: -1
        }
        // Two onDaySelected calls in order: the first begins a new range (clearing any complete
        // one), the second completes it; equal start and end days leave only a start, because a
        // second click on the same position is ignored.
        selectDayForDate(startDate)
        selectDayForDate(endDate)
    }

    /** Builds the day and year entities. */
    private fun refreshEntities(showDayOfWeekTitle: Boolean) {
        // Days are built first because that also fills monthOffsets.
        dayEntities = buildDayEntities(showDayOfWeekTitle)
        mutableYears.value = buildYearEntities()
    }

    /** Navigation – next month. */
    fun onNextMonth() {
        val selectedMonth = getSelectedMonthIndex()
        // monthOffsets[i + 1] is the first index of the next month's slice. Example: showing month
        // 2 of [0, 43, 86, 129, 172] passes 129. Entry 10 of a slice comes after the title and at
        // most six leading cells, so it is a day of the shown month and titles the header.
        mutableEntities.value = getEntitiesForMonth(monthOffsets[selectedMonth + 1])
        (entities.value?.get(10) as? CalendarItem.Day)?.date?.let { updateHeader(it) }
    }

    /** Navigation – previous month. */
    fun onPreviousMonth() {
        val selectedMonth = getSelectedMonthIndex()
        // Index selectedMonth - 1 exists only when the shown month is not the first, the case the
        // header's firstMonth flag reports.
        mutableEntities.value = getEntitiesForMonth(monthOffsets[selectedMonth - 1])
        (entities.value?.get(10) as? CalendarItem.Day)?.date?.let { updateHeader(it) }
    }

    /** Scroll to the month year selected on the calendar chooser */
    fun scrollToSelectedMonth() {
        selectedYear?.let {
            val currentYear = getCurrentYear()
            // Position of the shown month's year in years; the selected year's position minus this
            // gives how many whole years to move.
            val yearPosition =
                years.value
                    ?.indexOfFirst { item ->
                        item is CalendarItem.Year && item.label == currentYear.toString()
                    }

            if (yearPosition != null && yearPosition <= -1) {
                throw IllegalArgumentException("Selection date must be included in your Calendar Range Date")
            }

            val selectedYearPosition = it.position
            yearPosition?.let { startingYearIndex ->
                val offset = (selectedYearPosition - startingYearIndex) * 12
                // Example: showing March 2010 (month index 50, year position 4) with 2012 selected
                // (position 6) gives 50 + 24 = 74, March 2012.
                var monthIndex = getSelectedMonthIndex() + offset
                // Clamps to month 0 and to size - 2, the last real month, because the final
                // monthOffsets entry is the end marker; a target past the current month stops at
                // the last month.
                if (monthIndex < 0) {
                    monthIndex = 0
                } else if (monthIndex >= monthOffsets.size - 1) {
                    monthIndex = monthOffsets.size - 2
                }
                mutableEntities.value = getEntitiesForMonth(monthOffsets[monthIndex])
                (entities.value?.get(10) as? CalendarItem.Day)?.date?.let { date ->
                    updateHeader(date)
                }
            }
        }
    }

    /**
     * Returns whether the shown month is the first and whether it is the
     * last month of the calendar.
     */
    private fun getMonthEdges(): Pair<Boolean, Boolean> {
        // The shown slice is the first month when it starts at offset 0, and the last when the
        // index after its end is the end marker. Example with [0, 43, 86, 129]: slice 86..128
        // gives indexOf(129) = 3 = lastIndex.
        val indexMonthStart = monthOffsets.indexOf(selectedPositions.first())
        val firstMonth = indexMonthStart == 0
        val indexNextMonthStart = monthOffsets.indexOf(selectedPositions.last() + 1)
        val lastMonth = indexNextMonthStart == monthOffsets.lastIndex
        return Pair(firstMonth, lastMonth)
    }

    /**
     * Returns the selected start and end dates; the end falls back to the
     * start when no end is selected.
     */
    fun getSelectedRange(): Pair<Date?, Date?>{
        // With only a start, both dates are the start; with nothing selected both are null.
        return Pair(rangeStart?.day?.date, rangeEnd?.day?.date ?: rangeStart?.day?.date)
    }

    /**
     * Resets day cells from start to end inclusive, or just the start cell when there is no end;
     * WeekItem entries fail the cast and are skipped. rangeStart is kept because both callers
     * overwrite it with setRangeStart right after.
     */
    private fun clearRangeSelection() {
        val start = rangeStart?.position
        val end = rangeEnd?.position
        if (start != null && end != null) {
            for (i in start..end) {
                (dayEntities[i] as? CalendarItem.Day)
                    ?.let {
                        dayEntities[i] = it.copy(selection = SelectionType.NONE)
                    }
            }
        } else if (start != null) {
            (dayEntities[start] as? CalendarItem.Day)
                ?.let {
                    dayEntities[start] = it.copy(selection = SelectionType.NONE)
                }
        }
        rangeEnd = null
    }

    private fun selectDayForDate(date: Date) {
        // Only WEEKDAY cells match, which skips placeholders carrying neighbouring months' dates
        // and disabled future days, so a date resolves to the cell in its own month.
        val index = dayEntities
            .indexOfFirst { entity ->
                entity is CalendarItem.Day &&
                        entity.state == DayState.WEEKDAY &&
                        CalendarUtils.isSameDay(entity.date, date)
            }
        if (index >= 0) {
            val item = dayEntities[index] as CalendarItem.Day
            onDaySelected(item, index)
        } else {
            // A date outside the span, or the -1 from a null timestamp, selects nothing and is
            // only reported.
            SlackErrorReporter.reportErrorMessage("Calendar selectDate index is < 0")
        }
    }

    private fun setRangeEnd(item: CalendarItem.Day, position: Int) {
        val dayItem = item.copy(selection = SelectionType.END)
        dayEntities[position] = dayItem
        rangeEnd = SelectedDate(dayItem, position)
    }

    private fun setRangeStart(item: CalendarItem.Day, position: Int, isRange: Boolean = false) {
        // isRange stays false for a fresh start until onDaySelected completes a range and rewrites
        // the start with true.
        val dayItem = item.copy(selection = SelectionType.START, isRange = isRange)
        dayEntities[position] = dayItem
        rangeStart = SelectedDate(dayItem, position)
    }

    private fun selectYear(item: CalendarItem.Year, position: Int) {
        val yearItem = item.copy(selection = SelectionType.START)
        // Changes the element inside the existing list, then reassigns the same list so LiveData
        // observers are notified.
        mutableYears.value?.set(position, yearItem)
        mutableYears.value = mutableYears.value
        selectedYear = SelectedYear(yearItem, position)
    }

    /** Build the list of year headers (e.g. “2024”) in one shot. */
    private fun buildYearEntities(): MutableList<CalendarItem> {
        // One WEEKDAY entry per year from 2006 to the current year inclusive; an index here is
        // what SelectedYear.position and scrollToPositionEvents carry.
        val out = mutableListOf<CalendarItem>()
        val startYear = startCalendar[Calendar.YEAR]
        val endYear = endCalendar[Calendar.YEAR]
        for (year in startYear..endYear) {
            out += CalendarItem.Year(label = year.toString(), state = DayState.WEEKDAY)
        }
        return out
    }

    /** Flatten all weekday titles & day cells, inserting leading/trailing placeholders. */
    private fun buildDayEntities(showDayOfWeekTitle: Boolean): MutableList<CalendarItem> {
        val out = mutableListOf<CalendarItem>()
        val offsets = mutableListOf<Int>()
        val cal =
            Calendar.getInstance(timeZone, locale).apply {
                CalendarUtils.setTime(this, startCalendar.time)
            }

        // Walked with nrMonths + 1 iterations so both end months are included; offsets then ends
        // with nrMonths + 2 entries.
        val nrMonths = CalendarDates.monthsBetween(endCalendar, startCalendar)
        offsets.add(0)
        cal.set(Calendar.DAY_OF_MONTH, 1) // reset to 1st of the month
        // Every month slice is padded to this size: six rows of seven cells, plus one for the
        // weekday title when shown. Example with titles: a 31-day month starting on Saturday has 1
        // + 6 + 31 = 38 cells, so 5 trailing cells are added.
        val maxRecycledDays = if (showDayOfWeekTitle) 43 else 42
        repeat(nrMonths + 1) { monthIndex ->
            val isFirstMonth = monthIndex == 0
            val monthDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
            var addedDays = 0
            repeat(monthDays) {
                val day = cal[Calendar.DAY_OF_MONTH]
                val dayOfWeek = cal[Calendar.DAY_OF_WEEK]
                // Days after the current moment are DISABLED, which also keeps future days from
                // matching selectDayForDate.
                val dayState = if (CalendarDates.isAfter(cal, endCalendar)) {
                    DayState.DISABLED
                } else {
                    DayState.WEEKDAY
                }
                when (day) {
                    1 -> {
                        // First day of the month – add weekday title (if enabled) and leading placeholders
                        if (showDayOfWeekTitle) {
                            out += CalendarItem.WeekItem
                            addedDays++
                        }
                        val leadingDays = buildLeadingDays(cal, dayOfWeek, isFirstMonth)
                        out.addAll(leadingDays)
                        out +=
                            CalendarItem.Day(
                                label = day.toString(),
                                prettyLabel = CalendarDates.formatDate(cal),
                                date = cal.time,
                                state = dayState
                            )
                        addedDays += leadingDays.size + 1
                    }
                    monthDays -> {
                        // Last day – add trailing placeholders
                        out +=
                            CalendarItem.Day(
                                label = day.toString(),
                                prettyLabel = CalendarDates.formatDate(cal),
                                date = cal.time,
                                state = dayState
                            )
                        addedDays++
                        val missingDays = maxRecycledDays - addedDays
                        // Trailing cells stay DISABLED when the month's last day is in the future;
                        // otherwise they are NEXT_MONTH placeholders.
                        if (dayState == DayState.DISABLED) {
                            out.addAll(buildTrailingDays(cal, dayState, missingDays))
                        } else {
                            out.addAll(buildTrailingDays(cal, DayState.NEXT_MONTH, missingDays))
                        }
                    }
                    else -> {
                        // Middle of the month – plain day
                        out +=
                            CalendarItem.Day(
                                label = day.toString(),
                                prettyLabel = CalendarDates.formatDate(cal),
                                date = cal.time,
                                state = dayState
                            )
                        addedDays++
                    }
                }
                // cal keeps walking day by day, so after a month's last day it sits on the next
                // month's 1st, where the next iteration starts.
                cal.add(Calendar.DATE, 1)
            }
            // Appending out.size after each month records the next month's start, and after the
            // final month the end marker.
            offsets.add(out.size)
        }
        monthOffsets = offsets
        return out
    }

    /** Returns the year of the month currently shown. */
    private fun getCurrentYear(): Int {
        // Requires a month slice to be shown; index 10 is a day of that month, as explained in
        // onNextMonth.
        val firstMonthDay = entities.value!![10]
        val selectedDate = Calendar.getInstance(timeZone, locale)
        if (firstMonthDay is CalendarItem.Day) {
            selectedDate.time = firstMonthDay.date
        } else {
            selectedDate.time = rangeEnd!!.day.date
        }
        val currentYear = selectedDate[Calendar.YEAR]
        return currentYear
    }

    private fun setBetweenRange(startIndex: Int, endIndex: Int) {
        // Exclusive of both ends; a range may cross months, so placeholder cells in between are
        // marked as well. Example: start 5, end 9 marks 6, 7 and 8.
        for (i in startIndex + 1 until endIndex) {
            (dayEntities[i] as? CalendarItem.Day)
                ?.let {
                    dayEntities[i] = it.copy(selection = SelectionType.BETWEEN)
                }
        }
    }

    /** Re‑build header title to reflect the chosen month / year. */
    private fun updateHeader(date: Date) {
        val selectedCalendar =
            Calendar.getInstance(timeZone, locale).apply {
                CalendarUtils.setTime(this, date)
            }
        // Reads selectedPositions of the already published month, so entities must be set before
        // this call.
        val monthEdges = getMonthEdges()
        mutableHeader.value =
            CalendarHeader(
                title = CalendarDates.formatMonthYear(selectedCalendar),
                firstMonth = monthEdges.first,
                lastMonth = monthEdges.second
            )
    }

    /** Trailing placeholder cells for the tail of the last week. */
    private fun buildTrailingDays(
        cal: Calendar,
        dateState: DayState,
        amountOfMissingDays: Int
    ): List<CalendarItem.Day> {
        // Works on a copy so the caller's cal stays on the last day; each step advances first, so
        // the first placeholder is the following day.
        val cal = Calendar.getInstance(timeZone, locale).apply { time = cal.time }
        return buildList {
            repeat(amountOfMissingDays) {
                cal.add(Calendar.DATE, 1)
                add(
                    CalendarItem.Day(
                        label = cal[Calendar.DAY_OF_MONTH].toString(),
                        prettyLabel = CalendarDates.formatDate(cal),
                        date = cal.time,
                        state = dateState
                    )
                )
            }
        }
    }

    /** Leading placeholder cells for the head of the first week. */
    private fun buildLeadingDays(
        cal: Calendar,
        dayOfWeek: Int,
        isFirstMonth: Boolean
    ): List<CalendarItem.Day> {
        val cal = Calendar.getInstance(timeZone, locale).apply { time = cal.time }
        // Rows start on Sunday: this is the count of cells before the 1st in its first row, 0 for
        // Sunday up to 6 for Saturday.
        val addDays =
            when (dayOfWeek) {
                Calendar.MONDAY -> 1
                Calendar.TUESDAY -> 2
                Calendar.WEDNESDAY -> 3
                Calendar.THURSDAY -> 4
                Calendar.FRIDAY -> 5
                Calendar.SATURDAY -> 6
                Calendar.SUNDAY -> 0
                else -> 0
            }
        return buildList {
            // Steps back that many days, then forward one per cell, so placeholders run in date
            // order up to the day before the 1st.
            cal.add(Calendar.DATE, -abs(addDays))
            // Leading cells of the first month fall before January 2006 and are DISABLED.
            val dayState = if (isFirstMonth) DayState.DISABLED else DayState.PREV_MONTH
            repeat(addDays) {
                add(
                    CalendarItem.Day(
                        label = cal[Calendar.DAY_OF_MONTH].toString(),
                        prettyLabel = CalendarDates.formatDate(cal),
                        date = cal.time,
                        state = dayState
                    )
                )
                cal.add(Calendar.DATE, 1)
            }
        }
    }

    /** Extract a single month's entity slice (used in month‑paging). */
    private fun getEntitiesForMonth(selectedDatePosition: Int?): List<CalendarItem> {
        return if (selectedDatePosition != null) {
            monthOffsets.forEachIndexed { index, monthOffset ->
                if (selectedDatePosition >= monthOffset && selectedDatePosition < monthOffsets[index + 1]) {
                    val monthEntities = dayEntities.subList(monthOffset, monthOffsets[index + 1])
                    // The inclusive range contains the next month's offset, which removeLast
                    // drops.
                    selectedPositions = (monthOffset .. monthOffsets[index + 1]).toMutableList().apply { removeLast() }
                    return monthEntities
                }
            }
            // When no slice matches, or for a null position, the last month is returned and
            // selectedPositions is left as it was.
            dayEntities.subList(monthOffsets[monthOffsets.size - 2], monthOffsets.last())
        } else {
            dayEntities.subList(monthOffsets[monthOffsets.size - 2], monthOffsets.last())
        }
    }

    /** Index of the month currently shown. */
    private fun getSelectedMonthIndex() = monthOffsets.indexOf(selectedPositions.first())

    enum class SelectionMode {
        SINGLE,
        RANGE
    }

    /** Helper data‑class to remember the currently selected day. */
    data class SelectedDate(
        val day: CalendarItem.Day,
        val position: Int
    )

    /** Helper data‑class to remember the currently selected year. */
    data class SelectedYear(
        val year: CalendarItem.Year,
        val position: Int
    )
}
