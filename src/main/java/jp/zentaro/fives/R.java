package jp.zentaro.fives;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int primaryTextColor=0x7f010001;
        public static final int secondaryTextColor=0x7f010002;
        public static final int keywords=0x7f010003;
        public static final int refreshInterval=0x7f010004;
        public static final int testing=0x7f010005;
    }
    public static final class drawable {
        public static final int background=0x7f020000;
        public static final int background_black=0x7f020001;
        public static final int background_blue=0x7f020002;
        public static final int background_green=0x7f020003;
        public static final int background_orange=0x7f020004;
        public static final int background_pink=0x7f020005;
        public static final int background_purple=0x7f020006;
        public static final int background_red=0x7f020007;
        public static final int background_yellow=0x7f020008;
        public static final int chara_black=0x7f020009;
        public static final int chara_black_over=0x7f02000a;
        public static final int chara_black_play=0x7f02000b;
        public static final int chara_blue=0x7f02000c;
        public static final int chara_blue_over=0x7f02000d;
        public static final int chara_blue_play=0x7f02000e;
        public static final int chara_green=0x7f02000f;
        public static final int chara_green_over=0x7f020010;
        public static final int chara_green_play=0x7f020011;
        public static final int chara_orange=0x7f020012;
        public static final int chara_orange_over=0x7f020013;
        public static final int chara_orange_play=0x7f020014;
        public static final int chara_pink=0x7f020015;
        public static final int chara_pink_over=0x7f020016;
        public static final int chara_pink_play=0x7f020017;
        public static final int chara_purple=0x7f020018;
        public static final int chara_purple_over=0x7f020019;
        public static final int chara_purple_play=0x7f02001a;
        public static final int chara_red=0x7f02001b;
        public static final int chara_red_over=0x7f02001c;
        public static final int chara_red_play=0x7f02001d;
        public static final int chara_single=0x7f02001e;
        public static final int chara_yellow=0x7f02001f;
        public static final int chara_yellow_over=0x7f020020;
        public static final int chara_yellow_play=0x7f020021;
        public static final int cland=0x7f020022;
        public static final int clk_help=0x7f020023;
        public static final int clk_home=0x7f020024;
        public static final int clk_option=0x7f020025;
        public static final int clk_party=0x7f020026;
        public static final int clk_restart=0x7f020027;
        public static final int clk_share=0x7f020028;
        public static final int clk_single=0x7f020029;
        public static final int clk_timer=0x7f02002a;
        public static final int help=0x7f02002b;
        public static final int help_active=0x7f02002c;
        public static final int icon=0x7f02002d;
        public static final int icon_small=0x7f02002e;
        public static final int no_00=0x7f02002f;
        public static final int no_04=0x7f020030;
        public static final int no_05=0x7f020031;
        public static final int no_06=0x7f020032;
        public static final int no_07=0x7f020033;
        public static final int no_08=0x7f020034;
        public static final int no_back=0x7f020035;
        public static final int number_1=0x7f020036;
        public static final int number_2=0x7f020037;
        public static final int number_3=0x7f020038;
        public static final int number_4=0x7f020039;
        public static final int option=0x7f02003a;
        public static final int option_active=0x7f02003b;
        public static final int party=0x7f02003c;
        public static final int party_active=0x7f02003d;
        public static final int ranking_restart=0x7f02003e;
        public static final int ranking_restart_active=0x7f02003f;
        public static final int ranking_title=0x7f020040;
        public static final int ranking_title_active=0x7f020041;
        public static final int rankingbackground=0x7f020042;
        public static final int share=0x7f020043;
        public static final int share_active=0x7f020044;
        public static final int single=0x7f020045;
        public static final int single_active=0x7f020046;
        public static final int start=0x7f020047;
        public static final int start_active=0x7f020048;
        public static final int t1=0x7f020049;
        public static final int t2=0x7f02004a;
        public static final int t3=0x7f02004b;
        public static final int t4=0x7f02004c;
        public static final int t5=0x7f02004d;
        public static final int t6=0x7f02004e;
        public static final int timerbutton=0x7f02004f;
        public static final int timerbutton_active=0x7f020050;
        public static final int timerbutton_just=0x7f020051;
        public static final int timerbutton_ok=0x7f020052;
        public static final int timerbutton_over=0x7f020053;
    }
    public static final class anim {
        public static final int animation_3=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int rule=0x7f070000;
        public static final int startTitle=0x7f070002;
        public static final int optionTitle=0x7f070003;
        public static final int helpTitle=0x7f070004;
        public static final int gmailTitle=0x7f070005;
        public static final int gmailText=0x7f070006;
        public static final int cancel=0x7f070007;
        public static final int end=0x7f070008;
        public static final int firstuser=0x7f070009;
        public static final int single_str=0x7f07000b;
        public static final int toha_str=0x7f07000a;
        public static final int party_str=0x7f07000c;
        public static final int option_str=0x7f07000d;
        public static final int share_str=0x7f07000e;
        public static final int help_str1=0x7f07000f;
        public static final int help_str2=0x7f070010;
        public static final int help_str3=0x7f070011;
        public static final int help_str4=0x7f070012;
        public static final int help_str5=0x7f070013;
    }
    public static final class id {
        public static final int image_animation=0x7f090000;
        public static final int ad=0x7f090006;
        public static final int timer_button=0x7f090005;
        public static final int timetext=0x7f090004;
        public static final int usertext=0x7f090003;
        public static final int background=0x7f090001;
        public static final int chara=0x7f090002;
        public static final int toha=0x7f090009;
        public static final int single=0x7f09000a;
        public static final int party=0x7f09000b;
        public static final int option=0x7f09000c;
        public static final int shere=0x7f09000d;
        public static final int str1=0x7f09000e;
        public static final int view1=0x7f090010;
        public static final int str2=0x7f090011;
        public static final int str3=0x7f090012;
        public static final int view2=0x7f090014;
        public static final int str4=0x7f090015;
        public static final int str5=0x7f090016;
        public static final int button1=0x7f090017;
        public static final int button2=0x7f090018;
        public static final int button3=0x7f090019;
        public static final int button4=0x7f09001a;
        public static final int button5=0x7f09001b;
        public static final int button6=0x7f09001c;
        public static final int LinearLayout01=0x7f09001d;
        public static final int TableLayout01=0x7f09001e;
        public static final int TableRow01=0x7f09001f;
        public static final int color1=0x7f090021;
        public static final int rank1=0x7f090020;
        public static final int time1=0x7f090022;
        public static final int TableRow02=0x7f090023;
        public static final int rank2=0x7f090024;
        public static final int color2=0x7f090025;
        public static final int time2=0x7f090026;
        public static final int TableRow03=0x7f090027;
        public static final int rank3=0x7f090028;
        public static final int color3=0x7f090029;
        public static final int time3=0x7f09002a;
        public static final int TableRow04=0x7f09002b;
        public static final int rank4=0x7f09002c;
        public static final int color4=0x7f09002d;
        public static final int time4=0x7f09002e;
        public static final int TableRow05=0x7f09002f;
        public static final int rank5=0x7f090030;
        public static final int color5=0x7f090031;
        public static final int time5=0x7f090032;
        public static final int TableRow06=0x7f090033;
        public static final int rank6=0x7f090034;
        public static final int color6=0x7f090035;
        public static final int time6=0x7f090036;
        public static final int TableRow07=0x7f090037;
        public static final int rank7=0x7f090038;
        public static final int color7=0x7f090039;
        public static final int time7=0x7f09003a;
        public static final int TableRow08=0x7f09003b;
        public static final int rank8=0x7f09003c;
        public static final int color8=0x7f09003d;
        public static final int time8=0x7f09003e;
        public static final int restart=0x7f09003f;
        public static final int home=0x7f090040;
        public static final int rule=0x7f090041;
        public static final int center=0x7f090042;
        public static final int single_button=0x7f090043;
        public static final int party_button=0x7f090044;
        public static final int option_button=0x7f090045;
        public static final int share_button=0x7f090046;
        public static final int help_button=0x7f090047;
        public static final int back=0x7f090048;
        public static final int menu_option=0x7f090049;
        public static final int LinearLayout=0x7f090008;
        public static final int LinearLayout2=0x7f09000f;
        public static final int ScrollView01=0x7f090007;
        public static final int LinearLayout3=0x7f090013;
    }
    public static final class layout {
        public static final int anim=0x7f030000;
        public static final int game=0x7f030001;
        public static final int member=0x7f030003;
        public static final int ranking=0x7f030004;
        public static final int rule=0x7f030005;
        public static final int title=0x7f030006;
        public static final int help=0x7f030002;
        public static final int tutorial=0x7f030007;
    }
    public static final class raw {
        public static final int anim_music=0x7f050000;
        public static final int drum56_120=0x7f050001;
        public static final int drum56_125=0x7f050002;
        public static final int drum56_130=0x7f050003;
        public static final int drum56_135=0x7f050004;
        public static final int drum56_d_120=0x7f050005;
        public static final int drum56_d_125=0x7f050006;
        public static final int drum56_d_130=0x7f050007;
        public static final int drum56_d_135=0x7f050008;
        public static final int hapyou1short=0x7f050009;
        public static final int iyan=0x7f05000a;
        public static final int just=0x7f05000b;
        public static final int karasu=0x7f05000c;
        public static final int pupupu=0x7f05000d;
        public static final int ranking_bgm=0x7f05000e;
        public static final int tutorial=0x7f05000f;
    }
    public static final class menu {
        public static final int menu=0x7f080000;
    }
    public static final class array {
        public static final int spinner_list=0x7f060000;
    }
    public static final class styleable {
        public static final int[] com_admob_android_ads_AdView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005
        };
        public static final int com_admob_android_ads_AdView_backgroundColor = 0;
        public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
        public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
        public static final int com_admob_android_ads_AdView_keywords = 3;
        public static final int com_admob_android_ads_AdView_refreshInterval = 4;
        public static final int com_admob_android_ads_AdView_testing = 5;
    };
}
