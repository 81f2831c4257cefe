package com.ixsaza.pokemon.fights;

public final class R {
    public static final class anim {
        public static final int slide_up_left=0x7f040000;
        public static final int slide_up_right=0x7f040001;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int actionbar=0x7f050004;
        public static final int background=0x7f050003;
        public static final int button=0x7f050002;
        public static final int card_color=0x7f050008;
        public static final int card_shadow=0x7f050007;
        public static final int subtitle=0x7f050000;
        public static final int title=0x7f050001;
        public static final int title_actionbar=0x7f050006;
        public static final int transparent=0x7f050009;
        public static final int view=0x7f050005;
    }
    public static final class dimen {
        public static final int corners_large=0x7f06000b;
        public static final int corners_medium=0x7f06000a;
        public static final int corners_small=0x7f060009;
        public static final int margin_extra_large=0x7f060003;
        public static final int margin_large=0x7f060002;
        public static final int margin_medium=0x7f060001;
        public static final int margin_small=0x7f060000;
        public static final int text_size_large=0x7f060008;
        public static final int text_size_medium=0x7f060007;
        public static final int text_size_micro=0x7f060005;
        public static final int text_size_nano=0x7f060004;
        public static final int text_size_small=0x7f060006;
    }
    public static final class drawable {
        public static final int button_actionbar=0x7f020000;
        public static final int button_gray_light=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int rate=0x7f020003;
        public static final int refresh=0x7f020004;
        public static final int stub=0x7f020005;
    }
    public static final class id {
        public static final int actionbar=0x7f0a0002;
        public static final int adView=0x7f0a0001;
        public static final int battle_container=0x7f0a0009;
        public static final int battles_list=0x7f0a0000;
        public static final int imageView1=0x7f0a0004;
        public static final int name=0x7f0a000b;
        public static final int photo=0x7f0a000a;
        public static final int rate=0x7f0a0007;
        public static final int refresh=0x7f0a0006;
        public static final int textView1=0x7f0a0005;
        public static final int title_container=0x7f0a0003;
        public static final int view1=0x7f0a0008;
    }
    public static final class integer {
        public static final int config_slide_time=0x7f070000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int battle=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
    }
    public static final class style {
        public static final int NarutoBattlesTheme=0x7f090000;
        public static final int Text=0x7f090001;
    }
}
