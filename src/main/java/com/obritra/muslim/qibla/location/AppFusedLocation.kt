/*
 * Obtains the device location from the Google Play fused location provider and reports it through
 * an AppLocationIListener. Each entry point first tries a one-shot fix, either the last known
 * location or a fresh current location. If that fix is null or the task fails, setLocationSettings
 * checks the device location settings. When they are satisfied it starts repeating updates through
 * locationCallback, and when the error is resolvable it hands it to the listener. Client, request,
 * listener and option all live in companion fields, so each start call replaces what later
 * callbacks use, and removeLocationUpdates stops the repeating updates.
 */
package com.obritra.muslim.qibla.location

import android.content.Context
import android.os.Looper

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import com.obritra.muslim.qibla.utils.AppLog

class AppFusedLocation {

    companion object {

        private const val TAG = "AppFusedLocation"

        /**
         * Recreated by each start call; while it is still null, requestLocationUpdates returns
         * without doing anything.
         */
        private var fusedLocationClient : FusedLocationProviderClient?=null
        /**
         * Built only in setLocationSettings, and requestLocationUpdates dereferences it with !!,
         * so that method relies on the settings step having run first.
         */
        private var mLocationRequest: LocationRequest?=null

        /**
         * In milliseconds: updates about every 10 s, and never more often than every 5 s.
         */
        private const val locationInterval = 10000L
        private const val locationFastestInterval = 5000L
        private const val locationPriority = LocationRequest.PRIORITY_HIGH_ACCURACY

        /**
         * The option echoed back to the listener by the current-location path and by
         * locationCallback; each start call overwrites it.
         */
        var locationSelection = 1
        var locationListener : AppLocationIListener?=null

        fun startLastLocationDetection(locationOption : Int, context: Context?, activity: AppCompatActivity? , getLocationListener : AppLocationIListener) {

            // With a null context the call returns before storing the listener or option, so
            // nothing is ever reported.
            context ?: return

            locationListener = getLocationListener
            locationSelection = locationOption

            try {
                fusedLocationClient =LocationServices.getFusedLocationProviderClient(context)
                val locationResult = fusedLocationClient?.lastLocation
                if (locationResult != null) {
                    locationResult.addOnSuccessListener { if(it==null){
                        AppLog.e("AppFusedLocation startLastLocationDetection location :: null")
                        setLocationSettings(context,activity)
                    }else {

                        AppLog.e("AppFusedLocation startLastLocationDetection Latitude ${it.latitude}")
                        AppLog.e("AppFusedLocation startLastLocationDetection Longitude ${it.longitude}")

                            // Reports the locationOption argument, whereas the other paths report
                            // the locationSelection field; the two differ only if another start
                            // call has changed the field in the meantime.
                            locationListener?.onGetLocation(locationOption, it)

                    }
                    }
                    locationResult.addOnFailureListener { e ->
                        AppLog.e("AppFusedLocation startLastLocationDetection failure $e")
                        setLocationSettings(context,activity)
                    }
                }
            }catch (e: SecurityException){
                AppLog.e("AppFusedLocation startLastLocationDetection $e")
            }catch (e : Exception){
                AppLog.e("AppFusedLocation startLastLocationDetection $e")
            }


        }

        fun startCurrentLocationDetection(locationOption : Int, context: Context?, activity: AppCompatActivity? , getLocationListener : AppLocationIListener) {

            context ?: return

            locationListener = getLocationListener
            locationSelection = locationOption


            try {
                fusedLocationClient =LocationServices.getFusedLocationProviderClient(context)
                // Asks for a high-accuracy fix with a token whose isCancellationRequested always
                // returns false, so the request is never cancelled from this side.
                val locationResult = fusedLocationClient?.getCurrentLocation(locationPriority,
                    object : CancellationToken() {
                        override fun onCanceledRequested(p0: OnTokenCanceledListener) = CancellationTokenSource().token

                        override fun isCancellationRequested() = false
                    })
                if (locationResult != null) {
                    locationResult.addOnSuccessListener {

                        if(it==null){
                            AppLog.e("AppFusedLocation startCurrentLocationDetection location :: null")
                            setLocationSettings(context,activity)
                        }else{
                            AppLog.e("AppFusedLocation startCurrentLocationDetection Latitude ${it.latitude}")
                            AppLog.e("AppFusedLocation startCurrentLocationDetection  Longitude ${it.longitude}")

                                locationListener?.onGetLocation(locationSelection, it)

                        }

                    }
                    locationResult.addOnFailureListener { e ->
                        AppLog.e("AppFusedLocation startCurrentLocationDetection failure $e")
                        setLocationSettings(context,activity)
                    }
                }
            }catch (e: SecurityException){
                AppLog.e("AppFusedLocation startCurrentLocationDetection $e")
            }catch (e : Exception){
                AppLog.e("AppFusedLocation startCurrentLocationDetection $e")
            }
        }

        private fun setLocationSettings(context: Context?, activity: AppCompatActivity?) {

            // The settings check needs a live activity; without one, a missing fix ends here and
            // the listener hears nothing.
            if (activity == null || activity.isFinishing)
                return

            //Check whether location settings are satisfied
            val settingsClient = LocationServices.getSettingsClient(activity)

            // Drops any registration left from an earlier fallback before a new request is built,
            // so a repeated fallback starts with no active updates.
            fusedLocationClient?.removeLocationUpdates(locationCallback)
            mLocationRequest = LocationRequest.create()
            mLocationRequest?.interval = locationInterval
            mLocationRequest?.fastestInterval = locationFastestInterval
            mLocationRequest?.priority = locationPriority
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(mLocationRequest!!)
            val task = settingsClient.checkLocationSettings(builder.build())

            task.addOnCompleteListener {
                // Repeating updates begin only when the settings check completes successfully.
                if (it.isSuccessful && it.isComplete) {
                    requestLocationUpdates()
                }
            }
            // Only resolvable errors reach the listener, for example a disabled location setting
            // that the user can be asked to turn on; any other failure goes unreported.
            task.addOnFailureListener { e ->
                if (e is ResolvableApiException) {
                    locationListener?.onGetLocationDismissed(e)

                }
            }


        }

        fun requestLocationUpdates() {
            if (fusedLocationClient == null)
                return
            try {
                // Looper.myLooper() must be non-null. Here the call comes from a Task completion
                // listener, which runs on the main thread by default, so callbacks are delivered
                // there.
                fusedLocationClient?.requestLocationUpdates(mLocationRequest!!, locationCallback,
                    Looper.myLooper()!!)
            } catch (e: SecurityException) {
                e.printStackTrace()
            }
        }

        private val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                super.onLocationResult(locationResult)
                // lastLocation is the newest fix in the delivered batch.
                val location = locationResult.lastLocation
                if (location == null)
                    AppLog.e("AppFusedLocation LocationCallback Latitude :: null")
                else{

                    // Every update goes to whichever listener the most recent start call stored,
                    // tagged with its option.
                    if (locationListener!=null) locationListener?.onGetLocation(locationSelection,location)

                    AppLog.e("AppFusedLocation LocationCallback Latitude :: ${location.latitude}")
                    AppLog.e("AppFusedLocation LocationCallback Longitude :: ${location.longitude}")
                }
            }
        }

        /**
         * Does nothing until a start call has created the client.
         */
        fun removeLocationUpdates(){
            fusedLocationClient?.removeLocationUpdates(locationCallback)
        }

    }
}
