/*
 * Turns server gift records into Gift objects, sorts them into the gift dialog's category lists,
 * and builds a GiftDialogBundle from room entry data. convertNetworkGifts produces the Gift list,
 * and groupGifts then reads it together with a GiftDialogBundle, which toGiftDialogBundle can
 * build from EnterRoomData. groupGifts rewrites categoryId and displayType on the Gift objects it
 * is given, so the caller's list keeps those changes after the call. Every category list goes
 * through paginate, which drops repeated giftIds and splits the rest into pages of eight.
 */
package com.welvidor.natives.ivp.gift

import com.welvidor.ivp.core.api.model.NetworkGift
import com.welvidor.ivp.core.data.Gift
import com.welvidor.ivp.core.data.User
import com.welvidor.ivp.core.util.Timber
import com.welvidor.natives.ivp.chatroom.entity.GiftInfo
import com.welvidor.natives.ivp.chatroom.gift.data.GiftDialogBundle
import com.welvidor.natives.ivp.common.bean.response.EnterRoomData

object GiftMapper {

    /**
     * 将接口返回的 [NetworkGift] 转换为 [Gift]，并把各类提示拼接为礼物描述。
     */
    fun convertNetworkGifts(networkGiftList: List<NetworkGift>): List<Gift> {
        return mutableListOf<Gift>().apply {
            networkGiftList.forEachIndexed { index, networkGift ->
                add(
                    Gift().apply {
                        // The id comes from the gift's place in the input list, counting from one,
                        // not from the server: the third entry gets id 3.
                        id = (index + 1).toLong()
                        achieveLevel = networkGift.achieveLevel
                        categoryId = networkGift.categoryId
                        deamonLevel = networkGift.deamonLevel
                        displayType = networkGift.displayType
                        giftName = networkGift.giftName
                        giftSenderCurrency = networkGift.giftSenderCurrency
                        giftSn = networkGift.giftSn
                        giftType = networkGift.giftType
                        isNewUserGift = networkGift.isNewUserGift
                        lotteryType = networkGift.lotteryType
                        mobileLiveShow = networkGift.mobileLiveShow
                        richLevel = networkGift.richLevel
                        userId = networkGift.userId
                        vipLevel = networkGift.vipLevel
                        loveLevel = networkGift.realloveLevel
                        // Each non-empty tip goes on its own line in a fixed order (prize, luxury,
                        // tool, plain, special), and all but the plain tip get a bracketed label.
                        // For example, prizeTips "A" and plainTips "B" give "【中奖】A\nB", and five
                        // empty tips give "".
                        desc = buildString {
                            if (networkGift.prizeTips != "") {
                                if (length > 0) {
                                    append("\n")
                                }
                                append("【中奖】${networkGift.prizeTips}")
                            }
                            if (networkGift.luxuryTips != "") {
                                if (length > 0) {
                                    append("\n")
                                }
                                append("【奢侈】${networkGift.luxuryTips}")
                            }
                            if (networkGift.toolTips != "") {
                                if (length > 0) {
                                    append("\n")
                                }
                                append("【道具】${networkGift.toolTips}")
                            }
                            if (networkGift.plainTips != "") {
                                if (length > 0) {
                                    append("\n")
                                }
                                append("${networkGift.plainTips}")
                            }
                            if (networkGift.specialTips != "") {
                                if (length > 0) {
                                    append("\n")
                                }
                                append("【特殊】${networkGift.specialTips}")
                            }
                        }
                    },
                )
            }
        }
    }

