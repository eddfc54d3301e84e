/*
 * Groups Android runtime permission strings into fixed sets that are requested together, one
 * object per feature. It also maps a single permission string back to the set it belongs to. The
 * companion holds integer option codes that callers pass along with a request.
 */
package com.obritra.muslim.qibla.permission

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE

/**
 * The permissions array is what gets launched together in one system request, and a set counts as
 * granted only when every string in it is granted.
 */
sealed class Permission(val permissions: Array<String>) {
    object Location : Permission(
        arrayOf(
            ACCESS_COARSE_LOCATION,
            ACCESS_FINE_LOCATION
        )
    )

    object Storage : Permission(
        arrayOf(
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE
        )
    )
    object CameraStorage : Permission(
        arrayOf(
            CAMERA,
            WRITE_EXTERNAL_STORAGE,
            READ_EXTERNAL_STORAGE
        )
    )

    object Notification : Permission(arrayOf(POST_NOTIFICATIONS))
    companion object {

        /**
         * These codes are not read by this class; callers hand them to the PermissionManager check
         * helpers, which pass them back unchanged to the listener.
         */
        const val PERMISSION_OPTION_LOCATION_NORMAL = 1
        const val PERMISSION_OPTION_NOTIFICATION = 2
        const val PERMISSION_OPTION_STORAGE = 3
        const val PERMISSION_OPTION_STORAGE_CAMERA = 4
        /**
         * Each string resolves to the first matching case, so READ_EXTERNAL_STORAGE always gives
         * Storage and CAMERA gives CameraStorage. Any other string throws
         * IllegalArgumentException.
         */
        fun from(permission: String): Permission = when (permission) {
            ACCESS_FINE_LOCATION -> Location
            ACCESS_COARSE_LOCATION -> Location
            READ_EXTERNAL_STORAGE -> Storage
            WRITE_EXTERNAL_STORAGE -> Storage
            CAMERA-> CameraStorage
            POST_NOTIFICATIONS -> Notification
            else -> throw IllegalArgumentException("Unknown permission: $permission")
        }
    }
}
