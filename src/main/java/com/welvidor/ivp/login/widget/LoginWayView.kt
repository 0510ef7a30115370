/*
 * Shows a row of login-method buttons from a view binding and turns taps into calls on nullable
 * callbacks that the host screen assigns. Each tap passes through ClickUtils.throttleClick first,
 * and a callback left null makes the tap do nothing. setType decides which buttons show and
 * whether the whole row is visible. The Wx button's visibility is fixed once, at construction,
 * from FeatureFlags.
 */
package com.welvidor.ivp.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.JvmOverloads;

import util.ClickUtils;

import config.FeatureFlags;

import com.welvidor.ivp.login.databinding.ViewLoginWayBinding;

class LoginWayView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    companion object {
        /** 用户登录填写账号 */
        const val TYPE_ACCOUNT = 1

        /** 手机验证码登录 */
        const val TYPE_PHONE = 2

        /** 隐藏类型 */
        const val TYPE_HIDDEN = 3
    }

    /**
     * Declared before the init block, so Kotlin runs this inflation first and bindViews() can read
     * binding. Passing true as the attach flag makes the layout's views children of this
     * FrameLayout.
     */
    private val binding: ViewLoginWayBinding =
        ViewLoginWayBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var ivAccount: View

    private lateinit var ivPhone: View

    private lateinit var ivWx: View

    private lateinit var ivQq: View

    /** 账号登录按钮被点击 */
    var onClickAccount: (() -> Unit)? = null

    /** 手机验证码登录按钮被点击 */
    var onClickPhone: (() -> Unit)? = null

    /** 微信登录按钮被点击 */
    var onClickWx: (() -> Unit)? = null

    /** QQ登录按钮被点击 */
    var onClickQQ: (() -> (Unit))? = null

    init {
        bindViews()
    }

    /**
     * 设置不同显示类型
     *
     * @param type 1 用户登录填写账号 2 手机验证码登录
     */
    fun setType(type: Int) {
        // Only TYPE_ACCOUNT touches ivSwitch, so calling setType(TYPE_ACCOUNT) and then
        // setType(TYPE_PHONE) leaves it GONE. TYPE_HIDDEN keeps the child visibilities as they
        // were, and any other value changes nothing.
        when (type) {
            TYPE_ACCOUNT -> {
                binding.ivSwitch.visibility = View.GONE
                ivAccount.visibility = View.GONE
                ivPhone.visibility = View.GONE
                visibility = View.VISIBLE
            }
            TYPE_PHONE -> {
                ivPhone.visibility = View.GONE
                ivAccount.visibility = View.VISIBLE
                visibility = View.VISIBLE
            }
            TYPE_HIDDEN -> {
                visibility = View.GONE
            }
        }
    }

    private fun bindViews() {
        ivAccount = binding.ivLoginAccount
        ivPhone = binding.ivLoginPhone
        ivWx = binding.ivLoginWx
        ivQq = binding.ivLoginQq

        // The flag is read only here, so a later change to it does not update the button.
        ivWx.visibility = if (FeatureFlags.wxEnabled) VISIBLE else GONE

        // 点击事件
        ivAccount.setOnClickListener {
            ClickUtils.throttleClick(it) {
                onClickAccount?.invoke()
            }
        }
        ivPhone.setOnClickListener {
            ClickUtils.throttleClick(it) {
                onClickPhone?.invoke()
            }
        }
        ivWx.setOnClickListener {
            ClickUtils.throttleClick(it) {
                onClickWx?.invoke()
            }
        }
        ivQq.setOnClickListener {
            ClickUtils.throttleClick(it) {
                onClickQQ?.invoke()
            }
        }
    }
}
