/*
 * Returns a ViewParent's own parent as a function, null at the root.
 */
package app.view

import android.view.ViewParent

/**
 * 以函数形式返回给定 [ViewParent] 的父级。
 */
internal object ParentAccessor : (ViewParent) -> ViewParent? {
    override fun invoke(child: ViewParent): ViewParent? = child.parent
}
