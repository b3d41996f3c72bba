package org.cyrovio.gms.location.core;

public final class R {
    private R() {}

    public static final class color {
        public static int preference_ripple_color = 0x7f06048c;
        public static int switch_bar_thumb_icon_tint = 0x7f06049b;
        public static int switch_bar_thumb_tint = 0x7f06049c;
        public static int switch_bar_title_color = 0x7f06049d;
        public static int switch_bar_track_tint = 0x7f06049e;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_check = 0x7f0800c5;
        public static int ic_check_switch = 0x7f0800c7;
        public static int ic_gps = 0x7f0800f2;
        public static int ic_location = 0x7f08011f;
        public static int ic_uncheck = 0x7f0801e3;
        public static int location_suggested_tag_background = 0x7f0801f7;
        public static int preference_background_bottom = 0x7f0802a7;
        public static int preference_background_error_bottom = 0x7f0802a8;
        public static int preference_background_middle = 0x7f0802a9;
        public static int preference_background_secondary_bottom = 0x7f0802aa;
        public static int preference_background_secondary_middle = 0x7f0802ab;
        public static int preference_background_secondary_single = 0x7f0802ac;
        public static int preference_background_secondary_top = 0x7f0802ad;
        public static int preference_background_single = 0x7f0802ae;
        public static int preference_background_top = 0x7f0802af;
        public static int preference_switch_bar_background_disabled = 0x7f0802b1;
        public static int preference_switch_bar_background_off = 0x7f0802b2;
        public static int preference_switch_bar_background_on = 0x7f0802b3;

        private drawable() {
        }
    }

    public static final class id {
        public static int details_end = 0x7f090102;
        public static int details_start = 0x7f090103;
        public static int frame = 0x7f090159;
        public static int locationAllAppsPreferencesFragment = 0x7f0901cc;
        public static int locationAppFragment = 0x7f0901cd;
        public static int locationPreferencesFragment = 0x7f0901ce;
        public static int message = 0x7f0901f9;
        public static int message_title = 0x7f0901fa;
        public static int messages = 0x7f0901fb;
        public static int nav_location = 0x7f090269;
        public static int openAllLocationApps = 0x7f09028d;
        public static int openLocationAppDetails = 0x7f09029b;
        public static int openLocationAppDetailsFromAll = 0x7f09029c;
        public static int radio_button = 0x7f09030a;
        public static int suggested_tag = 0x7f09039e;
        public static int switch_widget = 0x7f0903a1;

        private id() {
        }
    }

    public static final class layout {
        public static int location_dialog_list_item = 0x7f0c0075;
        public static int location_settings_dialog = 0x7f0c0076;
        public static int location_settings_dialog_item = 0x7f0c0077;
        public static int preference_full_container = 0x7f0c00e1;
        public static int preference_location_custom_url = 0x7f0c00e5;
        public static int preference_location_online_source = 0x7f0c00e6;
        public static int preference_material_bottom = 0x7f0c00e9;
        public static int preference_material_category = 0x7f0c00ea;
        public static int preference_material_category_small = 0x7f0c00ec;
        public static int preference_material_information = 0x7f0c00ef;
        public static int preference_material_middle = 0x7f0c00f1;
        public static int preference_material_secondary_bottom = 0x7f0c00f3;
        public static int preference_material_secondary_middle = 0x7f0c00f4;
        public static int preference_material_secondary_single = 0x7f0c00f5;
        public static int preference_material_secondary_top = 0x7f0c00f6;
        public static int preference_material_single = 0x7f0c00f7;
        public static int preference_material_switch_bar = 0x7f0c00f9;
        public static int preference_material_top = 0x7f0c00fa;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_location = 0x7f100001;

        private navigation() {
        }
    }

