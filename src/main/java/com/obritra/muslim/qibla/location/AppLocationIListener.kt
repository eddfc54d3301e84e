/*
 * Defines the callbacks through which location code hands back a fix, a resolvable settings
 * failure, or an error message.
 */
package com.obritra.muslim.qibla.location

import android.location.Location

import com.google.android.gms.common.api.ResolvableApiException

interface AppLocationIListener {
    /**
     * locationOption echoes the option given to the start call that produced this fix.
     */
    fun onGetLocation(locationOption : Int, location: Location)
    fun onGetLocationDismissed(error : ResolvableApiException)
    fun onGetLocationError( error: String?)
}
