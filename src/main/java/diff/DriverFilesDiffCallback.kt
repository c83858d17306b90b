package diff

import androidx.recyclerview.widget.DiffUtil
import app.ui.item.DriverFileItem

/**
 * Compares two pages of driver file rows: the same hash is the same file, and a file is unchanged
 * while its name, size and dates are.
 */
class DriverFilesDiffCallback(
    private val oldItems: List<DriverFileItem>,
    private val newItems: List<DriverFileItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].driverFile.hash == newItems[newItemPosition].driverFile.hash

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldItems[oldItemPosition].driverFile
        val new = newItems[newItemPosition].driverFile
        return old.fileName == new.fileName && old.fileSize == new.fileSize &&
            old.uploadedAt == new.uploadedAt && old.downloadedAt == new.downloadedAt
    }
}
