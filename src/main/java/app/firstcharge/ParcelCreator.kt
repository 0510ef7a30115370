/*
 * Rebuilds parcelled objects for 24 types from one creator class, where the constructor's kind
 * number picks the type. createFromParcel reads each type's fields one after another in a fixed
 * order, so the order must match how the object was written. Nested objects are read in place from
 * the same parcel, either through another type's creator or through readParcelable, so the parcel
 * position only moves forward. Lists carry a leading size, booleans are ints compared with zero,
 * and nullable nested values carry a leading int flag where zero means null. newArray maps the
 * same kind numbers to typed arrays of nulls.
 */
package app.firstcharge

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import androidx.media3.exoplayer.offline.DownloadRequest
import androidx.media3.exoplayer.scheduler.Requirements
import androidx.versionedparcelable.ParcelImpl
import coil.memory.MemoryCache
import com.heytap.mcs.liquid.model.ActionInfo
import com.luck.picture.lib.magical.ViewParams
import com.welvidor.ivp.core.data.model.CircleLevel
import com.welvidor.ivp.core.data.model.IvpNickname
import com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo
import com.welvidor.natives.ivp.chatroom.input.InputUser
import com.welvidor.natives.ivp.common.fragment.SuperPack
import com.welvidor.natives.ivp.common.fragment.SuperUIModel
import com.welvidor.natives.ivp.common.pay.FirstRechargePackInfo
import com.welvidor.natives.ivp.common.pay.RoomRechargeBundle
import com.welvidor.natives.ivp.game.norsatia.user.NorsatiaAudience
import com.welvidor.natives.ivp.gift.SocialGiftItem
import com.welvidor.natives.ivp.mainpage.mine.circle.CircleLevelAward
import com.welvidor.natives.ivp.mainpage.model.MineGradeBean
import com.welvidor.ivp.core.api.model.NetworkPostComment
import com.welvidor.ivp.core.api.model.NetworkRenteTro
import com.welvidor.natives.ivp.mainpage.model.ReturnInfo
import com.welvidor.natives.ivp.mainpage.model.ReturnPrize
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarHost
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarModel
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPrize
import com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarUser
import com.welvidor.natives.ivp.post.HighlightReward
import com.welvidor.natives.ivp.post.Post
import com.welvidor.natives.ivp.post.PostCircleLevel
import com.welvidor.natives.ivp.profile.media.MediaUiModel

/**
 * The kind chosen at construction decides both what createFromParcel reads and what array type
 * newArray returns, so one instance serves exactly one type.
 */
class ParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any {
        // Kinds 0 through 22 have their own branch, and every other value, including negatives,
        // falls to the else branch, which reads a WeekStarUser as an int followed by two strings.
        when (kind) {
            // The layout is two ints, a string list, a long and an int; a null string list throws
            // a NullPointerException at the double-bang.
            0 -> return SuperPack(
                parcel.readInt(),
                parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.readLong(),
                parcel.readInt(),
            )
            1 -> {
                // The layout is a size and that many SuperPack records in the kind-0 layout, then
                // a size and that many ints, then two ints; for example, sizes 2 and 3 consume two
                // packs, three ints and the two closing ints.
                val size = parcel.readInt()
                val list: MutableList<SuperPack> = mutableListOf()
                // The pack entries are read by SuperPack's own creator with no class name before
                // them, so the writer must have written them bare.
                for (i in 0 until size) list.add(parcelableCreator<com.welvidor.natives.ivp.common.fragment.SuperPack>().createFromParcel(parcel))
                val size2 = parcel.readInt()
                val ints: ArrayList<kotlin.Int> = ArrayList()
                for (j in 0 until size2) ints.add(parcel.readInt())
                return com.welvidor.natives.ivp.common.fragment.SuperUIModel(
                    list,
                    ints,
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }
            // The whole read is handed to the ParcelImpl creator, which owns that layout.
            2 -> return ParcelImpl.CREATOR.createFromParcel(parcel)
            3 -> {
                // The strings come first in the parcel, the ints after them
                val firstString = parcel.readString()
                val secondString = parcel.readString()
                val thirdString = parcel.readString()
                return HighlightReward(
                    firstString!!,
                    secondString!!,
                    thirdString!!,
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }
            4 -> {
                // The first three Post fields are read into locals before the comment list,
                // keeping the parcel order int, string, int, list.
                val firstInt = parcel.readInt()
                val firstString = parcel.readString()
                val secondInt = parcel.readInt()
                val listSize = parcel.readInt()
                // The list is presized to the parcelled count, and a negative count makes
                // ArrayList throw an IllegalArgumentException.
                val parcelables: ArrayList<NetworkPostComment> = ArrayList(listSize)
                for (i in 0 until listSize) {
                    // Each entry is read with its own class name.
                    parcelables.add(parcel.readParcelable(NetworkPostComment::class.java.classLoader)!!)
                }
                // Post takes 30 values; the int-to-boolean conversions and the two flag-guarded
                // nullable objects, HighlightReward and PostCircleLevel, each consume exactly one
                // int before any payload.
                return Post(
                    firstInt,
                    firstString,
                    secondInt,
                    parcelables,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt(),
                    kotlin.run {
                        // These entries are read with readParcelable and the double-bang, so a
                        // null entry in the parcel throws instead of being kept.
                        val size = parcel.readInt()
                        val items: ArrayList<NetworkRenteTro> = ArrayList(size)
                        for (i in 0 until size) {
                            items.add(parcel.readParcelable(NetworkRenteTro::class.java.classLoader)!!)
                        }
                        items
                    },
                    if (parcel.readInt() == 0) null else parcelableCreator<HighlightReward>().createFromParcel(
                        parcel,
                    ),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    kotlin.run {
                        val size = parcel.readInt()
                        val items: kotlin.collections.MutableList<MediaUiModel.Media> =
                            ArrayList(size)
                        for (i in 0 until size) {
                            // Unlike the comment and NetworkRenteTro lists, media entries are read
                            // bare through the Media creator with no class name.
                            items.add(parcelableCreator<MediaUiModel.Media>().createFromParcel(parcel))
                        }
                        items
                    },
                    parcel.readInt(),
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcelableCreator<PostCircleLevel>().createFromParcel(
                        parcel,
                    ),
                    parcel.readInt() != 0,
                )
            }
            // The layout is a nullable string and then a CircleLevel read with readParcelable,
            // which may yield null.
            5 -> return PostCircleLevel(
                parcel.readString(),
                parcel.readParcelable<CircleLevel>(PostCircleLevel::class.java.classLoader),
            )
            6 -> return MemoryCache.Key(
                parcel.readString()!!,
                kotlin.run {
                    // The tag map has a size followed by key/value string pairs; a null key or
                    // value throws, and the LinkedHashMap keeps parcel order.
                    val size = parcel.readInt()
                    val map: kotlin.collections.MutableMap<kotlin.String, kotlin.String> =
                        LinkedHashMap(size)
                    for (i in 0 until size) {
                        val key = parcel.readString()!!
                        val `value` = parcel.readString()!!
                        // With a duplicate key the later value replaces the earlier one in the
                        // first position; for example, pairs (a,1), (a,2) give {a=2}.
                        map[key] = value
                    }
                    map
                },
            )
            7 -> {
                // Fields are assigned after construction. The four ints are read in the order
                // left, top, width, height.
                var viewParams = ViewParams()
                viewParams.left = parcel.readInt()
                viewParams.top = parcel.readInt()
                viewParams.width = parcel.readInt()
                viewParams.height = parcel.readInt()
                // The four bounds are the only fields taken from the parcel, and all others keep
                // their constructor defaults.
                return viewParams as Any
            }
            // The layout is two strings followed by an int.
            8 -> return CircleLevelAward.Award(parcel.readString(), parcel.readString(), parcel.readInt())
            9 -> {
                // One int and then four strings are assigned to the fields in the order a, b, c,
                // d, e, and that order must match the writer.
                val actionInfo = ActionInfo()
                actionInfo.a = parcel.readInt()
                actionInfo.b = parcel.readString()
                actionInfo.c = parcel.readString()
                actionInfo.d = parcel.readString()
                actionInfo.e = parcel.readString()
                return actionInfo as Any
            }
            // The last field is nullable: a zero flag gives null and consumes one int, while a
            // flag of 1 followed by 42 gives 42 and consumes two ints.
            10 -> return NorsatiaAudience(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
            // This reads 16 values, all ints except strings in the third and ninth positions and
            // booleans in the fourteenth and fifteenth.
            11 -> return SocialGiftItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
            )
            // The layout is an int, a nickname through readParcelable (which can be null), and an
            // int flag turned into a boolean.
            12 -> return com.welvidor.natives.ivp.chatroom.input.InputUser(
                parcel.readInt(),
                parcel.readParcelable<IvpNickname>(
                    InputUser::class.java.classLoader,
                ),
                parcel.readInt() != 0,
            )
            13 -> {
                // The longs come first in the parcel, the int after them
                val firstLong = parcel.readLong()
                val secondLong = parcel.readLong()
                return MineGradeBean(firstLong, secondLong, parcel.readInt())
            }
            // The layout is a string, then a size and that many prizes in the kind-15 layout, each
            // read bare through the ReturnPrize creator.
            14 -> return ReturnInfo(
                parcel.readString(),
                kotlin.run {
                    val size = parcel.readInt()
                    val items: ArrayList<ReturnPrize> = ArrayList(size)
                    for (i in 0 until size) {
                        items.add(parcelableCreator<ReturnPrize>().createFromParcel(parcel))
                    }
                    items
                },
            )
            // The layout is a string followed by an int.
            15 -> return ReturnPrize(parcel.readString(), parcel.readInt())
            // The read is handed entirely to the DownloadRequest creator.
            16 -> return DownloadRequest.CREATOR.createFromParcel(parcel)
            // All of the requirements are rebuilt from a single int.
            17 -> return Requirements(parcel.readInt())
            // The layout is a string, four ints, then a size and that many gift items read bare
            // through the GiftItemInfo creator.
            18 -> return FirstRechargePackInfo(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                kotlin.run {
                    val size = parcel.readInt()
                    val items: kotlin.collections.MutableList<com.welvidor.natives.ivp.chatroom.entity.GiftItemInfo> =
                        ArrayList(size)
                    for (i in 0 until size) {
                        items.add(
                            parcelableCreator<GiftItemInfo>().createFromParcel(parcel),
                        )
                    }
                    items
                },
            )
            // The layout is an int, a string and a long, then a flag-guarded nullable int in the
            // same form as kind 10's last field.
            19 -> return RoomRechargeBundle(
                parcel.readInt(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
            )
            // The layout is string, int, string, string, and the host entries inside kind 21 are
            // read in this same layout.
            20 -> return WeekStarHost(
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
            // After seven scalar fields come a prize list in the kind-22 layout, a flag-guarded
            // WeekStarUser in the else-branch layout, and a host list in the kind-20 layout, all
            // read bare from the same parcel.
            21 -> return WeekStarModel(
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                kotlin.run {
                    val size = parcel.readInt()
                    val items: ArrayList<com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPrize> =
                        ArrayList(size)
                    for (i in 0 until size) {
                        items.add(
                            parcelableCreator<WeekStarPrize>().createFromParcel(
                                parcel,
                            ),
                        )
                    }
                    items
                },
                if (parcel.readInt() == 0) null else parcelableCreator<WeekStarUser>().createFromParcel(
                    parcel,
                ),
                kotlin.run {
                    val size = parcel.readInt()
                    val items: ArrayList<com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarHost> =
                        ArrayList(size)
                    for (i in 0 until size) {
                        items.add(
                            parcelableCreator<WeekStarHost>().createFromParcel(
                                parcel,
                            ),
                        )
                    }
                    items
                },
            )
            // The layout is two ints.
            22 -> return com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarPrize(parcel.readInt(), parcel.readInt())
            else -> return com.welvidor.natives.ivp.mainpage.rank.weekstar.WeekStarUser(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }
    }

    /**
     * This returns an array of length i filled with nulls, with its element type picked by the
     * same kind numbering as createFromParcel; a negative i throws.
     */
    override fun newArray(i: Int): Array<out Any?> {
        when (kind) {
            0 -> return arrayOfNulls<SuperPack>(i)
            1 -> return arrayOfNulls<SuperUIModel>(i)
            2 -> return arrayOfNulls<ParcelImpl>(i)
            3 -> return arrayOfNulls<HighlightReward>(i)
            4 -> return arrayOfNulls<Post>(i)
            5 -> return arrayOfNulls<PostCircleLevel>(i)
            6 -> return arrayOfNulls<MemoryCache.Key>(i)
            7 -> return arrayOfNulls<ViewParams>(i)
            8 -> return arrayOfNulls<CircleLevelAward.Award>(i)
            9 -> return arrayOfNulls<ActionInfo>(i)
            10 -> return arrayOfNulls<NorsatiaAudience>(i)
            11 -> return arrayOfNulls<SocialGiftItem>(i)
            // The nullable type argument makes no difference at runtime, since the array still has
            // the class's element type.
            12 -> return arrayOfNulls<InputUser?>(i)
            13 -> return arrayOfNulls<MineGradeBean?>(i)
            14 -> return arrayOfNulls<ReturnInfo?>(i)
            15 -> return arrayOfNulls<ReturnPrize>(i)
            16 -> return arrayOfNulls<DownloadRequest?>(i)
            17 -> return arrayOfNulls<Requirements?>(i)
            18 -> return arrayOfNulls<FirstRechargePackInfo>(i)
            19 -> return arrayOfNulls<RoomRechargeBundle?>(i)
            20 -> return arrayOfNulls<WeekStarHost?>(i)
            21 -> return arrayOfNulls<WeekStarModel>(i)
            22 -> return arrayOfNulls<WeekStarPrize>(i)
            else -> return arrayOfNulls<WeekStarUser>(i)
        }
    }
}
