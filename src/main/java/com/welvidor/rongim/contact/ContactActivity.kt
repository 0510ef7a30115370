/*
 * Shows a contact list whose title and fragment depend on whether the current user's
 * authentication flag equals 1: a ContactFragment for 1, otherwise RelationshipFragment in mode 3.
 * The flag is read once, when the activity object is constructed, so a change later on takes
 * effect only in a new instance.
 */
package com.welvidor.rongim.contact

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.commit
import app.bindings.getCurrentUser
import com.welvidor.ivp.core.base.BaseActivity
import com.welvidor.rongim.R
import dagger.hilt.android.AndroidEntryPoint
import app.contact.ContactFragment

/**
 * Contact list container.
 *
 * Hosts [ContactFragment] for authenticated users; other users get the list
 * created by [RelationshipFragment.newInstance] with mode 3.
 */
@AndroidEntryPoint
class ContactActivity : Hilt_ContactActivity() {

    /** True when the current user's authentication flag is 1. */
    private val isAuthenticated: Boolean = getCurrentUser().isAuthenticated == 1

    override fun getLayoutId(): Int = R.layout.activity_contact

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contactBack = findViewById<ImageView>(R.id.contact_back)
        // The back button is looked up with a null check, so a layout without it still opens.
        contactBack?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.contact_title).text = when (isAuthenticated) {
            true -> "通讯录"
            false -> "主播通讯录"
        }
        val f = when (isAuthenticated) {
            true -> ContactFragment()
            false -> RelationshipFragment.newInstance(3)
        }
        // With allowStateLoss, the add still goes through if the activity's state has already been
        // saved.
        supportFragmentManager.commit(allowStateLoss = true) {
            add(R.id.contact_container, f)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are passed, because the screen reads the current user itself.
            context.startActivity(Intent(context, ContactActivity::class.java))
        }
    }
}
