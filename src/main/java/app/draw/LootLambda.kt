/*
 * Implements a two-argument function whose branch is fixed by kind at construction. The branches
 * group into Compose content bodies taking a Composer and a changed mask, folds over coroutine
 * context elements, collection of saved registry state, merging a loot reply into gift lists,
 * number and string formatting, and copying fields of the second argument into lists. No branch
 * reads instance state other than kind. The side effects are a shared preference write in kind 17,
 * storeNum updates in kind 18, and changes to the accumulator in kinds 4 and 16.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.draw

import android.content.SharedPreferences
import android.text.TextUtils
import androidx.compose.runtime.Composer
import com.welvidor.ivp.core.live.LiveMode
import app.chatroom2.DalvoTecTrigger
import app.list.ListEntry
import app.mapper.CollectionUtils
import app.ui2.CommonUtils
import com.welvidor.natives.ivp.gift.GiftDao
import app.misc.ContextHolder
import util.Logger
import user.UserUtils
import app.screen.ScreenContent
import com.welvidor.ivp.core.UiText
import com.welvidor.ivp.core.data.User_
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.entity.GiftStoreType
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData
import kotlinx.coroutines.ThreadContextElement
import org.json.JSONObject
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Two-argument callback shared by several call sites; [kind] selects the behaviour. */
class LootLambda(@JvmField val kind: Int) : Function2<Any?, Any?, Any?> {

    /**
     * Takes a leading argument and ignores it, so a caller passing two ints gets the same
     * behaviour as the primary constructor given only kind.
     */
    constructor(unused: Int, kind: Int) : this(kind)

