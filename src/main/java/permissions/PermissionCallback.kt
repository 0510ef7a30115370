package permissions

/** The outcome of a permission request: granted runs the camera, denied cancels. */
interface PermissionCallback {
    fun openCamera()

    fun setCancelledState()
}
