@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.bindings

import app.search.s
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewParent
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.b0_2
import com.liulishuo.okdownload.core.listener.DownloadListener2
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.savedstate.R
import com.welvidor.natives.ivp.chatroom.ui.report.ReportContentArg
import com.welvidor.natives.ivp.resource.R as ResR
import com.welvidor.natives.ivp.sdk.R as SdkR
import e0.f1_2
import e0.q_2
import e0.v_2
import app.compose.lazy.a0_2
import app.compose.lazy.x_2
import h2.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.solsatix.RoomViewModel
import app.post.ui.PostDetailViewModel
import app.post.ui.a2_2
import app.post.ui.c2_2
import app.post.ui.d2_2
import app.post.ui.e2_2
import app.post.ui.f2_2
import app.post.ui.j2
import app.post.ui.k2_2
import app.post.ui.l1_2
import app.post.ui.v0_2
import app.post.ui.y1_2
import app.post.ui.z1_2

/**
 * Another version's post-detail screen content, post list content and empty post state, moved out of
 * ChatUiUtils' companion: only ContentComposable, ScreenComposable and ListScreenComposableLambda call
 * them, and nothing names those; the view model, lambdas and list types they take exist nowhere. With
 * them a second copy of specialeffect's getFilePath/getFolder (getResourcePath/getResourceRoot), which
 * nothing calls, on effect types and a folder job that exist nowhere.
 */
