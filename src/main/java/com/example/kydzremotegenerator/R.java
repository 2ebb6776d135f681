package com.example.kydzremotegenerator;

public final class R {

    private R() {
    }

    public static final class drawable {

        public static final int icon_keyvalue_customize = 2131231388;
        public static final int icon_keyvalue_customize2 = 2131231389;
        public static final int icon_keyvalue_customize3 = 2131231390;
        public static final int icon_keyvalue_customize_auto_p = 2131231391;
        public static final int icon_keyvalue_customize_left_sliding_door = 2131231392;
        public static final int icon_keyvalue_customize_middle_sliding_door_close = 2131231393;
        public static final int icon_keyvalue_customize_middle_sliding_door_open = 2131231394;
        public static final int icon_keyvalue_customize_none = 2131231395;
        public static final int icon_keyvalue_customize_right_sliding_door = 2131231396;
        public static final int icon_keyvalue_customize_trunk_glass = 2131231397;
        public static final int icon_keyvalue_engine = 2131231398;
        public static final int icon_keyvalue_lock = 2131231399;
        public static final int icon_keyvalue_p10 = 2131231400;
        public static final int icon_keyvalue_p11 = 2131231401;
        public static final int icon_keyvalue_p12 = 2131231402;
        public static final int icon_keyvalue_p13 = 2131231403;
        public static final int icon_keyvalue_p20= 2131231404;
        public static final int icon_keyvalue_p21 = 2131231405;
        public static final int icon_keyvalue_panic = 2131231406;
        public static final int icon_keyvalue_trunk = 2131231407;
        public static final int icon_keyvalue_unlock = 2131231408;


        private drawable() {
        }
    }
}
