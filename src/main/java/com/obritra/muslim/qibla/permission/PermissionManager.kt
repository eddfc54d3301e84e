/*
 * Runs a one-shot runtime-permission request for an AppCompatActivity through a builder-style
 * flow: request() and rationale() collect state, then checkPermission or checkDetailedPermission
 * stores a callback and starts the check. If every string is already granted, the result is sent
 * at once. If the system says a rationale is due, a dialog is shown first; otherwise the AndroidX
 * multiple-permissions launcher starts and its result returns through sendResultAndCleanUp. After
 * any result the collected sets, the rationale and the callbacks are reset, so the instance can be
 * reused. The checkPermission helpers wrap this flow for fixed sets and report through
 * OnPermissionListener.
 */
package com.obritra.muslim.qibla.permission

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.obritra.muslim.qibla.R
import javax.inject.Inject

class PermissionManager @Inject constructor(private val activity: AppCompatActivity) {
    private var rationale: String? = null
    /**
     * Accumulates across request() calls until a result clears it, so calling request twice before
     * a check asks for both sets in one prompt.
     */
    private val requiredPermissions = mutableListOf<Permission>()
    private var callback: (Boolean) -> Unit = {}
    private var detailedCallback: (Map<Permission, Boolean>) -> Unit = {}

    /**
     * This is registered during construction because AndroidX accepts registerForActivityResult
     * only before the activity reaches STARTED. The manager must therefore be created early, for
     * example as a field or in onCreate.
     */
    private val permissionCheck: ActivityResultLauncher<Array<String>> =
        activity.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { grantResults ->
            sendResultAndCleanUp(grantResults)
        }

    fun rationale(description: String): PermissionManager = this.apply {
        rationale = description
    }

    fun request(vararg permission: Permission): PermissionManager = this.apply {
        requiredPermissions.addAll(permission)
    }

    /**
     * Only the boolean callback is replaced; the detailed callback keeps whatever was set before,
     * or its no-op default.
     */
    fun checkPermission(callback: (Boolean) -> Unit) {
        this.callback = callback
        handlePermissionRequest()
    }

    fun checkDetailedPermission(detailedCallback: (Map<Permission, Boolean>) -> Unit) {
        this.detailedCallback = detailedCallback
        handlePermissionRequest()
    }

    /**
     * Granted is checked before rationale, so no dialog is shown for sets the app already holds.
     */
    private fun handlePermissionRequest() {
        activity?.let {
            when {
                areAllPermissionsGranted(it) -> sendPositiveResult()
                shouldShowPermissionRationale(it) -> displayRationale(it)
                else -> requestPermissions()
            }
        }
    }

    /**
     * The dialog cannot be dismissed and has only a positive button, so the user always ends in
     * the system prompt. When no rationale was set, a default message string is shown.
     */
    private fun displayRationale(activity: AppCompatActivity) {
        AlertDialog.Builder(activity, R.style.AlertDialogTheme)
            .setTitle(activity.getString(R.string.dialog_permission_title))
            .setMessage(rationale ?: activity.getString(R.string.dialog_permission_default_message))
            .setCancelable(false)
            .setPositiveButton(activity.getString(R.string.dialog_permission_button_positive)) { _, _ -> requestPermissions() }
            .show()
    }

    /**
     * Builds the same map shape the launcher returns, one true entry per string, so both callbacks
     * see a uniform result. This runs synchronously, before checkPermission returns.
     */
    private fun sendPositiveResult() {
        sendResultAndCleanUp(getPermissionList().associateWith { true })
    }

    /**
     * Example: requesting Location returns {COARSE=true, FINE=false}, so the boolean callback gets
     * false.
     */
    private fun sendResultAndCleanUp(grantResults: Map<String, Boolean>) {
        // An empty result map counts as granted only when no permission string was asked for.
        callback((grantResults.isNotEmpty() || getPermissionList().isEmpty()) && grantResults.values.all { it })
        // Several strings of one set collapse into a single Permission key. For Location, the key
        // holds whichever of the two values mapKeys saw last.
        detailedCallback(grantResults.mapKeys { Permission.from(it.key) })
        cleanUp()
    }

    /**
     * With the callbacks reset to no-ops, any later result reaches nobody until a new check sets a
     * callback.
     */
    private fun cleanUp() {
        requiredPermissions.clear()
        rationale = null
        callback = {}
        detailedCallback = {}
    }

    private fun requestPermissions() {
        permissionCheck?.launch(getPermissionList())
    }

