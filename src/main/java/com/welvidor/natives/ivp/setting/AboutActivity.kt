package com.welvidor.natives.ivp.setting

import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import androidx.core.text.buildSpannedString
import com.welvidor.ivp.login.appendProtocolLinks
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.databinding.ActivityAboutBinding
import com.welvidor.natives.ivp.resource.R as ResourceR
import app.ui2.CommonUtils

class AboutActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.tvAboutProtocol.apply {
            text = buildSpannedString {
                this.append(CommonUtils.getAppName(context))
                // Appends the clickable links, colored blue
                appendProtocolLinks(context, Color.BLUE)
            }
            // LinkMovementMethod lets the clickable spans react to taps; without it the links
            // would show but do nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // The version name from IvpCommonUtils is filled into the string resource's format
        // argument.
        binding.tvAboutVersion.text = getString(R.string.imi_about_version, IvpCommonUtils.getAppVersionName(this))
        binding.tvAboutCopyright.text = getString(ResourceR.string.imi_about_copyright)
    }

    override fun setContentViewByBinding() {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
