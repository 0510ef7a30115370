package com.welvidor.natives.ivp.mainpage.decoration

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.AppTestKit
import app.di.AppTestKit.waitFor
import app.ui2.CommonUtils
import com.welvidor.ivp.core.data.User
import com.welvidor.natives.emotion.R
import com.welvidor.natives.ivp.common.CommonData
import com.welvidor.natives.ivp.mainpage.car.CarListActivity
import com.welvidor.natives.ivp.mainpage.horn.HornActivity
import com.welvidor.natives.ivp.user.decoration.HornModel
import horn.DecorationDialog
import horn.HornListCallback
import com.welvidor.natives.ivp.mainpage.car.GarageGuideActivity
import com.welvidor.natives.ivp.mainpage.mall.MallActivity
import com.welvidor.natives.ivp.common.util.IvpCommonUtils
import com.welvidor.natives.ivp.mainpage.mine.dalvotec.DalvoTecActivity
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillListActivity
import com.welvidor.natives.ivp.mainpage.mine.skill.SkillUpgradeActivity
import com.welvidor.natives.ivp.user.decoration.getBorderFilePath
import com.welvidor.natives.ivp.user.decoration.getBorderZipPath
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.welvidor.natives.ivp.mainpage.messageborder.MessageBorderActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stubs.server.ServerState

/**
 * The decoration screen's pages as the mine tab's decoration row opens them (DecorationActivity
 * with the row's index): each lists what the server holds for the user, a tapped item opens its
 * detail sheet, and the sheet's "使用" puts it in use on the server (a car's "购买" buys it).
 */
@RunWith(RobolectricTestRunner::class)
class DecorationPagesTest {
    private val server = AppTestKit.startServer()

    @After
    fun stop() = AppTestKit.stop(server)

    @Test
    fun theCarPageListsOwnedAndGainableCarsAndPutsAnOwnedCarInUse() {
        val me = AppTestKit.signIn(server)
        me.cars.add(101)
        val page = openPage(1, "CarListFragment")
        val list = recycler(page)
        waitFor { "Airship" in texts(list) }
        assertTrue(texts(list).containsAll(listOf("我的座驾", "Scooter", "精品座驾", "Roadster")))

        val sheet = tap(page, list, "Scooter", "CarDetailFragment")
        button(sheet, "使用").performClick()
        waitFor { me.carInUse == 101 }
    }

