/*
 * Abstracts where the MyProfileDestination list comes from; each implementation below returns a
 * fixed list.
 */
package com.cyvavan.app.features.myprofile.api

import com.cyvavan.app.features.myprofile.model.MyProfileDestination

interface MyProfileDestinationProvider {

    fun getDestinations(): List<MyProfileDestination>

}