    /**
     * 将原始礼物列表按分类转换为分页后的礼物列表键值对。
     *
     * @return Key: 0-分类1 1-分类2 2-分类12 3-分类13及 sGiftList 中的分类0礼物 4-分类5
     */
    fun groupGifts(
        giftList: List<Gift>,
        args: GiftDialogBundle,
        user: User,
    ): HashMap<Int, List<List<GiftInfo>>> {
        // Each specialGifts entry has the form "gift-category": "100-5" moves gift 100 into
        // category 5. An entry without two numeric parts throws, and a repeated gift keeps the
        // last category given.
        val specialMaps = HashMap<Int, Int>()
        if (args.specialGifts != null) {
            for (entry in args.specialGifts) {
                val key = entry.split(Regex("-")).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toInt()
                val value = entry.split(Regex("-")).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].toInt()
                specialMaps[key] = value
            }
        }
        // -1 stands for "no annual free gift" when the field is empty or not a number.
        val luckGiftId: Int = if (args.annualFreeGiftId.isNotEmpty()) {
            try {
                args.annualFreeGiftId.toInt()
            } catch (exception: NumberFormatException) {
                -1
            }
        } else {
            -1
        }
        val listCommon: MutableList<GiftInfo> = ArrayList()
        val listRegular: MutableList<GiftInfo> = ArrayList()
        val listBoss: MutableList<GiftInfo> = ArrayList()
        val listWedding: MutableList<GiftInfo> = ArrayList()
        val listOneYuan: MutableList<GiftInfo> = ArrayList()
        val listMagic: MutableList<GiftInfo> = ArrayList()

        // These hold the newHost versions of gifts 1017 and 2542, which are placed at fixed
        // positions after the loop.
        var froze2Yuan: GiftInfo? = null
        var coupon2Yuan: GiftInfo? = null

        for (gift: Gift in giftList) {
            // giftSn must parse as an Int, or the whole grouping throws NumberFormatException.
            val typeId: Int = gift.giftSn.toInt()
            if (specialMaps.containsKey(typeId)) {
                Timber.d("specialGift=$typeId")
                val actualCategory: Int = specialMaps[typeId]!!
                // This changes the caller's Gift. The annual free gift check below runs after it,
                // so that gift always ends up in category 1.
                gift.categoryId = actualCategory
                gift.displayType = 1
            }
            if (luckGiftId == typeId) {
                gift.categoryId = 1
                gift.displayType = 1
            }
            val info = GiftInfo(
                giftId = typeId,
                giftPrice = gift.giftSenderCurrency,
                giftName = gift.giftName,
                displayType = gift.displayType,
                giftGifType = gift.giftType,
                giftCategoryType = gift.categoryId,
                vipLevel = gift.vipLevel,
                richLevel = gift.richLevel,
                desc = gift.desc,
                isNewUserGift = gift.isNewUserGift,
                daemonLevel = gift.deamonLevel,
                achieveLevel = gift.achieveLevel,
                loveLevel = gift.loveLevel,
                giftStar = args.giftStarIdList.contains(gift.giftSn),
            )
            // Gifts 1017 and 2542 are forced visible only for new hosts and are left out entirely
            // otherwise. When kept, they also go through the category switch below, so they can
            // end up in a list twice; paginate keeps whichever copy comes first.
            if (args.newHost) {
                if (typeId == 1017) {
                    info.displayType = 1
                    info.giftCategoryType = 1
                    froze2Yuan = info
                }
                if (typeId == 2542) {
                    info.displayType = 1
                    info.giftCategoryType = 12
                    coupon2Yuan = info
                }
            } else if (typeId == 1017 || typeId == 2542) {
                Timber.i("忽略非新主播花骨朵礼物 $typeId")
                continue
            }

            // The exclusive ids are compared as strings, and only category 0 gifts count. They are
            // appended to the key 3 list once the loop is over.
            if (args.userExclusiveIdList.contains(typeId.toString()) && info.giftCategoryType == 0) {
                listCommon.add(info)
            }

            // A gift with displayType 0 reaches no category list, and neither does any category
            // other than 1, 2, 5, 12 and 13.
            if (info.displayType != 0) {
                when (info.giftCategoryType) {
                    2 -> {
                        listBoss.add(info)
                    }

                    1 -> {
                        if (info.giftId == luckGiftId) {
                            // The annual free gift always goes to the front of category 1.
                            listRegular.add(0, info)
                        } else {
                            listRegular.add(info)
                        }
                    }

                    5 -> {
                        listMagic.add(info)
                    }

                    12 -> {
                        if (gift.isNewUserGift == 1) {
                            // 新用户礼物，仅两周内的新用户可见
                            if (user.is2WeekUser == 1) {
                                listWedding.add(info)
                            }
                        } else {
                            listWedding.add(info)
                        }
                    }

                    13 -> {
                        // A positive userId limits the gift to that one user.
                        if (gift.userId > 0) {
                            if (user.uid == gift.userId) {
                                listOneYuan.add(info) // 只有指定用户才可见
                            }
                        } else {
                            listOneYuan.add(info) // 所有用户可见
                        }
                    }
                }
            }
        }

