package app.ui.item

import android.view.View
import app.databinding.FrameTextBinding
import app.ui.list.BindableItem
import com.cyvavan.app.R

/**
 * Instruction text row from a string resource; a new instructionResId shows after the row is
 * bound again.
 */
class InstructionItem(var instructionResId: Int) : BindableItem {

    override fun bind(rootView: View) {
        FrameTextBinding.bind(rootView).textView.setText(instructionResId)
    }

    override fun unbind() {}

    override fun getLayout() = R.layout.frame_text
}
