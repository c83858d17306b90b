/*
 * Reports whether the device's active network is connected; missing network info counts as
 * offline.
 */
package app.core

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

object NetworkUtils {

	fun getNetworkInfo(context: Context): NetworkInfo? {
		val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		return cm.activeNetworkInfo
	}

	fun isOnline(context: Context): Boolean {
		val networkInfo = getNetworkInfo(context)
		return networkInfo != null && networkInfo.isConnected
	}
}
