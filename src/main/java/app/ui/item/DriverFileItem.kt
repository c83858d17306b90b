package app.ui.item

import android.content.Context
import android.view.View
import app.core.DateUtils
import app.databinding.DriverFileBinding
import app.ui.list.BindableItem
import com.cyvavan.app.App
import com.cyvavan.app.R
import com.cyvavan.app.models.download.DriverFile
import java.util.concurrent.TimeUnit

class DriverFileItem(
    val driverFile: DriverFile,
    private val click: Q7.b_2<DriverFileItem>
) : BindableItem {
    private val disposables = w7.a_2()

    override fun getLayout(): Int = R.layout.driver_file

    /**
     * downloadedAt and uploadedAt are in seconds and are shown in the user's preferred time zone.
     */
    override fun bind(rootView: View) {
        val b = DriverFileBinding.bind(rootView)
        val ctx = rootView.context

        b.fileNameText.text = driverFile.fileName
        b.downloadDateText.text = formatDate(ctx, driverFile.downloadedAt)
        b.uploadDateText.text = formatDate(ctx, driverFile.uploadedAt)

        // This subscription is not added to disposables, so unbind does not release it.
        d6.a_2.a(b.downloadIcon)
            .D(v7.a_2.a())
            .subscribe { click.f(this) }
    }

    private fun formatDate(
        context: Context,
        date: Long?,
    ): String {
        // Null means the file has not been downloaded yet, and a text says so.
        return if (date != null) {
            DateUtils.formatDateTime(
                TimeUnit.SECONDS.toMillis(date),
                App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
            )
        } else {
            context.getString(R.string.msg_not_downloaded)
        }
    }

    override fun unbind() = disposables.d()
}
