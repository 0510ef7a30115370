/*
 * Holds helpers for live-host lists, a follow-feed empty card, locale and toast handling, and a
 * nine-role fight game, all in the companion object of an abstract class, so callers use them as
 * static functions. Most helpers are pure functions of their arguments. Two keep mutable state in
 * the companion: getDisplaySize caches its result in displaySize, and showToast throttles repeats
 * through lastToastTime and lastToastMessage. Host data runs from toLiveListPage through
 * toLiveHostItem into a LiveList, which buildListWithBanners flattens into adapter items with one
 * banner entry. The game helpers share one role numbering from 1 to 9: for a given role,
 * getWinnerDrawable, createFrameAnimation and the last entry of getSelectorIds use the same
 * drawable suffix. FollowHintCard builds its layout by calling the Compose composer directly, so
 * its group and node calls must stay balanced exactly as written.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
package app.util

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import app.bindings.ChatUtils
import app.bindings.ToastRunnable
import app.callback.CallbackHub
import app.chat.message.GameEndEvent
import app.chat.message.GameEvent
import app.chat.message.InsufficientFundsEvent
import app.chat.message.GameStart
import app.chat.message.RequestResultEvent
import app.chat.message.RongUtils
import app.chatroom2.Event
import app.ui.AlertDialogBuilder
import app.draw.PostLambda
import app.liveroom2.ImSessionHelper
import app.live.LiveBanner
import app.live.LiveHost
import app.live.LiveImageTag
import app.live.LiveList
import app.live.LiveTextTag
import app.post.PostActionListener
import app.post.PostEmptyViewModel
import app.ui.DialogActionListener
import app.ui2.CommonUtils
import app.ui2.LogHolder
import com.welvidor.ivp.core.api.model.NetRoomAnnualBuff
import com.welvidor.ivp.core.api.model.NetworkProfilePhoto
import com.welvidor.ivp.core.data.Live
import com.welvidor.natives.ivp.chatroom.data.RoomAnnualBuff
import com.welvidor.natives.ivp.chatroom.ui.CoverVideoScaleType
import com.welvidor.natives.ivp.chatroom.util.getCoverScaleType
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveHost
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveHostAnnualConfig
import com.welvidor.natives.ivp.common.bean.mainpage.NetLiveList
import com.welvidor.natives.ivp.common.util.ImageRequest
import com.welvidor.natives.ivp.common.util.IntHolder
import com.welvidor.natives.ivp.profile.gallery.GalleryPagerActivity
import com.welvidor.natives.ivp.sdk.R
import com.google.android.material.shape.ShapePath
import json.JsonParser
import logging.ProcessLogger
import androidx.media3.common.MediaItem as MediaItems
import org.json.JSONObject
import androidx.compose.ui.graphics.Color as Color2
import androidx.compose.ui.graphics.RectangleShape
import profile.ProfilePhoto
import thread.ThreadUtils
import androidx.compose.ui.Modifier
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import gift.DispatchLambda
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.Locale

/**
 * The class itself declares only a no-argument constructor and two abstract members; every helper
 * below lives in the companion object and needs no instance.
 */
abstract class RoomUtils {

    constructor () {}

    abstract fun bindItems(items: ArrayList<*>)

    abstract fun applyPoint(builder: ShapePath, x: Float, y: Float)

