package org.cyrovio.tools.ui;

/**
 * Wrapper for resources from library project
 */
public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int colorErrorContainer = 0x7f04011e;
        public static int colorPrimaryContainer = 0x7f040138;
    }

    public static final class color {
        private color() {
        }

        public static int settings_theme_accent = 0x7f06049a;
        public static int settings_theme_primary = 0x7f06049b;
        public static int settings_theme_primary_dark = 0x7f06049c;
        public static int switch_accent_color = 0x7f06049d;
        public static int switchbar_background_color = 0x7f0604a4;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int about_background_bottom = 0x7f080085;
        public static int about_background_top = 0x7f080086;
        public static int empty = 0x7f080099;
        public static int ic_expand_less = 0x7f0800d6;
        public static int ic_expand_more = 0x7f0800d8;
        public static int ic_github = 0x7f0800e5;
        public static int ic_license = 0x7f080111;
        public static int ic_microg_logo = 0x7f080124;
        public static int ic_morphe_logo = 0x7f080128;
        public static int ic_negative = 0x7f0801b1;
        public static int ic_neutral = 0x7f0801b6;
        public static int ic_positive = 0x7f0801c1;
        public static int ic_reddit = 0x7f0801c9;
        public static int ic_self_check_open = 0x7f0801cf;
        public static int ic_self_check_result = 0x7f0801d0;
        public static int ic_website = 0x7f0801e2;
        public static int ic_x = 0x7f0801e4;
        public static int switchbar_background = 0x7f0802a6;
    }

    public static final class id {
        private id() {
        }

        public static int app_bar = 0x7f090074;
        public static int app_card_container = 0x7f090075;
        public static int app_icon = 0x7f090076;
        public static int app_info = 0x7f090077;
        public static int app_name = 0x7f090078;
        public static int app_title = 0x7f090079;
        public static int app_version = 0x7f09007a;
        public static int buttonBar = 0x7f0900aa;
        public static int collapsed_group = 0x7f0900cb;
        public static int collapsing_toolbar = 0x7f0900cc;
        public static int condition_container = 0x7f0900d0;
        public static int content = 0x7f0900d6;
        public static int content_wrapper = 0x7f0900d9;
        public static int custom_bar = 0x7f0900e3;
        public static int detail_group = 0x7f0900f4;
        public static int divider = 0x7f090105;
        public static int expand_indicator = 0x7f09012d;
        public static int first_action = 0x7f090141;
        public static int group_content = 0x7f090172;
        public static int icon = 0x7f090185;
        public static int icon_frame = 0x7f090186;
        public static int libraries_title = 0x7f0901ac;
        public static int library_container = 0x7f0901ad;
        public static int list_item_check = 0x7f0901b7;
        public static int list_item_library = 0x7f0901b8;
        public static int main_container = 0x7f0901c9;
        public static int material_card_view = 0x7f0901ce;
        public static int morphe_buttons = 0x7f0901f5;
        public static int morphe_buttons_scroll = 0x7f0901f6;
        public static int morphe_card_container = 0x7f0901f7;
        public static int morphe_github = 0x7f0901f8;
        public static int morphe_logo = 0x7f0901f9;
        public static int morphe_name = 0x7f0901fa;
        public static int morphe_reddit = 0x7f0901fb;
        public static int morphe_summary = 0x7f0901fc;
        public static int morphe_website = 0x7f0901fd;
        public static int nested_scroll_view = 0x7f090269;
        public static int preference_fab = 0x7f0902d9;
        public static int root_layout = 0x7f0902f9;
        public static int second_action = 0x7f090317;
        public static int self_check_chip_group = 0x7f09031d;
        public static int self_check_name = 0x7f09031e;
        public static int self_check_resolution = 0x7f09031f;
        public static int self_check_result_icon = 0x7f090320;
        public static int self_check_root = 0x7f090321;
        public static int self_check_status_card = 0x7f090322;
        public static int self_check_status_shape = 0x7f090323;
        public static int switch_bar = 0x7f09037a;
        public static int switch_text = 0x7f09037b;
        public static int switch_widget = 0x7f09037c;
        public static int toolbar = 0x7f0903a6;
    }

    public static final class layout {
        private layout() {
        }

        public static int about_app = 0x7f0c001c;
        public static int about_morphe = 0x7f0c001d;
        public static int about_root = 0x7f0c001e;
        public static int app_bar = 0x7f0c0027;
        public static int condition_card = 0x7f0c0033;
        public static int dashboard_activity = 0x7f0c0035;
        public static int library_item = 0x7f0c006f;
        public static int preference_category_dashboard = 0x7f0c00d5;
        public static int preference_material = 0x7f0c00e4;
        public static int preference_widget_radiobutton = 0x7f0c00fb;
        public static int self_check = 0x7f0c0108;
        public static int self_check_chip = 0x7f0c0109;
        public static int self_check_entry = 0x7f0c010a;
        public static int self_check_group = 0x7f0c010b;
        public static int settings_activity = 0x7f0c010c;
        public static int switch_bar = 0x7f0c0112;
        public static int toolbar = 0x7f0c0113;
    }

    public static final class string {
        private string() {
        }

        public static int about_android_support_license = 0x7f13001f;
        public static int about_android_support_v4 = 0x7f130020;
        public static int about_android_support_v7_appcompat = 0x7f130021;
        public static int about_android_support_v7_preference = 0x7f130022;
        public static int about_default_license = 0x7f130023;
        public static int about_microg_re = 0x7f130024;
        public static int about_morphe = 0x7f130025;
        public static int about_morphe_description = 0x7f130026;
        public static int about_name_version_str = 0x7f130027;
        public static int about_root_libraries = 0x7f130028;
        public static int about_root_summary = 0x7f130029;
        public static int about_root_title = 0x7f13002a;
        public static int about_root_version = 0x7f13002b;
        public static int about_version_str = 0x7f13002c;
        public static int lib_license = 0x7f130179;
        public static int lib_name = 0x7f13017a;
        public static int prefcat_setup = 0x7f130445;
        public static int self_check_cat_permissions = 0x7f13046a;
        public static int self_check_desc = 0x7f13046c;
        public static int self_check_name_permission = 0x7f130475;
        public static int self_check_name_permission_interact_across_profiles = 0x7f130476;
        public static int self_check_resolution_permission = 0x7f130485;
        public static int self_check_title = 0x7f130489;
    }
}