    /**
     * all() on an empty list is true. With nothing requested, sendPositiveResult sends an empty
     * map, and the callback gets (false || true) && true = true.
     */
    private fun areAllPermissionsGranted(activity: AppCompatActivity): Boolean =
        requiredPermissions.all { it.isGranted(activity) }


    private fun shouldShowPermissionRationale(activity: AppCompatActivity): Boolean =
        requiredPermissions.any { it.requiresRationale(activity) }


    /**
     * Flattens in request order; a string that belongs to two requested sets is listed twice.
     */
    private fun getPermissionList(): Array<String> =
        requiredPermissions.flatMap { it.permissions.toList() }.toTypedArray()

    private fun Permission.isGranted(activity: AppCompatActivity): Boolean =
        permissions.all { activity.hasPermission(it) }

    private fun Permission.requiresRationale(activity: AppCompatActivity): Boolean =
        permissions.any { activity.shouldShowRequestPermissionRationale(it) }

    /**
     * Runtime permissions are granted per app, so checking through the application context gives
     * the same answer as checking through the activity.
     */
    private fun AppCompatActivity.hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(applicationContext, permission) ==
                PackageManager.PERMISSION_GRANTED

    /**
     * Each method receives the Int option given to a check helper, so one listener can tell which
     * request finished. onPermissionError is not called by any of the code here.
     */
    interface OnPermissionListener {
        fun onPermissionGranted(permissionOption: Int)
        fun onPermissionReject(permissionOption: Int)
        fun onPermissionError()
    }

    companion object {
        fun from(activity: AppCompatActivity): PermissionManager = PermissionManager(activity)
    }
    /**
     * Configures the manager passed in, not this instance. Below API 33 (TIRAMISU), nothing is
     * requested and the listener is never called, since POST_NOTIFICATIONS is a runtime permission
     * only from that level.
     */
    fun checkPermissionNotification(
        notification:Int,
        permissionManager: PermissionManager,
        context: Context,
        onPermissionListener: OnPermissionListener
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            permissionManager.request(Permission.Notification)
            permissionManager.rationale(context.getString(R.string.notification_is_required_to_use_this_app))
                .checkPermission { granted ->
                    if (granted) {
                        onPermissionListener.onPermissionGranted(notification)
                    } else {
                        onPermissionListener.onPermissionReject(notification)
                    }
                }
        }
    }

    /**
     * Requests both coarse and fine location, so granted is true only when both are granted.
     */
    fun checkPermissionLocation(
        location:Int,
        permissionManager: PermissionManager,
        context: Context,
        onPermissionListener: OnPermissionListener
    ) {
        permissionManager.request(Permission.Location)
        permissionManager.rationale(context.getString(R.string.gps_is_required_to_use_this_app))
            .checkPermission { granted ->
                if (granted) {
                    onPermissionListener.onPermissionGranted(location)
                } else {
                    onPermissionListener.onPermissionReject(location)
                }
            }
    }
    /**
     * Each SDK branch adds Permission.Storage, then the rationale is set and the check starts, and
     * the storage Int comes back through the listener.
     */
    fun checkPermissionStorage(
        storage:Int,
        permissionManager: PermissionManager,
        context: Context,
        onPermissionListener: OnPermissionListener
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            permissionManager.request(Permission.Storage)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionManager.request(
                Permission.Storage
            )
        }else {
            permissionManager.request(Permission.Storage)
        }
        permissionManager.rationale(context.getString(R.string.storage_is_required_to_store_data_in_file))
            .checkPermission { granted ->
                if (granted) {
                    onPermissionListener.onPermissionGranted(storage)
                } else {
                    onPermissionListener.onPermissionReject(storage)
                }
            }
    }
    /**
     * Here granted requires CAMERA and both storage strings. The cameraStorage Int is reported
     * back unchanged through the listener.
     */
    fun checkPermissionCameraStorage(
        cameraStorage:Int,
        permissionManager: PermissionManager,
        context: Context,
        onPermissionListener: OnPermissionListener
    ) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE){
            permissionManager.request(Permission.CameraStorage)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionManager.request(
                Permission.CameraStorage
            )
        }else {
            permissionManager.request(Permission.CameraStorage)
        }
        permissionManager.rationale(context.getString(R.string.Camera_storage_is_required_to_store_data_in_file))
            .checkPermission { granted ->
                if (granted) {
                    onPermissionListener.onPermissionGranted(cameraStorage)
                } else {
                    onPermissionListener.onPermissionReject(cameraStorage)
                }
            }
    }

}
