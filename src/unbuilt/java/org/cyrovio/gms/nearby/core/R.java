package org.cyrovio.gms.nearby.core;

public final class R {
    private R() {}

    public static final class color {
        public static int preference_ripple_color = 0x7f06048c;

        private color() {
        }
    }

    public static final class drawable {
        public static int exposure_banner_background = 0x7f08009c;
        public static int ic_alert = 0x7f0800ab;
        public static int ic_bluetooth_off = 0x7f0800bc;
        public static int ic_information = 0x7f080116;
        public static int ic_location_off = 0x7f080120;
        public static int ic_outline_location_on = 0x7f0801c7;
        public static int ic_virus_outline = 0x7f0801e6;
        public static int preference_background_bottom = 0x7f0802a7;
        public static int preference_background_middle = 0x7f0802a9;
        public static int preference_background_secondary_bottom = 0x7f0802aa;
        public static int preference_background_secondary_middle = 0x7f0802ab;
        public static int preference_background_secondary_single = 0x7f0802ac;
        public static int preference_background_secondary_top = 0x7f0802ad;
        public static int preference_background_single = 0x7f0802ae;
        public static int preference_background_top = 0x7f0802af;

        private drawable() {
        }
    }

    public static final class id {
        public static int dot_chart = 0x7f090112;
        public static int enable_bluetooth_button = 0x7f090126;
        public static int enable_bluetooth_icon = 0x7f090127;
        public static int enable_bluetooth_spinner = 0x7f090128;
        public static int enable_bluetooth_summary = 0x7f090129;
        public static int enable_bluetooth_view = 0x7f09012a;
        public static int enable_location_button = 0x7f09012b;
        public static int enable_location_icon = 0x7f09012c;
        public static int enable_location_summary = 0x7f09012d;
        public static int enable_location_view = 0x7f09012e;
        public static int exposureNotificationsAppFragment = 0x7f09013b;
        public static int exposureNotificationsFragment = 0x7f09013c;
        public static int exposureNotificationsRpisFragment = 0x7f09013d;
        public static int grant_background_location_button = 0x7f090174;
        public static int grant_background_location_icon = 0x7f090175;
        public static int grant_background_location_summary = 0x7f090176;
        public static int grant_background_location_view = 0x7f090177;
        public static int grant_permission_button = 0x7f090178;
        public static int grant_permission_icon = 0x7f090179;
        public static int grant_permission_summary = 0x7f09017a;
        public static int grant_permission_view = 0x7f09017b;
        public static int icon = 0x7f090191;
        public static int nav_nearby = 0x7f09026a;
        public static int navhost = 0x7f09026c;
        public static int openExposureAppDetails = 0x7f090292;
        public static int openExposureRpis = 0x7f090293;
        public static int sub_preferences = 0x7f09039b;
        public static int title = 0x7f0903c7;

        private id() {
        }
    }

    public static final class layout {
        public static int exposure_notifications_app_fragment = 0x7f0c004b;
        public static int exposure_notifications_confirm_activity = 0x7f0c004c;
        public static int exposure_notifications_confirm_delete = 0x7f0c004d;
        public static int exposure_notifications_settings_activity = 0x7f0c004e;
        public static int preference_dot_chart = 0x7f0c00dd;
        public static int preference_material_bottom = 0x7f0c00e9;
        public static int preference_material_category = 0x7f0c00ea;
        public static int preference_material_category_small = 0x7f0c00ec;
        public static int preference_material_category_spacer = 0x7f0c00ed;
        public static int preference_material_information = 0x7f0c00ef;
        public static int preference_material_middle = 0x7f0c00f1;
        public static int preference_material_secondary_bottom = 0x7f0c00f3;
        public static int preference_material_secondary_middle = 0x7f0c00f4;
        public static int preference_material_secondary_single = 0x7f0c00f5;
        public static int preference_material_secondary_top = 0x7f0c00f6;
        public static int preference_material_single = 0x7f0c00f7;
        public static int preference_material_top = 0x7f0c00fa;

        private layout() {
        }
    }

    public static final class navigation {
        public static int nav_nearby = 0x7f100002;

        private navigation() {
        }
    }

