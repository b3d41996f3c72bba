package org.cyrovio.tools.ui;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int colorErrorContainer = 0x7f04011e;
        public static int colorPrimaryContainer = 0x7f040138;
        public static int colorSettingsCard = 0x7f040144;
        public static int colorSettingsPage = 0x7f040145;
    }

    public static final class style {
        private style() {
        }

        public static int ThemeOverlay_MicroG_Toolbar_CircleNavigationButton = 0x7f14040d;
        public static int Widget_MicroG_MorpheLink = 0x7f1405fe;
    }

    public static final class id {
        private id() {
        }

        public static int about_actions = 0x7f09000e;
        public static int about_actions_fade = 0x7f09000f;
        public static int about_buttons = 0x7f090010;
        public static int about_close = 0x7f090011;
        public static int about_links_row_1 = 0x7f090013;
        public static int about_links_row_2 = 0x7f090014;
        public static int about_links_row_3 = 0x7f090015;
        public static int about_prerelease_badge = 0x7f090016;
        public static int about_scroll = 0x7f090017;
        public static int about_status = 0x7f090018;
        public static int about_status_divider = 0x7f090019;
        public static int about_update_badge = 0x7f09001a;
        public static int about_update_row = 0x7f09001b;
        public static int about_update_text = 0x7f09001c;

        public static int app_icon = 0x7f090084;
        public static int app_info = 0x7f090085;
        public static int app_title = 0x7f090086;
        public static int app_version = 0x7f090087;

        public static int buttonBar = 0x7f0900b7;
        public static int collapsed_group = 0x7f0900d8;
        public static int collapsing_toolbar = 0x7f0900d9;
        public static int condition_container = 0x7f0900dd;
        public static int content = 0x7f0900e3;
        public static int content_wrapper = 0x7f0900e6;
        public static int custom_bar = 0x7f0900f0;

        public static int detail_group = 0x7f090101;

        public static int expand_indicator = 0x7f090139;

        public static int first_action = 0x7f09014d;

        public static int group_content = 0x7f09017e;

        public static int icon = 0x7f090191;
        public static int icon_frame = 0x7f090192;

        public static int libraries_title = 0x7f0901bc;
        public static int library_container = 0x7f0901bd;
        public static int list_item_check = 0x7f0901c7;
        public static int list_item_library = 0x7f0901c8;

        public static int main_container = 0x7f0901d9;
        public static int material_card_view = 0x7f0901de;

        public static int morphe_contributors = 0x7f090205;
        public static int morphe_donate = 0x7f090206;
        public static int morphe_github = 0x7f090207;
        public static int morphe_reddit = 0x7f090208;
        public static int morphe_supporters = 0x7f090209;
        public static int morphe_translations = 0x7f09020a;
        public static int morphe_website = 0x7f09020b;

        public static int nested_scroll_view = 0x7f090277;

        public static int preference_fab = 0x7f0902f9;

        public static int root_layout = 0x7f090319;

        public static int second_action = 0x7f09033c;
        public static int self_check_chip_group = 0x7f090344;
        public static int self_check_name = 0x7f090345;
        public static int self_check_resolution = 0x7f090346;
        public static int self_check_result_icon = 0x7f090347;
        public static int self_check_root = 0x7f090348;
        public static int self_check_status_card = 0x7f090349;
        public static int self_check_status_shape = 0x7f09034a;

        public static int toolbar = 0x7f0903cb;
    }

    public static final class layout {
        private layout() {
        }

        public static int about_root = 0x7f0c001c;

        public static int condition_card = 0x7f0c0030;

        public static int dashboard_activity = 0x7f0c0032;

        public static int library_item = 0x7f0c0073;

        public static int preference_category_dashboard = 0x7f0c00d9;
        public static int preference_material = 0x7f0c00e7;
        public static int preference_widget_radiobutton = 0x7f0c0100;

        public static int self_check = 0x7f0c010d;
        public static int self_check_chip = 0x7f0c010e;
        public static int self_check_entry = 0x7f0c010f;
        public static int self_check_group = 0x7f0c0110;

        public static int settings_activity = 0x7f0c0111;

        public static int toolbar = 0x7f0c0117;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int about_header_background = 0x7f080085;
        public static int badge_warning_background = 0x7f080089;

        public static int empty = 0x7f08009b;

        public static int ic_about_update = 0x7f0800a2;

        public static int ic_chevron_forward = 0x7f0800c9;

        public static int ic_code = 0x7f0800d5;

        public static int ic_contributors = 0x7f0800d7;

        public static int ic_donate = 0x7f0800dd;

        public static int ic_expand_less = 0x7f0800e0;

        public static int ic_expand_more = 0x7f0800e2;

        public static int ic_forum = 0x7f0800ed;

        public static int ic_github = 0x7f0800f0;

        public static int ic_license = 0x7f08011d;

        public static int ic_microg_logo = 0x7f080130;

        public static int ic_morphe_logo = 0x7f080134;

        public static int ic_negative = 0x7f0801bd;
        public static int ic_neutral = 0x7f0801c2;
        public static int ic_positive = 0x7f0801ce;
        public static int ic_reddit = 0x7f0801d6;
        public static int ic_self_check_open = 0x7f0801dd;
        public static int ic_self_check_result = 0x7f0801de;
        public static int ic_translate = 0x7f0801e2;
        public static int ic_volunteer = 0x7f0801ef;
        public static int ic_website = 0x7f0801f0;
        public static int ic_x = 0x7f0801f2;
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
        public static int about_morphe_close = 0x7f130026;
        public static int about_morphe_contributors = 0x7f130027;
        public static int about_morphe_description = 0x7f130028;
        public static int about_morphe_donate = 0x7f130029;
        public static int about_morphe_github = 0x7f13002a;
        public static int about_morphe_links = 0x7f13002b;
        public static int about_morphe_prerelease = 0x7f13002c;
        public static int about_morphe_reddit = 0x7f13002d;
        public static int about_morphe_supporters = 0x7f13002e;
        public static int about_morphe_translations = 0x7f13002f;
        public static int about_morphe_up_to_date = 0x7f130030;
        public static int about_morphe_version = 0x7f130031;
        public static int about_morphe_website = 0x7f130032;

        public static int about_name_version_str = 0x7f130033;

        public static int about_root_libraries = 0x7f130034;

        public static int about_root_summary = 0x7f130035;

        public static int about_root_title = 0x7f130036;

        public static int about_root_version = 0x7f130037;

        public static int about_version_str = 0x7f130039;

        public static int lib_license = 0x7f13018b;

        public static int lib_name = 0x7f13018c;

        public static int prefcat_setup = 0x7f130466;

        public static int self_check_cat_permissions = 0x7f13048b;

        public static int self_check_desc = 0x7f13048d;

        public static int self_check_name_permission = 0x7f130496;

        public static int self_check_name_permission_interact_across_profiles = 0x7f130497;

        public static int self_check_resolution_permission = 0x7f1304a6;

        public static int self_check_title = 0x7f1304aa;
    }
}
