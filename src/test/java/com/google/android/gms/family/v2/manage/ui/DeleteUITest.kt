/*
 * Drives the family delete screen through a ComposeView under Robolectric and checks it by walking
 * its node tree. show() puts page text and a member into the view model's uiState, composes the
 * screen with callbacks that record into lists, and idles the main looper. Helpers find nodes by
 * kind and text and click them or feed text. Tests then set passwordCheckState and check how the
 * dialog, button and callbacks react.
 */
package com.google.android.gms.family.v2.manage.ui

import android.os.Looper
import androidx.compose.runtime.Node
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.family.model.MemberDataModel
import com.google.android.gms.family.v2.manage.model.FamilyPageData
import com.google.android.gms.family.v2.manage.model.FamilyUiState
import com.google.android.gms.family.v2.manage.model.FamilyViewModel
import com.google.android.gms.family.v2.manage.model.PasswordCheckState
import com.google.android.gms.family.v2.model.HelpData
import org.cyrovio.gms.family.FamilyRole
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeleteUITest {
    /**
     * The head-of-household role is what selects the delete wording in the dialog title.
     */
    private val head = MemberDataModel(FamilyRole.HEAD_OF_HOUSEHOLD.value, "head@example.com")
    private val viewModel = FamilyViewModel()
    private val help = HelpData(tag = "family", url = "https://help.example/family")
    /**
     * These lists and the counter record each callback call, so the tests can check how often and
     * with what each callback fired.
     */
    private val helpClicks = mutableListOf<HelpData>()
    private val validated = mutableListOf<Pair<String, MemberDataModel>>()
    private val succeeded = mutableListOf<MemberDataModel>()
    private var cancels = 0

    private fun show(member: MemberDataModel = head, removing: Boolean = false): Node {
        // Keys 4 and 5 label the open and cancel buttons the helpers click. Key 3 holds tagged
        // help links, where only the "family" tag has a HelpData entry.
        val page = "Read <help-family>about families</help-family> and <help-none>more</help-none>."
        viewModel.uiState.value =
            FamilyUiState(FamilyPageData(mapOf(3 to page, 4 to "Go on", 5 to "Keep"), mapOf("family" to help)), member)
        val view = ComposeView(RuntimeEnvironment.getApplication())
        view.setContent {
            FamilyDeleteFragmentScreen(viewModel, "Alex", removing, { helpClicks += it }, { cancels++ },
                { password, who -> validated += password to who }, { succeeded += it })
        }
        // Idling the main looper lets composition and state updates run before the tree is read.
        idle()
        return view.root!!
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * Flattens the tree depth-first with each parent before its children.
     */
    private fun Node.all(): List<Node> = listOf(this) + children.flatMap { it.all() }
    private fun Node.texts() = all().map { it.text }
    private fun Node.dialog() = all().firstOrNull { it.kind == "AlertDialog" }
    /**
     * The label may sit on any descendant of the button, as it is matched against the whole
     * subtree's text.
     */
    private fun Node.button(label: String) = all().first { it.kind == "Button" && label in it.texts() }
    private fun Node.open() = button("Go on").click().also { idle() }
    /**
     * Calls the field's change handler directly instead of simulating key presses, then idles so
     * the new text is composed.
     */
    private fun Node.type(password: String) = all().first { it.kind == "TextField" }.onValueChange!!(password).also { idle() }

    @Test
    fun dialogTitleFollowsRoleAndRemoval() {
        val root = show().apply { open() }
        assertTrue("Enter your password to delete the family group" in root.dialog()!!.texts())
        assertTrue("head@example.com" in root.dialog()!!.texts())
        // A role value of 2 is not head of household, so the title switches to leave wording.
        assertTrue("Enter your password to leave the family group" in
            show(MemberDataModel(2, "kid@example.com")).apply { open() }.dialog()!!.texts())
        // With removing set, the title names the member passed to the screen instead of the
        // current user's action.
        assertTrue("Enter your password to remove Alex" in show(head, removing = true).apply { open() }.dialog()!!.texts())
    }

    @Test
    fun typedPasswordReachesValidationAndCancelLeaves() {
        val root = show()
        assertNull(root.dialog())
        root.button("Keep").click()
        assertEquals(1, cancels)
        root.open()
        root.button("Confirm").click()
        // Confirming with an empty password must not call validation.
        assertTrue(validated.isEmpty())
        assertTrue("Password" in root.texts())
        root.type("secret")
        root.button("Confirm").click()
        assertEquals(listOf("secret" to head), validated)
    }

    @Test
    fun checkingDisablesConfirm() {
        val root = show().apply { open(); type("secret") }
        viewModel.passwordCheckState.value = PasswordCheckState.Checking
        idle()
        // The confirm button is taken as the dialog's last child, not by its label, because during
        // checking it shows progress instead of text.
        val confirm = root.dialog()!!.children.last()
        assertFalse(confirm.enabled)
        assertEquals("Progress", confirm.children.single().kind)
        confirm.click()
        assertTrue(validated.isEmpty())
    }

    @Test
    fun successIsForwardedOnceAndResets() {
        val root = show().apply { open(); type("secret") }
        viewModel.passwordCheckState.value = PasswordCheckState.Success(head)
        idle()
        assertEquals(listOf(head), succeeded)
        // After the success callback runs, the state is reset to Idle so the event is handled only
        // once.
        assertEquals(PasswordCheckState.Idle, viewModel.passwordCheckState.value)
        assertNull(root.dialog())
        root.open()
        // Reopening must start with an empty field, not the earlier "secret".
        assertEquals("", root.all().first { it.kind == "TextField" }.text)
    }

    @Test
    fun errorShowsItsMessageUntilDismissed() {
        val root = show().apply { open(); type("wrong") }
        viewModel.passwordCheckState.value = PasswordCheckState.Error("Wrong password")
        idle()
        assertTrue("Wrong password" in root.dialog()!!.texts())
        root.button("Cancel").click()
        idle()
        assertNull(root.dialog())
        // Dismissing the error also returns the state to Idle, so the message does not reappear on
        // reopening.
        assertEquals(PasswordCheckState.Idle, viewModel.passwordCheckState.value)
        root.open()
        assertFalse("Wrong password" in root.texts())
    }

    @Test
    fun helpLinkTapCallsOnHelpClick() {
        val text = show().all().first { it.kind == "ClickableText" }
        // The tags are stripped from the shown text, leaving only the link words.
        assertEquals("Read about families and more.", text.text)
        text.click(text.text.indexOf("families"))
        // The "none" tag has no HelpData, and offset 0 is plain text, so only the "families" tap
        // is recorded.
        text.click(text.text.indexOf("more"))
        text.click(0)
        assertEquals(listOf(help), helpClicks)
    }
}
