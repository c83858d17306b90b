/*
 * Checks both ways out of the no-connection screen: its button finishes it with RESULT_OK, and a
 * back press finishes it with RESULT_CANCELED. Each case uses a fresh activity and idles the main
 * looper before checking, so posted work has run.
 */
package com.cyvavan.app.ui.connection

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoConnectionActivityTest {

    /**
     * Depth-first search for the first Button in the view tree, or null if there is none.
     */
    private fun button(view: View): Button? = when (view) {
        is Button -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun retryAnswersOkAndBackAnswersCanceled() {
        val retry = Robolectric.buildActivity(NoConnectionActivity::class.java).setup().get()
        // The !! fails the test outright if the layout holds no button.
        button(retry.window.decorView)!!.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(retry.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(retry).resultCode)

        val back = Robolectric.buildActivity(NoConnectionActivity::class.java).setup().get()
        back.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(back.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).resultCode)
    }
}
