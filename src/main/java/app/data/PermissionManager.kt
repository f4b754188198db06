package app.data

/** What the app may do: be the default SMS app, hold a runtime permission. */
interface PermissionManager {
    fun isDefaultSmsApp(): Boolean

    fun hasPermission(permission: String): Boolean
}
