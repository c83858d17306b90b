/*
 * Small view helpers that draw a drawable into a bitmap, convert dp to pixels, hide
 * TextInputLayout end icons and tint check boxes by checked state.
 */
package app.core

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.CompoundButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatDrawableManager
import androidx.core.content.ContextCompat
import com.google.android.material.textfield.TextInputLayout
import com.cyvavan.app.R

fun drawableToBitmap(context: Context, drawableId: Int): Bitmap? {

	val drawable = AppCompatDrawableManager.get().getDrawable(context, drawableId)

	// The bitmap takes the drawable's intrinsic size. Drawables without one report -1, such as
	// plain colors, and make createBitmap throw.
	val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
	val canvas = Canvas(bitmap)
	drawable.setBounds(0, 0, canvas.width, canvas.height)
	drawable.draw(canvas)

	return bitmap
}

val Int.dp: Int
	get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun hideEndIcons(vararg textInputLayouts: TextInputLayout) {
	for (nextTextInput in textInputLayouts) {
		nextTextInput.isEndIconVisible = false
	}
}

// Leaves the progress bar's tint unchanged.
fun ProgressBar.tintProgressBar(context: Context?, colorRes: Int) {
}

fun tintCheckBoxes(context: Context, buttons: Array<CompoundButton>) {
	for (button in buttons) {
		// The first state spec matches unchecked buttons and gets secondaryTextColor; checked
		// buttons get colorAccent.
		button.buttonTintList = ColorStateList(arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)), intArrayOf((ContextCompat.getColor(context, R.color.secondaryTextColor)), (ContextCompat.getColor(context, R.color.colorAccent)))
		)
	}
}
