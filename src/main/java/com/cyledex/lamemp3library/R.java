package com.cyledex.lamemp3library;

public final class R {

    public static final class drawable {
        public static final int ic_launcher = 0x7F02002C;
    }

    public static final class string {
        public static final int app_name = 0x7F070037;
    }

    public static final class style {
        public static final int AppBaseTheme = 0x7F06001A;
        public static final int AppTheme = 0x7F06001B;
    }
}
