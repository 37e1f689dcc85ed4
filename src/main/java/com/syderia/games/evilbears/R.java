package com.syderia.games.evilbears;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int brightwhite=0x7f050001;
        public static final int gesture_color=0x7f050000;
    }
    public static final class dimen {
        public static final int gesture_thumbnail_inset=0x7f060000;
        public static final int gesture_thumbnail_size=0x7f060001;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int bear_slash=0x7f020001;
        public static final int bear_standard_0=0x7f020002;
        public static final int bear_standard_1=0x7f020003;
        public static final int bear_standard_2=0x7f020004;
        public static final int bluebear_standard_0=0x7f020005;
        public static final int bluebear_standard_1=0x7f020006;
        public static final int bluebear_standard_2=0x7f020007;
        public static final int bluebeareyeless_standard_0=0x7f020008;
        public static final int bluebeareyeless_standard_1=0x7f020009;
        public static final int bluebeareyeless_standard_2=0x7f02000a;
        public static final int choppy_boss_0=0x7f02000b;
        public static final int choppy_boss_1=0x7f02000c;
        public static final int choppy_boss_2=0x7f02000d;
        public static final int cleaver=0x7f02000e;
        public static final int cleaver_spin_1=0x7f02000f;
        public static final int cleaver_spin_2=0x7f020010;
        public static final int cleaver_withblood=0x7f020011;
        public static final int fatbear_standard_0=0x7f020012;
        public static final int fatbear_standard_1=0x7f020013;
        public static final int fatbear_standard_2=0x7f020014;
        public static final int fatredbear_standard_0=0x7f020015;
        public static final int fatredbear_standard_1=0x7f020016;
        public static final int fatredbear_standard_2=0x7f020017;
        public static final int game_over_9p=0x7f020018;
        public static final int gesture_background_9p=0x7f020019;
        public static final int gesture_border=0x7f02001a;
        public static final int greenbeararmless_standard_0=0x7f02001b;
        public static final int greenbeararmless_standard_1=0x7f02001c;
        public static final int greenbeararmless_standard_2=0x7f02001d;
        public static final int heart=0x7f02001e;
        public static final int highscores=0x7f02001f;
        public static final int icon=0x7f020020;
        public static final int level_9p=0x7f020021;
        public static final int patchwork_boss_0=0x7f020022;
        public static final int patchwork_boss_1=0x7f020023;
        public static final int patchwork_boss_2=0x7f020024;
        public static final int purplebear_cleaver_0=0x7f020025;
        public static final int purplebear_cleaver_1=0x7f020026;
        public static final int purplebear_cleaver_2=0x7f020027;
        public static final int purplebear_cleaver_throw=0x7f020028;
        public static final int purplebear_standard_0=0x7f020029;
        public static final int purplebear_standard_1=0x7f02002a;
        public static final int purplebear_standard_2=0x7f02002b;
        public static final int snow_background=0x7f02002c;
        public static final int st=0x7f02002d;
        public static final int stuffing1=0x7f02002e;
        public static final int stuffing2=0x7f02002f;
        public static final int stuffing3=0x7f020030;
        public static final int title_9p=0x7f020031;
        public static final int toast_gesture_border=0x7f020032;
        public static final int yellowbeararmless_standard_0=0x7f020033;
        public static final int yellowbeararmless_standard_1=0x7f020034;
        public static final int yellowbeararmless_standard_2=0x7f020035;
    }
    public static final class id {
        public static final int ImageView01=0x7f090002;
        public static final int LinearLayout01=0x7f09000e;
        public static final int ScrollView01=0x7f090004;
        public static final int ScrollView02=0x7f09000d;
        public static final int bear_fact=0x7f090001;
        public static final int btn_game_over=0x7f090007;
        public static final int btn_main_games=0x7f090013;
        public static final int btn_main_help=0x7f090011;
        public static final int btn_main_new=0x7f090006;
        public static final int btn_main_quit=0x7f090014;
        public static final int btn_main_scores=0x7f090012;
        public static final int btn_startraders=0x7f09000f;
        public static final int evil_bears=0x7f090000;
        public static final int gestures=0x7f090003;
        public static final int score_bears=0x7f09000b;
        public static final int score_date=0x7f09000a;
        public static final int score_points=0x7f09000c;
        public static final int toast_image=0x7f090009;
        public static final int toast_layout_root=0x7f090008;
        public static final int txv_screen_title=0x7f090005;
        public static final int webview=0x7f090010;
    }
    public static final class layout {
        public static final int evil_bears=0x7f030000;
        public static final int level=0x7f030001;
        public static final int move_toast=0x7f030002;
        public static final int score_line=0x7f030003;
        public static final int scores=0x7f030004;
        public static final int screen_advertise=0x7f030005;
        public static final int screen_help=0x7f030006;
        public static final int screen_main=0x7f030007;
    }
    public static final class raw {
        public static final int arrowx=0x7f040000;
        public static final int bear1=0x7f040001;
        public static final int bear2=0x7f040002;
        public static final int bear3=0x7f040003;
        public static final int bear4=0x7f040004;
        public static final int bear_ultra=0x7f040005;
        public static final int bears7=0x7f040006;
        public static final int bearw=0x7f040007;
        public static final int bearx=0x7f040008;
        public static final int bearz=0x7f040009;
        public static final int cleaverx=0x7f04000a;
        public static final int fourx=0x7f04000b;
        public static final int lightningx=0x7f04000c;
        public static final int slashx=0x7f04000d;
        public static final int swooshx=0x7f04000e;
        public static final int toughx=0x7f04000f;
        public static final int wavex=0x7f040010;
    }
    public static final class string {
        public static final int app_name=0x7f070000;
        public static final int company_name=0x7f070001;
        public static final int star_traders=0x7f070003;
        public static final int star_traders_desc=0x7f070004;
        public static final int try_games=0x7f070002;
    }
    public static final class style {
        public static final int HeaderStyle=0x7f080000;
    }
}
