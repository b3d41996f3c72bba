package org.cyrovio.gms.firebase.auth.core;

public final class R {
    private R() {}

    public static final class id {
        public static int web = 0x7f090410;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_recaptcha = 0x7f0c0024;

        private layout() {
        }
    }
}
