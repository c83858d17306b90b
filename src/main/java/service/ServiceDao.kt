package service

import app.di.NetworkComponent
import com.cyvavan.app.App
import com.cyvavan.app.api.UserService
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Device statistics and card error reports (`api/v1/service/...`), through [UserService].
 */
class ServiceDao {

    private val client =
        NetworkComponent.builder()
            .module(App.instance.networkModule)
            .build()
            .service()

    /**
     * Model, OS release and whether the phone can host a USB reader; sent with appName "tahomotive".
     */
    fun sendDeviceInfo(deviceName: String, osVersion: String, otgAvailable: Boolean): Completable =
        client.create(UserService::class.java)
            .sendDeviceInfo(
                deviceName = deviceName,
                osVersion = osVersion,
                available = otgAvailable,
                appName = "tahomotive"
            )
            .subscribeOn(Schedulers.io())

    fun reportCardError(apiKey: String, type: String, code: String, message: String, cardLog: String): Completable =
        client.create(UserService::class.java)
            .reportError(apiKey = apiKey, type = type, code = code, message = message, cardLog = cardLog)
            .subscribeOn(Schedulers.io())
}
