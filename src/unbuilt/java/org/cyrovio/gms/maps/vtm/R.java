package org.cyrovio.gms.maps.vtm;

public final class R {
    private R() {}

    public static final class drawable {
        public static int maps_default_marker = 0x7f08021e;
        public static int maps_default_window = 0x7f08021f;
        public static int nop = 0x7f080295;

        private drawable() {
        }
    }
}