    companion object {
        var windowLayoutTypeMethod: Method? = null
        var windowLayoutTypeChecked: Boolean = false
        var overlapAnchorField: Field? = null
        var overlapAnchorChecked: Boolean = false
        const val FLAG_E: Int = 0
        // Device-id SDK state (DeviceIdentifierResolver reads oaid.OaidManager's flags).
        var isSdkInit: Boolean = false
        var isOaidSupport: Boolean = false
        const val FLAG_H: Int = 0
        const val FLAG_I: Int = 0
        var sharedState: ImSessionHelper? = null
        // Cache for getDisplaySize. Null or empty means no size has been resolved yet, so every
        // call retries until a window manager yields a value; once non-empty, the cached value is
        // returned for the rest of the process.
        var displaySize: String? = null
        const val FLAG_L: Int = 0
        const val FLAG_M: Int = 0
        // Start of the current one-second throttle window used by showToast, in
        // System.currentTimeMillis units. It only moves forward when a call arrives 1000 ms or
        // more after the previous window began.
        var lastToastTime: Long = 0
        // Text of the last toast that showToast displayed directly on the main thread. Within the
        // throttle window, a call is dropped only when its content equals this value.
        var lastToastMessage: String? = null
        const val FLAG_P: Int = 0

        // Empty-state card of the follow feed; with followed hosts it also offers the invite button.
        fun FollowHintCard(model: PostEmptyViewModel, listener: PostActionListener, modifier: Modifier, composer: Composer?, changed: Int) {
            // followNum is read once, before the restart group opens. Zero selects the follow
            // prompt and leaves out the invite section; any other value, negative ones included,
            // selects the second prompt and adds the invite button.
            val followNum = model.followNum
            val composerImpl = composer as ComposerImpl
            // This restart group is closed by endRestartGroup at the end of the function. Every
            // group and node started in between must be ended on both branches of shouldExecute,
            // or the slot table falls out of step on the next recomposition.
            composerImpl.startRestartGroup(-1103092212)
            // Each parameter gets its own bit field in dirty. The model test contributes 4 when
            // changed and 2 when not, and the listener test contributes 32 or 16. The constant
            // 0x180 sets the modifier's bits no matter what the caller passes.
            val dirty = changed or (if (composerImpl.changed(model)) 4 else 2) or (if (composerImpl.changed(listener)) 32 else 16) or 0x180
            val resolvedModifier: Modifier
            // (dirty and 0x93) equals 146 (0x92) only when bit 0 is clear, the model test gave 2
            // and the listener test gave 16, with 0x80 from the fixed part. For example, changed =
            // 0 with both tests false gives 2 | 16 | 0x180 = 0x192, which masks to 0x92, so the
            // first argument here is false.
            if (composerImpl.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                // Every modifier chain in the body starts from this one value, so all sizes,
                // paddings and clips below are fixed by this function.
                val emptyModifier = Modifier
                // Outer Box: it fills the parent's width, its height wraps the card, and its
                // single child is placed top-start without passing minimum constraints down.
                val outerModifier = emptyModifier.fillMaxWidth(1.0f).wrapContentHeight()
                val outerPolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val outerHash = composerImpl.compoundKeyHash
                val outerLocals = composerImpl.currentCompositionLocalMap
                val outerMaterialized = composerImpl.materialize(outerModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // Each layout node follows the same order. Start a reusable node, create it on
                // first composition or reuse the existing one, then set the measure policy, the
                // composition locals, the key hash and the materialized modifier. Children are
                // emitted next, and endNode closes the node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(outerPolicy, setMeasurePolicy)
                val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(outerLocals, setCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The compound key hash is written on first insertion, or when the remembered
                // value differs from the current hash. An unchanged recomposition skips the apply
                // call.
                if (composerImpl.inserting || composerImpl.rememberedValue() != outerHash) {
                    composerImpl.updateRememberedValue(outerHash)
                    composerImpl.apply(outerHash, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(outerMaterialized, setModifier)
                // The 8 dp top padding comes before the clip, so it sits outside the card. The
                // clip comes before the background, so the white fill follows the 5 dp rounded
                // corners even though the background shape is a rectangle. The later 20 dp
                // vertical padding lies inside the white area.
                val cardModifier = emptyModifier.fillMaxWidth(1.0f).padding(top = 8.dp).clip(RoundedCornerShape(5.dp))
                val white = Color2.White
                val rectangle = RectangleShape
                val columnModifier = cardModifier.background(white, rectangle).padding(vertical = 20.dp)
                val horizontal = Alignment.CenterHorizontally
                // Column policy: children stack from the top and are centred horizontally inside
                // the card.
                val columnPolicy = ColumnMeasurePolicy(Arrangement.Top, horizontal)
                val columnHash = composerImpl.compoundKeyHash
                val columnLocals = composerImpl.currentCompositionLocalMap
                val columnMaterialized = composerImpl.materialize(columnModifier)
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeConstructor)
                } else {
                    composerImpl.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnPolicy, setMeasurePolicy)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnLocals, setCompositionLocals)
                if (composerImpl.inserting || composerImpl.rememberedValue() != columnHash) {
                    composerImpl.updateRememberedValue(columnHash)
                    composerImpl.apply(columnHash, setCompositeKeyHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(columnMaterialized, setModifier)
                // Column children in emission order: the heart image, an 18 dp spacer, the prompt
                // text, and, when followNum is non-zero, a 12 dp spacer followed by the invite
                // button.
                emit(composerImpl) {
                    Image(painterResource(com.welvidor.natives.ivp.resource.R.drawable.empty_heart_ic), null, emptyModifier.wrapContentSize())
                }
                emit(composerImpl) { Spacer(emptyModifier.height(18.dp)) }
                val u: String
                // A followNum of 0 gives the text asking the user to follow hosts to see more
                // posts. Any other count gives the text saying the followed hosts have not posted
                // yet.
                if (followNum == 0) {
                    u = "轻点关注，解锁更多精彩动态"
                } else {
                    u = "你关注的主播还未发布精彩生活"
                }
                emit(composerImpl) { Text(u, color = Color2(4285493103L), fontSize = 16.sp, lineHeight = 24.sp) }
                if (followNum != 0) {
                    // The replace group opened here, and the empty one with key -974074438 on the
                    // else arm, give each arm of the followNum test its own group. Switching
                    // between zero and non-zero followNum then replaces that group's contents
                    // instead of reading slots written by the other arm.
                    composerImpl.startReplaceGroup(-975262234)
                    emit(composerImpl) { Spacer(emptyModifier.height(12.dp)) }
                    val showInvite = model.showInvite
                    // The button's fill colour, text colour and label all follow showInvite. True
                    // gives the invite label and a clickable button; false gives the
                    // already-invited label with the plain modifier and no click handler.
                    val buttonColor = Color2(if (showInvite) 4294898171L else 4294177779L)
                    val textColor = Color2(if (showInvite) 4294458252L else 4285362808L)
                    val buttonText: String
                    if (showInvite) {
                        buttonText = "邀请主播发布动态"
                    } else {
                        buttonText = "已邀请主播发动态"
                    }
                    // The 34 dp height and 17 dp corner radius (half the height) make both ends
                    // full semicircles, giving a pill-shaped button.
                    val buttonModifier = emptyModifier.height(34.dp).clip(RoundedCornerShape(17.dp)).background(buttonColor, rectangle)
                    val clickModifier: Modifier
                    if (showInvite) {
                        // The remembered click lambda lives in this replace group's slot, so it
                        // must be read and written inside the group. The else arm opens an equally
                        // keyed-apart empty group.
                        composerImpl.startReplaceGroup(-974646047)
                        // 32 in the listener bits comes only from the listener test at the top
                        // returning true. With 16, the value read back is kept unless it equals
                        // Composer.Empty.
                        val listenerChanged = (dirty and 0x70) == 32
                        var onClick = composerImpl.rememberedValue()
                        if (listenerChanged || onClick == Composer.Empty) {
                            // The new DispatchLambda is built from 16 and the current listener,
                            // then stored, so later recompositions hand clickable the same
                            // instance until the listener changes.
                            onClick = DispatchLambda(16, listener)
                            composerImpl.updateRememberedValue(onClick)
                        }
                        @Suppress("UNCHECKED_CAST")
                        clickModifier = emptyModifier.clickable(onClick = onClick as () -> Unit)
                        composerImpl.endReplaceGroup()
                    } else {
                        // This group holds nothing. It mirrors the invite arm so that flipping
                        // showInvite swaps one group for another instead of leaving a stale
                        // remembered lambda where the other arm expects none.
                        composerImpl.startReplaceGroup(-974521582)
                        composerImpl.endReplaceGroup()
                        clickModifier = emptyModifier
                    }
                    // clickable is chained before the 16 dp horizontal padding, so the touch area
                    // covers the padded width. The clip and background come earlier still, so the
                    // pill outline spans the same area.
                    val buttonBoxModifier = buttonModifier.then(clickModifier).padding(horizontal = 16.dp)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val buttonHash = composerImpl.compoundKeyHash
                    val buttonLocals = composerImpl.currentCompositionLocalMap
                    val buttonMaterialized = composerImpl.materialize(buttonBoxModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeConstructor)
                    } else {
                        composerImpl.useNode()
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(boxPolicy, setMeasurePolicy)
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(buttonLocals, setCompositionLocals)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != buttonHash) {
                        composerImpl.updateRememberedValue(buttonHash)
                        composerImpl.apply(buttonHash, setCompositeKeyHash)
                    }
                    androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(composerImpl).set(buttonMaterialized, setModifier)
                    emit(composerImpl) { Text(buttonText, color = textColor, fontSize = 14.sp) }
                    // Closes the button box opened a few lines above. Its Text child must be
                    // emitted before this call to land inside the button.
                    composerImpl.endNode()
                    composerImpl.endReplaceGroup()
                } else {
                    composerImpl.startReplaceGroup(-974074438)
                    composerImpl.endReplaceGroup()
                }

                // Nodes close innermost first: this call ends the column, and the next one ends
                // the outer box. Swapping either with the button's endNode would attach children
                // to the wrong parent.
                composerImpl.endNode()
                composerImpl.endNode()
                // When the body runs, the restart lambda gets the empty Modifier, not the caller's
                // modifier. The modifier argument is only passed through on the other branch.
                resolvedModifier = emptyModifier
            } else {
                // On the skip path no child is emitted; skipToGroupEnd moves the composer past
                // this group and leaves the previously built nodes as they are.
                composerImpl.skipToGroupEnd()
                resolvedModifier = modifier
            }

            // endRestartGroup returns null when nothing in the group can trigger a restart.
            // Otherwise the scope receives a PostLambda carrying the same model and listener, so
            // Compose can rerun this card on its own.
            val scope = composerImpl.endRestartGroup()
            if (scope != null) {
                @Suppress("UNCHECKED_CAST")
                scope.updateScope(PostLambda(model, listener, resolvedModifier, 4) as (Composer, Int) -> Unit)
            }
        }

        // Runs a library composable (Image, Spacer, Text) in the card's composer at the point where
        // the compiled card called it.
        private fun emit(composer: Composer, content: @Composable () -> Unit) {
            // The composable lambda is called as a function of the composer and an int, with 0 as
            // its changed flags. The callee therefore compares its own arguments instead of
            // relying on this card's dirty bits. The call happens inline, so the child joins
            // whichever node is open at that moment.
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit).invoke(composer, 0)
        }

        fun getDisplaySize(context: Context?): String? {
            // A non-empty cached value returns at once. A null context returns the empty string
            // without writing the cache, so a later call with a real context still resolves the
            // size.
            if (!TextUtils.isEmpty(displaySize)) {
                return displaySize
            } else {
                if (context == null) {
                    return ""
                }
                // The cache is cleared to empty before the lookup. If no window manager comes
                // back, it stays empty and the next call tries again. On success it holds width
                // and height joined by "x", for example "1080x2340".
                displaySize = ""
                // The literal "window" is the value of Context.WINDOW_SERVICE.
                val windowManager: WindowManager? =
                    context.getSystemService("window") as WindowManager?
                if (windowManager != null) {
                    displaySize = windowManager.getDefaultDisplay().getWidth()
                        .toString() + "x" + windowManager.getDefaultDisplay().getHeight()
                        .toString()
                }

                return displaySize
            }
        }

        // Each role from 1 to 9 returns a list whose first nine entries hold the nine selector
        // drawables once each, in an order that differs per role. The list ends with the selector
        // whose suffix matches that role in getWinnerDrawable; for role 1 that is
        // selector_norsatia_fight_sds. Any other role returns an empty array.
        fun getSelectorIds(role: Int): IntArray {
            when (role) {
                1 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_sds
                    )
                }

                2 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_xf
                    )
                }

