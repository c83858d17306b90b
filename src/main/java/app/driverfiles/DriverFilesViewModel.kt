/*
 * Pages a driver's file list for a date range, downloads single files, and exposes the results and
 * a loading flag as Rx streams. loadFirstPage fills a cache that later calls return directly.
 * loadNextPage appends to that cache and advances offset while the server reports more pages.
 * resetDateRange clears the cache and paging state, so the next loadFirstPage queries again.
 * Filter Intents pushed in are turned into (start, end) pairs by FilterRangeMapper for observers.
 */
package app.driverfiles

import android.content.Intent
import androidx.lifecycle.ViewModel
import app.core.DateRangeUtils
import app.network.DriverFilesDao
import app.ui.item.DriverFileItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class DriverFilesViewModel(private val filesDao: DriverFilesDao, private val timeZone: String) : ViewModel() {

	private val itemsSubject: PublishSubject<DriverFileItem> = PublishSubject.create()
	private val filterSubject: PublishSubject<Intent> = PublishSubject.create()
	/**
	 * A BehaviorSubject, so a new subscriber immediately gets the latest loading state.
	 */
	private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create()

	private var driverId = 0L
	private var items: MutableList<DriverFileItem>? = null

	private var pageSize = 7
	private var offset = 0
	private var hasMore = true
	private var requesting = false
	private var scrollPosition = 0

	private var startDate = DateRangeUtils.defaultDate(true)
	private var endDate = DateRangeUtils.defaultDate(false)

	fun setDriverId(driverId: Long) {
		this.driverId = driverId
	}

	fun observeFilterRange(): Observable<Pair<Long, Long>> = filterSubject.map(FilterRangeMapper)

	fun pushFilterResult(filterResult: Intent) = filterSubject.onNext(filterResult)

	fun getScrollPosition() = scrollPosition

	fun setScrollPosition(scrollPosition: Int) {
		this.scrollPosition = scrollPosition
	}

	fun observeItems(): Observable<DriverFileItem> = itemsSubject

	fun getStartDate() = startDate

	fun getEndDate() = endDate

	fun loading(): Observable<Boolean> = loadingSubject

	fun loadFirstPage(key: String): Single<List<DriverFileItem>> {
		// Once a first page is cached, that list is returned and no request is made until
		// resetDateRange clears it.
		items?.let {
			return Single.just(it)
		}
		requesting = true
		loadingSubject.onNext(true)
		// UTC offsets of the range bounds, in seconds
		val startOff = TimeZone.getTimeZone(this.timeZone).let {
			// startDate is in seconds, while getOffset takes milliseconds; for example, a UTC+2
			// zone yields 7200000 ms, which converts to 7200 s.
			return@let TimeUnit.MILLISECONDS.toSeconds(it.getOffset(startDate * 1000).toLong())
		}
		val endOff = TimeZone.getTimeZone(this.timeZone).let {
			return@let TimeUnit.MILLISECONDS.toSeconds(it.getOffset(endDate * 1000).toLong())
		}

		return filesDao.getDriverDddList(
			driverId,
			offset,
			pageSize,
			DateRangeUtils.startOfDay(startDate) - startOff,
			DateRangeUtils.endOfDay(endDate) - endOff,
			key)
			.doOnSuccess {
				items = it.first.files.map { file -> DriverFileItem(file, itemsSubject) }.toMutableList()
				hasMore = it.second
				// With pageSize 7, a first page that reports more data moves offset from 0 to 7,
				// so loadNextPage requests items from 7 onward.
				if (hasMore) {
					offset += pageSize
				}

				requesting = false
				loadingSubject.onNext(false)
			}
			.doOnError {
				loadingSubject.onNext(false)
				requesting = false
			}
			.map {
				it.first.files.map { file -> DriverFileItem(file, itemsSubject) }.toMutableList()
			}
	}

	fun isRequesting() = requesting

	fun isHasMore() = hasMore

	/**
	 * Clears the cache and paging state, so the next loadFirstPage starts again at offset 0 with
	 * the new range.
	 */
	fun resetDateRange(start: Long, end: Long) {
		this.startDate = start
		this.endDate = end
		this.items = null
		this.requesting = false
		this.hasMore = true
		this.offset = 0
	}

	fun loadNextPage(key: String): Single<List<DriverFileItem>> {
		// Unlike loadFirstPage, this sets no loading flag and needs items set by a successful
		// first page, otherwise items!! throws.
		requesting = true
		// UTC offsets of the range bounds, in seconds
		val startOff = TimeZone.getTimeZone(this.timeZone).let {
			return@let TimeUnit.MILLISECONDS.toSeconds(it.getOffset(startDate * 1000).toLong())
		}
		val endOff = TimeZone.getTimeZone(this.timeZone).let {
			return@let TimeUnit.MILLISECONDS.toSeconds(it.getOffset(endDate * 1000).toLong())
		}

		return filesDao.getDriverDddList(
			driverId,
			offset,
			pageSize,
			DateRangeUtils.startOfDay(startDate) - startOff,
			DateRangeUtils.endOfDay(endDate) - endOff,
			key)
			.doOnSuccess {
				items!!.addAll(it.first.files.map { file -> DriverFileItem(file, itemsSubject) }.toList())
				hasMore = it.second
				if (hasMore) {
					offset += pageSize
				}

				requesting = false
			}
			.doOnError {
				requesting = false
			}
			.map {
				// Emits the whole accumulated list, not only the newly fetched page.
				items!!.toList()
			}
	}

	fun downloadFile(hash: String, key: String, fileName: String): Single<Pair<String, String>> {
		// The loading flag is set before the request and cleared on both success and error.
		loadingSubject.onNext(true)
		return filesDao.getDddFile(driverId, hash, key)
			.map(DownloadedFileMapper(fileName))
			.doOnSuccess {
				loadingSubject.onNext(false)
			}
			.doOnError {
				loadingSubject.onNext(false)
			}
	}
}