object ChatUiUtilsUnused {
    @JvmStatic
    fun ScreenContent(
        viewModel: PostDetailViewModel,
        roomViewModel: RoomViewModel,
        modifier: androidx.compose.ui.Modifier,
        pbCommentInputView: f1_2?,
        listState: x_2?,
        visibleCommentInput: Boolean,
        contentDesc: Function1<*, *>,
        onLayoutContentHint: Function2<*, *, *>,
        onShowCommentDialog: Function1<*, *>,
        onHideCommentDialog: Function1<*, *>?,
        onFollowUser: () -> Unit,
        onClickUser: Function0<*>?,
        onVideoDoubleTap: Function1<*, *>?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.Composer
        comp.startRestartGroup(455495194)
        val base = (if (comp.changedInstance(viewModel)) 4 else 2) or changed or (if (comp.changedInstance(roomViewModel)) 32 else 16)
        // Bits 0x180 of changed belong to modifier; it is only checked here when the caller
        // left that group at 0. The listState group is only checked when bit 0x10 of defaults
        // is clear.
        val withModifier = (if ((changed and 0x180) == 0) base or (if (comp.changed(modifier)) 256 else 128) else base) or
            0xc00 or (if ((defaults and 0x10) == 0 && comp.changed(listState)) 16384 else 8192)
        // defaults bits used here: 0x10 listState, 0x20 visibleCommentInput, 0x800
        // onClickUser, 0x1000 onVideoDoubleTap.
        val visibleDefault = defaults and 0x20
        var dirty = if (visibleDefault != 0) {
            withModifier or 0x30000
        } else {
            withModifier or (if (comp.changed(visibleCommentInput)) 131072 else 65536)
        }
        dirty = dirty or (if (comp.changedInstance(contentDesc)) 1048576 else 524288) or
            (if (comp.changedInstance(onLayoutContentHint)) 8388608 else 4194304) or
            (if (comp.changedInstance(onShowCommentDialog)) 67108864 else 33554432) or 0x10000000
        var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (comp.changedInstance(onFollowUser)) 4 else 2) else changed1
        val clickUserDefault = defaults and 0x800
        if (clickUserDefault != 0) {
            dirty1 = dirty1 or 0x30
        } else if ((changed1 and 0x30) == 0) {
            dirty1 = dirty1 or (if (comp.changedInstance(onClickUser)) 32 else 16)
        }
        val doubleTapDefault = defaults and 0x1000
        if (doubleTapDefault != 0) {
            dirty1 = dirty1 or 0x180
        } else if ((changed1 and 0x180) == 0) {
            dirty1 = dirty1 or (if (comp.changedInstance(onVideoDoubleTap)) 256 else 128)
        }
        var resolvedPadding: f1_2?
        var resolvedListState: x_2?
        var visible = visibleCommentInput
        var resolvedHide: Function1<*, *>?
        var resolvedClickUser: Function0<*>?
        var resolvedDoubleTap: Function1<*, *>?
        if ((((dirty and 0x12492493) != 306783378 || (dirty1 and 0x93) != 146) || !comp.skipping)) {
            comp.startDefaults()
            val empty = androidx.compose.runtime.Composer.Empty
            val flags: Int
            // With bit 0 of changed set and comp.defaultsInvalid false, the caller's arguments are kept as
            // given and no defaults are resolved or recreated.
            if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                comp.skipToGroupEnd()
                resolvedPadding = pbCommentInputView
                resolvedListState = listState
                resolvedClickUser = onClickUser
                // 0x8fffffff clears bits 28 to 30; 0xe000.inv() clears the listState group
                // (bits 13 to 15) when listState was defaulted.
                flags = (if ((defaults and 0x10) != 0) dirty and 0xe000.inv() else dirty) and 0x8fffffff.toInt()
                resolvedHide = onHideCommentDialog
                resolvedDoubleTap = onVideoDoubleTap
            } else {
                val defaultPadding = androidx.compose.foundation.layout.a_2.a(0.0f, 6, 1)
                if ((defaults and 0x10) != 0) {
                    resolvedListState = a0_2.a(comp)
                    // The listState bits are dropped so the later checks treat a defaulted
                    // state as unknown rather than as the caller's.
                    dirty = dirty and 0xe000.inv()
                } else {
                    resolvedListState = listState
                }
                if (visibleDefault != 0) {
                    visible = true
                }
                val viewModelChanged = (dirty and 0xe) == 4 || comp.changedInstance(viewModel)
                var hide = comp.rememberedValue()
                // The default hide callback is rebuilt whenever viewModel changes, so it never
                // keeps a stale view model.
                if (viewModelChanged || hide === empty) {
                    hide = y1_2(viewModel, 0)
                    comp.updateRememberedValue(hide)
                }
                resolvedHide = if ((defaults and 0x200) != 0) hide as Function1<*, *> else onHideCommentDialog
                flags = dirty and 0x8fffffff.toInt()
                if (clickUserDefault != 0) {
                    var clickUser = comp.rememberedValue()
                    // Unlike hide, this default is created only while the slot is empty and is
                    // then reused for the life of the slot.
                    if (clickUser === empty) {
                        clickUser = i9.u_2(2)
                        comp.updateRememberedValue(clickUser)
                    }
                    resolvedClickUser = clickUser as Function0<*>
                } else {
                    resolvedClickUser = onClickUser
                }
                if (doubleTapDefault != 0) {
                    var doubleTap = comp.rememberedValue()
                    if (doubleTap === empty) {
                        doubleTap = s2.a0_2(17)
                        comp.updateRememberedValue(doubleTap)
                    }
                    resolvedDoubleTap = doubleTap as Function1<*, *>
                } else {
                    resolvedDoubleTap = onVideoDoubleTap
                }
                resolvedPadding = defaultPadding
            }
            comp.endDefaults()
            val uiState = b0_2.o(viewModel.uiState, comp)
            val viewModelFlags = flags and 0xe
            // Rebuilt when the viewModel group or the onFollowUser group (dirty1 and 0xe)
            // reads 4.
            val effectInvalid = (viewModelFlags == 4 || comp.changedInstance(viewModel)) or ((dirty1 and 0xe) == 4)
            var effect = comp.rememberedValue()
            if (effectInvalid || effect === empty) {
                effect = nl.o_2(viewModel, onFollowUser, null, 24)
                comp.updateRememberedValue(effect)
            }
            b0_2.g(comp, Unit, effect as Function2<*, *, *>)
            val latestContentDesc = b0_2.E(contentDesc, comp)
            val latestLayoutHint = b0_2.E(onLayoutContentHint, comp)
            val latestShowComment = b0_2.E(onShowCommentDialog, comp)
            val latestHideComment = b0_2.E(resolvedHide, comp)
            val latestDoubleTap = b0_2.E(resolvedDoubleTap, comp)
            // Only viewModel invalidates callbacks. The E-wrapped values passed in stay the
            // same objects, so a new contentDesc or dialog lambda does not rebuild f2_2.
            val callbacksInvalid = viewModelFlags == 4 || comp.changed(viewModel)
            var callbacks = comp.rememberedValue()
            if (callbacksInvalid || callbacks === empty) {
                callbacks = f2_2(latestContentDesc, viewModel, latestLayoutHint, latestShowComment, latestHideComment)
                comp.updateRememberedValue(callbacks)
            }
            b0_2.a(
                l1_2.a.a(visible),
                d1.i_2.f(
                    -656273062,
                    c2_2(
                        roomViewModel, resolvedClickUser, viewModel, modifier, callbacks as f2_2,
                        resolvedPadding, resolvedListState, visible, uiState, latestDoubleTap,
                    ),
                    comp,
                ),
                comp,
                56,
            )
        } else {
            comp.skipToGroupEnd()
            resolvedPadding = pbCommentInputView
            resolvedHide = onHideCommentDialog
            resolvedClickUser = onClickUser
            resolvedDoubleTap = onVideoDoubleTap
            resolvedListState = listState
        }
        // Stores the resolved defaults together with the original changed, changed1 and
        // defaults masks for the next restart.
        comp.endRestartGroup()?.updateScope(
            d2_2(
                viewModel, roomViewModel, modifier, resolvedPadding, resolvedListState, visible, contentDesc,
                onLayoutContentHint, onShowCommentDialog, resolvedHide, onFollowUser, resolvedClickUser,
                resolvedDoubleTap, changed, changed1, defaults,
            ))
    }

    @JvmStatic
    fun ListContent(
        items: List<*>,
        listType: wn.o_2,
        loadStatus: hi.b_2,
        showFooterLoading: Boolean,
        roomViewModel: RoomViewModel,
        enablePullToRefresh: Boolean,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        modifier: androidx.compose.ui.Modifier,
        listAction: pn.b0_2?,
        pbCommentInputView: f1_2,
        state: x_2,
        visibleCommentInput: Boolean,
        candidates: List<*>,
        enableAtRecommend: Boolean,
        currentUserId: Int,
        onDynamicClick: Function0<*>?,
        onLiked: Function1<*, *>?,
        composer: Composer,
        changed: Int,
    ) {
        val comp = composer as androidx.compose.runtime.Composer
        comp.startRestartGroup(120505019)
        var dirty = changed or (if (comp.changed(items)) 4 else 2) or (if (comp.changed(listType.ordinal)) 32 else 16) or
            (if (comp.changed(loadStatus.ordinal)) 256 else 128)
        dirty = dirty or (if (comp.changed(showFooterLoading)) 2048 else 1024)
        dirty = dirty or (if (comp.changedInstance(roomViewModel)) 16384 else 8192)
        dirty = dirty or (if (comp.changed(enablePullToRefresh)) 131072 else 65536)
        dirty = dirty or (if (comp.changedInstance(onRefresh)) 1048576 else 524288)
        dirty = dirty or (if (comp.changedInstance(onLoadMore)) 8388608 else 4194304) or
            (if (comp.changed(modifier)) 67108864 else 33554432) or
            (if (comp.changed(listAction)) 536870912 else 268435456)
        val dirty1 = (if (comp.changed(pbCommentInputView)) 4 else 2) or (if (comp.changed(state)) 32 else 16) or
            (if (comp.changed(visibleCommentInput)) 256 else 128) or (if (comp.changed(candidates)) 2048 else 1024) or
            (if (comp.changed(enableAtRecommend)) 16384 else 8192) or (if (comp.changed(currentUserId)) 131072 else 65536) or
            (if (comp.changedInstance(onDynamicClick)) 1048576 else 524288) or (if (comp.changedInstance(onLiked)) 8388608 else 4194304)
        // Same test as ScreenContent: 0x492493 and 4793490 (0x492492) differ only in bit 0 and
        // cover the low bit of dirty1's eight groups.
        if ((((dirty and 0x12492493) != 306783378 || (0x492493 and dirty1) != 4793490) || !comp.skipping)) {
            comp.startDefaults()
            if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                comp.skipToGroupEnd()
            }
            comp.endDefaults()
            var firstIndexState = comp.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // Both indices start at -1 and flag starts false. Each is created once per slot
            // and kept across recompositions.
            if (firstIndexState === empty) {
                firstIndexState = androidx.compose.runtime.mutableIntStateOf(-1)
                comp.updateRememberedValue(firstIndexState)
            }
            val firstIndex = firstIndexState as MutableIntState
            var secondIndexState = comp.rememberedValue()
            if (secondIndexState === empty) {
                secondIndexState = androidx.compose.runtime.mutableIntStateOf(-1)
                comp.updateRememberedValue(secondIndexState)
            }
            val secondIndex = secondIndexState as MutableIntState
            var flagState = comp.rememberedValue()
            if (flagState === empty) {
                flagState = androidx.compose.runtime.mutableStateOf(false)
                comp.updateRememberedValue(flagState)
            }
            val flag = flagState as androidx.compose.runtime.MutableState<Any?>
            val pullState = f1.k_2.c(arrayOf<Any?>(), u0.m_2.b, u0.b_2.f, comp, 3072, 4) as u0.m_2
            // Rebuilt when visibleCommentInput (0x380 == 256), state (0x70 group) or items
            // (0xe == 4) change.
            val scrollInvalid = ((dirty1 and 0x380) == 256) or
                ((((dirty1 and 0x70) xor 0x30) > 32 && comp.changed(state)) || (dirty1 and 0x30) == 32) or
                ((dirty and 0xe) == 4)
            var scrollEffect = comp.rememberedValue()
            if (scrollInvalid || scrollEffect === empty) {
                scrollEffect = q4.x_2(visibleCommentInput, firstIndex, secondIndex, state, items, flag, null)
                comp.updateRememberedValue(scrollEffect)
            }
            b0_2.i(items, visibleCommentInput, scrollEffect as Function2<*, *, *>, comp)
            val latestLoadStatus = b0_2.E(loadStatus, comp)
            val latestFooterLoading = b0_2.E(showFooterLoading, comp)
            val latestListType = b0_2.E(listType, comp)
            val latestLoadMore = b0_2.E(onLoadMore, comp)
            var loadMoreState = comp.rememberedValue()
            // Created only once, so it keeps the state passed on first composition. listType,
            // footer loading and load status reach it through the E wrappers.
            if (loadMoreState === empty) {
                loadMoreState = androidx.compose.runtime.derivedStateOf(eo.i_2(state, latestListType, latestFooterLoading, latestLoadStatus, 1))
                comp.updateRememberedValue(loadMoreState)
            }
            val shouldLoadMore = loadMoreState as State<*>
            val shouldLoadMoreValue = shouldLoadMore.value as Boolean
            val loadMoreChanged = comp.changed(latestLoadMore)
            var loadMoreEffect = comp.rememberedValue()
            // Rebuilt only when the load-more wrapper itself changes; the effect below is
            // keyed on the current shouldLoadMore value.
            if (loadMoreChanged || loadMoreEffect === empty) {
                loadMoreEffect = s(shouldLoadMore, latestLoadMore, null, 22)
                comp.updateRememberedValue(loadMoreEffect)
            }
            b0_2.g(comp, shouldLoadMoreValue, loadMoreEffect as Function2<*, *, *>)
            val loading = hi.b_2.LOADING
            // A non-empty list while LOADING counts as refreshing. An empty one counts as
            // initialLoading instead, so the two are never true together.
            val refreshing = loadStatus == loading && items.isNotEmpty()
            // Pull-to-refresh wraps the list only for ALL and DETAIL. Every other list type
            // gets a plain box, and onRefresh is never used for it.
            val pullEnabled = listType == wn.o_2.ALL || listType == wn.o_2.DETAIL
            val initialLoading = items.isEmpty() && loadStatus == loading
            // An empty list with any status other than LOADING, FINISHED or COMPLETE shows
            // neither the empty state nor initial loading.
            val showEmpty = items.isEmpty() && (loadStatus == hi.b_2.FINISHED || loadStatus == hi.b_2.COMPLETE)
            val latestDynamicClick = b0_2.E(onDynamicClick, comp)
            var bottomState = comp.rememberedValue()
            if (bottomState === empty) {
                bottomState = androidx.compose.runtime.derivedStateOf(ov.n_2(8, listType, state))
                comp.updateRememberedValue(bottomState)
            }
            val atBottom = bottomState as State<*>
            val atBottomValue = atBottom.value as Boolean
            val candidateCount = candidates.size
            // Rebuilt when enableAtRecommend's group reads 16384 or the dynamic-click wrapper
            // changes.
            val recommendInvalid = ((dirty1 and 0xe000) == 16384) or comp.changed(latestDynamicClick)
            var recommendEffect = comp.rememberedValue()
            if (recommendInvalid || recommendEffect === empty) {
                recommendEffect = v0_2(enableAtRecommend, atBottom, latestDynamicClick, null)
                comp.updateRememberedValue(recommendEffect)
            }
            b0_2.h(atBottomValue, candidateCount, enableAtRecommend, recommendEffect as Function2<*, *, *>, comp)
            val latestListAction = b0_2.E(listAction, comp)
            // Both handlers read the current listAction value and are rebuilt together when it
            // changes, sharing the same index states.
            val actionChanged = comp.changed(latestListAction.value as pn.b0_2?)
            var firstHandler = comp.rememberedValue()
            if (actionChanged || firstHandler === empty) {
                firstHandler = k2_2(latestListAction, firstIndex, secondIndex)
                comp.updateRememberedValue(firstHandler)
            }
            val actionHandler = firstHandler as k2_2
            val actionChanged2 = comp.changed(latestListAction.value as pn.b0_2?)
            var secondHandler = comp.rememberedValue()
            if (actionChanged2 || secondHandler === empty) {
                secondHandler = j2(latestListAction, firstIndex, secondIndex)
                comp.updateRememberedValue(secondHandler)
            }
            val actionHandler2 = secondHandler as j2
            val listContent = d1.i_2.f(
                -950434783,
                e2_2(
                    showEmpty, state, pbCommentInputView, candidates, onLiked, items, listType, roomViewModel,
                    enablePullToRefresh, actionHandler, currentUserId, actionHandler2, visibleCommentInput,
                    latestListAction, loadStatus, onLoadMore, initialLoading, pullState, firstIndex, secondIndex,
                    flag,
                ),
                comp,
            )
            if (pullEnabled) {
                comp.startReplaceGroup(-617721463)
                u0.c.a(
                    refreshing,
                    onRefresh,
                    modifier.fillMaxSize(1.0f),
                    pullState,
                    null,
                    d1.i_2.f(-867939257, z1_2(0, pullState, refreshing), comp),
                    listContent,
                    comp,
                    ((dirty shr 15) and 0x70) or 0x1b0000,
                )
                comp.endReplaceGroup()
            } else {
                comp.startReplaceGroup(-617247349)
                val fillModifier = modifier.fillMaxSize(1.0f)
                val measurePolicy = q_2.d(i1.c.a, false)
                val hash = comp.compoundKeyHash
                val locals = comp.currentCompositionLocalMap
                val materialized = comp.materialize(fillModifier)
                val createNode = j_2.b
                comp.startReusableNode()
                if (comp.inserting) {
                    comp.createNode(createNode)
                } else {
                    comp.useNode()
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(measurePolicy, j_2.f)
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(locals, j_2.e)
                val setHash = j_2.g
                if (comp.inserting || comp.rememberedValue() != hash) {
                    q3.d_2.w(hash, comp, hash, setHash)
                }
                androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(materialized, j_2.d)
                listContent.invoke(androidx.compose.foundation.layout.b_2.a, comp, 54)
                comp.endNode()
                comp.endReplaceGroup()
            }
        } else {
            comp.skipToGroupEnd()
        }
        comp.endRestartGroup()?.updateScope(
            a2_2(
                items, listType, loadStatus, showFooterLoading, roomViewModel, enablePullToRefresh, onRefresh,
                onLoadMore, modifier, listAction, pbCommentInputView, state, visibleCommentInput, candidates,
                enableAtRecommend, currentUserId, onDynamicClick, onLiked, changed,
            ))
    }

    @JvmStatic
    fun EmptyDynamicState(changed: Int, composer: Composer) {
        val comp = composer as androidx.compose.runtime.Composer
        comp.startRestartGroup(455835100)
        if (((changed != 0) || !comp.skipping)) {
            val companion = androidx.compose.ui.Modifier
            val fillModifier = companion.fillMaxSize(1.0f)
            val centerHorizontally = i1.c.n
            val columnPolicy = v_2.a(e0.k_2.c, centerHorizontally, comp, 48)
            val hash = comp.compoundKeyHash
            val locals = comp.currentCompositionLocalMap
            val materialized = comp.materialize(fillModifier)
            val createNode = j_2.b
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(createNode)
            } else {
                comp.useNode()
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(columnPolicy, j_2.f)
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(locals, j_2.e)
            val setHash = j_2.g
            if (comp.inserting || comp.rememberedValue() != hash) {
                q3.d_2.w(hash, comp, hash, setHash)
            }
            androidx.compose.runtime.Updater<androidx.compose.ui.node.ComposeUiNode>(comp).set(materialized, j_2.d)
            e0.e_2.d(comp, companion.height(Dp(100f)))
            f_2.a(oa.a_2.J(ResR.drawable.empty_heart_ic, comp, 0), null, null, null, null, 0.0f, null, comp, 48, 124)
            e0.e_2.d(comp, companion.height(Dp(12f)))
            s0.x1_2.b(
                "\u6682\u65e0\u52a8\u6001", null, p1.o_2.d(4285493103L), e_2.C(14), null, 0L, null, null, 0L, 0,
                false, 0, 0, null, comp, 3462, 0, 131058,
            )
            comp.endNode()
        } else {
            comp.skipToGroupEnd()
        }
        comp.endRestartGroup()?.updateScope(s2.z_2(changed, 19))
    }

    @JvmStatic
    suspend fun getResourcePath(
        category: wo.c,
        context: Context,
        id: Int,
        format: wo.h_2,
        type: wo.e_2,
    ): String? {
        // A null root gives a null path, with no name built.
        val root = getResourceRoot(category, context, format) ?: return null
        // SVGA gifts and cars keep their files in a folder named after the id
        val name = if (format == wo.h_2.SVGA && (category == wo.c.GIFT || category == wo.c.CAR) &&
            (type == wo.e_2.SVGA || type == wo.e_2.MP3)
        ) {
            "$id/$id${type.extension}"
        } else {
            "$id${type.extension}"
        }
        return "$root/$name"
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun getResourceRoot(category: wo.c, context: Context, format: wo.h_2): String? =
        withContext(
            Dispatchers.IO,
            km.i_2(format, category, context, null, 5) as suspend CoroutineScope.() -> String?,
        )
}
