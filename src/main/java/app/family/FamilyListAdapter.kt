/*
 * List adapter whose kind fixes both the element type expected in items and the row layout. Kind 0
 * shows NetFamilyMember avatar and nickname rows, kind 1 shows NetFamilyRankItem rows with rank
 * badge, level, image and score, and other kinds show NetFamilyBasic search cards. Callers replace
 * the data through updateItems, and getCount, getItem and getView all read that one list. Each row
 * caches its child views in a holder stored as the view tag, so recycled rows skip findViewById.
 * Kinds 0 and 1 count a null list as empty, but other kinds throw from getCount while it is null.
 */
package app.family

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import app.image2.ImageLoader
import com.bumptech.glide.Glide
import com.welvidor.ivp.core.api.model.NetFamilyBasic
import com.welvidor.ivp.core.api.model.NetFamilyMember
import com.welvidor.ivp.core.api.model.NetFamilyRankItem
import com.welvidor.natives.emotion.R

// kind 0: family members, 1: family rank list, otherwise: family search results
class FamilyListAdapter(private val kind: Int) : BaseAdapter() {

    /**
     * Untyped so one adapter can hold any of the three element types; elements that do not match
     * kind make the casts below throw ClassCastException.
     */
    var items: List<*>? = null

    /** Shows [list] (of this adapter kind's element type). */
    fun updateItems(list: List<*>?) {
        items = list
        // Without this, the attached AdapterView keeps the old count and rows.
        notifyDataSetChanged()
    }

    fun getMember(position: Int): NetFamilyMember? {
        val list = items ?: return null
        // Returns null when no list is set or the element is null; an out-of-range position still
        // throws.
        return list[position] as NetFamilyMember?
    }

    fun getRankItem(position: Int): NetFamilyRankItem {
        // Unlike getMember, this needs a non-null list and element.
        return items!![position] as NetFamilyRankItem
    }

    override fun getCount(): Int {
        return when (kind) {
            0 -> items?.size ?: 0
            1 -> items?.size ?: 0
            else -> items!!.size
        }
    }

    override fun getItem(position: Int): Any? {
        return when (kind) {
            0 -> getMember(position)
            1 -> getRankItem(position)
            else -> items!![position] as NetFamilyBasic
        }
    }

    override fun getItemId(position: Int): Long {
        // Ids are positions, so they do not stay with an item across updateItems.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        when (kind) {
            0 -> {
                val view = convertView ?: View.inflate(parent.context, R.layout.ivp_common_item_vip_item, null).also {
                    it.tag = FamilyItemViews().apply {
                        avatar = it.findViewById(R.id.settled_vip_avatar)
                        name = it.findViewById(R.id.settled_vip_name)
                        // Marking the name selected lets it marquee-scroll if its layout uses that
                        // ellipsize mode.
                        name!!.isSelected = true
                    }
                }

                (view.tag as FamilyItemViews).run {
                    // getMember runs twice per bind, and each !! throws if the element at this
                    // position is null.
                    ImageLoader.loadWithPlaceholder(
                        R.drawable.ivp_common_family_default_avatar,
                        avatar!!,
                        getMember(position)!!.avatarUrl
                    )
                    name!!.text = getMember(position)!!.userNickname
                }
                return view
            }
            1 -> {
                val view = if (convertView != null) {
                    convertView
                } else {
                    View.inflate(parent.context, R.layout.ivp_common_item_family_rank_item, null).also {
                        it.tag = FamilyRankItemViews().apply {
                            // Id pairing here: level_tv backs avatar, name_tv backs level and
                            // score_tv backs name. The bind step writes the family name into level
                            // and the score into name.
                            badge = it.findViewById<View>(R.id.rank_index) as ImageView
                            avatar = it.findViewById<View>(R.id.level_tv) as ImageView
                            icon = it.findViewById<View>(R.id.family_img_view) as ImageView
                            level = it.findViewById<View>(R.id.name_tv) as TextView
                            name = it.findViewById<View>(R.id.score_tv) as TextView
                            level!!.isSelected = true
                            name!!.isSelected = true
                        }
                    }
                }

                (view.tag as FamilyRankItemViews).run {
                    val item = getRankItem(position)
                    level!!.text = item.familyName
                    name!!.text = item.score.toString()
                    avatar!!.setImageLevel(item.familyLevel)
                    // Badge level is one-based, so position 2 (the third row) gets level 3.
                    badge!!.setImageLevel(position + 1)

                    val imageView = icon!!
                    // Exceptions thrown while starting the load are printed and swallowed, so the
                    // rest of the row still binds.
                    try {
                        Glide.with(imageView)
                            .load(item.familyImgUrl)
                            .into(imageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Applied on each bind, to fresh and recycled rows alike.
                    icon!!.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return view
            }
            else -> {
                val view = if (convertView != null) {
                    convertView
                } else {
                    View.inflate(parent.context, R.layout.ivp_common_item_family_search_item, null).also {
                        with(FamilyCardViews()) {
                            badge = it.findViewById(R.id.family_level_iv)
                            avatar = it.findViewById(R.id.family_icon_iv)
                            name = it.findViewById(R.id.family_name_tv)
                            name?.isSelected = true

                            // The bind step's cast needs every search row to carry this
                            // FamilyCardViews tag.
                            it.tag = this
                        }
                    }
                }

                (view.tag as FamilyCardViews).run {
                    // Reads items directly rather than through getItem, and needs a non-null list
                    // in the same way.
                    val item = items!![position] as NetFamilyBasic
                    name!!.text = item.familyName
                    badge!!.setImageLevel(item.familyLevel)

                    val imageView = avatar!!
                    try {
                        Glide.with(imageView)
                            .load(item.familyImgUrl)
                            .into(imageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    avatar!!.scaleType = ImageView.ScaleType.CENTER_CROP
                }
                return view
            }
        }
    }
}
