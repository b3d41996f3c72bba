package org.cyrovio.gms.maps.mapbox;

public final class R {
    private R() {}

    public static final class drawable {
        public static int location_dot = 0x7f0801f6;
        public static int maps_default_bubble = 0x7f08021d;
        public static int maps_default_marker = 0x7f08021e;

        private drawable() {
        }
    }

    public static final class id {
        public static int snippet = 0x7f090381;
        public static int title = 0x7f0903c7;

        private id() {
        }
    }

    public static final class layout {
        public static int maps_default_bubble_layout = 0x7f0c0088;

        private layout() {
        }
    }
}