                3 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_gj
                    )
                }

                4 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_yg
                    )
                }

                5 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_wxb
                    )
                }

                // Role 6 returns sixteen ids rather than ten: the nine distinct selectors, then
                // seven more that end with selector_norsatia_fight_se. Code that indexes into the
                // result must take the array's size from the result, not assume ten.
                6 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_se
                    )
                }

                7 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_dfbb
                    )
                }

                8 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_lhc
                    )
                }

                9 -> {
                    return intArrayOf(
                        R.drawable.selector_norsatia_fight_dy,
                        R.drawable.selector_norsatia_fight_gj,
                        R.drawable.selector_norsatia_fight_yg,
                        R.drawable.selector_norsatia_fight_sds,
                        R.drawable.selector_norsatia_fight_lhc,
                        R.drawable.selector_norsatia_fight_wxb,
                        R.drawable.selector_norsatia_fight_dfbb,
                        R.drawable.selector_norsatia_fight_se,
                        R.drawable.selector_norsatia_fight_xf,
                        R.drawable.selector_norsatia_fight_dy
                    )
                }

                else -> return intArrayOf()
            }
        }

        // The role numbering matches createFrameAnimation: 1 sds, 2 xf, 3 gj, 4 yg, 5 wxb, 6 se, 7
        // dfbb, 8 lhc, 9 dy. Any other role returns 0, which Android never assigns as a resource
        // id, so callers must check for it before loading.
        fun getWinnerDrawable(role: Int): Int {
            when (role) {
                1 -> {
                    return R.drawable.ivp_game_norsatia_winner_sds
                }

                2 -> {
                    return R.drawable.ivp_game_norsatia_winner_xf
                }

                3 -> {
                    return R.drawable.ivp_game_norsatia_winner_gj
                }

                4 -> {
                    return R.drawable.ivp_game_norsatia_winner_yg
                }

                5 -> {
                    return R.drawable.ivp_game_norsatia_winner_wxb
                }

                6 -> {
                    return R.drawable.ivp_game_norsatia_winner_se
                }

                7 -> {
                    return R.drawable.ivp_game_norsatia_winner_dfbb
                }

                8 -> {
                    return R.drawable.ivp_game_norsatia_winner_lhc
                }

                9 -> {
                    return R.drawable.ivp_game_norsatia_winner_dy
                }

                else -> return 0
            }
        }

        // Returns true for an empty string. Otherwise all hyphens are removed and the rest is
        // compared, ignoring case, with a run of 32 zero characters. A string that differs in
        // length after removing hyphens returns false, even if it holds only zeros.
        fun isEmptyOrZeroUuid(str: String): Boolean {
            return str.length == 0 || str.replace("-", "")
                .equals("00000000000000000000000000000000", true)
        }

        // A fixed lookup table. Examples: 1 gives 4, 10 gives 2, 12 gives 1, 6 gives 5. Any code
        // not listed, such as 0, 8, 17 or a negative value, falls to the else branch and gives 0.
        fun mapSeriesCode(code: Int): Int {
            when (code) {
                1 -> {
                    return 4
                }
                2 -> {
                    return 9
                }
                10 -> {
                    return 2
                }
                11 -> {
                    return 8
                }
                13 -> {
                    return 3
                }
                15 -> {
                    return 7
                }
                // Eight codes share the result 1. Adding a code here changes only its own mapping,
                // because a when expression stops at the first matching branch.
                3, 5, 7, 9, 12, 14, 16, 18 -> {
                    return 1
                }
                4 -> {
                    return 6
                }
                6 -> {
                    return 5
                }
                else -> {
                    return 0
                }
            }
        }

        // The identity check covers the same instance and two nulls. The length check rejects
        // strings of different length before comparing characters. Examples: (null, null) gives
        // true, (null, "a") gives false, and ("ab", "abc") gives false without a character
        // comparison.
        fun equalsNullSafe(s1: String?, s2: String?): Boolean {
            if (s1 === s2) {
                return true
            } else if (s1 != null && s2 != null && s1.length == s2.length) {
                return s1 == s2
            } else {
                return false
            }
        }

        // Packs the raw bits of both floats into one long, the first one in the high half.
        fun packFloats(first: Float, second: Float): Long {
            // Example: first = 1.0f, whose bits are 0x3F800000, and second = 2.0f, whose bits are
            // 0x40000000, pack to 0x3F80000040000000.
            val high: Long = java.lang.Float.floatToRawIntBits(first).toLong()
            // The mask is needed because toLong sign-extends. For second = -1.0f, the bits
            // 0xBF800000 would widen to 0xFFFFFFFFBF800000, and the or would overwrite the high
            // half with ones. The mask keeps 0x00000000BF800000.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        // Turns one game message object into an event for the given target, or returns null when
        // the message is for another target or has an unhandled type. The id comes from "msg"; the
        // other fields are read only by the type that needs them.
        fun parseMessage(targetId: Int, json: JSONObject): GameEvent? {
            val ti = json.optInt("ti")
            // optInt returns 0 for a missing "ti". A message without "ti" therefore passes only
            // when targetId is 0. An explicit -1 passes for every target.
            if (ti != -1 && ti != targetId) {
                return null
            }
            val msg: String = json.optString("msg")
            val id: Int = try {
                // With an underscore, the third piece after splitting on "_" is parsed: "g_a_17"
                // gives 17. "g_17" has only two pieces, so indexing throws and the catch below
                // sets 0. Without an underscore, the whole string is parsed, and a missing "msg"
                // reads as an empty string, which also fails to parse.
                if (msg.contains("_", false)) {
                    Integer.parseInt(msg.split("_")[2])
                } else {
                    Integer.parseInt(msg)
                }
            } catch (e: Exception) {
                // A parse failure does not reject the message. The id becomes 0, and the event for
                // the message's type is still built with that id.
                LogHolder.logger.javaClass
                CallbackHub.logWarn(*arrayOfNulls<Any>(0))
                0
            }

            // Type 1 gives GameStart with the id, "fi" and "url". Type 2 gives GameEndEvent. Type
            // 4 gives RequestResultEvent, whose flag is true only when "act" equals 1. Type 5
            // gives the shared InsufficientFundsEvent object. Every other type, including 3 and a
            // missing type (read as 0), returns null.
            return when (json.optInt("type")) {
                1 -> {
                    val url: String = json.optString("url")
                    GameStart(id, json.optInt("fi"), url)
                }

                2 -> GameEndEvent(id)

                4 -> RequestResultEvent(id, json.optInt("act") == 1)

                5 -> InsufficientFundsEvent

                else -> null
            }
        }

        fun setAppLocale(context: Context, locale: Locale) {
            // The saved tag is built from the language, a "$" separator and the country, passed in
            // that order to RongUtils.concatThreeStrings.
            val localeTag: String =
                RongUtils.concatThreeStrings(locale.language, "\$", locale.country)
            // The tag is written under "KEY_LOCALE" before the comparison, so it is saved even
            // when the active configuration already matches.
            com.luck.picture.lib.utils.SpUtils.putString(context, "KEY_LOCALE", localeTag)
            val res: Resources = context.getResources()
            val config: Configuration = res.getConfiguration()
            val currentLocale: Locale = config.locale
            // The configuration is rewritten only when the language or the country differs from
            // the current locale. A call with the locale already in use changes nothing but the
            // saved tag.
            if (!equalsNullSafe(currentLocale.language, locale.language) || !equalsNullSafe(
                    currentLocale.country,
                    locale.country
                )
            ) {
                val metrics: DisplayMetrics = res.getDisplayMetrics()
                config.setLocale(locale)
                context.createConfigurationContext(config)
                // updateConfiguration applies the new locale to this Resources object, together
                // with its current display metrics, so strings looked up through it afterwards use
                // the new locale.
                res.updateConfiguration(config, metrics)
            }
        }

        // Drops a repeated toast within one second. Example: "A" at t=0 shows and starts the
        // window; "A" at 500 ms is dropped; "B" at 600 ms shows, but the window still starts at 0;
        // "A" at 700 ms shows because the last message is now "B"; "B" at 1200 ms opens a new
        // window and shows.
        fun showToast(context: Context, content: String?) {
            val now: Long = System.currentTimeMillis()
            // TextUtils.equals treats two nulls as equal, so a second null content within the
            // window is dropped like any other repeat.
            if (now - lastToastTime < 1000L) {
                if (TextUtils.equals(content, lastToastMessage)) {
                    return
                }
            } else {
                lastToastTime = now
            }

            ProcessLogger.getInstance()
            val applicationContext: Context = context.getApplicationContext()
            // On the main thread the toast is shown directly, and its text is recorded for the
            // duplicate check.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Toast.makeText(
                    applicationContext,
                    content,
                    Toast.LENGTH_SHORT
                ).show()
                lastToastMessage = content
            } else {
                // Off the main thread, a ToastRunnable built with the context, the content and 1
                // is posted to the main thread. lastToastMessage is not updated on this path, so
                // the duplicate check only knows toasts shown directly.
                ThreadUtils.runOnMainThread(ToastRunnable(context, content, 1))
            }
        }

        // The dialog's title, message and cancel label come from string resources. The positive
        // label is a fixed Chinese string meaning "go bind".
        fun showUnbindDialog(context: Context) {
            val builder: AlertDialogBuilder = AlertDialogBuilder(context)
            builder.title = context.getString(R.string.imi_const_tip_tip)
            builder.message = context.getString(com.welvidor.natives.emotion.R.string.imi_sign_in_condition)
            builder.negativeText = context.getString(R.string.imi_common_button_cancel)
            builder.negativeListener = null
            // Cancel gets a null listener. The positive button gets this DialogActionListener,
            // built from 4 and the context.
            val listener: DialogActionListener = DialogActionListener(4, context)
            builder.positiveText = "去绑定"
            builder.positiveListener = listener
            builder.create().show()
        }

        // Returns null unless expiryTime, currentTime and bufRate are all present. Missing icon,
        // name or description become empty strings instead of failing.
        fun toRoomAnnualBuff(buff: NetRoomAnnualBuff, event: Event): RoomAnnualBuff? {
            val expiryTime = buff.expiryTime
            val currentTime = buff.currentTime
            if (expiryTime != null && currentTime != null) {
                val icon: String = buff.icon ?: ""
                val stuffName: String = buff.stuffName ?: ""
                val stuffDesc: String = buff.stuffDesc ?: ""
                val bufRate = buff.bufRate
                if (bufRate != null) {
                    // The last argument is the remaining time, expiryTime minus currentTime, in
                    // whatever unit the server uses. For example, 1000 and 400 give 600, and an
                    // expiry already in the past gives a negative value.
                    return RoomAnnualBuff(icon, stuffName, stuffDesc, bufRate, event, expiryTime - currentTime)
                }
            }
            return null
        }

        // Maps one network host to a LiveHost. It works out the PK flag, the annual tags from the
        // JSON in actTag, one image tag with a fixed priority, the left-bottom text tag with its
        // gradient colours, and the buff flag, then passes them all to the constructor.
        fun toLiveHostItem(host: NetLiveHost, gson: JsonParser): LiveHost {
            val isPk: Boolean
            // Only liveType 1 counts as PK. This flag also decides whether pkPlayUrl repeats
            // playUrl.
            if (host.liveType == 1) {
                isPk = true
            } else {
                isPk = false
            }

            var annualTagA: LiveImageTag? = null
            var annualTagB: LiveImageTag? = null
            var annualNickName: String? = null
            val actTag: String? = host.actTag
            // A non-empty actTag holds JSON for NetLiveHostAnnualConfig. Config type 0 fills tag A
            // and also passes the host's nickname; type 1 fills tag B; any other type leaves both
            // tags and the nickname null.
            if (actTag != null && actTag.length != 0) {
                val config: NetLiveHostAnnualConfig =
                    gson.fromJson(
                        NetLiveHostAnnualConfig::class.java,
                        host.actTag
                    ) as NetLiveHostAnnualConfig
                if (config.type == 0) {
                    annualTagA = LiveImageTag(config.iconImgUrl, 0)
                    annualNickName = host.nickName
                } else if (config.type == 1) {
                    annualTagB = LiveImageTag(config.iconImgUrl, 0)
                }
            }

            var annualTag2: LiveImageTag? = null
            // Image tag priority: ndTag "19" or "20" picks a bundled drawable. Otherwise the
            // right-bottom URL is used, but only when tagUrlList is null or empty and the URL is
            // non-empty. Comparing with == also works when ndTag is null, which falls through to
            // the URL check.
            if (host.ndTag == "19") {
                annualTag2 = LiveImageTag(null, com.welvidor.natives.ivp.resource.R.drawable.live_tag_19)
            } else if (host.ndTag == "20") {
                annualTag2 = LiveImageTag(null, com.welvidor.natives.ivp.resource.R.drawable.live_tag_20)
            } else {
                val tagUrls = host.tagUrlList
                if (tagUrls == null || tagUrls.isEmpty()) {
                    val rightBottomTagUrl: String? = host.rightBottomTagUrl
                    if (rightBottomTagUrl != null && rightBottomTagUrl.length != 0) {
                        annualTag2 = LiveImageTag(host.rightBottomTagUrl, 0)
                    }
                }
            }

            val roomId = host.roomId
            val isLive: Boolean = host.isLive == 1
            val playUrl = host.playUrl
            val pkPlayUrl: String
            // Non-PK hosts get an empty pkPlayUrl rather than null, so the field is always a
            // string.
            if (isPk) {
                pkPlayUrl = host.playUrl
            } else {
                pkPlayUrl = ""
            }

            val gameStringId: String = host.gameStringId ?: ""

            val liveDirection: Int? = host.liveDirection
            // Only a direction of exactly 0 is portrait. Null and every other value give
            // landscape.
            val isPortrait: Boolean = liveDirection != null && liveDirection == 0

            // The host uid is parsed through CommonUtils.parseIntOrFallback with 0 as the first
            // argument.
            val uid: Int = CommonUtils.parseIntOrFallback(0, host.uid)
            val avatar = host.mobileLiveAvatar
            val nickName = host.nickName
            val roomPeople = host.roomPeople
            val leftBottomTagTxt = host.leftBottomTagTxt
            var textTag: LiveTextTag? = null
            if (leftBottomTagTxt != null) {
                val txt: String? = leftBottomTagTxt.txt
                if (txt != null && txt.length != 0) {
                    val bgColor: Int? = leftBottomTagTxt.bgColor
                    // bgColor 2 to 5 each pick a fixed two-colour gradient. Null, 1 and every
                    // other value fall back to the blue pair. The text tag is built only when the
                    // text is non-empty.
                    val colors: IntArray = when (bgColor) {
                        2 -> intArrayOf(Color.parseColor("#8e72ff"), Color.parseColor("#9e6deb"))
                        3 -> intArrayOf(Color.parseColor("#a33af2"), Color.parseColor("#ff7afa"))
                        4 -> intArrayOf(Color.parseColor("#b84a01"), Color.parseColor("#da5b07"))
                        5 -> intArrayOf(Color.parseColor("#fd3359"), Color.parseColor("#ff747b"))
                        else -> intArrayOf(Color.parseColor("#477ef2"), Color.parseColor("#89baff"))
                    }

                    val leftBottomTagText: String = leftBottomTagTxt.txt ?: ""
                    textTag = LiveTextTag(leftBottomTagText, colors)
                }
            }

            // tagList is never null: a missing tagUrlList becomes an empty list.
            val tagList: List<String> = host.tagUrlList ?: ArrayList()

            var ndBuff = false
            val extraInfo = host.extraInfo
            if (extraInfo != null) {
                val ndBufFlag: Int? = extraInfo.ndBufFlag
                // The buff flag is set only when extraInfo exists and ndBufFlag is exactly 1.
                if (ndBufFlag != null && ndBufFlag == 1) {
                    ndBuff = true
                }
            }

            // Every argument before annualBuff is positional, so this order must follow the
            // LiveHost constructor. The image tag from the ndTag logic goes between textTag and
            // tagList.
            return LiveHost(
                roomId,
                isLive,
                playUrl,
                isPk,
                pkPlayUrl,
                gameStringId,
                isPortrait,
                uid,
                avatar,
                nickName,
                roomPeople,
                textTag,
                annualTag2,
                tagList,
                annualTagA,
                annualTagB,
                annualNickName,
                annualBuff = ndBuff
            )
        }

        // Converts one network page into a LiveList, keeping the banner and the next-page flag as
        // they are.
        fun toLiveListPage(list: NetLiveList, gson: JsonParser): LiveList {
            val emceeList = list.emceeList
            val hosts: ArrayList<LiveHost> = ArrayList(
                emceeList.size
            )

            // Hosts keep their server order. The list is sized up front to the number of hosts.
            for (host in emceeList) {
                hosts.add(toLiveHostItem(host, gson))
            }

            return LiveList(hosts, list.banner, list.hasNextPage)
        }

        // Hosts come first in their list order. At most one LiveBanner item is inserted, and it
        // wraps every banner of the page.
        fun buildListWithBanners(liveList: LiveList): ArrayList<Any?> {
            val items: ArrayList<Any?> = ArrayList()
            items.addAll(liveList.hostList)
            val banners = liveList.banner
            if (banners != null && !banners.isEmpty()) {
                // The banner goes after the sixth host, or at the end when there are fewer. For
                // example, 10 hosts put it at index 6, 3 hosts put it at index 3, and no hosts
                // give a list holding only the banner. A null or empty banner list adds nothing.
                val index: Int = Math.min(items.size, 6)
                val bannerItem: LiveBanner = LiveBanner(banners)
                items.add(index, bannerItem)
            }

            return items
        }

        // Opens GalleryPagerActivity with an empty title, the starting page index and the photo
        // list as extras. The activity is started from the given context with no extra flags.
        fun openGallery(context: Context, index: Int, list: ArrayList<out Parcelable>) {
            val intent: Intent = Intent(context, GalleryPagerActivity::class.java)
            intent.putExtra("title", "")
            intent.putExtra("page_index", index)
            intent.putParcelableArrayListExtra("gallery_list", list)
            context.startActivity(intent)
        }

        // Role 1 to 9 selects 50 frame drawables with the same suffix as getWinnerDrawable for
        // that role. Any other role gives no frames, and the request is still returned, with an
        // empty listener list.
        fun createFrameAnimation(role: Int): ImageRequest {
            val frames: IntArray

            when (role) {
                1 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_sds_01, R.drawable.ivp_game_norsatia_fight_sds_02, R.drawable.ivp_game_norsatia_fight_sds_03, R.drawable.ivp_game_norsatia_fight_sds_04, R.drawable.ivp_game_norsatia_fight_sds_05, R.drawable.ivp_game_norsatia_fight_sds_06, R.drawable.ivp_game_norsatia_fight_sds_07, R.drawable.ivp_game_norsatia_fight_sds_08, R.drawable.ivp_game_norsatia_fight_sds_09, R.drawable.ivp_game_norsatia_fight_sds_10, R.drawable.ivp_game_norsatia_fight_sds_11, R.drawable.ivp_game_norsatia_fight_sds_12, R.drawable.ivp_game_norsatia_fight_sds_13, R.drawable.ivp_game_norsatia_fight_sds_14,
                    R.drawable.ivp_game_norsatia_fight_sds_15,
                    R.drawable.ivp_game_norsatia_fight_sds_16,
                    R.drawable.ivp_game_norsatia_fight_sds_17,
                    R.drawable.ivp_game_norsatia_fight_sds_18,
                    R.drawable.ivp_game_norsatia_fight_sds_19,
                    R.drawable.ivp_game_norsatia_fight_sds_20,
                    R.drawable.ivp_game_norsatia_fight_sds_21,
                    R.drawable.ivp_game_norsatia_fight_sds_22,
                    R.drawable.ivp_game_norsatia_fight_sds_23,
                    R.drawable.ivp_game_norsatia_fight_sds_24,
                    R.drawable.ivp_game_norsatia_fight_sds_25,
                    R.drawable.ivp_game_norsatia_fight_sds_26,
                    R.drawable.ivp_game_norsatia_fight_sds_27,
                    R.drawable.ivp_game_norsatia_fight_sds_28,
                    R.drawable.ivp_game_norsatia_fight_sds_29,
                    R.drawable.ivp_game_norsatia_fight_sds_30,
                    R.drawable.ivp_game_norsatia_fight_sds_31,
                    R.drawable.ivp_game_norsatia_fight_sds_32,
                    R.drawable.ivp_game_norsatia_fight_sds_33,
                    R.drawable.ivp_game_norsatia_fight_sds_34,
                    R.drawable.ivp_game_norsatia_fight_sds_35,
                    R.drawable.ivp_game_norsatia_fight_sds_36,
                    R.drawable.ivp_game_norsatia_fight_sds_37,
                    R.drawable.ivp_game_norsatia_fight_sds_38,
                    R.drawable.ivp_game_norsatia_fight_sds_39,
                    R.drawable.ivp_game_norsatia_fight_sds_40,
                    R.drawable.ivp_game_norsatia_fight_sds_41,
                    R.drawable.ivp_game_norsatia_fight_sds_42,
                    R.drawable.ivp_game_norsatia_fight_sds_43,
                    R.drawable.ivp_game_norsatia_fight_sds_44,
                    R.drawable.ivp_game_norsatia_fight_sds_45,
                    R.drawable.ivp_game_norsatia_fight_sds_46,
                    R.drawable.ivp_game_norsatia_fight_sds_47,
                    R.drawable.ivp_game_norsatia_fight_sds_48,
                    R.drawable.ivp_game_norsatia_fight_sds_49,
                    R.drawable.ivp_game_norsatia_fight_sds_50
                )
                2 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_xf_01, R.drawable.ivp_game_norsatia_fight_xf_02, R.drawable.ivp_game_norsatia_fight_xf_03, R.drawable.ivp_game_norsatia_fight_xf_04, R.drawable.ivp_game_norsatia_fight_xf_05, R.drawable.ivp_game_norsatia_fight_xf_06, R.drawable.ivp_game_norsatia_fight_xf_07, R.drawable.ivp_game_norsatia_fight_xf_08, R.drawable.ivp_game_norsatia_fight_xf_09, R.drawable.ivp_game_norsatia_fight_xf_10, R.drawable.ivp_game_norsatia_fight_xf_11, R.drawable.ivp_game_norsatia_fight_xf_12, R.drawable.ivp_game_norsatia_fight_xf_13, R.drawable.ivp_game_norsatia_fight_xf_14,
                    R.drawable.ivp_game_norsatia_fight_xf_15,
                    R.drawable.ivp_game_norsatia_fight_xf_16,
                    R.drawable.ivp_game_norsatia_fight_xf_17,
                    R.drawable.ivp_game_norsatia_fight_xf_18,
                    R.drawable.ivp_game_norsatia_fight_xf_19,
                    R.drawable.ivp_game_norsatia_fight_xf_20,
                    R.drawable.ivp_game_norsatia_fight_xf_21,
                    R.drawable.ivp_game_norsatia_fight_xf_22,
                    R.drawable.ivp_game_norsatia_fight_xf_23,
                    R.drawable.ivp_game_norsatia_fight_xf_24,
                    R.drawable.ivp_game_norsatia_fight_xf_25,
                    R.drawable.ivp_game_norsatia_fight_xf_26,
                    R.drawable.ivp_game_norsatia_fight_xf_27,
                    R.drawable.ivp_game_norsatia_fight_xf_28,
                    R.drawable.ivp_game_norsatia_fight_xf_29,
                    R.drawable.ivp_game_norsatia_fight_xf_30,
                    R.drawable.ivp_game_norsatia_fight_xf_31,
                    R.drawable.ivp_game_norsatia_fight_xf_32,
                    R.drawable.ivp_game_norsatia_fight_xf_33,
                    R.drawable.ivp_game_norsatia_fight_xf_34,
                    R.drawable.ivp_game_norsatia_fight_xf_35,
                    R.drawable.ivp_game_norsatia_fight_xf_36,
                    R.drawable.ivp_game_norsatia_fight_xf_37,
                    R.drawable.ivp_game_norsatia_fight_xf_38,
                    R.drawable.ivp_game_norsatia_fight_xf_39,
                    R.drawable.ivp_game_norsatia_fight_xf_40,
                    R.drawable.ivp_game_norsatia_fight_xf_41,
                    R.drawable.ivp_game_norsatia_fight_xf_42,
                    R.drawable.ivp_game_norsatia_fight_xf_43,
                    R.drawable.ivp_game_norsatia_fight_xf_44,
                    R.drawable.ivp_game_norsatia_fight_xf_45,
                    R.drawable.ivp_game_norsatia_fight_xf_46,
                    R.drawable.ivp_game_norsatia_fight_xf_47,
                    R.drawable.ivp_game_norsatia_fight_xf_48,
                    R.drawable.ivp_game_norsatia_fight_xf_49,
                    R.drawable.ivp_game_norsatia_fight_xf_50
                )
                3 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_gj_01, R.drawable.ivp_game_norsatia_fight_gj_02, R.drawable.ivp_game_norsatia_fight_gj_03, R.drawable.ivp_game_norsatia_fight_gj_04, R.drawable.ivp_game_norsatia_fight_gj_05, R.drawable.ivp_game_norsatia_fight_gj_06, R.drawable.ivp_game_norsatia_fight_gj_07, R.drawable.ivp_game_norsatia_fight_gj_08, R.drawable.ivp_game_norsatia_fight_gj_09, R.drawable.ivp_game_norsatia_fight_gj_10, R.drawable.ivp_game_norsatia_fight_gj_11, R.drawable.ivp_game_norsatia_fight_gj_12, R.drawable.ivp_game_norsatia_fight_gj_13, R.drawable.ivp_game_norsatia_fight_gj_14,
                    R.drawable.ivp_game_norsatia_fight_gj_15,
                    R.drawable.ivp_game_norsatia_fight_gj_16,
                    R.drawable.ivp_game_norsatia_fight_gj_17,
                    R.drawable.ivp_game_norsatia_fight_gj_18,
                    R.drawable.ivp_game_norsatia_fight_gj_19,
                    R.drawable.ivp_game_norsatia_fight_gj_20,
                    R.drawable.ivp_game_norsatia_fight_gj_21,
                    R.drawable.ivp_game_norsatia_fight_gj_22,
                    R.drawable.ivp_game_norsatia_fight_gj_23,
                    R.drawable.ivp_game_norsatia_fight_gj_24,
                    R.drawable.ivp_game_norsatia_fight_gj_25,
                    R.drawable.ivp_game_norsatia_fight_gj_26,
                    R.drawable.ivp_game_norsatia_fight_gj_27,
                    R.drawable.ivp_game_norsatia_fight_gj_28,
                    R.drawable.ivp_game_norsatia_fight_gj_29,
                    R.drawable.ivp_game_norsatia_fight_gj_30,
                    R.drawable.ivp_game_norsatia_fight_gj_31,
                    R.drawable.ivp_game_norsatia_fight_gj_32,
                    R.drawable.ivp_game_norsatia_fight_gj_33,
                    R.drawable.ivp_game_norsatia_fight_gj_34,
                    R.drawable.ivp_game_norsatia_fight_gj_35,
                    R.drawable.ivp_game_norsatia_fight_gj_36,
                    R.drawable.ivp_game_norsatia_fight_gj_37,
                    R.drawable.ivp_game_norsatia_fight_gj_38,
                    R.drawable.ivp_game_norsatia_fight_gj_39,
                    R.drawable.ivp_game_norsatia_fight_gj_40,
                    R.drawable.ivp_game_norsatia_fight_gj_41,
                    R.drawable.ivp_game_norsatia_fight_gj_42,
                    R.drawable.ivp_game_norsatia_fight_gj_43,
                    R.drawable.ivp_game_norsatia_fight_gj_44,
                    R.drawable.ivp_game_norsatia_fight_gj_45,
                    R.drawable.ivp_game_norsatia_fight_gj_46,
                    R.drawable.ivp_game_norsatia_fight_gj_47,
                    R.drawable.ivp_game_norsatia_fight_gj_48,
                    R.drawable.ivp_game_norsatia_fight_gj_49,
                    R.drawable.ivp_game_norsatia_fight_gj_50
                )
                4 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_yg_01, R.drawable.ivp_game_norsatia_fight_yg_02, R.drawable.ivp_game_norsatia_fight_yg_03, R.drawable.ivp_game_norsatia_fight_yg_04, R.drawable.ivp_game_norsatia_fight_yg_05, R.drawable.ivp_game_norsatia_fight_yg_06, R.drawable.ivp_game_norsatia_fight_yg_07, R.drawable.ivp_game_norsatia_fight_yg_08, R.drawable.ivp_game_norsatia_fight_yg_09, R.drawable.ivp_game_norsatia_fight_yg_10, R.drawable.ivp_game_norsatia_fight_yg_11, R.drawable.ivp_game_norsatia_fight_yg_12, R.drawable.ivp_game_norsatia_fight_yg_13, R.drawable.ivp_game_norsatia_fight_yg_14,
                    R.drawable.ivp_game_norsatia_fight_yg_15,
                    R.drawable.ivp_game_norsatia_fight_yg_16,
                    R.drawable.ivp_game_norsatia_fight_yg_17,
                    R.drawable.ivp_game_norsatia_fight_yg_18,
                    R.drawable.ivp_game_norsatia_fight_yg_19,
                    R.drawable.ivp_game_norsatia_fight_yg_20,
                    R.drawable.ivp_game_norsatia_fight_yg_21,
                    R.drawable.ivp_game_norsatia_fight_yg_22,
                    R.drawable.ivp_game_norsatia_fight_yg_23,
                    R.drawable.ivp_game_norsatia_fight_yg_24,
                    R.drawable.ivp_game_norsatia_fight_yg_25,
                    R.drawable.ivp_game_norsatia_fight_yg_26,
                    R.drawable.ivp_game_norsatia_fight_yg_27,
                    R.drawable.ivp_game_norsatia_fight_yg_28,
                    R.drawable.ivp_game_norsatia_fight_yg_29,
                    R.drawable.ivp_game_norsatia_fight_yg_30,
                    R.drawable.ivp_game_norsatia_fight_yg_31,
                    R.drawable.ivp_game_norsatia_fight_yg_32,
                    R.drawable.ivp_game_norsatia_fight_yg_33,
                    R.drawable.ivp_game_norsatia_fight_yg_34,
                    R.drawable.ivp_game_norsatia_fight_yg_35,
                    R.drawable.ivp_game_norsatia_fight_yg_36,
                    R.drawable.ivp_game_norsatia_fight_yg_37,
                    R.drawable.ivp_game_norsatia_fight_yg_38,
                    R.drawable.ivp_game_norsatia_fight_yg_39,
                    R.drawable.ivp_game_norsatia_fight_yg_40,
                    R.drawable.ivp_game_norsatia_fight_yg_41,
                    R.drawable.ivp_game_norsatia_fight_yg_42,
                    R.drawable.ivp_game_norsatia_fight_yg_43,
                    R.drawable.ivp_game_norsatia_fight_yg_44,
                    R.drawable.ivp_game_norsatia_fight_yg_45,
                    R.drawable.ivp_game_norsatia_fight_yg_46,
                    R.drawable.ivp_game_norsatia_fight_yg_47,
                    R.drawable.ivp_game_norsatia_fight_yg_48,
                    R.drawable.ivp_game_norsatia_fight_yg_49,
                    R.drawable.ivp_game_norsatia_fight_yg_50
                )
                5 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_wxb_01, R.drawable.ivp_game_norsatia_fight_wxb_02, R.drawable.ivp_game_norsatia_fight_wxb_03, R.drawable.ivp_game_norsatia_fight_wxb_04, R.drawable.ivp_game_norsatia_fight_wxb_05, R.drawable.ivp_game_norsatia_fight_wxb_06, R.drawable.ivp_game_norsatia_fight_wxb_07, R.drawable.ivp_game_norsatia_fight_wxb_08, R.drawable.ivp_game_norsatia_fight_wxb_09, R.drawable.ivp_game_norsatia_fight_wxb_10, R.drawable.ivp_game_norsatia_fight_wxb_11, R.drawable.ivp_game_norsatia_fight_wxb_12, R.drawable.ivp_game_norsatia_fight_wxb_13, R.drawable.ivp_game_norsatia_fight_wxb_14,
                    R.drawable.ivp_game_norsatia_fight_wxb_15,
                    R.drawable.ivp_game_norsatia_fight_wxb_16,
                    R.drawable.ivp_game_norsatia_fight_wxb_17,
                    R.drawable.ivp_game_norsatia_fight_wxb_18,
                    R.drawable.ivp_game_norsatia_fight_wxb_19,
                    R.drawable.ivp_game_norsatia_fight_wxb_20,
                    R.drawable.ivp_game_norsatia_fight_wxb_21,
                    R.drawable.ivp_game_norsatia_fight_wxb_22,
                    R.drawable.ivp_game_norsatia_fight_wxb_23,
                    R.drawable.ivp_game_norsatia_fight_wxb_24,
                    R.drawable.ivp_game_norsatia_fight_wxb_25,
                    R.drawable.ivp_game_norsatia_fight_wxb_26,
                    R.drawable.ivp_game_norsatia_fight_wxb_27,
                    R.drawable.ivp_game_norsatia_fight_wxb_28,
                    R.drawable.ivp_game_norsatia_fight_wxb_29,
                    R.drawable.ivp_game_norsatia_fight_wxb_30,
                    R.drawable.ivp_game_norsatia_fight_wxb_31,
                    R.drawable.ivp_game_norsatia_fight_wxb_32,
                    R.drawable.ivp_game_norsatia_fight_wxb_33,
                    R.drawable.ivp_game_norsatia_fight_wxb_34,
                    R.drawable.ivp_game_norsatia_fight_wxb_35,
                    R.drawable.ivp_game_norsatia_fight_wxb_36,
                    R.drawable.ivp_game_norsatia_fight_wxb_37,
                    R.drawable.ivp_game_norsatia_fight_wxb_38,
                    R.drawable.ivp_game_norsatia_fight_wxb_39,
                    R.drawable.ivp_game_norsatia_fight_wxb_40,
                    R.drawable.ivp_game_norsatia_fight_wxb_41,
                    R.drawable.ivp_game_norsatia_fight_wxb_42,
                    R.drawable.ivp_game_norsatia_fight_wxb_43,
                    R.drawable.ivp_game_norsatia_fight_wxb_44,
                    R.drawable.ivp_game_norsatia_fight_wxb_45,
                    R.drawable.ivp_game_norsatia_fight_wxb_46,
                    R.drawable.ivp_game_norsatia_fight_wxb_47,
                    R.drawable.ivp_game_norsatia_fight_wxb_48,
                    R.drawable.ivp_game_norsatia_fight_wxb_49,
                    R.drawable.ivp_game_norsatia_fight_wxb_50
                )
                6 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_se_01, R.drawable.ivp_game_norsatia_fight_se_02, R.drawable.ivp_game_norsatia_fight_se_03, R.drawable.ivp_game_norsatia_fight_se_04, R.drawable.ivp_game_norsatia_fight_se_05, R.drawable.ivp_game_norsatia_fight_se_06, R.drawable.ivp_game_norsatia_fight_se_07, R.drawable.ivp_game_norsatia_fight_se_08, R.drawable.ivp_game_norsatia_fight_se_09, R.drawable.ivp_game_norsatia_fight_se_10, R.drawable.ivp_game_norsatia_fight_se_11, R.drawable.ivp_game_norsatia_fight_se_12, R.drawable.ivp_game_norsatia_fight_se_13, R.drawable.ivp_game_norsatia_fight_se_14,
                    R.drawable.ivp_game_norsatia_fight_se_15,
                    R.drawable.ivp_game_norsatia_fight_se_16,
                    R.drawable.ivp_game_norsatia_fight_se_17,
                    R.drawable.ivp_game_norsatia_fight_se_18,
                    R.drawable.ivp_game_norsatia_fight_se_19,
                    R.drawable.ivp_game_norsatia_fight_se_20,
                    R.drawable.ivp_game_norsatia_fight_se_21,
                    R.drawable.ivp_game_norsatia_fight_se_22,
                    R.drawable.ivp_game_norsatia_fight_se_23,
                    R.drawable.ivp_game_norsatia_fight_se_24,
                    R.drawable.ivp_game_norsatia_fight_se_25,
                    R.drawable.ivp_game_norsatia_fight_se_26,
                    R.drawable.ivp_game_norsatia_fight_se_27,
                    R.drawable.ivp_game_norsatia_fight_se_28,
                    R.drawable.ivp_game_norsatia_fight_se_29,
                    R.drawable.ivp_game_norsatia_fight_se_30,
                    R.drawable.ivp_game_norsatia_fight_se_31,
                    R.drawable.ivp_game_norsatia_fight_se_32,
                    R.drawable.ivp_game_norsatia_fight_se_33,
                    R.drawable.ivp_game_norsatia_fight_se_34,
                    R.drawable.ivp_game_norsatia_fight_se_35,
                    R.drawable.ivp_game_norsatia_fight_se_36,
                    R.drawable.ivp_game_norsatia_fight_se_37,
                    R.drawable.ivp_game_norsatia_fight_se_38,
                    R.drawable.ivp_game_norsatia_fight_se_39,
                    R.drawable.ivp_game_norsatia_fight_se_40,
                    R.drawable.ivp_game_norsatia_fight_se_41,
                    R.drawable.ivp_game_norsatia_fight_se_42,
                    R.drawable.ivp_game_norsatia_fight_se_43,
                    R.drawable.ivp_game_norsatia_fight_se_44,
                    R.drawable.ivp_game_norsatia_fight_se_45,
                    R.drawable.ivp_game_norsatia_fight_se_46,
                    R.drawable.ivp_game_norsatia_fight_se_47,
                    R.drawable.ivp_game_norsatia_fight_se_48,
                    R.drawable.ivp_game_norsatia_fight_se_49,
                    R.drawable.ivp_game_norsatia_fight_se_50
                )
                7 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_dfbb_01, R.drawable.ivp_game_norsatia_fight_dfbb_02, R.drawable.ivp_game_norsatia_fight_dfbb_03, R.drawable.ivp_game_norsatia_fight_dfbb_04, R.drawable.ivp_game_norsatia_fight_dfbb_05, R.drawable.ivp_game_norsatia_fight_dfbb_06, R.drawable.ivp_game_norsatia_fight_dfbb_07, R.drawable.ivp_game_norsatia_fight_dfbb_08, R.drawable.ivp_game_norsatia_fight_dfbb_09, R.drawable.ivp_game_norsatia_fight_dfbb_10, R.drawable.ivp_game_norsatia_fight_dfbb_11, R.drawable.ivp_game_norsatia_fight_dfbb_12, R.drawable.ivp_game_norsatia_fight_dfbb_13, R.drawable.ivp_game_norsatia_fight_dfbb_14,
                    R.drawable.ivp_game_norsatia_fight_dfbb_15,
                    R.drawable.ivp_game_norsatia_fight_dfbb_16,
                    R.drawable.ivp_game_norsatia_fight_dfbb_17,
                    R.drawable.ivp_game_norsatia_fight_dfbb_18,
                    R.drawable.ivp_game_norsatia_fight_dfbb_19,
                    R.drawable.ivp_game_norsatia_fight_dfbb_20,
                    R.drawable.ivp_game_norsatia_fight_dfbb_21,
                    R.drawable.ivp_game_norsatia_fight_dfbb_22,
                    R.drawable.ivp_game_norsatia_fight_dfbb_23,
                    R.drawable.ivp_game_norsatia_fight_dfbb_24,
                    R.drawable.ivp_game_norsatia_fight_dfbb_25,
                    R.drawable.ivp_game_norsatia_fight_dfbb_26,
                    R.drawable.ivp_game_norsatia_fight_dfbb_27,
                    R.drawable.ivp_game_norsatia_fight_dfbb_28,
                    R.drawable.ivp_game_norsatia_fight_dfbb_29,
                    R.drawable.ivp_game_norsatia_fight_dfbb_30,
                    R.drawable.ivp_game_norsatia_fight_dfbb_31,
                    R.drawable.ivp_game_norsatia_fight_dfbb_32,
                    R.drawable.ivp_game_norsatia_fight_dfbb_33,
                    R.drawable.ivp_game_norsatia_fight_dfbb_34,
                    R.drawable.ivp_game_norsatia_fight_dfbb_35,
                    R.drawable.ivp_game_norsatia_fight_dfbb_36,
                    R.drawable.ivp_game_norsatia_fight_dfbb_37,
                    R.drawable.ivp_game_norsatia_fight_dfbb_38,
                    R.drawable.ivp_game_norsatia_fight_dfbb_39,
                    R.drawable.ivp_game_norsatia_fight_dfbb_40,
                    R.drawable.ivp_game_norsatia_fight_dfbb_41,
                    R.drawable.ivp_game_norsatia_fight_dfbb_42,
                    R.drawable.ivp_game_norsatia_fight_dfbb_43,
                    R.drawable.ivp_game_norsatia_fight_dfbb_44,
                    R.drawable.ivp_game_norsatia_fight_dfbb_45,
                    R.drawable.ivp_game_norsatia_fight_dfbb_46,
                    R.drawable.ivp_game_norsatia_fight_dfbb_47,
                    R.drawable.ivp_game_norsatia_fight_dfbb_48,
                    R.drawable.ivp_game_norsatia_fight_dfbb_49,
                    R.drawable.ivp_game_norsatia_fight_dfbb_50
                )
                8 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_lhc_01, R.drawable.ivp_game_norsatia_fight_lhc_02, R.drawable.ivp_game_norsatia_fight_lhc_03, R.drawable.ivp_game_norsatia_fight_lhc_04, R.drawable.ivp_game_norsatia_fight_lhc_05, R.drawable.ivp_game_norsatia_fight_lhc_06, R.drawable.ivp_game_norsatia_fight_lhc_07, R.drawable.ivp_game_norsatia_fight_lhc_08, R.drawable.ivp_game_norsatia_fight_lhc_09, R.drawable.ivp_game_norsatia_fight_lhc_10, R.drawable.ivp_game_norsatia_fight_lhc_11, R.drawable.ivp_game_norsatia_fight_lhc_12, R.drawable.ivp_game_norsatia_fight_lhc_13, R.drawable.ivp_game_norsatia_fight_lhc_14,
                    R.drawable.ivp_game_norsatia_fight_lhc_15,
                    R.drawable.ivp_game_norsatia_fight_lhc_16,
                    R.drawable.ivp_game_norsatia_fight_lhc_17,
                    R.drawable.ivp_game_norsatia_fight_lhc_18,
                    R.drawable.ivp_game_norsatia_fight_lhc_19,
                    R.drawable.ivp_game_norsatia_fight_lhc_20,
                    R.drawable.ivp_game_norsatia_fight_lhc_21,
                    R.drawable.ivp_game_norsatia_fight_lhc_22,
                    R.drawable.ivp_game_norsatia_fight_lhc_23,
                    R.drawable.ivp_game_norsatia_fight_lhc_24,
                    R.drawable.ivp_game_norsatia_fight_lhc_25,
                    R.drawable.ivp_game_norsatia_fight_lhc_26,
                    R.drawable.ivp_game_norsatia_fight_lhc_27,
                    R.drawable.ivp_game_norsatia_fight_lhc_28,
                    R.drawable.ivp_game_norsatia_fight_lhc_29,
                    R.drawable.ivp_game_norsatia_fight_lhc_30,
                    R.drawable.ivp_game_norsatia_fight_lhc_31,
                    R.drawable.ivp_game_norsatia_fight_lhc_32,
                    R.drawable.ivp_game_norsatia_fight_lhc_33,
                    R.drawable.ivp_game_norsatia_fight_lhc_34,
                    R.drawable.ivp_game_norsatia_fight_lhc_35,
                    R.drawable.ivp_game_norsatia_fight_lhc_36,
                    R.drawable.ivp_game_norsatia_fight_lhc_37,
                    R.drawable.ivp_game_norsatia_fight_lhc_38,
                    R.drawable.ivp_game_norsatia_fight_lhc_39,
                    R.drawable.ivp_game_norsatia_fight_lhc_40,
                    R.drawable.ivp_game_norsatia_fight_lhc_41,
                    R.drawable.ivp_game_norsatia_fight_lhc_42,
                    R.drawable.ivp_game_norsatia_fight_lhc_43,
                    R.drawable.ivp_game_norsatia_fight_lhc_44,
                    R.drawable.ivp_game_norsatia_fight_lhc_45,
                    R.drawable.ivp_game_norsatia_fight_lhc_46,
                    R.drawable.ivp_game_norsatia_fight_lhc_47,
                    R.drawable.ivp_game_norsatia_fight_lhc_48,
                    R.drawable.ivp_game_norsatia_fight_lhc_49,
                    R.drawable.ivp_game_norsatia_fight_lhc_50
                )
                9 -> frames = intArrayOf(
                    R.drawable.ivp_game_norsatia_fight_dy_01, R.drawable.ivp_game_norsatia_fight_dy_02, R.drawable.ivp_game_norsatia_fight_dy_03, R.drawable.ivp_game_norsatia_fight_dy_04, R.drawable.ivp_game_norsatia_fight_dy_05, R.drawable.ivp_game_norsatia_fight_dy_06, R.drawable.ivp_game_norsatia_fight_dy_07, R.drawable.ivp_game_norsatia_fight_dy_08, R.drawable.ivp_game_norsatia_fight_dy_09, R.drawable.ivp_game_norsatia_fight_dy_10, R.drawable.ivp_game_norsatia_fight_dy_11, R.drawable.ivp_game_norsatia_fight_dy_12, R.drawable.ivp_game_norsatia_fight_dy_13, R.drawable.ivp_game_norsatia_fight_dy_14,
                    R.drawable.ivp_game_norsatia_fight_dy_15,
                    R.drawable.ivp_game_norsatia_fight_dy_16,
                    R.drawable.ivp_game_norsatia_fight_dy_17,
                    R.drawable.ivp_game_norsatia_fight_dy_18,
                    R.drawable.ivp_game_norsatia_fight_dy_19,
                    R.drawable.ivp_game_norsatia_fight_dy_20,
                    R.drawable.ivp_game_norsatia_fight_dy_21,
                    R.drawable.ivp_game_norsatia_fight_dy_22,
                    R.drawable.ivp_game_norsatia_fight_dy_23,
                    R.drawable.ivp_game_norsatia_fight_dy_24,
                    R.drawable.ivp_game_norsatia_fight_dy_25,
                    R.drawable.ivp_game_norsatia_fight_dy_26,
                    R.drawable.ivp_game_norsatia_fight_dy_27,
                    R.drawable.ivp_game_norsatia_fight_dy_28,
                    R.drawable.ivp_game_norsatia_fight_dy_29,
                    R.drawable.ivp_game_norsatia_fight_dy_30,
                    R.drawable.ivp_game_norsatia_fight_dy_31,
                    R.drawable.ivp_game_norsatia_fight_dy_32,
                    R.drawable.ivp_game_norsatia_fight_dy_33,
                    R.drawable.ivp_game_norsatia_fight_dy_34,
                    R.drawable.ivp_game_norsatia_fight_dy_35,
                    R.drawable.ivp_game_norsatia_fight_dy_36,
                    R.drawable.ivp_game_norsatia_fight_dy_37,
                    R.drawable.ivp_game_norsatia_fight_dy_38,
                    R.drawable.ivp_game_norsatia_fight_dy_39,
                    R.drawable.ivp_game_norsatia_fight_dy_40,
                    R.drawable.ivp_game_norsatia_fight_dy_41,
                    R.drawable.ivp_game_norsatia_fight_dy_42,
                    R.drawable.ivp_game_norsatia_fight_dy_43,
                    R.drawable.ivp_game_norsatia_fight_dy_44,
                    R.drawable.ivp_game_norsatia_fight_dy_45,
                    R.drawable.ivp_game_norsatia_fight_dy_46,
                    R.drawable.ivp_game_norsatia_fight_dy_47,
                    R.drawable.ivp_game_norsatia_fight_dy_48,
                    R.drawable.ivp_game_norsatia_fight_dy_49,
                    R.drawable.ivp_game_norsatia_fight_dy_50
                )
                else -> frames = intArrayOf()
            }

            // The handler is assigned before the reset block because that block clears callbacks
            // through request.handler.
            val request: ImageRequest = ImageRequest()
            request.listeners = ArrayList<Any?>()
            // The no-argument Handler binds to the calling thread's Looper and throws on a thread
            // that has none, so this function must run on a thread with a Looper, such as the main
            // thread.
            request.handler = Handler()
            // The reset inside the lock runs only if the new request already reports finished. It
            // clears cancelled and removes every pending callback and message on the handler.
            if (request.finished) {
                synchronized(request) {
                    request.cancelled = false
                    request.handler.removeCallbacksAndMessages(null)
                }
            }

            // These assignments run on every path, so the request always leaves here not
            // cancelled, not finished, with count -1 and a null bitmap.
            request.cancelled = false
            request.finished = false
            request.count = -1

            // Each frame id is wrapped in its own IntHolder and appended in frame order, so
            // position in listeners equals frame number minus one.
            for (frame in frames) {
                val holder = IntHolder()
                holder.value = frame
                request.listeners.add(holder)
            }

            request.bitmap = null
            return request
        }

        // A non-negative localeIndex wins, and fallbackIndex is used only when localeIndex is
        // negative. Either one goes through setAppLocale, which also saves the tag. Example: (-1,
        // 2) applies the locale that LocaleTransform.getLanguage returns for 2.
        fun applyLocale(context: Context, localeIndex: Int, fallbackIndex: Int) {
            if (localeIndex >= 0) {
                setAppLocale(
                    context,
                    com.luck.picture.lib.language.LocaleTransform.getLanguage(localeIndex)
                )
            } else if (fallbackIndex >= 0) {
                setAppLocale(
                    context,
                    com.luck.picture.lib.language.LocaleTransform.getLanguage(fallbackIndex)
                )
            } else {
                // When both indexes are negative, the device default locale is applied without the
                // comparison setAppLocale makes, and nothing is written under "KEY_LOCALE".
                val resources: Resources = context.getResources()
                val outMetrics: DisplayMetrics = resources.getDisplayMetrics()
                val configuration: Configuration = resources.getConfiguration()
                val defaultLocale: Locale = Locale.getDefault()
                configuration.setLocale(defaultLocale)
                context.createConfigurationContext(configuration)
                resources.updateConfiguration(configuration, outMetrics)
            }
        }

        // Builds the profile photo list: the avatar first, then the verified photos in their
        // original order, and possibly one trailing add entry.
        fun buildPhotoItems(
            avatar: String,
            photoList: List<NetworkProfilePhoto>,
            showAddButton: Boolean
        ): ArrayList<Any?> {
            val items: ArrayList<Any?> = ArrayList()
            // The avatar entry uses the same URL for both of its URL fields and is the only entry
            // built with true as its third argument.
            items.add(ProfilePhoto(avatar, avatar, true))
            val verifiedPhotos: ArrayList<NetworkProfilePhoto> = ArrayList()

            for (photo in photoList) {
                // Photos with authStatus 0 or lower are dropped; 1 and above are kept.
                if (photo.authStatus >= 1) {
                    verifiedPhotos.add(photo)
                }
            }

            val verifiedList: ArrayList<ProfilePhoto> = ArrayList(
                verifiedPhotos.size
            )

            for (photo in verifiedPhotos) {
                verifiedList.add(
                    ProfilePhoto(
                        photo.url,
                        photo.minUrl,
                        false,
                        false
                    )
                )
            }

            items.addAll(verifiedList)
            // The add entry is appended only when the list holds at most four items, that is the
            // avatar plus up to three photos. Avatar plus three gives five items with the add
            // entry; avatar plus four gives five items without it.
            if (showAddButton && items.size <= 4) {
                items.add(ProfilePhoto(addable = true))
            }

            return items
        }

        // Returns a playable MediaItem only when the cover scale type works out to NORMAL, and
        // null in every other case. The URL and the PK flag come from the stored Live record when
        // one exists, and from the LiveHost otherwise.
        fun toPlayUri(host: LiveHost): MediaItems? {
            val hostId: Int = host.hostId
            // Box.get returns the stored Live whose id equals the host id, or null when no record
            // exists.
            val live: Live? = CommonUtils.boxStore
                .boxFor(Live::class.java)
                .get(hostId.toLong())
            val result: Pair<String?, CoverVideoScaleType> = if (live == null) {
                val liveUrl: String? = host.liveUrl
                // A URL of four characters or fewer, or a host that is not live, skips
                // getCoverScaleType and gives NONE, so no MediaItem is made. For example, "abcd"
                // is rejected and "abcde" passes the length test.
                if (liveUrl != null && liveUrl.length > 4 && host.live) {
                    Pair(
                        liveUrl,
                        getCoverScaleType(liveUrl, host.pk, hostId.toString())
                    )
                } else {
                    Pair(liveUrl, CoverVideoScaleType.NONE)
                }
            } else {
                val playUrl: String? = live.playUrl
                // The stored record uses its own playUrl and isLiving result; the host's liveUrl
                // and live flag are not consulted on this branch.
                if (playUrl != null && playUrl.length > 4 && live.isLiving()) {
                    // With a stored record, a non-empty mixUrl takes the place of host.pk as the
                    // isPk argument.
                    val mixUrl: String = live.mixUrl
                    Pair(
                        playUrl,
                        getCoverScaleType(
                            playUrl,
                            mixUrl.length > 0,
                            hostId.toString()
                        )
                    )
                } else {
                    Pair(playUrl, CoverVideoScaleType.NONE)
                }
            }

            val url: String? = result.first
            // Only NORMAL produces a MediaItem. NONE and any other scale type return null even
            // when a URL is present.
            if (result.second == CoverVideoScaleType.NORMAL) {
                return MediaItems.fromUri(Uri.parse(url))
            }
            return null
        }
    }

}
