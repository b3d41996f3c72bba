package org.cyrovio.gms.fido.core;

public final class R {

    private R() {
    }

    public static final class navigation {

        private navigation() {
        }

        public static int nav_fido_authenticator = 2131755008;
    }

    public static final class drawable {

        private drawable() {
        }

        public static int fido_nfc_wait_connect = 2131230877;
        public static int fido_usb_wait_confirm = 2131230878;
        public static int fido_usb_wait_connect = 2131230879;
        public static int ic_fido_bluetooth = 2131230948;
        public static int ic_fido_close_btn = 2131230949;
        public static int ic_fido_exclamation_triangle = 2131230950;
        public static int ic_fido_fingerprint = 2131230951;
        public static int ic_fido_key = 2131230952;
        public static int ic_fido_nfc = 2131230953;
        public static int ic_fido_passkey = 2131230954;
        public static int ic_fido_qr_code = 2131230955;
        public static int ic_fido_usb = 2131230956;
    }

    public static final class string {

        private string() {
        }

        public static int fido_action_go_to_settings = 2131951844;
        public static int fido_biometric_prompt_body = 2131951845;
        public static int fido_biometric_prompt_title = 2131951846;
        public static int fido_ble_connecting = 2131951847;
        public static int fido_ble_generating = 2131951848;
        public static int fido_ble_open_settings_failed = 2131951849;
        public static int fido_ble_permission_blocked_toast = 2131951850;
        public static int fido_ble_permission_permanently_denied = 2131951851;
        public static int fido_ble_permission_rationale = 2131951852;
        public static int fido_ble_permission_title = 2131951853;
        public static int fido_hybrid_receiver_button_cancel = 2131951854;
        public static int fido_hybrid_receiver_button_connect = 2131951855;
        public static int fido_hybrid_receiver_connecting_body = 2131951856;
        public static int fido_hybrid_receiver_connecting_title = 2131951857;
        public static int fido_hybrid_receiver_error_body = 2131951858;
        public static int fido_hybrid_receiver_error_title = 2131951859;
        public static int fido_hybrid_receiver_initial_body_register = 2131951860;
        public static int fido_hybrid_receiver_initial_body_sign = 2131951861;
        public static int fido_hybrid_receiver_initial_title = 2131951862;
        public static int fido_nfc_prompt_body = 2131951863;
        public static int fido_nfc_title = 2131951864;
        public static int fido_pin_cancel = 2131951865;
        public static int fido_pin_hint = 2131951866;
        public static int fido_pin_ok = 2131951867;
        public static int fido_pin_title = 2131951868;
        public static int fido_qr_code_body = 2131951869;
        public static int fido_qr_code_body_register = 2131951870;
        public static int fido_qr_code_body_sign = 2131951871;
        public static int fido_qr_code_title = 2131951872;
        public static int fido_sign_in_selection_continue = 2131951873;
        public static int fido_sign_in_selection_description = 2131951874;
        public static int fido_sign_in_selection_title = 2131951875;
        public static int fido_transport_modify = 2131951876;
        public static int fido_transport_selection_biometric = 2131951877;
        public static int fido_transport_selection_bluetooth = 2131951878;
        public static int fido_transport_selection_body = 2131951879;
        public static int fido_transport_selection_hybrid = 2131951880;
        public static int fido_transport_selection_nfc = 2131951881;
        public static int fido_transport_selection_title = 2131951882;
        public static int fido_transport_selection_usb = 2131951883;
        public static int fido_transport_usb_wait_confirm_body = 2131951884;
        public static int fido_transport_usb_wait_connect_body = 2131951885;
        public static int fido_usb_prompt_body = 2131951886;
        public static int fido_usb_title = 2131951887;
        public static int fido_welcome_body = 2131951888;
        public static int fido_welcome_button_get_started = 2131951889;
        public static int fido_welcome_privileged_check = 2131951890;
        public static int fido_welcome_privileged_info = 2131951891;
        public static int fido_welcome_title = 2131951892;
        public static int fido_wrong_pin = 2131951893;
    }

    public static final class layout {

        private layout() {
        }

        public static int fido_authenticator_activity = 2131492943;
        public static int fido_hybrid_receiver_bottomsheet = 2131492944;
        public static int fido_nfc_transport_fragment = 2131492945;
        public static int fido_pin_fragment = 2131492946;
        public static int fido_qr_code_fragment = 2131492947;
        public static int fido_sign_in_item_layout = 2131492948;
        public static int fido_sign_in_selection_fragment = 2131492949;
        public static int fido_transport_selection_fragment = 2131492950;
        public static int fido_usb_transport_fragment = 2131492951;
        public static int fido_welcome_fragment = 2131492952;
    }

    public static final class id {

        private id() {
        }

        public static int actionButtonsLayout = 2131296345;
        public static int bluetoothFragment = 2131296420;
        public static int btnCancel = 2131296431;
        public static int btnContinue = 2131296433;
        public static int cancel_button = 2131296449;
        public static int fido_nfc_wait_connect_animation = 2131296575;
        public static int fido_usb_wait_confirm_animation = 2131296576;
        public static int fido_usb_wait_connect_animation = 2131296577;
        public static int fragment_container = 2131296599;
        public static int hybridFragment = 2131296656;
        public static int nav_fido_authenticator = 2131296871;
        public static int nfcFragment = 2131296892;
        public static int openBluetoothFragment = 2131296911;
        public static int openBluetoothFragmentDirect = 2131296912;
        public static int openHybridFragment = 2131296921;
        public static int openHybridFragmentDirect = 2131296922;
        public static int openNfcFragment = 2131296927;
        public static int openNfcFragmentDirect = 2131296928;
        public static int openPinFragment = 2131296930;
        public static int openSignInSelectionFragment = 2131296936;
        public static int openTransportSelectionFragment = 2131296937;
        public static int openUsbFragment = 2131296938;
        public static int openUsbFragmentDirect = 2131296939;
        public static int openWelcomeFragment = 2131296942;
        public static int pinFragment = 2131297003;
        public static int pin_editor = 2131297004;
        public static int pin_fragment_cancel = 2131297005;
        public static int pin_fragment_ok = 2131297006;
        public static int pin_fragment_title = 2131297007;
        public static int privilegedCheck = 2131297023;
        public static int progressBar = 2131297024;
        public static int qr_code_body_text = 2131297029;
        public static int qr_code_image = 2131297030;
        public static int qr_progress = 2131297031;
        public static int qr_status_text = 2131297032;
        public static int rootLayout = 2131297048;
        public static int signInSelectionFragment = 2131297107;
        public static int sign_in_key_back = 2131297112;
        public static int sign_in_key_description = 2131297113;
        public static int sign_in_key_email = 2131297114;
        public static int sign_in_key_logo = 2131297115;
        public static int sign_in_key_name = 2131297116;
        public static int sign_in_key_recycler = 2131297117;
        public static int transportSelectionFragment = 2131297242;
        public static int tvBody = 2131297244;
        public static int tvTitle = 2131297245;
        public static int usbFragment = 2131297280;
        public static int welcomeFragment = 2131297297;
    }
}
