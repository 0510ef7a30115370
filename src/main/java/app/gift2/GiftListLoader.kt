/*
 * Keeps a local gift list in step with the server. It reads the stored list's version from shared
 * preferences, sends it with the gifts request, and on a 200 reply with a new version clears the
 * cached gift animation files and records that version. A gift list in the reply is turned into
 * Gift records that replace the whole local box. On a null list, an error code or a failed
 * request, the stored records are returned instead.
 */
package app.gift2

import com.welvidor.ivp.core.api.model.NetworkGiftsInfo
import com.welvidor.ivp.core.data.Gift
import com.welvidor.natives.ivp.common.bean.HttpResult
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.sdk.R
import app.config.UserCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.welvidor.natives.ivp.common.bean.ImiRequestMap
import com.welvidor.natives.ivp.common.http.NetManager
import com.welvidor.natives.ivp.common.http.withResponseDispatcher as requestJsonResult
import app.ui2.CommonUtils
import app.ui2.SharedPrefs
import app.ui2.ToastUtils

class GiftListLoader {
    /**
     * updateGiftCache runs only when the server version differs from the cached one, after the
     * file caches are cleared and before the new version is saved.
     */
    suspend fun loadGiftList(updateGiftCache: (() -> Unit)?): List<Gift> {
        val giftDao = CommonUtils.boxStore.boxFor(Gift::class.java)
        // version of the locally stored gift list
        val cachedVersion: String = withContext(Dispatchers.IO) {
            // An empty box sends an empty version, so any non-empty server version counts as new
            // and the file caches are cleared again even if the saved version key survived.
            if (giftDao.isEmpty) "" else SharedPrefs.getInstance("giftLists").getString("version_v2")
        }
        val result = requestJsonResult {
            NetManager.mobileService.gifts(body = NetManager.createStampedRequestBody(ImiRequestMap().apply { put("version", cachedVersion) }))
        }
        if (result is HttpResult.Success<*>) {
            val resp = result.data as NetworkGiftsInfo
            when (resp.code) {
                200 -> {
                    if (resp.version != cachedVersion) {
                        IvpCommonUtils.deleteFilesInDirectory(UserCache.swfPath)
                        IvpCommonUtils.deleteFilesInDirectory(UserCache.png32Path)
                        IvpCommonUtils.deleteFilesInDirectory(UserCache.mp4GiftPath)
                        IvpCommonUtils.deleteFilesInDirectory(UserCache.svgaGiftPath)
                        updateGiftCache?.invoke()
                        // The version is saved even when the reply has no gift list; in that case
                        // the old records stay in the box.
                        SharedPrefs.getInstance("giftLists")
                            .put("version_v2", resp.version)
                    }

                    val networkGifts = resp.data?.giftList
                    if (networkGifts != null) {
                        val gifts = ArrayList<Gift>()
                        val size = networkGifts.size
                        for (index in 0 until size) {
                            val networkGift = networkGifts[index]
                            val gift = Gift()
                            // Ids are positional, 1 to n in server order, so the same gift can get
                            // a new id when the list order changes.
                            val id = index + 1
                            gift.id = id.toLong()
                            gift.achieveLevel = networkGift.achieveLevel
                            gift.categoryId = networkGift.categoryId
                            gift.deamonLevel = networkGift.deamonLevel
                            gift.displayType = networkGift.displayType
                            gift.giftName = networkGift.giftName
                            gift.giftSenderCurrency = networkGift.giftSenderCurrency
                            gift.giftSn = networkGift.giftSn
                            gift.giftType = networkGift.giftType
                            gift.isNewUserGift = networkGift.isNewUserGift
                            gift.lotteryType = networkGift.lotteryType
                            gift.mobileLiveShow = networkGift.mobileLiveShow
                            gift.richLevel = networkGift.richLevel
                            gift.userId = networkGift.userId
                            gift.vipLevel = networkGift.vipLevel
                            gift.loveLevel = networkGift.realloveLevel
                            // Tips are joined in a fixed order (prize, luxury, tool, plain,
                            // special), each but plain under its bracket label and separated by
                            // newlines; for example, prize tip A and tool tip B give 【中奖】A, a
                            // newline, then 【道具】B.
                            var desc = ""
                            if (networkGift.prizeTips != "") {
                                desc = "【中奖】" + networkGift.prizeTips
                            }
                            if (networkGift.luxuryTips != "") {
                                // A newline is added only when desc already holds text, so desc
                                // never begins with a newline.
                                if (desc.length > 0) {
                                    desc = "$desc\n"
                                }
                                desc = desc + "【奢侈】" + networkGift.luxuryTips
                            }
                            if (networkGift.toolTips != "") {
                                if (desc.length > 0) {
                                    desc = "$desc\n"
                                }
                                desc = desc + "【道具】" + networkGift.toolTips
                            }
                            if (networkGift.plainTips != "") {
                                if (desc.length > 0) {
                                    desc = "$desc\n"
                                }
                                desc = desc + networkGift.plainTips
                            }
                            if (networkGift.specialTips != "") {
                                if (desc.length > 0) {
                                    desc = "$desc\n"
                                }
                                desc = desc + "【特殊】" + networkGift.specialTips
                            }
                            gift.desc = desc
                            gifts.add(gift)
                        }
                        // The old records are cleared before the new ones go in, on the IO
                        // dispatcher; an empty list from the server leaves the box empty.
                        withContext(Dispatchers.IO) {
                            giftDao.removeAll()
                            giftDao.put(gifts)
                        }
                        return gifts
                    } else {
                        return giftDao.all
                    }
                }

                // These codes show a generic server-error toast and then fall through to the
                // stored list, as any other code does after showing the server's own message.
                501, 701 -> {
                    ToastUtils.showToastResource(R.string.imi_toast_common_server_error)
                }

                else -> {
                    ToastUtils.showToastText(resp.msg)
                }
            }
        }

        // Reached on a failed request or a non-200 code, returning whatever the box holds.
        return giftDao.all
    }
}
