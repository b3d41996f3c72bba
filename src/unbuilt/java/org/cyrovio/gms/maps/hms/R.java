package org.cyrovio.gms.maps.hms;

public final class R {
    private R() {}

    public static final class drawable {
        public static int maps_default_marker = 0x7f08021e;

        private drawable() {
        }
    }

    public static final class raw {
        public static int mapstyle_grayscale_hms = 0x7f120000;
        public static int mapstyle_night_hms = 0x7f120001;

        private raw() {
        }
    }
}
