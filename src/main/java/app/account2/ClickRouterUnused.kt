package app.account2

import android.content.Context
import android.content.Intent
import android.view.View
import app.rank2.RankContainerFragment
import com.welvidor.natives.ivp.mainpage.rank.more.RankMoreActivity
import java.util.ArrayList

/**
 * Another version's kind of ClickRouter, moved out of it: kind 3, the "more" button of an older rank
 * container whose tab list held banners (RankMoreActivity's "rank_banner"); the built
 * RankContainerFragment keeps (id, title) pairs and never makes this kind.
 */
internal object ClickRouterUnused {
    fun kind3(receiver: Any, v: View) {
        val fragment = receiver as RankContainerFragment
        val list = fragment.tabItems
        // Nothing opens when there are no tabs; the list is copied into a new ArrayList
        // because the extra takes that type.
        if (list.isNotEmpty() && !com.google.protobuf.SharedHelpers.M(v)) {
            val context: Context = fragment.requireContext()
            val intent = Intent(context, RankMoreActivity::class.java)
            intent.putParcelableArrayListExtra("rank_banner", ArrayList(list))
            context.startActivity(intent)
        }
    }
}
