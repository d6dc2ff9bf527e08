package com.talravo.base;

public final class R {
    private R() {}

    public static final class anim {
        public static int layout_fall_down = 0x7f01001d;
        public static int layout_fall_down_item = 0x7f01001e;
        public static int layout_from_bottom = 0x7f01001f;
        public static int layout_from_bottom_item = 0x7f010020;
        public static int layout_from_right = 0x7f010021;
        public static int layout_from_right_item = 0x7f010022;
        public static int window_bottom_in = 0x7f010037;
        public static int window_bottom_out = 0x7f010038;
        public static int window_ios_in = 0x7f010039;
        public static int window_ios_out = 0x7f01003a;
        public static int window_left_in = 0x7f01003b;
        public static int window_left_out = 0x7f01003c;
        public static int window_right_in = 0x7f01003d;
        public static int window_right_out = 0x7f01003e;
        public static int window_scale_in = 0x7f01003f;
        public static int window_scale_out = 0x7f010040;
        public static int window_top_in = 0x7f010041;
        public static int window_top_out = 0x7f010042;

        private anim() {}
    }

    public static final class color {
        public static int black = 0x7f060023;
        public static int black10 = 0x7f060024;
        public static int black15 = 0x7f060025;
        public static int black20 = 0x7f060026;
        public static int black25 = 0x7f060027;
        public static int black30 = 0x7f060028;
        public static int black35 = 0x7f060029;
        public static int black40 = 0x7f06002a;
        public static int black45 = 0x7f06002b;
        public static int black5 = 0x7f06002c;
        public static int black50 = 0x7f06002d;
        public static int black55 = 0x7f06002e;
        public static int black60 = 0x7f06002f;
        public static int black65 = 0x7f060030;
        public static int black70 = 0x7f060031;
        public static int black75 = 0x7f060032;
        public static int black80 = 0x7f060033;
        public static int black85 = 0x7f060034;
        public static int black90 = 0x7f060035;
        public static int black95 = 0x7f060036;
        public static int blue = 0x7f060037;
        public static int gold = 0x7f060079;
        public static int gray = 0x7f06007a;
        public static int green = 0x7f06007c;
        public static int orange = 0x7f06026d;
        public static int panda = 0x7f06026e;
        public static int pink = 0x7f060278;
        public static int purple = 0x7f060281;
        public static int red = 0x7f060285;
        public static int transparent = 0x7f0602be;
        public static int white = 0x7f0602bf;
        public static int white10 = 0x7f0602c0;
        public static int white15 = 0x7f0602c1;
        public static int white20 = 0x7f0602c2;
        public static int white25 = 0x7f0602c3;
        public static int white30 = 0x7f0602c4;
        public static int white35 = 0x7f0602c5;
        public static int white40 = 0x7f0602c6;
        public static int white45 = 0x7f0602c7;
        public static int white5 = 0x7f0602c8;
        public static int white50 = 0x7f0602c9;
        public static int white55 = 0x7f0602ca;
        public static int white60 = 0x7f0602cb;
        public static int white65 = 0x7f0602cc;
        public static int white70 = 0x7f0602cd;
        public static int white75 = 0x7f0602ce;
        public static int white80 = 0x7f0602cf;
        public static int white85 = 0x7f0602d0;
        public static int white90 = 0x7f0602d1;
        public static int white95 = 0x7f0602d2;
        public static int yellow = 0x7f0602d3;

        private color() {}
    }

    public static final class integer {
        public static int window_anim_duration = 0x7f0b004e;

        private integer() {}
    }

    public static final class style {
        public static int BaseDialogTheme = 0x7f12010f;
        public static int BottomAnimStyle = 0x7f120110;
        public static int IOSAnimStyle = 0x7f120115;
        public static int LeftAnimStyle = 0x7f120116;
        public static int RightAnimStyle = 0x7f12013a;
        public static int ScaleAnimStyle = 0x7f12014c;
        public static int TopAnimStyle = 0x7f1202c8;

        private style() {}
    }
}