    /**
     * Each branch casts its arguments with as to the types its kind expects, so a mismatched
     * argument throws ClassCastException; branches that only emit UI return Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                // Kinds 0 and 3 call a render function with a fixed first argument of 1 and ignore
                // the second argument.
                DrawContent.render(1, first as Composer)
                Unit
            }
            1 -> {
                val composer = first as Composer
                val changed = second as Int
                val bits = changed and 1
                // When the low two bits of changed equal 2, shouldExecute is told the parameters
                // did not change. Whenever it answers false, skipToGroupEnd must be called so the
                // composer stays aligned. This kind emits nothing, even when it may execute.
                if (!composer.shouldExecute(changed and 3 != 2, bits)) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val composer = first as Composer
                val changed = second as Int
                val bits = changed and 1
                if (composer.shouldExecute(changed and 3 != 2, bits)) {
                    // Kinds 2 and 12 follow the same skip pattern as kind 1, but when they execute
                    // they pass a drawable loaded through oa.a_2.J, the composer and constant flag
                    // ints into one call.
                    bb.f_2.a(
                        oa.a_2.J(com.welvidor.natives.emotion.R.drawable.profile_post_ic, composer, 0),
                        null,
                        null,
                        null,
                        null,
                        0f,
                        null,
                        composer,
                        48,
                        124,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                ScreenContent.render(1, first as Composer)
                Unit
            }
            4 -> {
                // Stores the saved state of every registry; empty ones are removed
                val holder = second as f1.d_2
                val savedStates = holder.a
                val registries = holder.b
                val keys = registries.b
                val values = registries.c
                val entries = registries.a
                // Entries hold one control byte per slot, eight slots per Long. With fewer than
                // two words, no slot is visited and the result depends only on what savedStates
                // already held.
                val lastGroup = entries.size - 2
                if (lastGroup >= 0) {
                    var groupIndex = 0
                    while (true) {
                        var groupBits = entries[groupIndex]
                        // Skip groups without any occupied slot
                        if ((groupBits.inv() shl 7 and groupBits and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Each group before lastGroup yields 8 slots and lastGroup itself
                            // yields 7. For groupIndex 0 and lastGroup 2, (0-2).inv() is 1 and 1
                            // ushr 31 is 0, giving 8; for groupIndex 2, 0.inv() is -1 and -1 ushr
                            // 31 is 1, giving 7.
                            val slotCount = 8 - ((groupIndex - lastGroup).inv() ushr 31)
                            for (indexInGroup in 0 until slotCount) {
                                // A control byte below 128 has its top bit clear and marks an
                                // occupied slot. Its entry index is the group times eight plus the
                                // slot, so slot 3 of group 1 is entry 11.
                                if ((groupBits and 0xffL) < 128L) {
                                    val entryIndex = (groupIndex shl 3) + indexInGroup
                                    val key = keys[entryIndex]
                                    // An empty result from c() deletes the key, and any other
                                    // result replaces the stored value.
                                    val saved = (values[entryIndex] as f1.f_2).c()
                                    if (saved.isEmpty()) {
                                        savedStates.remove(key)
                                    } else {
                                        savedStates.put(key, saved)
                                    }
                                }
                                groupBits = groupBits shr 8
                            }
                            // Only the final group has fewer than 8 slots, so finishing it ends
                            // the scan.
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (groupIndex == lastGroup) {
                            break
                        }
                        groupIndex++
                    }
                }
                if (!savedStates.isEmpty()) savedStates else null
            }
            5 -> second
            6 -> {
                // Builds a key from the entry id and its position: id 42 at index 3 gives "42_3".
                val index = first as Int
                val entry = second as ListEntry
                "${entry.id}_$index"
            }
            7 -> first as Boolean
            8 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            9 -> (first as CoroutineContext).plus(second as CoroutineContext.Element)
            10 -> {
                // Builds a trigger only when both the mode and the room data are present; if
                // either is null, the result is null.
                val mode = first as LiveMode?
                val data = second as EnterRoomData?
                if (mode != null && data != null) DalvoTecTrigger(mode, data.bgVideoUrl) else null
            }
            11 -> first == second
            12 -> {
                val composer = first as Composer
                val changed = second as Int
                val bits = changed and 1
                if (composer.shouldExecute(changed and 3 != 2, bits)) {
                    s0.e0_2.a(
                        oa.a_2.J(com.welvidor.natives.ivp.resource.R.drawable.back_black, composer, 0),
                        "Back",
                        null,
                        p1.s.b,
                        composer,
                        3120,
                        4,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            13 -> (first as Int) + 1
            14 -> {
                // Counts thread context elements during a fold. Starting from 0, the first such
                // element becomes the accumulator itself. Because that element is not an Int, the
                // next one sees a count of 1 and gives 2, and the third gives 3. The result is
                // therefore 0, the single element, or the count when there are two or more.
                var acc = first
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    val count = (first as? Int) ?: 1
                    acc = if (count == 0) element else count + 1
                }
                acc
            }
            // A non-null accumulator wins. Otherwise the second argument is returned if it is a
            // thread context element, and null if it is not.
            15 -> (first as ThreadContextElement<*>?) ?: (second as? ThreadContextElement<*>)
            16 -> {
                val state = first as lu.x_2
                val element = second as CoroutineContext.Element
                if (element is ThreadContextElement<*>) {
                    // Each thread context element is switched to state.a. The old value it returns
                    // goes into state.b at index state.d, and the element goes into state.c at the
                    // same index, so both arrays need room for every such element in the context.
                    val oldValue = element.updateThreadContext(state.a)
                    val values = state.b
                    val size = state.d
                    values[size] = oldValue
                    val elements = state.c
                    state.d = size + 1
                    elements[size] = element as ThreadContextElement<Any?>
                }
                state
            }
            17 -> {
                // Turns the loot result into a package gift placed before the given list
                val result = first as List<GiftInfo>?
                val jsonObject = second as JSONObject?
                var giftInfo: GiftInfo? = null
                var merged: Any? = null
                if (result != null) {
                    if (jsonObject != null) {
                        jsonObject.toString()
                        Logger.d()
                        // Only a result of 1 is parsed into a gift. A result of -7 can instead set
                        // a stored flag, and any other result leaves the list as it is.
                        if (jsonObject.optInt("result") == 1) {
                            val data = jsonObject.optJSONObject("data")
                            if (data != null) {
                                val optStr = data.optString("data")
                                if (!TextUtils.isEmpty(optStr)) {
                                    val giftItemInfos = ArrayList<GiftItemInfo>()
                                    // Each comma-separated item splits on # into fields 0, 1 and
                                    // 2, which are count, type and id; for example, "10#2#5" is
                                    // ten of gift 5. A non-integer field makes toInt throw, and an
                                    // item with fewer than three fields fails on indexing; neither
                                    // error is caught here.
                                    val giftStrs = optStr.split(",")
                                    for (string in giftStrs) {
                                        val split: List<String> = string.split("#")
                                        val itemType = split[1].toInt()
                                        val giftNum = split[0].toInt()
                                        val giftId = split[2].toInt()
                                        // Type 1 is inserted first, and types 2, 3 and 5 are
                                        // appended in reply order; any other type is dropped.
                                        // Types 3 and 5 are stored as item types 7 and 3.
                                        when (itemType) {
                                            1 -> {
                                                val giftItemInfo = GiftItemInfo()
                                                giftItemInfo.name = UiText.DynamicString("金豆")
                                                giftItemInfo.type = 1
                                                giftItemInfo.num = giftNum
                                                giftItemInfos.add(0, giftItemInfo)
                                            }
                                            2 -> {
                                                val giftName =
                                                    if (giftId == 4001) "江湖名号" else GiftDao.getGiftNameById(giftId) ?: ""
                                                val giftItemInfo = GiftItemInfo()
                                                giftItemInfo.name = UiText.DynamicString(giftName)
                                                giftItemInfo.type = 2
                                                giftItemInfo.id = giftId
                                                giftItemInfo.num = giftNum
                                                giftItemInfos.add(giftItemInfo)
                                            }
                                            3 -> {
                                                val giftItemInfo = GiftItemInfo()
                                                giftItemInfo.name = UiText.DynamicString("经验值")
                                                giftItemInfo.type = 7
                                                giftItemInfo.num = giftNum
                                                giftItemInfos.add(giftItemInfo)
                                            }
                                            5 -> {
                                                val giftItemInfo = GiftItemInfo()
                                                giftItemInfo.name =
                                                    UiText.StringResource(com.welvidor.natives.ivp.sdk.R.string.imi_sunshine)
                                                giftItemInfo.type = 3
                                                giftItemInfo.num = giftNum
                                                giftItemInfos.add(giftItemInfo)
                                            }
                                        }
                                    }
                                    // The wrapping gift uses constant values for every field
                                    // except detail. It is built even when no item type matched,
                                    // in which case detail is empty.
                                    giftInfo = GiftInfo(
                                        0,
                                        "打劫战果",
                                        giftNum = 6,
                                        type = 1,
                                        typeId = 11,
                                        sendGiftId = 100099,
                                        storeNum = 0,
                                        groupId = 6,
                                        detail = giftItemInfos,
                                        tabType = GiftStoreType.PACKAGE,
                                    )
                                    merged = giftInfo
                                }
                            }
                        } else if (jsonObject.optInt("result") == -7 && UserUtils.currentUser().richLevel >= 6) {
                            val key = "LootStorage" + User_.uid
                            val editor: SharedPreferences.Editor =
                                ContextHolder.get().getSharedPreferences("parenting", 0).edit()
                            editor.putBoolean(key, true)
                            editor.commit()
                        }
                    }
                    // A null result makes the branch return null, even for a successful reply.
                    // Otherwise the new gift is prepended in a new list, and result itself is not
                    // modified.
                    merged = if (merged == null) {
                        result
                    } else {
                        arrayListOf(giftInfo) + result
                    }
                }
                merged
            }
            18 -> {
                // Copies stored counts into the first tab and adds the package tab under key 5
                val specialStore = first as HashMap<Int, List<GiftInfo>>?
                val resultLootList = second as List<GiftInfo>?
                if (specialStore != null && resultLootList != null) {
                    Logger.d()
                    val listLoot = ArrayList<GiftInfo>()
                    for (loot in resultLootList) {
                        if (com.welvidor.natives.ivp.chatroom.gift.util.isSpecialGift(loot.giftId)) {
                            listLoot.add(loot)
                        }
                    }
                    // freeTab holds the same list objects as specialStore, so storeNum is set on
                    // GiftInfo instances that the returned map also holds. The first list is taken
                    // in HashMap iteration order, and specialStore must contain at least one list
                    // whenever a special gift is present.
                    val freeTab = specialStore.values.toMutableList()
                    for (loot in listLoot) {
                        val index = freeTab[0]
                            .indexOfFirst { it.giftId == loot.giftId }
                        // Only the first gift with a matching giftId is updated, and a loot gift
                        // absent from that list is skipped.
                        if (index != -1) {
                            loot.toString()
                            Logger.d()
                            freeTab[0][index].storeNum = loot.storeNum
                        }
                    }
                    val packageTab = hashMapOf(Pair(5, CollectionUtils.toArrayList(resultLootList)))
                    // The whole loot list, special gifts or not, is placed under key 5 in an
                    // insertion-ordered copy, replacing any list already stored under 5.
                    val resultMap = LinkedHashMap(specialStore)
                    resultMap.putAll(packageTab)
                    resultMap
                } else {
                    null
                }
            }
            // Acts as a joining accumulator: "" and "a" give "a", then "a" and "b" give "a, b".
            19 -> if ((first as String).length == 0) second.toString() else "$first, $second"
            20 -> {
                val left = first as CoroutineContext
                val element = second as CoroutineContext.Element
                var combined: CoroutineContext = element
                // Removing the element's key from the left context lets the new element replace
                // any old one; if nothing remains, the element is returned alone. If the rest
                // holds a ContinuationInterceptor, that interceptor is taken out and becomes the
                // first argument of the outermost mt.b_2 call.
                val minusKey = left.minusKey(element.key)
                if (minusKey !== EmptyCoroutineContext) {
                    val interceptor = minusKey[ContinuationInterceptor]
                    combined = if (interceptor == null) {
                        mt.b_2(element, minusKey)
                    } else {
                        val rest = minusKey.minusKey(ContinuationInterceptor)
                        if (rest === EmptyCoroutineContext) {
                            mt.b_2(interceptor, combined)
                        } else {
                            mt.b_2(interceptor, mt.b_2(element, rest))
                        }
                    }
                }
                combined
            }
            21 -> {
                val money = first as Long?
                val exp = second as Long?
                val m = exp?.let { it - (money ?: 0L) } ?: 0L
                if (m > 1000000L) "${m / 10000}万" else m.toString()
            }
            22 -> {
                val money = first as Long?
                val totalBudget = second as Long?
                (if (money != null && totalBudget != null) {
                    // The division is integer before the Float conversion: money 37 of a budget of
                    // 200 gives 3700 / 200 = 18, returned as 18.0. A budget of 0 or less gives
                    // 100, and a null argument gives 0.
                    if (totalBudget > 0) money * 100 / totalBudget else 100L
                } else {
                    0L
                }).toFloat()
            }
            // Kinds 23 to 28 and the else branch only read fields of the second argument; where
            // they call s2.e0_2.a, the first argument is passed as its last parameter.
            23 -> {
                val propertyTable = second as s2.g_2
                arrayListOf(
                    propertyTable.b,
                    s2.e0_2.a(propertyTable.a, s2.e0_2.a, first as f1.b_2),
                )
            }
            24 -> (second as d3.l).a
            25 -> {
                val rounded = second as d3.p_2
                val points = arrayOf(rounded.a, rounded.b)
                arrayListOf(*points)
            }
            26 -> {
                val scope = first as f1.b_2
                val fontRef = second as d3.q_2
                val saver = s2.e0_2.q
                val views = s2.e0_2.a(e3.o_2(fontRef.a), saver, scope)
                val reference = s2.e0_2.a(e3.o_2(fontRef.b), saver, scope)
                arrayListOf(views, reference)
            }
            27 -> (second as w2.j_2).a
            28 -> {
                val frontTab = second as s2.l
                arrayListOf(frontTab.a, s2.e0_2.a(frontTab.b, s2.e0_2.i, first as f1.b_2))
            }
            else -> (second as d3.a_2).a
        }
    }
}
