package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import com.cyvavan.app.R
import model.ViolationItem

/**
 * The paged violation list. A company list ([OwnerType.COMPANY]) names the driver on each row;
 * a driver's own list ([OwnerType.PRIVATE]) does not.
 */
class ViolationAdapter(
    source: ViolationSource,
    private val owner: OwnerType
) : PagingDataAdapter<ViolationItem, ViolationViewHolder>(source) {

    enum class OwnerType { PRIVATE, COMPANY }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViolationViewHolder =
        ViolationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_violation, parent, false)
        )

    override fun onBindViewHolder(holder: ViolationViewHolder, position: Int) {
        holder.bind(getItem(position), owner == OwnerType.COMPANY)
    }
}
