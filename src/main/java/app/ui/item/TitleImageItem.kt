/*
 * Fills title_image_item on each bind by looking up its text and image views by id and setting
 * both from resource ids, so nothing is held between binds.
 */
package app.ui.item

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.list.BindableItem
import com.cyvavan.app.R

/** A text from [titleId] above an image from [imageId]. */
class TitleImageItem(private val titleId: Int, private val imageId: Int) : BindableItem {

    override fun bind(rootView: View) {
        rootView.findViewById<TextView>(R.id.titleImageText).setText(titleId)
        rootView.findViewById<ImageView>(R.id.titleImageImage).setImageResource(imageId)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.title_image_item
}