    public static final class string {
        public static int fragment_location_apps_title = 0x7f130122;
        public static int location_app_last_access_at = 0x7f130195;
        public static int location_data_export_cell_title = 0x7f130196;
        public static int location_data_export_wifi_title = 0x7f130197;
        public static int location_data_import_result_toast = 0x7f130198;
        public static int location_data_import_title = 0x7f130199;
        public static int location_settings_dialog_btn_cancel = 0x7f13019a;
        public static int location_settings_dialog_btn_sure = 0x7f13019b;
        public static int location_settings_dialog_message_details_end_paragraph = 0x7f13019c;
        public static int location_settings_dialog_message_details_start_paragraph = 0x7f13019d;
        public static int location_settings_dialog_message_gls_consent = 0x7f13019e;
        public static int location_settings_dialog_message_grant_permissions = 0x7f13019f;
        public static int location_settings_dialog_message_location_services_gps_and_nlp = 0x7f1301a0;
        public static int location_settings_dialog_message_title_for_better_experience = 0x7f1301a1;
        public static int location_settings_dialog_message_title_to_continue = 0x7f1301a2;
        public static int notification_config_required_text_online_sources = 0x7f130296;
        public static int notification_config_required_title = 0x7f130297;
        public static int pref_geocoder_nominatim_enabled_summary = 0x7f1303cb;
        public static int pref_geocoder_nominatim_enabled_title = 0x7f1303cc;
        public static int pref_hms_key_summary = 0x7f1303d0;
        public static int pref_hms_key_title = 0x7f1303d1;
        public static int pref_location_app_force_coarse_summary = 0x7f1303d5;
        public static int pref_location_app_force_coarse_title = 0x7f1303d6;
        public static int pref_location_cell_learning_enabled_summary = 0x7f1303d7;
        public static int pref_location_cell_learning_enabled_title = 0x7f1303d8;
        public static int pref_location_cell_online_enabled_summary = 0x7f1303d9;
        public static int pref_location_cell_online_enabled_title = 0x7f1303da;
        public static int pref_location_custom_source_title = 0x7f1303db;
        public static int pref_location_custom_url_details = 0x7f1303dc;
        public static int pref_location_custom_url_input_hint = 0x7f1303dd;
        public static int pref_location_custom_url_summary = 0x7f1303de;
        public static int pref_location_import_export_title = 0x7f1303df;
        public static int pref_location_source_suggested = 0x7f1303e0;
        public static int pref_location_source_terms = 0x7f1303e1;
        public static int pref_location_source_title = 0x7f1303e2;
        public static int pref_location_timeline_summary = 0x7f1303e3;
        public static int pref_location_timeline_title = 0x7f1303e4;
        public static int pref_location_timeline_upload_summary = 0x7f1303e5;
        public static int pref_location_timeline_upload_title = 0x7f1303e6;
        public static int pref_location_wifi_learning_enabled_summary = 0x7f1303e7;
        public static int pref_location_wifi_learning_enabled_title = 0x7f1303e8;
        public static int pref_location_wifi_moving_enabled_summary = 0x7f1303e9;
        public static int pref_location_wifi_moving_enabled_title = 0x7f1303ea;
        public static int pref_location_wifi_online_enabled_summary = 0x7f1303eb;
        public static int pref_location_wifi_online_enabled_title = 0x7f1303ec;
        public static int pref_map_engine_hms = 0x7f1303ee;
        public static int pref_map_engine_mapbox = 0x7f1303ef;
        public static int pref_map_engine_stadia = 0x7f1303f0;
        public static int pref_map_engine_summary = 0x7f1303f1;
        public static int pref_map_engine_title = 0x7f1303f2;
        public static int pref_map_engine_vtm = 0x7f1303f3;
        public static int pref_stadia_key_summary = 0x7f130423;
        public static int pref_stadia_key_title = 0x7f130424;
        public static int prefcat_app_last_location = 0x7f13044a;
        public static int prefcat_geocoder_title = 0x7f130458;
        public static int prefcat_location_apps_title = 0x7f13045a;
        public static int prefcat_location_cell_title = 0x7f13045b;
        public static int prefcat_location_maps_title = 0x7f13045c;
        public static int prefcat_location_timeline_title = 0x7f13045e;
        public static int prefcat_location_wifi_title = 0x7f13045f;
        public static int service_name_location = 0x7f1304af;

        private string() {
        }
    }

    public static final class xml {
        public static int preferences_location = 0x7f16001e;
        public static int preferences_location_all_apps = 0x7f16001f;
        public static int preferences_location_app_details = 0x7f160020;

        private xml() {
        }
    }
}
