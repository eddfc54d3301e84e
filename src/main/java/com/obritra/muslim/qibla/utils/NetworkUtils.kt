/*
 * Helpers for checking connectivity and telling the user when it is missing. isNetworkAvailable
 * asks ConnectivityManager for the active network's capabilities and returns true only for
 * cellular, Wi-Fi or Ethernet transports. showAlertDialogInterNet shows a no-internet dialog with
 * a single OK button.
 */
package com.obritra.muslim.qibla.utils

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import com.obritra.muslim.qibla.R

class NetworkUtils {

    companion object {
        fun isNetworkAvailable(context: Context): Boolean {
            try {
                val connectivityManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // No active network returns false before any capabilities are queried.
                val network = connectivityManager.activeNetwork ?: return false
                // If the capabilities come back null, the !! throws and the catch below turns that
                // into a false result.
                val activeNetwork = connectivityManager.getNetworkCapabilities(network)!!
                return when {
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            }catch (e:Exception) {
                Log.e(" isNetworkAvailable ", "$e")
            }
            return false
        }

        fun showAlertDialogInterNet(context: Context) {
            val alertDialog = AlertDialog.Builder(context).create()
            alertDialog.setTitle(context.getString(R.string.str_no_internet_connection))
            alertDialog.setMessage(context.getString(R.string.str_check_internet_connection))
            // The OK handler does nothing itself; tapping the button just closes the dialog.
            alertDialog.setButton(
                AlertDialog.BUTTON_POSITIVE,
                context.getString(R.string.dialog_OK)
            ) { dialog, which -> }
            alertDialog.show()
        }
    }


}
