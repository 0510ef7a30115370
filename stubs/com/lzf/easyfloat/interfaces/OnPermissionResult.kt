// Stand-in for EasyFloat's com.lzf.easyfloat.interfaces.OnPermissionResult.
package com.lzf.easyfloat.interfaces

interface OnPermissionResult {
    fun permissionResult(isOpen: Boolean)
}
