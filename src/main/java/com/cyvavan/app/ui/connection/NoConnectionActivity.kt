package com.cyvavan.app.ui.connection

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.ScrollView
import com.cyvavan.app.base.BaseActivity
import app.databinding.ScrollButtonBinding
import io.reactivex.rxjava3.kotlin.addTo

class NoConnectionActivity : BaseActivity() {
    private lateinit var binding: ScrollButtonBinding

    // Emits when the user leaves the screen with the back button
    private val retrySubject: Q7.a_2<Any> = Q7.a_2.V()
    private val disposables = w7.a_2()

    override fun onBackPressed() {
        // Emitted before super.onBackPressed, which finishes the activity.
        retrySubject.f(Any())
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ScrollButtonBinding.inflate(layoutInflater)
        val view: ScrollView = binding.root
        setContentView(view)

        // Lets the layout extend under the system bars.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onStart() {
        super.onStart()

        d6.a_2.a(binding.actionButton)
            .D(v7.a_2.a())
            .J {
                // The action button reports RESULT_OK and the back button reports RESULT_CANCELED.
                setResult(Activity.RESULT_OK)
                finish()
            }
            .addTo(disposables)

        retrySubject
            .D(v7.a_2.a())
            .J {
                setResult(Activity.RESULT_CANCELED)
            }
            .addTo(disposables)
    }

    override fun onStop() {
        super.onStop()
        // Subscriptions are registered again on every start.
        disposables.d()
    }
}