    @Test
    fun myCarsOpenTheGarageWhoseGuideShowsTheGuardCar() {
        val me = AppTestKit.signIn(server)
        me.cars.add(101)
        me.guards[server.state.rooms.values.first().hostUid] = System.currentTimeMillis() + 86_400_000L
        val page = openPage(1, "CarListFragment")
        val list = recycler(page)
        waitFor { "我的座驾>" in texts(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first { "我的座驾>" in texts(it) }.performClick()
        val mine = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(1, mine.getIntExtra("car_list_type", 0))

        val garage = Robolectric.buildActivity(CarListActivity::class.java, mine).setup().get()
        assertEquals("我的座驾", garage.binding.toolbar.title.toString())
        val cars = recycler(garage.supportFragmentManager.fragments.first())
        waitFor { "Scooter" in texts(cars) }
        garage.binding.guideButton.performClick()
        val guideIntent = shadowOf(garage).nextStartedActivity
        val guide = Robolectric.buildActivity(GarageGuideActivity::class.java, guideIntent).setup().get()
        guide.binding.garageGuideCheckBox.performClick()
        waitFor { server.state.guardCarShown[me.uid] == true && guide.binding.garageGuideCheckBox.isChecked }
        guide.binding.garageGuideNav.performClick()
        assertEquals(MallActivity::class.java.name, shadowOf(guide).nextStartedActivity.component!!.className)
    }

    @Test
    fun aCarIsBoughtFromTheBalanceAndTooLittleOfItIsToldSo() {
        val me = AppTestKit.signIn(server)
        me.balance = 600
        val page = openPage(1, "CarListFragment")
        val list = recycler(page)
        waitFor { "Roadster" in texts(list) }

        buyCar(page, list, "Roadster")
        waitFor { "insufficient balance" in dialogTexts() }
        buyCar(page, list, "Scooter")
        waitFor { "购买成功" in dialogTexts() }
        assertEquals(setOf(101) to 100L, synchronized(server.state) { me.cars.toSet() to me.balance })
        // The list's diff runs off the main thread: wait until the bought car shows among my cars.
        waitFor { texts(list).let { it.indexOf("Scooter") in 0 until it.indexOf("精品座驾") } }
        val bought = texts(tap(page, list, "Scooter", "CarDetailFragment").requireView())
        assertEquals(true to false, ("使用" in bought) to ("购买" in bought))
    }

    @Test
    fun theHornPageListsTheServersHornsAndPutsAnOwnedOneInUse() {
        val me = AppTestKit.signIn(server)
        server.state.horns[me.uid] = mutableMapOf(1 to 0L)
        val page = openPage(4, "HornFragment")
        val list = recycler(page)
        waitFor { "Golden horn" in texts(list) }

        val sheet = tap(page, list, "Classic horn", "HornDetailDialogFragment")
        button(sheet, "使用").performClick()
        waitFor { server.state.hornInUse[me.uid] == 1 }
    }

    @Test
    fun theHornPreviewClosesOnceTheListPutsASkinInUse() {
        val me = AppTestKit.signIn(server)
        server.state.horns[me.uid] = mutableMapOf(1 to 0L)
        val horn = HornModel(1, "", "Classic horn", "", "", -1, "", "", acquisitionType = 0, displayType = null,
            leftImg = "", rightImg = "", bg = "", tagType = 0)
        val intent = Intent(AppTestKit.app, HornActivity::class.java)
            .putParcelableArrayListExtra("my_horns", arrayListOf(DecorationUIModel.Decoration(horn, true)))
        val page = Robolectric.buildActivity(HornActivity::class.java, intent).setup().get()
            .supportFragmentManager.fragments.first() as horn.HornFragment
        waitFor { "Classic horn" in texts(recycler(page)) }
        tap(page, recycler(page), "Classic horn", "DecorationDialog")

        HornListCallback(page, 1).invoke(1) // the list's skin choice
        waitFor { server.state.hornInUse[me.uid] == 1 }
        waitFor { page.childFragmentManager.fragments.none { it is DecorationDialog } }
    }

    @Test
    fun myHornsScreenOpenedWithoutAListShowsTheOwnedHorns() {
        val me = AppTestKit.signIn(server)
        server.state.horns[me.uid] = mutableMapOf(1 to 0L)
        val tab = openPage(4, "HornFragment")
        waitFor { "Golden horn" in texts(recycler(tab)) } // the catalog is stored and current now
        val page = Robolectric.buildActivity(HornActivity::class.java).setup().get()
            .supportFragmentManager.fragments.first() as horn.HornFragment
        waitFor { "Classic horn" in texts(recycler(page)) }
        assertFalse("Golden horn" in texts(recycler(page)))
    }

    @Test
    fun theHornSheetStillPutsTheHornInUseAfterTheScreenIsRecreated() {
        val me = AppTestKit.signIn(server)
        server.state.horns[me.uid] = mutableMapOf(1 to 0L)
        val screen = Robolectric.buildActivity(DecorationActivity::class.java,
            Intent(AppTestKit.app, DecorationActivity::class.java).putExtra("index", 4)).setup()
        val page = { screen.get().supportFragmentManager.fragments.first { it.javaClass.simpleName == "HornFragment" && it.view != null } }
        waitFor { screen.get().supportFragmentManager.fragments.any { it.javaClass.simpleName == "HornFragment" && it.view != null } }
        waitFor { "Classic horn" in texts(recycler(page())) }
        tap(page(), recycler(page()), "Classic horn", "HornDetailDialogFragment")

        screen.recreate()
        var sheet: DialogFragment? = null
        waitFor {
            sheet = screen.get().supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == "HornFragment" }
                ?.childFragmentManager?.fragments?.firstOrNull { it.javaClass.simpleName == "HornDetailDialogFragment" && it.view != null } as DialogFragment?
            sheet != null
        }
        button(sheet!!, "使用").performClick()
        waitFor { server.state.hornInUse[me.uid] == 1 }
    }

    @Test
    fun myBordersScreenHoldsOneListAfterItIsRecreated() {
        AppTestKit.signIn(server)
        val screen = Robolectric.buildActivity(MessageBorderActivity::class.java,
            Intent(AppTestKit.app, MessageBorderActivity::class.java)).setup()
        screen.recreate()
        assertEquals(1, screen.get().supportFragmentManager.fragments.count { it.javaClass.simpleName == "MessageBorderFragment" })
    }

    @Test
    fun myBordersScreenShowsABorderGainedBeforeItIsRecreated() {
        val me = AppTestKit.signIn(server)
        server.state.borderCatalog.add(arrayOf(3, "Gold"))
        server.state.borderCatalog.add(arrayOf(4, "Silver"))
        me.borders.add(3)
        val screen = Robolectric.buildActivity(MessageBorderActivity::class.java,
            Intent(AppTestKit.app, MessageBorderActivity::class.java)).setup()
        val own = { recycler(screen.get().supportFragmentManager.fragments.single { it.javaClass.simpleName == "MessageBorderFragment" }) }
        waitFor { "Gold" in texts(own()) }

        me.borders.add(4)
        screen.recreate()
        waitFor { "Silver" in texts(own()) }
    }

    @Test
    fun theBadgePageListsTheEarnedBadgesAndOpensOne() {
        val me = AppTestKit.signIn(server)
        me.guards[server.state.rooms.values.first().hostUid] = System.currentTimeMillis() + 86_400_000L
        val page = openPage(0, "BadgeListFragment")
        val list = recycler(page)
        waitFor { "Guard" in texts(list) }

        val sheet = tap(page, list, "Guard", "BadgeDetailFragment")
        assertTrue("Earned with a guard" in texts(sheet.requireView()))
    }

    @Test
    fun theAvatarFramePageListsOwnedAndOtherFramesAndWearsOne() {
        val me = AppTestKit.signIn(server)
        server.state.frameCatalog.add(arrayOf(7, "Halo"))
        server.state.frameCatalog.add(arrayOf(8, "Crown"))
        server.state.frames[me.uid] = mutableMapOf(7 to 0L)
        val page = openPage(3, "WelnoVoFragment")
        val list = recycler(page)
        waitFor { "Crown" in texts(list) }
        assertEquals(listOf("Halo", "Crown"), texts(list).filter { it == "Halo" || it == "Crown" })

        val sheet = tap(page, list, "Halo", "DecorationDialogFragment")
        button(sheet, "使用").performClick()
        waitFor { server.state.frameInUse[me.uid] == 7 && !sheet.isAdded }
    }

    @Test
    fun anAvatarFrameSheetOpenedAgainAfterWearingOneStaysOpen() {
        val me = AppTestKit.signIn(server)
        server.state.frameCatalog.add(arrayOf(7, "Halo"))
        server.state.frames[me.uid] = mutableMapOf(7 to 0L)
        val page = openPage(3, "WelnoVoFragment")
        val list = recycler(page)
        waitFor { "Halo" in texts(list) }
        val first = tap(page, list, "Halo", "DecorationDialogFragment")
        button(first, "使用").performClick()
        waitFor { server.state.frameInUse[me.uid] == 7 && !first.isAdded }

        val again = tap(page, list, "Halo", "DecorationDialogFragment")
        ShadowLooper.idleMainLooper()
        assertTrue(again.isAdded)
    }

    @Test
    fun theBorderPageKeepsItsBordersWhileTheCatalogueIsCurrentAndPutsOneInUse() {
        val me = AppTestKit.signIn(server)
        server.state.borderCatalog.add(arrayOf(3, "Gold"))
        me.borders.add(3)
        val first = recycler(openPage(2, "MessageBorderFragment"))
        waitFor { "Gold" in texts(first) }
        val kept = File(CommonData.msgBorderDir, "kept.png").apply { parentFile!!.mkdirs(); writeText("kept") }
        // A border's zip already on disk (as a download leaves it) is unpacked into its folder
        ZipOutputStream(File(getBorderZipPath(3)).outputStream()).use { it.putNextEntry(ZipEntry("3/border.png")); it.write(1) }

        val page = openPage(2, "MessageBorderFragment")
        val list = recycler(page)
        waitFor { "Gold" in texts(list) && File(getBorderFilePath(3)).exists() }
        assertTrue(kept.exists())

        val sheet = tap(page, list, "Gold", "DecorationPreviewFragment")
        button(sheet, "使用").performClick()
        waitFor { me.chatBorder == 3 }
    }

    @Test
    fun theBorderPagesMyBordersRowOpensTheOwnedBorders() {
        val me = AppTestKit.signIn(server)
        server.state.borderCatalog.add(arrayOf(3, "Gold"))
        server.state.borderCatalog.add(arrayOf(4, "Silver"))
        me.borders.add(3)
        val page = openPage(2, "MessageBorderFragment")
        val list = recycler(page)
        val mine = { v: View -> texts(v).any { it.startsWith("我的聊天框>") } }
        waitFor { mine(list) }
        (0 until list.childCount).map { list.getChildAt(it) }.first(mine).performClick()
        val next = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(MessageBorderActivity::class.java.name, next.component!!.className)

        val owned = Robolectric.buildActivity(MessageBorderActivity::class.java, next).setup().get()
        val own = recycler(owned.supportFragmentManager.fragments.single { it.javaClass.simpleName == "MessageBorderFragment" })
        waitFor { "Gold" in texts(own) }
        assertFalse("Silver" in texts(own))
    }

    @Test
    fun aHostsRoomBackgroundPageListsOwnedAndOtherBackgroundsAndPutsOneInUse() {
        val me = AppTestKit.signIn(server)
        val users = CommonUtils.boxStore.boxFor(User::class.java)
        users.put(users.get(1).apply { setIsAuthenticated(1) })
        CommonData.currentUser = null
        server.state.roomBgCatalog.add(arrayOf(21, "Starry"))
        server.state.roomBgCatalog.add(arrayOf(22, "Ocean"))
        server.state.roomBgs[me.uid] = mutableMapOf(21 to 0L)
        // A host's pages add the skills and the room backgrounds (the seventh).
        val page = openPage(6, "DalvoTecListFragment")
        val list = recycler(page)
        waitFor { "Ocean" in texts(list) }
        assertEquals(listOf("我的房间背景", "Starry", "我的房间背景>>", "全部房间背景", "Ocean"),
            texts(list).filter { it in listOf("我的房间背景", "Starry", "我的房间背景>>", "全部房间背景", "Ocean") })

        val sheet = tap(page, list, "Starry", "DalvoTecPreviewFragment")
        button(sheet, "使用").performClick()
        waitFor { server.state.roomBgInUse[me.uid] == 21 }

        (0 until list.childCount).map { list.getChildAt(it) }.first { "我的房间背景>>" in texts(it) }.performClick()
        val intent = shadowOf(page.requireActivity()).nextStartedActivity
        val mine = Robolectric.buildActivity(DalvoTecActivity::class.java, intent).setup().get()
        val own = recycler(mine.supportFragmentManager.fragments.first())
        waitFor { "Starry" in texts(own) }
        assertFalse("Ocean" in texts(own))
    }

    @Test
    fun aHostsSkillPageListsTheSkillsAndASkillOpensItsUpgrade() {
        val me = AppTestKit.signIn(server)
        server.state.skillCatalog.add(arrayOf(2, "Echo", "Repeats a gift"))
        val (page, sheet) = hostsSpotlight(me)
        assertTrue("LV2" in texts(sheet.requireView()))
        sheet.requireView().findViewById<View>(R.id.upgrade_button).performClick()
        val upgrade = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(SkillUpgradeActivity::class.java.name, upgrade.component!!.className)
    }

    @Test
    fun upgradingASkillRaisesItsLevelAndTakesItsCost() {
        val me = AppTestKit.signIn(server)
        server.state.skillLevelMoney[1] = longArrayOf(100, 200, 300, 400)
        me.balance = 500
        val (page, sheet) = hostsSpotlight(me)
        sheet.requireView().findViewById<View>(R.id.upgrade_button).performClick()
        val upgrade = Robolectric.buildActivity(SkillUpgradeActivity::class.java,
            shadowOf(page.requireActivity()).nextStartedActivity).setup().get()

        upgrade.binding.skillDetailBtnUpgrade.performClick()
        waitFor { upgrade.getViewModel().skillBeanState.value.level == 3 }
        assertEquals(3 to 200L, server.state.skills[me.uid]!![1] to me.balance)
        assertEquals(400L, upgrade.getViewModel().skillBeanState.value.nextLevelMoney)

        IvpCommonUtils.lastClickTime = 0
        upgrade.binding.skillDetailBtnUpgrade.performClick()
        waitFor { ShadowToast.showedToast("金豆不足") }
        assertEquals(3 to 200L, server.state.skills[me.uid]!![1] to me.balance)
    }

    @Test
    fun aSkillsActivateButtonSwitchesItOnAndOff() {
        val me = AppTestKit.signIn(server)
        val sheet = hostsSpotlight(me).second
        val activate = sheet.requireView().findViewById<TextView>(R.id.activate_button)

        activate.performClick()
        waitFor { activate.text.toString() == sheet.getString(R.string.imi_skill_activating_success) }
        assertEquals(setOf(1), server.state.skillsOn[me.uid])
        activate.performClick()
        waitFor { activate.text.toString() == sheet.getString(R.string.imi_skill_activating_false) }
        assertEquals(emptySet<Int>(), server.state.skillsOn[me.uid])
    }

    @Test
    fun theSpritesActivateButtonCountsDownToTheNextSummon() {
        val me = AppTestKit.signIn(server)
        server.state.openRoom(me, "mine")
        val users = CommonUtils.boxStore.boxFor(User::class.java)
        users.put(users.get(1).apply { setIsAuthenticated(1) })
        CommonData.currentUser = null
        server.state.skillCatalog.add(arrayOf(3, "Sprite", "Summons the sprite"))
        server.state.skills[me.uid] = mutableMapOf(3 to 1)
        server.state.skillsOn[me.uid] = mutableSetOf(3)
        server.state.spriteSummoned[me.uid] = System.currentTimeMillis() - 86_400_000L + 3_630_000L // 1 h 30 s left
        val page = openPage(5, "SkillListFragment")
        val list = recycler(page)
        waitFor { "Sprite" in texts(list) }
        val activate = tap(page, list, "Sprite", "SkillDetailFragment").requireView().findViewById<TextView>(R.id.activate_button)
        assertEquals("01:00", activate.text.toString())
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS) // the countdown ticks once a minute
        assertEquals("00:59", activate.text.toString())
    }