    public static final class string {
        public static int exposure_confirm_bluetooth_description = 0x7f1300ab;
        public static int exposure_confirm_button = 0x7f1300ac;
        public static int exposure_confirm_keys_button = 0x7f1300ad;
        public static int exposure_confirm_keys_summary = 0x7f1300ae;
        public static int exposure_confirm_keys_title = 0x7f1300af;
        public static int exposure_confirm_location_description = 0x7f1300b0;
        public static int exposure_confirm_permission_button = 0x7f1300b1;
        public static int exposure_confirm_permission_description = 0x7f1300b2;
        public static int exposure_confirm_start_button = 0x7f1300b3;
        public static int exposure_confirm_start_summary = 0x7f1300b4;
        public static int exposure_confirm_start_title = 0x7f1300b5;
        public static int exposure_confirm_stop_button = 0x7f1300b6;
        public static int exposure_confirm_stop_summary = 0x7f1300b7;
        public static int exposure_confirm_stop_title = 0x7f1300b8;
        public static int exposure_enable_switch = 0x7f1300b9;
        public static int exposure_grant_background_location_button = 0x7f1300ba;
        public static int exposure_grant_background_location_description = 0x7f1300bb;
        public static int exposure_notify_off_bluetooth = 0x7f1300bc;
        public static int exposure_notify_off_bluetooth_location = 0x7f1300bd;
        public static int exposure_notify_off_location = 0x7f1300be;
        public static int exposure_notify_off_nearby = 0x7f1300bf;
        public static int exposure_notify_off_title = 0x7f1300c0;
        public static int pref_exposure_advertising_id_title = 0x7f13039f;
        public static int pref_exposure_app_api_usage_summary_line = 0x7f1303a0;
        public static int pref_exposure_app_api_usage_title = 0x7f1303a1;
        public static int pref_exposure_app_last_report_summary_diagnosis_keys = 0x7f1303a2;
        public static int pref_exposure_app_last_report_summary_encounters_line = 0x7f1303a3;
        public static int pref_exposure_app_last_report_summary_encounters_no = 0x7f1303a4;
        public static int pref_exposure_app_last_report_summary_encounters_prefix = 0x7f1303a5;
        public static int pref_exposure_app_last_report_summary_encounters_suffix = 0x7f1303a6;
        public static int pref_exposure_app_report_entry_combined = 0x7f1303a7;
        public static int pref_exposure_app_report_entry_distance_close = 0x7f1303a8;
        public static int pref_exposure_app_report_entry_distance_far = 0x7f1303a9;
        public static int pref_exposure_app_report_entry_time_about = 0x7f1303aa;
        public static int pref_exposure_app_report_entry_time_short = 0x7f1303ab;
        public static int pref_exposure_app_report_updated_title = 0x7f1303ac;
        public static int pref_exposure_collected_rpis_summary = 0x7f1303ad;
        public static int pref_exposure_collected_rpis_title = 0x7f1303ae;
        public static int pref_exposure_enable_info_summary = 0x7f1303af;
        public static int pref_exposure_error_bluetooth_no_advertise_summary = 0x7f1303b0;
        public static int pref_exposure_error_bluetooth_off_title = 0x7f1303b1;
        public static int pref_exposure_error_bluetooth_unsupported_summary = 0x7f1303b2;
        public static int pref_exposure_error_location_off_title = 0x7f1303b3;
        public static int pref_exposure_error_nearby_not_granted_description = 0x7f1303b4;
        public static int pref_exposure_error_nearby_not_granted_title = 0x7f1303b5;
        public static int pref_exposure_info_summary = 0x7f1303b6;
        public static int pref_exposure_rpi_delete_all_summary = 0x7f1303b7;
        public static int pref_exposure_rpi_delete_all_title = 0x7f1303b8;
        public static int pref_exposure_rpi_delete_all_warning = 0x7f1303b9;
        public static int pref_exposure_rpi_delete_all_warning_confirm_button = 0x7f1303ba;
        public static int pref_exposure_rpi_export_summary = 0x7f1303bb;
        public static int pref_exposure_rpi_export_title = 0x7f1303bc;
        public static int pref_exposure_rpis_details_summary = 0x7f1303bd;
        public static int pref_exposure_rpis_histogram_legend_no_records = 0x7f1303be;
        public static int pref_exposure_rpis_histogram_legend_records = 0x7f1303bf;
        public static int prefcat_exposure_app_report_title = 0x7f130454;
        public static int prefcat_exposure_apps_title = 0x7f130455;
        public static int prefcat_exposure_rpis_histogram_title = 0x7f130456;
        public static int service_name_exposure = 0x7f1304ad;

        private string() {
        }
    }

    public static final class xml {
        public static int preferences_exposure_notifications = 0x7f160017;
        public static int preferences_exposure_notifications_app = 0x7f160018;
        public static int preferences_exposure_notifications_exportedfiles = 0x7f160019;
        public static int preferences_exposure_notifications_rpis = 0x7f16001a;

        private xml() {
        }
    }
}
