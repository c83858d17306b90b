/*
 * Lets the user pick a day type (idle day, holiday or sick day) for one WTDDay with a radio group,
 * and hands the result back to the calling activity. In onStart, the view model's items stream
 * checks the matching radio button. A radio change builds an edited day, pairs it with the view
 * model's position and driver id, and stores them in the activity's intent. A subtitle click sends
 * the edited day through saveDay, which calls findDirective and finishes with RESULT_OK, while
 * clicks on the right layout or title finish with RESULT_CANCELED. Stream subscriptions live in
 * disposables, which is cleared in onStop and refilled in onStart, while the loading indicator
 * subscription lasts from onCreate to onDestroy.
 */
package com.cyvavan.app.ui.wtd.daily.editor

import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import extensions.setDayDetail
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import androidx.lifecycle.ViewModelProvider
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.core.AppModule
import app.databinding.RadioSettingsBinding
import app.directive.ui.DirectiveViewModel
import app.directive.ui.DirectiveViewModelFactory
import app.preferences.UserPreferences
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.base.BaseActivity
import com.cyvavan.app.models.wtd.WTDDay

class DayTypeEditorActivity : BaseActivity() {

    private lateinit var binding: RadioSettingsBinding
    private lateinit var viewModelFactory: DirectiveViewModelFactory
    private lateinit var viewModel: DirectiveViewModel
    private lateinit var userPreferences: UserPreferences
    private val disposables: CompositeDisposable = CompositeDisposable()
    private val loadingDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Both back-style clicks feed this subject, so one subscriber decides the cancelled result; as
     * a BehaviorSubject it also hands its last value to any new subscriber.
     */
    private val backSubject: BehaviorSubject<Any> = BehaviorSubject.create<Any>()
    /**
     * Starts at false, so the first subscription in onCreate shows the layout and hides the
     * progress bar at once.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RadioSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        userPreferences = App.instance.userPreferencesComponent.userPreferences()
        viewModelFactory = AppModule.provideCompanyDataRepository()
        viewModel = ViewModelProvider(this, viewModelFactory).get(DirectiveViewModel::class.java)

        // Subscribed once in onCreate into loadingDisposables, so the progress bar keeps following
        // saveDay across onStop and onStart cycles.
        loadingSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // True hides the editor layout and shows the progress bar; false does the
                    // reverse.
                    if (it) {
                        binding.leftLayout.visibility = View.GONE
                        binding.includedLayout.progressBar.visibility = View.VISIBLE
                    } else {
                        binding.leftLayout.visibility = View.VISIBLE
                        binding.includedLayout.progressBar.visibility = View.GONE
                    }
                })
                .addTo(loadingDisposables)
    }

    override fun onDestroy() {
        // Disposed rather than cleared, because the activity is ending and this composite is not
        // reused.
        loadingDisposables.dispose()
        super.onDestroy()
    }

    /**
     * Shows the progress bar, then runs findDirective on the io scheduler with the stored apiKey
     * (an empty string if none is stored), and ends the screen on the main thread. Success and
     * error both return RESULT_OK with the passed intent, so the caller receives the edited day
     * even when the call fails.
     */
    private fun saveDay(data: WTDDay, driverId: Long, intent: Intent) {
        loadingSubject.onNext(true)
        viewModel
                .findDirective(driverId, userPreferences.getString("apiKey", ""), data.localDayId, data.dayTypeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete { loadingSubject.onNext(false) }
                .doOnError { loadingSubject.onNext(false) }
                .subscribe({
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }, {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }).addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the transition as this screen leaves the
        // foreground.
        overridePendingTransition(0, 0)
    }

    override fun onStart() {
        super.onStart()

        // Forwards each submission triple to the view model's separate item, position and driver
        // id publishers; the first element is cast to WTDDay, which throws if it holds another
        // type.
        viewModel
                .submissions
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewModel.submitItem(it.first as WTDDay)
                    viewModel.publishPosition(it.second)
                    viewModel.publishDriverId(it.third)
                }.addTo(disposables)

        // Check the radio button matching the current day type
        viewModel
                .items
                .observeOn(AndroidSchedulers.mainThread())
                .map { it.dayTypeId }
                .map {
                    // Any unknown id falls back to the first button, the same as idleDay; for
                    // example, "holiday" checks secondRadioButton.
                    return@map when (it) {
                        "idleDay" -> binding.radioButton
                        "holiday" -> binding.secondRadioButton
                        "sickDay" -> binding.thirdRadioButton
                        else -> binding.radioButton
                    }
                }
                .subscribe { it.isChecked = true }
                .addTo(disposables)

        binding.rightLayout
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { backSubject.onNext(Any()) }
                .addTo(disposables)

        binding.titleText
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { backSubject.onNext(Any()) }
                .addTo(disposables)

        // A back emission always cancels and returns no data, so any intent stored by setIntent is
        // not passed back.
        backSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setResult(Activity.RESULT_CANCELED)
                    finish()
                }.addTo(disposables)

        // A new selection edits the day and stores it with its position and driver id in the result intent
        binding
                .radioGroup
                .checkedChanges()
                .skipInitialValue()
                .map {
                    // skipInitialValue drops the id the group already holds at subscription time,
                    // so only later changes reach this map; any id other than the second or third
                    // button maps to idleDay.
                    when (it) {
                        R.id.secondRadioButton -> "holiday"
                        R.id.thirdRadioButton -> "sickDay"
                        else -> "idleDay"
                    }
                }
                .flatMap { dayName -> viewModel.items.map(DayTypeChanger(dayName)) }
                .flatMap { viewModel.positions.map { x -> Pair(it, x) } }
                .switchMap { (dayType, position) ->
                    viewModel
                            .driverIds
                            .map { driverId -> Triple(dayType, position, driverId) }
                }
                .subscribe {
                    // it.first is the day built by DayTypeChanger, it.second the position and
                    // it.third the driver id.
                    viewModel.publishEditedItem(it.first)
                    val intent = Intent()
                            .setDayDetail(
                                    it.first,
                                    it.second,
                                    it.third,
                                    "submitted_item",
                                    "submitted_item_position",
                                    "driver_id"
                            )
                    // setIntent replaces the activity's own intent, so the pushIntent call at the
                    // end of a later onStart hands this edited intent to the view model.
                    setIntent(intent)
                }.addTo(disposables)

        binding
                .subtitleText
                .clicks()
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // A new Intent is created for each click; it carries the edited day and its
                    // position back to the caller as "edited_item" and "edited_position".
                    val intent = Intent()
                    // Pairs the fresh intent with each edited day; the next two steps add the
                    // position and then the driver id, and the subscriber reorders the resulting
                    // triple into saveDay's day, driver id and intent arguments.
                    viewModel.editedItems.map(IntentEditedDayMapper(intent))
                }.flatMap { (editIntent, day) -> viewModel.positions.map(IntentEditedPositionMapper(editIntent, day)) }
                .flatMap { (editIntent, day) -> viewModel.driverIds.map(IntentDayIdTripleMapper(editIntent, day)) }
                .subscribe { saveDay(it.second, it.third, it.first) }
                .addTo(disposables)

        // Runs after every subscription above is in place, so whatever the view model emits in
        // response reaches them.
        viewModel.pushIntent(intent)
    }

    override fun onStop() {
        super.onStop()
        // clear() rather than dispose() keeps the composite usable, so onStart can add to it
        // again. The loading subscription from onCreate is kept in its own composite and is
        // released in onDestroy.
        disposables.clear()
    }
}