        if (froze2Yuan != null) { // 金豆版花骨朵插入到分类1列表中最后一个免费礼物的位置
            val realGiftList = listRegular
            Timber.i("add 新主播金豆版花骨朵")
            // Inserting at the last free gift's index places the gift just before that free gift.
            // With prices [0, 0, 10] the index is 1, giving [0, gift, 0, 10]. If no gift is free,
            // it goes to the front.
            var position: Int = realGiftList.indexOfLast { it.giftPrice == 0 }
            if (position == -1) {
                position = 0
            }
            realGiftList.add(position, froze2Yuan)
        }
        // This is inserted even when the loop left gift 2542 out of the list by the new-user-gift
        // rule.
        if (coupon2Yuan != null) { // 贝壳版花骨朵插入到分类12列表首位
            val realGiftList = listWedding
            Timber.i("add 新主播贝壳版花骨朵")
            realGiftList.add(0, coupon2Yuan)
        }
        // The exclusive gifts are de-duplicated by giftId, keeping the first one, before they are
        // appended after the category 13 gifts.
        val uniqueCommonList: MutableList<GiftInfo> = ArrayList()
        val uniqueGiftIdSet = HashSet<Int>()
        for (i in listCommon) {
            if (uniqueGiftIdSet.add(i.giftId)) {
                uniqueCommonList.add(i)
            }
        }
        listOneYuan.addAll(uniqueCommonList)

        val result: HashMap<Int, List<List<GiftInfo>>> = HashMap()
        result[0] = listRegular.paginate()
        result[1] = listBoss.paginate()
        result[2] = listWedding.paginate()
        result[3] = listOneYuan.paginate()
        result[4] = listMagic.paginate()
        return result
    }

    /**
     * A null giftStar gives an empty star list, so the contains check in groupGifts still works.
     * isRealLoveMember is true only when isRoomLove is 1.
     */
    fun EnterRoomData.toGiftDialogBundle(): GiftDialogBundle {
        return GiftDialogBundle(
            uid = uid,
            roomId = roomId,
            hostId = hostId,
            hostNick = zNickName,
            newHost = newHost,
            defaultCommand = defaultRedPackageCommand,
            isRealLoveMember = isRoomLove == 1,
            daemonType = deamonType,
            userExclusiveIdList = sGiftList,
            specialGifts = specialGifts,
            annualFreeGiftId = freeGift,
            userSecretKey = userSecretKey,
            giftStarIdList = giftStar?.map { it.giftSn } ?: emptyList(),
            godWealthRemainSecond = userGodWealth,
        )
    }

    /**
     * Gifts keep their list order, and when a giftId repeats only its first occurrence stays.
     */
    fun List<GiftInfo>.paginate(): ArrayList<List<GiftInfo>> {
        // distinct by giftId
        val uniqueList: MutableList<GiftInfo> = ArrayList()
        val uniqueSet = HashSet<Int>()
        for (info in this) {
            if (uniqueSet.add(info.giftId)) {
                uniqueList.add(info)
            }
        }

        // 每页 8 个礼物
        val pageCount = (uniqueList.size - 1) / 8 + 1
        val result: ArrayList<List<GiftInfo>> = ArrayList()
        // The page count rounds up. 17 unique gifts give 3 pages covering [0,8), [8,16) and
        // [16,17). An empty list gives one empty page, because (0 - 1) / 8 truncates to 0.
        for (pageIndex in 0 until pageCount) {
            val fromIndex = pageIndex * 8
            val toIndex = (pageIndex + 1) * 8
            // The pages are subList views over uniqueList, so they share its storage rather than
            // copying it.
            result.add(
                uniqueList.subList(
                    fromIndex,
                    kotlin.math.min(toIndex, uniqueList.size),
                )
            )
        }
        return result
    }
}
