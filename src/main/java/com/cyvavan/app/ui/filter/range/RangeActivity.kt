/*
 * Lets the user pick a start and end date and returns them to the caller in seconds. onStart
 * connects the view model's range stream and each click stream into one CompositeDisposable, then
 * gives the launch intent to the view model. onStop clears those subscriptions, so the next
 * onStart builds them again. Incoming and picked dates are shown as UTC text, then each calendar
 * is moved to 12:00:00.000. Apply either shows an error or finishes with both values, and the two
 * plain fields feed a relay that cancels the screen.
 */
package com.cyvavan.app.ui.filter.range

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core.AppModule
import app.core.DateUtils
import app.core.millisToSeconds
import app.databinding.DetailRowsBinding
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.jakewharton.rxbinding4.view.clicks
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.kotlin.addTo
import viewmodel.RangeViewModel
import viewmodel.ViolationRepository
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class RangeActivity : BaseActivity() {

    companion object {
        // Intent extra keys
        const val EXTRA_START_DATE = "start_date"
        const val EXTRA_END_DATE = "end_date"
        
        // Other constants
        const val MILLIS_PER_SECOND = 1000L
        /**
         * Every stored date is moved to this hour, with minute, second and millisecond set to
         * DEFAULT_MINUTE (0).
         */
        const val DEFAULT_HOUR = 12
        const val DEFAULT_MINUTE = 0
        const val UTC_TIMEZONE = "UTC"
        /**
         * Same values as the platform's Activity.RESULT_OK (-1) and RESULT_CANCELED (0).
         */
        const val RESULT_OK = -1
        const val RESULT_CANCELED = 0
    }

    private lateinit var viewModelFactory: ViolationRepository
    private lateinit var viewModel: RangeViewModel
    private val disposables = CompositeDisposable()
    /**
     * Carries click events from the fields handled by onStartFieldClicked and onEndFieldClicked;
     * every item, whatever its value, ends the screen through onCancel.
     */
    private val selectionRelay = PublishSubject.create<Any>()
    private lateinit var binding: DetailRowsBinding

    private val timeZone = App.instance
        .userPreferencesComponent
        .userPreferences()
        .getString("time_zone", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailRowsBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        val factory = AppModule.provideViolationRepository()
        viewModelFactory = factory
        // ViewModelProvider uses the factory from AppModule and keeps the same view model instance
        // across configuration changes of this activity.
        viewModel = ViewModelProvider(this, factory).get(RangeViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Each intent from rangeChanges becomes a millisecond start and end pair. The text is
        // formatted before the time of day is reset, so each label shows the incoming instant's
        // date in UTC.
        viewModel.rangeChanges().observeOn(AndroidSchedulers.mainThread()).map(IntentRangeParser).subscribe { (start, end) ->
            viewModel.startDate().setTimeInMillis(start)
            viewModel.endDate().setTimeInMillis(end)
            binding.sixthText.text = DateUtils.formatDateInTimeZone(viewModel.startDate().timeInMillis, UTC_TIMEZONE)
            binding.fourthText.text = DateUtils.formatDateInTimeZone(viewModel.endDate().timeInMillis, UTC_TIMEZONE)
            // Pins both calendars to noon with zero minutes, seconds and milliseconds, so onApply
            // compares and returns these values.
            viewModel.startDate().set(Calendar.HOUR_OF_DAY, DEFAULT_HOUR)
            viewModel.startDate().set(Calendar.MINUTE, DEFAULT_MINUTE)
            viewModel.startDate().set(Calendar.SECOND, DEFAULT_MINUTE)
            viewModel.startDate().set(Calendar.MILLISECOND, DEFAULT_MINUTE)
            viewModel.endDate().set(Calendar.HOUR_OF_DAY, DEFAULT_HOUR)
            viewModel.endDate().set(Calendar.MINUTE, DEFAULT_MINUTE)
            viewModel.endDate().set(Calendar.SECOND, DEFAULT_MINUTE)
            viewModel.endDate().set(Calendar.MILLISECOND, DEFAULT_MINUTE)
        }.addTo(disposables)
        selectionRelay.observeOn(AndroidSchedulers.mainThread()).subscribe {
            onCancel()
        }.addTo(disposables)
        binding.thirdText.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            onApply()
        }.addTo(disposables)
        binding.secondText.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            onStartFieldClicked()
        }.addTo(disposables)
        binding.contentLayout.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            onEndFieldClicked()
        }.addTo(disposables)
        binding.sixthText.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            showStartPicker()
        }.addTo(disposables)
        binding.fourthText.clicks().observeOn(AndroidSchedulers.mainThread()).subscribe {
            showEndPicker()
        }.addTo(disposables)
        // Comes after every subscription above, so the range subscription is already listening
        // when the view model receives the intent.
        viewModel.initFrom(intent)
    }

    override fun onStop() {
        super.onStop()
        // clear() disposes the subscriptions but, unlike dispose(), leaves the container usable
        // for the next onStart.
        disposables.clear()
    }

    private fun onCancel() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onApply() {
        // Equal dates pass and only a start later than the end is rejected. In that case the
        // screen stays open with the error in fifthText.
        if (viewModel.startDate().timeInMillis > viewModel.endDate().timeInMillis) {
            binding.fifthText.text = getString(R.string.invalid_date_err)
            binding.fifthText.setTextColor(ContextCompat.getColor(this, R.color.standard_red))
        } else {
            val data = Intent()
            // Values go back in seconds, the same unit IntentRangeParser expects on the way in.
            data.putExtra(EXTRA_START_DATE, viewModel.startDate().timeInMillis.millisToSeconds())
            data.putExtra(EXTRA_END_DATE, viewModel.endDate().timeInMillis.millisToSeconds())
            setResult(RESULT_OK, data)
            finish()
        }
    }

    private fun onStartFieldClicked() {
        selectionRelay.onNext(Any())
    }

    private fun onEndFieldClicked() {
        selectionRelay.onNext(Any())
    }

    private fun showStartPicker() {
        val now = Calendar.getInstance(TimeZone.getTimeZone(UTC_TIMEZONE))
        // DateValidatorPointBackward.before enables only days up to the current instant, and
        // setEnd stops the calendar at the current month.
        val constraints = CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.before(now.timeInMillis)).setEnd(now.timeInMillis).build()
        // The picker opens on the stored start value. Its positive-button selection is the chosen
        // day's UTC midnight in milliseconds.
        val picker = MaterialDatePicker.Builder.datePicker().setSelection(viewModel.startDate().timeInMillis).setCalendarConstraints(constraints).build()
        picker.addOnPositiveButtonClickListener(StartDateSelected(this))
        picker.show(supportFragmentManager, null)
    }

    private fun showEndPicker() {
        val now = Calendar.getInstance(TimeZone.getTimeZone(UTC_TIMEZONE))
        val constraints = CalendarConstraints.Builder().setValidator(DateValidatorPointBackward.before(now.timeInMillis)).setEnd(now.timeInMillis).build()
        // Uses the same constraints as showStartPicker, so end dates are also limited to the
        // current day or earlier. The picker opens on the stored end value.
        val picker = MaterialDatePicker.Builder.datePicker().setSelection(viewModel.endDate().timeInMillis).setCalendarConstraints(constraints).build()
        picker.addOnPositiveButtonClickListener(EndDateSelected(this))
        picker.show(supportFragmentManager, null)
    }

    /**
     * Positive-button listener for the start picker. It holds the activity to reach its view model
     * and views.
     */
    private class StartDateSelected(private val activity: RangeActivity) : (Long) -> Unit {
        override fun invoke(selection: Long) {
            // The label is formatted from the picked instant before the calendar is moved to noon.
            activity.viewModel.startDate().setTime(Date(selection))
            activity.binding.sixthText.text = DateUtils.formatDateInTimeZone(activity.viewModel.startDate().getTime().time, UTC_TIMEZONE)
            activity.viewModel.startDate().set(Calendar.HOUR_OF_DAY, DEFAULT_HOUR)
            activity.viewModel.startDate().set(Calendar.MINUTE, DEFAULT_MINUTE)
            activity.viewModel.startDate().set(Calendar.SECOND, DEFAULT_MINUTE)
            activity.viewModel.startDate().set(Calendar.MILLISECOND, DEFAULT_MINUTE)
            // The extra holds seconds, the calendar milliseconds
            val data = activity.intent
            data.putExtra(EXTRA_START_DATE, activity.viewModel.startDate().timeInMillis / MILLIS_PER_SECOND)
            // Replaces whatever seventhText held with the available message in grey.
            activity.binding.seventhText.text = activity.getString(R.string.range_available)
            activity.binding.seventhText.setTextColor(ContextCompat.getColor(activity, R.color.grey_standard_text))
        }
    }

    /**
     * Does the same work as StartDateSelected, but for the end calendar, fourthText and the end
     * extra.
     */
    private class EndDateSelected(private val activity: RangeActivity) : (Long) -> Unit {
        override fun invoke(selection: Long) {
            activity.viewModel.endDate().setTime(Date(selection))
            activity.binding.fourthText.text = DateUtils.formatDateInTimeZone(activity.viewModel.endDate().getTime().time, UTC_TIMEZONE)
            activity.viewModel.endDate().set(Calendar.HOUR_OF_DAY, DEFAULT_HOUR)
            activity.viewModel.endDate().set(Calendar.MINUTE, DEFAULT_MINUTE)
            activity.viewModel.endDate().set(Calendar.SECOND, DEFAULT_MINUTE)
            activity.viewModel.endDate().set(Calendar.MILLISECOND, DEFAULT_MINUTE)
            // The extra holds seconds, the calendar milliseconds
            val data = activity.intent
            data.putExtra(EXTRA_END_DATE, activity.viewModel.endDate().timeInMillis / MILLIS_PER_SECOND)
            // Replacing fifthText here also removes any invalid-date error that onApply wrote
            // there.
            activity.binding.fifthText.text = activity.getString(R.string.range_available)
            activity.binding.fifthText.setTextColor(ContextCompat.getColor(activity, R.color.grey_standard_text))
        }
    }

    // Reads the range from the intent extras (seconds) as milliseconds
    private object IntentRangeParser : (Intent) -> Pair<Long, Long> {
        /**
         * A missing extra reads as 0 and gives 0 ms. An extra of 86,400 seconds becomes 86,400,000
         * ms.
         */
        override fun invoke(intent: Intent): Pair<Long, Long> {
            return Pair(intent.getLongExtra(EXTRA_START_DATE, 0) * MILLIS_PER_SECOND, intent.getLongExtra(EXTRA_END_DATE, 0) * MILLIS_PER_SECOND)
        }
    }
}