    @Test
    fun theRoomsSkillScreenSummonsTheSpriteOnceADay() {
        val me = AppTestKit.signIn(server)
        val room = server.state.openRoom(me, "mine")
        server.state.skillCatalog.add(arrayOf(3, "Sprite", "Summons the sprite"))
        server.state.skills[me.uid] = mutableMapOf(3 to 1)
        // As the room's more dialog opens it (NavUtil.openSkill).
        val intent = Intent(AppTestKit.app, SkillListActivity::class.java).putExtra("roomId", room.roomId)
        val first = Robolectric.buildActivity(SkillListActivity::class.java, intent).setup().get()
        waitFor { first.viewModel.wizardDataState.value?.result == 1 }
        val summoned = server.state.spriteSummoned[me.uid]

        Robolectric.buildActivity(SkillListActivity::class.java, intent).setup()
        waitFor { ShadowToast.showedToast("今日已召唤") }
        assertEquals(summoned, server.state.spriteSummoned[me.uid])
    }

    /** [me] as a host (with a room) holding Spotlight at level 2: the skill page, once it lists the catalogue, and the sheet Spotlight's row opens. */
    private fun hostsSpotlight(me: ServerState.User): Pair<Fragment, DialogFragment> {
        server.state.openRoom(me, "mine")
        val users = CommonUtils.boxStore.boxFor(User::class.java)
        users.put(users.get(1).apply { setIsAuthenticated(1) })
        CommonData.currentUser = null
        server.state.skillCatalog.add(arrayOf(1, "Spotlight", "Pins the room to the top"))
        server.state.skills[me.uid] = mutableMapOf(1 to 2)
        val page = openPage(5, "SkillListFragment")
        val list = recycler(page)
        waitFor { server.state.skillCatalog.all { it[1] in texts(list) } }
        return page to tap(page, list, "Spotlight", "SkillDetailFragment")
    }

