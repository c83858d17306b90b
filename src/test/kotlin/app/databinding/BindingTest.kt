/*
 * Inflates generated view bindings under Robolectric with the app theme and checks that their
 * fields point at the inflated views. One binding's recyclerView must carry a fixed id whose
 * resource entry name is rv_drivers. Calling bind() on a layout that lacks a required view must
 * throw a NullPointerException that names the missing id.
 */
package app.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.cyvavan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun namedLayoutBindsEveryView() {
        val binding = CardFormBinding.inflate(inflater, null, false)
        assertNotNull(binding.inputEdit)
        // The layout's edit text must be the very object held as inputEdit, not a second view.
        assertTrue(binding.inputLayout.editText === binding.inputEdit)
        assertNotNull(binding.recyclerView)
        val list = RecyclerBinding2.inflate(inflater, null, false)
        assertTrue(list.root.getChildAt(0) === list.recyclerView)
    }

    @Test
    fun numericLayoutAndIdLiteralsMatchThePinnedResources() {
        val binding = FormCardBinding.inflate(inflater, null, false)
        assertEquals(2131297123, binding.recyclerView.id)
        assertEquals("rv_drivers", context.resources.getResourceEntryName(binding.recyclerView.id))
    }

    @Test
    fun missingViewIsReportedByName() {
        // An empty FrameLayout holds none of the layout's views, and the message is expected to
        // name card_view.
        val error = assertThrows(NullPointerException::class.java) { CardFormBinding.bind(FrameLayout(context)) }
        assertEquals("Missing required view with ID: com.cyvavan.app:id/card_view", error.message)
    }
}
