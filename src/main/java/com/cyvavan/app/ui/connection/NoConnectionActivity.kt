/*
 * Full-screen page with one action button that reports back to its caller through the activity
 * result. Tapping the button sets RESULT_OK and finishes the activity. The back button emits on
 * retrySubject, whose subscriber sets RESULT_CANCELED. Both subscriptions are made in onStart and
 * cleared in onStop.
 */
package com.cyvavan.app.ui.connection

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.cyvavan.app.base.BaseActivity
import app.databinding.ScrollButtonBinding
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

class NoConnectionActivity : BaseActivity() {
    private lateinit var binding: ScrollButtonBinding

    // Emits when the user leaves the screen with the back button
    private val retrySubject: BehaviorSubject<Any> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    override fun onBackPressed() {
        // A BehaviorSubject keeps this value and replays it to later subscribers, so if onStart
        // runs again the result is set to RESULT_CANCELED straight away.
        retrySubject.onNext(Any())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollButtonBinding.inflate(layoutInflater)
        val view: ScrollView = binding.root
        setContentView(view)

        // Lets the content lay out behind the system bars with stable insets, which gives the
        // full-screen look.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onStart() {
        super.onStart()

        binding.actionButton.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .addTo(disposables)

        retrySubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                setResult(Activity.RESULT_CANCELED)
            }
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        disposables.clear()
    }
}