    /** Taps the car's 购买 in its sheet and confirms it in the dialog that asks. */
    private fun buyCar(page: Fragment, list: RecyclerView, name: String) {
        val sheet = tap(page, list, name, "CarDetailFragment")
        button(sheet, "购买").performClick()
        waitFor { dialogTexts().any { it.startsWith("购买座驾“$name”") } }
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == "购买" }.performClick()
        sheet.dismissNow()
    }

    private fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let { texts(it) } ?: emptyList()

    private fun openPage(index: Int, name: String): Fragment {
        val intent = Intent(AppTestKit.app, DecorationActivity::class.java).putExtra("index", index)
        val activity = Robolectric.buildActivity(DecorationActivity::class.java, intent).setup().get()
        var page: Fragment? = null
        waitFor {
            page = activity.supportFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == name && it.view != null }
            page != null
        }
        return page!!
    }

    /** Taps the list's row showing [text] and returns the sheet it opens. */
    private fun tap(page: Fragment, list: RecyclerView, text: String, sheet: String): DialogFragment {
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        row.performClick()
        var shown: DialogFragment? = null
        waitFor {
            shown = page.childFragmentManager.fragments.firstOrNull { it.javaClass.simpleName == sheet && it.view != null } as DialogFragment?
            shown != null
        }
        return shown!!
    }

    private fun button(sheet: DialogFragment, text: String): View =
        views(sheet.requireView()).first { it is TextView && it.text.toString() == text }

    private fun recycler(page: Fragment): RecyclerView =
        views(page.requireView()).filterIsInstance<RecyclerView>().first()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View): List<String> =
        views(view).filterIsInstance<TextView>().filter { it.visibility == View.VISIBLE }.map { it.text.toString() }
}
