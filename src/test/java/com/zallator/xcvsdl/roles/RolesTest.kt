/*
 * Robolectric tests for AI roles: home shortcuts, the roles tab with built-in and custom lists,
 * and creating, editing and deleting custom roles from the chat and details screens. The tests
 * also cover save validation and the chat message DAO's paging. The helpers drive the real
 * activities and idle the looper after each step. The tests read results back through the Room
 * DAOs on DatabaseSingle. Edit screens are started for a result, and the tests must hand that
 * result back with receiveResult. Robolectric does not link activities built one by one.
 */
package com.zallator.xcvsdl.roles

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zallator.xcvsdl.R
import com.zallator.xcvsdl.activity.AddRoleActivity
import com.zallator.xcvsdl.activity.ChatAiActivity
import com.zallator.xcvsdl.activity.ChatDetailsActivity
import com.zallator.xcvsdl.activity.MainActivity
import com.zallator.xcvsdl.database.DatabaseSingle
import com.zallator.xcvsdl.database.entity.ChatInfo
import com.zallator.xcvsdl.database.entity.ChatListInfo
import com.zallator.xcvsdl.dialog.DialogSelect
import com.zallator.xcvsdl.eventbus.PageEventBus
import com.zallator.xcvsdl.eventbus.RefreshRoleDataEventBus
import com.zallator.xcvsdl.fragment.RoleCustomFragment
import com.zallator.xcvsdl.fragment.RoleFragment
import com.zallator.xcvsdl.fragment.RoleListFragment
import com.zallator.xcvsdl.idleFor
import com.zallator.xcvsdl.idleUntil
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class RolesTest {
    /**
     * A getter, so each use reads DatabaseSingle.instance.db again instead of holding one
     * reference.
     */
    private val db get() = DatabaseSingle.instance.db
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * runBlocking lets the test thread call the suspend DAO methods.
     */
    private fun roles() = runBlocking { db.chatListInfoDao().getAll() }
    /**
     * Screens pass the role as a Parcelable under "EXTRA_DATA". The !! fails the test when it is
     * missing.
     */
    private fun role(i: Intent) = i.getParcelableExtra<ChatListInfo>("EXTRA_DATA")!!
    /**
     * setup() runs create, start and resume. The 200 ms idle lets loads posted during startup
     * finish before assertions.
     */
    private fun <A : Activity> open(cls: Class<A>, i: Intent? = null): A =
        (if (i == null) Robolectric.buildActivity(cls) else Robolectric.buildActivity(cls, i)).setup().get().also { idleFor(200) }
    private fun click(a: Activity, id: Int) = a.findViewById<View>(id)!!.performClick().also { idleFor(100) }
    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id)!!.text.toString()
    private fun rows(f: Fragment) = f.requireView().requireViewById<RecyclerView>(R.id.recyclerView)
    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, and the !! then
     * fails the test.
     */
    private fun tap(f: Fragment, pos: Int) = rows(f).findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    private fun empty(f: Fragment) = f.requireView().requireViewById<View>(R.id.llEmpty).visibility == View.VISIBLE
    /**
     * Presses the positive button of the most recent AlertDialog, then idles so that the confirmed
     * action runs.
     */
    private fun confirm() = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick().also { idleFor(200) }

    private fun rolesTab(): Pair<MainActivity, RoleFragment> {
        val main = open(MainActivity::class.java)
        // Posting PageEventBus(1) on the default bus switches the main screen to the roles page.
        // Afterwards the only visible fragment must be the RoleFragment.
        EventBus.getDefault().post(PageEventBus(1)); idleFor(200)
        return main to main.supportFragmentManager.fragments.single { it.isVisible } as RoleFragment
    }
    /**
     * RoleFragment must hold exactly one child at a time, either the built-in list or the custom
     * list; single throws otherwise.
     */
    private fun child(f: RoleFragment) = f.childFragmentManager.fragments.single()

    /** Fills the form (first character and tone in each list) and saves. */
    private fun fill(a: AddRoleActivity, name: String, info: String? = null, pick: Boolean = true) {
        a.findViewById<TextView>(R.id.etName)!!.text = name
        info?.let { a.findViewById<TextView>(R.id.etInfo)!!.text = it }
        // Each layout opens a DialogSelect, and tvConfirm accepts its current choice. With pick =
        // false the current selections stay untouched, which lets tests hit the missing-field
        // toasts.
        if (pick) for (id in listOf(R.id.characterLayout, R.id.toneLayout)) {
            click(a, id); (ShadowDialog.getLatestDialog() as DialogSelect).findViewById<View>(R.id.tvConfirm)!!.performClick()
        }
        click(a, R.id.llConfirm)
    }

    /**
     * Counts RefreshRoleDataEventBus posts. It only counts while registered on the default bus.
     */
    class Catcher { var n = 0; @Subscribe fun on(e: RefreshRoleDataEventBus) { n++ } }

    @Test
    fun homeRoleShortcutsOpenTheirChats() {
        val main = open(MainActivity::class.java)
        val names = listOf("心理咨询师", "英语老师", "健身教练", "美食家")
        // role1 to role4 map in order to the four names. Each shortcut must start ChatAiActivity
        // with a role that has info, prologue and image.
        listOf(R.id.role1, R.id.role2, R.id.role3, R.id.role4).forEachIndexed { i, id ->
            click(main, id)
            val next = shadowOf(main).nextStartedActivity
            assertEquals(ChatAiActivity::class.java.name, next.component!!.className)
            val r = role(next)
            assertEquals(names[i], r.title); assertTrue(r.info.isNotEmpty() && r.prologue.isNotEmpty() && r.image.isNotEmpty())
        }
        click(main, R.id.role3)
        val chat = open(ChatAiActivity::class.java, shadowOf(main).nextStartedActivity)
        assertEquals("健身教练", text(chat, R.id.tvTitleCenter))
        // This chat is for a built-in role and shows no llRight. The custom-role chat in a later
        // test uses llRight to reach edit and delete.
        assertEquals(View.GONE, chat.findViewById<View>(R.id.llRight)!!.visibility)
    }

    @Test
    fun rolesTabListsBuiltInRolesAndSwitchesToCustom() {
        val (main, roleF) = rolesTab()
        val list = child(roleF) as RoleListFragment
        // Six built-in roles, so the empty view is hidden.
        assertEquals(6, rows(list).adapter!!.itemCount); assertFalse(empty(list))
        val row = rows(list).findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("英语老师", row.requireViewById<TextView>(R.id.tvName).text.toString())
        // The first tag is shown with a "#" prefix.
        assertEquals("#英语", row.requireViewById<TextView>(R.id.tvTag1).text.toString())
        tap(list, 1)
        assertEquals("英语老师", role(shadowOf(main).nextStartedActivity).title)
        roleF.requireView().requireViewById<View>(R.id.llCustom).performClick(); idleFor(200)
        assertTrue(empty(child(roleF) as RoleCustomFragment))
        roleF.requireView().requireViewById<View>(R.id.llDefault).performClick(); idleFor(100)
        // Switching back reuses the same list fragment instance rather than making a new one.
        assertSame(list, child(roleF))
    }

    @Test
    fun newUserCreatesEditsAndDeletesCustomRole() {
        val (main, roleF) = rolesTab()
        roleF.requireView().requireViewById<View>(R.id.llCustom).performClick(); idleFor(200)
        val custom = child(roleF) as RoleCustomFragment
        custom.requireView().requireViewById<View>(R.id.tvCreateRole).performClick()
        val add = open(AddRoleActivity::class.java, shadowOf(main).nextStartedActivity)
        // An empty name with nothing picked is refused by the name check.
        fill(add, "", pick = false)
        assertEquals("请输入角色名称", ShadowToast.getTextOfLatestToast())
        fill(add, "Tom", "a cat")
        // Waits until the form has closed and the custom list has been refreshed with the new row.
        idleUntil { add.isFinishing && !empty(custom) }
        val tom = roles().single()
        // Confirming each dialog untouched yields "温柔体贴" and "亲切自然". A user-made role has isSystem
        // false.
        assertEquals(listOf("Tom", "a cat", false, "温柔体贴", "亲切自然"), listOf(tom.title, tom.info, tom.isSystem, tom.character, tom.tone))
        assertEquals("Tom", rows(custom).findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.tvName).text.toString())

        tap(custom, 0)
        var chat = open(ChatAiActivity::class.java, shadowOf(main).nextStartedActivity)
        click(chat, R.id.llRight)
        // llRight opens a popup window. Its edit entry starts AddRoleActivity for a result.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.tvEdit).performClick()
        val editIntent = shadowOf(chat).nextStartedActivityForResult.intent
        assertEquals(tom.id, role(editIntent).id)
        val edit = open(AddRoleActivity::class.java, editIntent)
        assertEquals("Tom", text(edit, R.id.etName))
        fill(edit, "Jerry", pick = false)
        idleUntil { edit.isFinishing }
        // Feeds the edit screen's result back to the chat by hand.
        shadowOf(chat).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        // Uses ?. because the row holder can be null until the list is laid out again.
        idleUntil { chat.isFinishing && rows(custom).findViewHolderForAdapterPosition(0)?.itemView?.requireViewById<TextView>(R.id.tvName)?.text == "Jerry" }

        tap(custom, 0)
        chat = open(ChatAiActivity::class.java, shadowOf(main).nextStartedActivity)
        // Adds a chat message whose type is the role title, so that deletion can be checked to
        // remove it.
        runBlocking { db.chatInfoDao().insert(ChatInfo("Jerry", 1, 1L, "", "hi", false)) }
        click(chat, R.id.llRight)
        // Delete asks for confirmation first, and confirm() accepts it.
        shadowOf(app).latestPopupWindow.contentView.requireViewById<View>(R.id.tvDelete).performClick(); idleFor(100)
        confirm()
        idleUntil { chat.isFinishing && empty(custom) }
        assertTrue(roles().isEmpty())
        // Deleting the role also leaves no messages under its title.
        assertEquals(0, runBlocking { db.chatInfoDao().getTypeCount("Jerry") })
    }

    @Test
    fun chatDetailsShowsEditsAndDeletesRole() {
        runBlocking {
            // Ann has empty info and one message under her name.
            db.chatListInfoDao().insert(ChatListInfo("Ann", "", "", "p", "", 1L, false)); db.chatInfoDao().insert(ChatInfo("Ann", 1, 1L, "", "hi", false)) }
        val saved = roles().single()
        val d = open(ChatDetailsActivity::class.java, Intent(app, ChatDetailsActivity::class.java).putExtra("EXTRA_DATA", saved))
        // Empty info is shown as "简介：无".
        assertEquals("Ann", text(d, R.id.tvName)); assertEquals("简介：无", text(d, R.id.tvInfo))
        click(d, R.id.llEdit)
        val editIntent = shadowOf(d).nextStartedActivityForResult.intent
        val edit = open(AddRoleActivity::class.java, editIntent)
        // pick defaults to true, so both dialogs are confirmed again before saving.
        fill(edit, "Bea", "kind")
        idleUntil { edit.isFinishing }
        // Once the result is received, the details screen shows the new name and info.
        shadowOf(d).receiveResult(editIntent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent); idleFor(100)
        assertEquals("Bea", text(d, R.id.tvName)); assertEquals("简介：kind", text(d, R.id.tvInfo))
        click(d, R.id.llDelete); confirm()
        idleUntil { d.isFinishing }
        // After deletion the details screen closes with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(d).resultCode)
        assertTrue(roles().isEmpty())
        // The sum must be 0: no messages remain under the old name Ann or the new name Bea.
        assertEquals(0, runBlocking { db.chatInfoDao().getTypeCount("Bea") + db.chatInfoDao().getTypeCount("Ann") })
    }

    @Test
    fun saveRulesRequiredFieldsUniqueNamesAndEditKeepsRow() {
        // Registered before any save, so every refresh event below is counted.
        val catcher = Catcher(); EventBus.getDefault().register(catcher)
        val a = open(AddRoleActivity::class.java)
        // A name alone is refused until a character is picked.
        fill(a, "Kim", pick = false)
        assertEquals("请选择角色性格", ShadowToast.getTextOfLatestToast())
        // Picks only the character, so the next save is refused for the missing tone.
        click(a, R.id.characterLayout); (ShadowDialog.getLatestDialog() as DialogSelect).findViewById<View>(R.id.tvConfirm)!!.performClick()
        click(a, R.id.llConfirm)
        assertEquals("请选择说话语气", ShadowToast.getTextOfLatestToast())
        // The name of a built-in role and "Ai对话" are both refused. The toast is reset so that the
        // next idleUntil waits for a new toast, not the old one.
        for (taken in listOf("心理咨询师", "Ai对话")) {
            fill(a, taken); idleUntil { ShadowToast.getTextOfLatestToast() == "已有同名角色，请换一个名称" }
            ShadowToast.reset()
        }
        // Refused saves write nothing, leave the form open and post no refresh event.
        assertTrue(roles().isEmpty()); assertFalse(a.isFinishing); assertEquals(0, catcher.n)
        // ivWoman sets sex to 1. The saved prologue contains the name.
        click(a, R.id.ivWoman); fill(a, "Kim")
        idleUntil { a.isFinishing }
        val kim = roles().single()
        assertEquals(1, kim.sex); assertTrue(kim.prologue.contains("Kim"))
        // A message under "Kim" shows whether a rename moves a role's messages.
        runBlocking { db.chatInfoDao().insert(ChatInfo("Kim", 1, 1L, "", "hi", false)) }
        val b = open(AddRoleActivity::class.java); fill(b, "Lee"); idleUntil { b.isFinishing }
        // Passing a role under EXTRA_DATA opens the form in edit mode, titled "编辑角色".
        val e = open(AddRoleActivity::class.java, Intent(app, AddRoleActivity::class.java).putExtra("EXTRA_DATA", kim))
        assertEquals("编辑角色", text(e, R.id.tvTitleCenter))
        // An edit may not take the name of another custom role either.
        fill(e, "Lee", pick = false); idleUntil { ShadowToast.getTextOfLatestToast() == "已有同名角色，请换一个名称" }
        fill(e, "Kim2", pick = false); idleUntil { e.isFinishing }
        val back = role(shadowOf(e).resultIntent)
        assertEquals(Activity.RESULT_OK, shadowOf(e).resultCode)
        // The edit keeps the same id, so the row is updated rather than added.
        assertEquals(kim.id, back.id); assertEquals("Kim2", back.title)
        // getAll returns Lee before Kim2.
        assertEquals(listOf("Lee", "Kim2"), roles().map { it.title })
        // The rename moved the message from Kim to Kim2.
        runBlocking { assertEquals(1, db.chatInfoDao().getTypeCount("Kim2")); assertEquals(0, db.chatInfoDao().getTypeCount("Kim")) }
        // 3 refresh events: saving Kim, saving Lee and editing Kim into Kim2. The refused attempts
        // posted none.
        assertEquals(3, catcher.n)
        EventBus.getDefault().unregister(catcher)
    }

    @Test
    fun chatPagesReadBackwardFromTheNewestSavedMessage() = runBlocking {
        val dao = db.chatInfoDao()
        // 23 messages m1..m23 of type "r", with times 1001..1023, plus one of another type that
        // must stay separate.
        for (i in 1..23) dao.insert(ChatInfo("r", i % 2, 1000L + i, "", "m$i", false))
        dao.insert(ChatInfo("other", 1, 5L, "", "x", false))
        // getTypeLast returns the newest row of the type as a one-element list, here m23.
        val last = dao.getTypeLast("r").single()
        assertEquals("m23", last.content)
        // Inserted after the anchor, so pages read from last.id must not include it.
        dao.insert(ChatInfo("r", 1, 9999L, "", "new", false))
        // Reading 23 rows up to the anchor with size 10 at offset 13 gives the newest ten,
        // m14..m23, oldest first.
        assertEquals((14..23).map { "m$it" }, dao.getInfoInTypePage("r", last.id, 10, 13).map { it.content })
        // Size 3 at the negative offset -7 gives the first three rows, m1..m3.
        assertEquals((1..3).map { "m$it" }, dao.getInfoInTypePage("r", last.id, 3, -7).map { it.content })
        assertTrue(dao.getTypeLast("none").isEmpty())
        // Removes the row inserted with the value 9999, then every "r" row; the "other" row must
        // survive with count 1.
        dao.delete(9999L); dao.delete("r")
        assertEquals(listOf(0, 1), listOf(dao.getTypeCount("r"), dao.getTypeCount("other")))
    }
}
