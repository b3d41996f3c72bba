package org.cyrovio.gms.droidguard.core;

public final class R {

    private R() {
    }

    public static final class drawable {

        private drawable() {
        }

        public static int preference_background_bottom = 2131231399;
        public static int preference_background_single = 2131231406;
        public static int preference_background_top = 2131231407;
    }

    public static final class string {

        private string() {
        }

        public static int pref_droidguard_block_hw_attestation_summary = 2131952535;
        public static int pref_droidguard_block_hw_attestation_title = 2131952536;
        public static int pref_droidguard_mode_embedded_summary = 2131952537;
        public static int pref_droidguard_mode_embedded_title = 2131952538;
        public static int pref_droidguard_mode_network_summary = 2131952539;
        public static int pref_droidguard_mode_network_title = 2131952540;
        public static int prefcat_droidguard_mode = 2131952723;
    }

    public static final class layout {

        private layout() {
        }

        public static int preference_edit_widget = 2131493088;
        public static int preference_material_category = 2131493098;
        public static int preference_material_category_small = 2131493100;
        public static int preference_material_category_spacer = 2131493101;
        public static int preference_material_single = 2131493111;
        public static int preference_material_top = 2131493114;
        public static int preference_material_with_widget_below = 2131493115;
    }

    public static final class xml {

        private xml() {
        }

        public static int preferences_droidguard = 2132148246;
    }

    public static final class color {

        private color() {
        }

        public static int preference_ripple_color = 2131100812;
    }
}
