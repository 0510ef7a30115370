/*
 * Uses one list of items for three roles: it supplies tab titles to a TabLayoutMediator, handles
 * item clicks by opening gift details, and works as a media3 ListenerSet event that hands the list
 * to Player listeners.
 */
package app.emotion

import android.view.View
import app.bindings.ChatUtils
import com.google.android.material.tabs.TabLayout
import com.welvidor.ivp.core.base.ItemClickListener
import com.welvidor.natives.ivp.chatroom.emotion.EmotionCategory
import androidx.media3.common.Player
import androidx.media3.common.text.Cue
import androidx.media3.common.util.ListenerSet
import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy as TabConfigurationCallback

class TabConfigurator(
    private val items: List<Any?>,
    private val mode: Int = 0
) : TabConfigurationCallback, ListenerSet.Event<Player.Listener>, ItemClickListener {

    override fun onItemClick(view: View, position: Int) {
        // The clicked position is ignored; the whole list is passed on as a copy.
        ChatUtils.startGiftDetail(view.context, ArrayList(items))
    }

    /**
     * Mode 0 expects EmotionCategory items and uses their titles; any other mode expects
     * CharSequence. An item of the wrong type throws ClassCastException.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (mode) {
            0 -> (items[position] as EmotionCategory).title
            1 -> (items[position] as CharSequence)
            else -> (items[position] as CharSequence)
        }.also { s ->
            tab.text = s
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun invoke(owner: Player.Listener) = owner.onCues(items as List<Cue>)

}
