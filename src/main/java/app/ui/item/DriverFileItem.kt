/*
 * Shows one driver file row with its name and its download and upload times. A tap on the download
 * icon emits this item on the shared click subject, so the receiver can read driverFile. The
 * subscription made in bind stays in disposables until unbind clears it.
 */
package app.ui.item

import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.jakewharton.rxbinding4.view.clicks
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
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
    private val click: PublishSubject<DriverFileItem>
) : BindableItem {
    private val disposables = CompositeDisposable()

    override fun getLayout(): Int = R.layout.driver_file

    override fun bind(rootView: View) {
        val b = DriverFileBinding.bind(rootView)
        val ctx = rootView.context

        b.fileNameText.text = driverFile.fileName
        b.downloadDateText.text = formatDate(ctx, driverFile.downloadedAt)
        b.uploadDateText.text = formatDate(ctx, driverFile.uploadedAt)

        b.downloadIcon.clicks()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { click.onNext(this) }
            .addTo(disposables)
    }

    private fun formatDate(
        context: Context,
        date: Long?,
    ): String {
        // Times arrive in seconds and are converted to milliseconds. They are then formatted in
        // the zone stored under time_zone in user preferences, or with an empty string when none
        // is stored. A null time shows the not-downloaded text instead.
        return if (date != null) {
            DateUtils.formatDateTime(
                TimeUnit.SECONDS.toMillis(date),
                App.instance.userPreferencesComponent.userPreferences().getString("time_zone", "")
            )
        } else {
            context.getString(R.string.msg_not_downloaded)
        }
    }

    override fun unbind() = disposables.clear()
}
