// Stand-in for RxActivityResult (not served by any registry here): it keeps the application so that
// activity results can be delivered as streams.
package rx_activity_result2

import android.app.Application

object RxActivityResult {
    var application: Application? = null
        private set

    fun register(application: Application) {
        this.application = application
    }
}
