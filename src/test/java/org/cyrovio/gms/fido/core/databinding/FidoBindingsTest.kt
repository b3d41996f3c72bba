/*
 * Checks the generated data-binding classes of the FIDO layouts. Binding variables must drive text
 * and visibility, listener variables must reach their handlers, and view fields must point at the
 * inflated views. The NFC test relies on the layout's root having, in order, a title, a body, a
 * waiting row and a transport switch. It sets data, status and a back listener, then runs the
 * pending bindings and reads the views.
 */
package org.cyrovio.gms.fido.core.databinding

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged
import org.cyrovio.gms.fido.core.R
import org.cyrovio.gms.fido.core.transport.Transport
import org.cyrovio.gms.fido.core.transport.TransportHandlerCallback
import org.cyrovio.gms.fido.core.ui.AuthenticatorActivityFragmentData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FidoBindingsTest {
    private val context = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(context)

    @Test
    fun nfcScreenShowsWelcomeWaitingRowAndTransportSwitch() {
        val binding = FidoNfcTransportFragmentBinding.inflate(inflater)
        val root = binding.root as ViewGroup
        // The first two root children must be text views; the next two can be any view.
        val (title, body) = (0..1).map { root.getChildAt(it) as TextView }
        val (waiting, transports) = (2..3).map { root.getChildAt(it) }
        var backs = 0
        // The data's boolean is true and it carries two transports; together with the waiting
        // status, body, waiting row and switch must all be visible.
        binding.data = AuthenticatorActivityFragmentData("Example", true, setOf(Transport.NFC, Transport.USB))
        binding.status = TransportHandlerCallback.STATUS_WAITING_FOR_DEVICE
        binding.onBackClick = View.OnClickListener { backs++ }
        // Bindings set outside `executePendingBindings` run on the main looper, so idling it
        // applies them before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(context.getString(R.string.fido_welcome_title, "Example"), title.text.toString())
        assertEquals(context.getString(R.string.fido_welcome_body, "Example"), body.text.toString())
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.VISIBLE), listOf(body, waiting, transports).map { it.visibility })
        binding.button1.performClick()
        assertEquals(1, backs)

        // Not the first use, one transport, another status; null data looks the same.
        for (data in listOf(AuthenticatorActivityFragmentData("Example", false, setOf(Transport.NFC)), null)) {
            binding.data = data
            // Any status other than the waiting one; it is meant to hide the waiting row.
            binding.status = "connected"
            binding.executePendingBindings()
            assertEquals(context.getString(R.string.fido_nfc_title), title.text.toString())
            assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(body, waiting, transports).map { it.visibility })
        }
    }

    @Test
    fun pinScreenHandsTextCancelAndOkToItsHandlers() {
        val binding = FidoPinFragmentBinding.inflate(inflater)
        val events = ArrayList<String>()
        // The handler gets the editor's `Editable`, which the template turns into "text 1234".
        binding.onInputChange = AfterTextChanged { events += "text ${it}" }
        binding.onCancel = View.OnClickListener { events += "cancel" }
        binding.onEnterPin = View.OnClickListener { events += "ok" }
        // Listeners set as binding variables are attached only when bindings execute, so without
        // this the text change and the clicks would reach no handler.
        binding.executePendingBindings()
        binding.pinEditor.setText("1234")
        binding.pinFragmentCancel.performClick()
        binding.pinFragmentOk.performClick()
        // The three events must arrive in the order they happened: text, then cancel, then ok.
        assertEquals(listOf("text 1234", "cancel", "ok"), events)
        assertEquals(context.getString(R.string.fido_pin_title), binding.pinFragmentTitle.text.toString())
    }

    @Test
    fun qrAndSignInSelectionBindingsExposeTheirViews() {
        val parent = FrameLayout(context)
        // With attach set to true, the inflated root becomes the parent's only child, at index 0.
        val qr = FidoQrCodeFragmentBinding.inflate(inflater, parent, true)
        assertSame(parent.getChildAt(0), qr.root)
        val qrViews = listOf(R.id.qr_code_body_text, R.id.qr_code_image, R.id.qr_progress, R.id.qr_status_text, R.id.cancel_button)
        // Each binding field must equal the view found by its id, in the same order as the id
        // list.
        assertEquals(qrViews.map { qr.root.findViewById<View>(it) },
            listOf(qr.qrCodeBodyText, qr.qrCodeImage, qr.qrProgress, qr.qrStatusText, qr.cancelButton))

        val view = inflater.inflate(R.layout.fido_sign_in_selection_fragment, null)
        // `bind` on a view inflated without a parent must give fields that are the very same view
        // instances.
        val signIn = FidoSignInSelectionFragmentBinding.bind(view)
        assertSame(view.findViewById<View>(R.id.sign_in_key_back), signIn.signInKeyBack)
        assertSame(view.findViewById<View>(R.id.sign_in_key_recycler), signIn.signInKeyRecycler)
    }
}
