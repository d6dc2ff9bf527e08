package com.wl.earbuds_one;

public final class R {
    private R() {
    }

    public static final class array {
        public static int arc_colors_default = 2130903040;
        public static int cancel_device_array = 2130903041;
        public static int volume_db_array = 2130903042;
        public static int wear_time_array = 2130903043;

        private array() {
        }
    }

    public static final class attr {
        public static int annulusColor = 2130968627;
        public static int annulusWidth = 2130968628;
        public static int arc_border_color = 2130968632;
        public static int arc_border_width = 2130968633;
        public static int arc_colors = 2130968634;
        public static int arc_max = 2130968635;
        public static int arc_min = 2130968636;
        public static int arc_open_angle = 2130968637;
        public static int arc_progress = 2130968638;
        public static int arc_rotate_angle = 2130968639;
        public static int arc_shadow_radius = 2130968640;
        public static int arc_thumb_color = 2130968641;
        public static int arc_thumb_mode = 2130968642;
        public static int arc_thumb_radius = 2130968643;
        public static int arc_thumb_shadow_color = 2130968644;
        public static int arc_thumb_shadow_radius = 2130968645;
        public static int arc_thumb_width = 2130968646;
        public static int arc_width = 2130968647;
        public static int backgroundDrawable = 2130968662;
        public static int bands = 2130968678;
        public static int bubbleTextColor = 2130968717;
        public static int bubbleTextSize = 2130968718;
        public static int bubbleVerticalOffset = 2130968719;
        public static int circular_completeColor = 2130968802;
        public static int circular_failColor = 2130968803;
        public static int circular_scaleColor = 2130968804;
        public static int circular_scaleStartRadio = 2130968805;
        public static int circular_scaleWidth = 2130968806;
        public static int color = 2130968837;
        public static int duration = 2130968979;
        public static int fontFamily = 2130969078;
        public static int loadColor = 2130969318;
        public static int max = 2130969387;
        public static int min = 2130969403;
        public static int progress = 2130969526;
        public static int progressDrawable = 2130969529;
        public static int progressValue = 2130969530;
        public static int progressWidth = 2130969531;
        public static int seekBarRotation = 2130969566;
        public static int spreadCenterColor = 2130969611;
        public static int spreadDelayMilliseconds = 2130969612;
        public static int spreadDistance = 2130969613;
        public static int spreadMaxRadius = 2130969614;
        public static int spreadRadius = 2130969615;
        public static int spreadSpreadColor = 2130969616;
        public static int spreadWidth = 2130969617;
        public static int startAngle = 2130969626;
        public static int stroke = 2130969645;
        public static int thumb = 2130969767;
        public static int waveCreateSpeed = 2130969853;

        private attr() {
        }
    }

    public static final class color {
        public static int center_default = 2131099716;
        public static int gray_spread_center = 2131099771;
        public static int line_spread = 2131099778;
        public static int purple_200 = 2131100290;
        public static int purple_500 = 2131100291;
        public static int purple_700 = 2131100292;
        public static int red_scan_bottom = 2131100294;
        public static int red_scan_bottom_left = 2131100295;
        public static int red_scan_fan_shaped = 2131100296;
        public static int red_scan_indicator = 2131100297;
        public static int red_scan_inner_line = 2131100298;
        public static int red_scan_outer_line = 2131100299;
        public static int red_scan_top_right = 2131100300;
        public static int seekbar_progress = 2131100309;
        public static int seekbar_thumb = 2131100310;
        public static int spread_default = 2131100320;
        public static int teal_200 = 2131100331;
        public static int teal_700 = 2131100332;
        public static int white = 2131100351;

        private color() {
        }
    }

    public static final class drawable {
        public static int arrow_back = 2131230834;
        public static int baseline_add_circle_24 = 2131230837;
        public static int baseline_keyboard_arrow_down_24 = 2131230839;
        public static int baseline_keyboard_arrow_up_24 = 2131230841;
        public static int baseline_volume_up_24 = 2131230843;
        public static int battery_progress_low = 2131230844;
        public static int battery_progress_nor = 2131230845;
        public static int ic_launcher_background = 2131230864;
        public static int ic_launcher_foreground = 2131230865;
        public static int listen_selector_style = 2131230875;
        public static int noise_selector_style = 2131230932;
        public static int normal_selector_style = 2131230933;
        public static int oval_bg_black = 2131230946;
        public static int qmui_popup_bg = 2131230947;
        public static int radio_selector_style = 2131230948;
        public static int seekbar_nor = 2131230949;
        public static int seekbar_progress_eq = 2131230950;
        public static int seekbar_progress_volume = 2131230951;
        public static int seekbar_style_eq = 2131230952;
        public static int seekbar_style_volume = 2131230953;
        public static int seekbar_thumb_eq = 2131230954;
        public static int seekbar_thumb_selector = 2131230955;
        public static int seekbar_thumb_volume = 2131230956;
        public static int seekbar_voice_bg = 2131230957;
        public static int shape_bg_seekbar_volume = 2131230963;
        public static int single_select_item_normal = 2131230987;
        public static int single_select_item_selected = 2131230988;
        public static int switch_selector_style = 2131230990;
        public static int switch_thumb = 2131230991;
        public static int switch_track_off = 2131230992;
        public static int switch_track_on = 2131230993;
        public static int switch_track_selector = 2131230994;
        public static int transparent_selector_style = 2131230998;
        public static int wind_selector_style = 2131231001;

        private drawable() {
        }
    }

    public static final class id {
        public static int CW270 = 2131361800;
        public static int CW90 = 2131361801;
        public static int FILL = 2131361802;
        public static int FILL_STROKE = 2131361803;
        public static int STROKE = 2131361811;
        public static int add_current_device = 2131361873;
        public static int add_custom_eq_btn = 2131361874;
        public static int add_device_empty = 2131361875;
        public static int add_device_layout = 2131361876;
        public static int add_eq_btn = 2131361877;
        public static int arrow_down_menu = 2131361888;
        public static int auto_cancel_bar = 2131361895;
        public static int auto_cancel_layout = 2131361896;
        public static int auto_cancel_switch = 2131361897;
        public static int auto_cancel_text = 2131361898;
        public static int battery_layout = 2131361902;
        public static int battery_progress = 2131361903;
        public static int battery_text = 2131361904;
        public static int btn_agree = 2131361916;
        public static int btn_cancel = 2131361917;
        public static int btn_confirm = 2131361918;
        public static int btn_reject = 2131361919;
        public static int cancel = 2131361923;
        public static int cancel_img = 2131361926;
        public static int cancel_time_group = 2131361927;
        public static int cl_app_version = 2131361942;
        public static int cl_delete_device = 2131361943;
        public static int cl_device_name = 2131361944;
        public static int cl_disconnect = 2131361945;
        public static int cl_privacy_policy = 2131361946;
        public static int cl_product = 2131361947;
        public static int cl_select_language = 2131361948;
        public static int cl_support_devices = 2131361949;
        public static int cl_user_protocol = 2131361950;
        public static int cn_voice_tip = 2131361956;
        public static int connect_state = 2131361960;
        public static int content_text = 2131361966;
        public static int custom_name = 2131361976;
        public static int custom_name_layout = 2131361977;
        public static int del_btn = 2131361986;
        public static int delete_device = 2131361987;
        public static int delete_icon_img = 2131361988;
        public static int device_name = 2131361996;
        public static int device_name_icon_img = 2131361997;
        public static int device_name_text = 2131361998;
        public static int device_upgrade = 2131361999;
        public static int disconnect_device = 2131362007;
        public static int disconnect_icon_img = 2131362008;
        public static int dual_checkbox = 2131362020;
        public static int dual_device_text = 2131362021;
        public static int duplex_device_layout = 2131362022;
        public static int earbuds_icon = 2131362023;
        public static int earbuds_img = 2131362024;
        public static int earbuds_img_icon = 2131362025;
        public static int empty_eq_icon = 2131362033;
        public static int empty_eq_layout = 2131362034;
        public static int en_voice_tip = 2131362035;
        public static int eq_list_view = 2131362041;
        public static int eq_select_layout = 2131362042;
        public static int eq_value_point0 = 2131362043;
        public static int eq_value_point1 = 2131362044;
        public static int eq_value_point2 = 2131362045;
        public static int eq_value_point3 = 2131362046;
        public static int eq_value_point4 = 2131362047;
        public static int eq_value_point5 = 2131362048;
        public static int eq_value_point6 = 2131362049;
        public static int equalizer_editor = 2131362050;
        public static int et_name = 2131362051;
        public static int feed_back = 2131362056;
        public static int feed_back_email = 2131362057;
        public static int feed_back_title = 2131362058;
        public static int find_earbud_layout = 2131362063;
        public static int find_warming = 2131362064;
        public static int game_mode = 2131362077;
        public static int game_mode_layout = 2131362078;
        public static int game_text_tips = 2131362079;
        public static int group_hint = 2131362087;
        public static int heigh_time_icon = 2131362093;
        public static int heigh_volume_icon = 2131362094;
        public static int high_volume_layout = 2131362096;
        public static int image_logo = 2131362109;
        public static int item_text = 2131362123;
        public static int iv_back = 2131362125;
        public static int iv_equalizer = 2131362126;
        public static int iv_header = 2131362127;
        public static int iv_more = 2131362128;
        public static int iv_next = 2131362129;
        public static int iv_previous = 2131362130;
        public static int iv_product = 2131362131;
        public static int language_ch = 2131362135;
        public static int language_en = 2131362136;
        public static int language_type = 2131362137;
        public static int ldac_layout = 2131362139;
        public static int ldac_switch = 2131362140;
        public static int limit_volume_group = 2131362144;
        public static int limit_volume_icon = 2131362145;
        public static int line = 2131362146;
        public static int line_cancel_time = 2131362149;
        public static int line_volume_time = 2131362150;
        public static int line_wear_time = 2131362151;
        public static int list_eq_layout = 2131362154;
        public static int list_menu = 2131362156;
        public static int listen_select = 2131362157;
        public static int low_time_icon = 2131362166;
        public static int low_volume_icon = 2131362167;
        public static int low_volume_img = 2131362168;
        public static int menu_group_select = 2131362193;
        public static int menu_group_select1 = 2131362194;
        public static int menu_text = 2131362195;
        public static int movie_sound_effects = 2131362209;
        public static int no_device = 2131362248;
        public static int no_device_layout = 2131362249;
        public static int noise_reduce = 2131362250;
        public static int normal_select = 2131362253;
        public static int options1 = 2131362263;
        public static int options2 = 2131362264;
        public static int options3 = 2131362265;
        public static int optionspicker = 2131362266;
        public static int ota_icon_img = 2131362267;
        public static int ota_progress_bar = 2131362268;
        public static int ota_size_tips = 2131362269;
        public static int ota_tips_upgrade = 2131362270;
        public static int play_find_earbuds = 2131362288;
        public static int product = 2131362292;
        public static int product_desc = 2131362293;
        public static int product_img = 2131362294;
        public static int product_name = 2131362295;
        public static int progress_value = 2131362298;
        public static int progressshape = 2131362299;
        public static int radar_layout = 2131362300;
        public static int radar_view = 2131362301;
        public static int radio_btn = 2131362303;
        public static int reset_btn = 2131362307;
        public static int rv_item = 2131362318;
        public static int rv_support_device = 2131362319;
        public static int rv_topbar = 2131362320;
        public static int scan_device_layout = 2131362326;
        public static int search_again = 2131362333;
        public static int search_no_result = 2131362341;
        public static int searching_img = 2131362345;
        public static int searching_layout = 2131362346;
        public static int searching_open_blue = 2131362347;
        public static int searching_result = 2131362348;
        public static int searching_text = 2131362349;
        public static int select_list_view = 2131362352;
        public static int sounds_switch = 2131362371;
        public static int support_device_list = 2131362399;
        public static int tag = 2131362401;
        public static int timeout_layout = 2131362433;
        public static int tips = 2131362435;
        public static int tips_upgrade = 2131362436;
        public static int toolbar = 2131362441;
        public static int trans_anc = 2131362445;
        public static int tvTitle = 2131362454;
        public static int tv_content = 2131362455;
        public static int tv_custom_name = 2131362456;
        public static int tv_equalizer = 2131362457;
        public static int tv_language_title = 2131362458;
        public static int tv_name = 2131362459;
        public static int tv_right = 2131362461;
        public static int tv_title = 2131362462;
        public static int tv_version = 2131362463;
        public static int tv_version_title = 2131362464;
        public static int upgrade_layout = 2131362469;
        public static int upgrade_ota = 2131362470;
        public static int upgrade_ota_tips = 2131362471;
        public static int upgrade_progress = 2131362472;
        public static int upgrade_status = 2131362473;
        public static int upgrade_tips = 2131362474;
        public static int version_tips = 2131362480;
        public static int vertical_line = 2131362482;
        public static int view_space = 2131362485;
        public static int voice_progress = 2131362493;
        public static int volume_db = 2131362494;
        public static int volume_db_tips = 2131362495;
        public static int volume_icon_img = 2131362496;
        public static int volume_limit_bar = 2131362497;
        public static int volume_switch = 2131362498;
        public static int volume_tip = 2131362499;
        public static int volume_tip_layout = 2131362500;
        public static int volume_tip_text = 2131362501;
        public static int volume_up_img = 2131362502;
        public static int wear_text_tips = 2131362503;
        public static int wear_time_icon = 2131362504;
        public static int wear_time_out_bar = 2131362505;
        public static int wear_time_switch = 2131362506;
        public static int wear_view_group = 2131362507;
        public static int webview = 2131362508;
        public static int wind_select = 2131362510;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_about = 2131558428;
        public static int activity_content = 2131558429;
        public static int activity_device_eq = 2131558430;
        public static int activity_device_list = 2131558431;
        public static int activity_earbuds = 2131558432;
        public static int activity_earbuds_name = 2131558433;
        public static int activity_find_earbuds = 2131558434;
        public static int activity_language = 2131558435;
        public static int activity_ota_upgrade = 2131558437;
        public static int activity_protocol_web = 2131558438;
        public static int activity_search_add = 2131558439;
        public static int activity_setting = 2131558440;
        public static int activity_support_search = 2131558441;
        public static int activity_volume_tip = 2131558442;
        public static int bottom_sheet_dialog = 2131558444;
        public static int bottom_sheet_select_item = 2131558445;
        public static int custom_eq_item = 2131558448;
        public static int dialog_cancel_confirm = 2131558464;
        public static int dialog_common_notice = 2131558465;
        public static int dialog_noise_notice = 2131558466;
        public static int dialog_only_confirm = 2131558467;
        public static int dialog_ota_upgrade = 2131558468;
        public static int dialog_protocol = 2131558469;
        public static int eq_list_item = 2131558470;
        public static int eq_seekbar_tip = 2131558471;
        public static int found_device_view = 2131558472;
        public static int fragment_custom_eq = 2131558473;
        public static int fragment_empty_eq = 2131558474;
        public static int fragment_list_eq = 2131558475;
        public static int include_earbuds_toolbar = 2131558476;
        public static int include_my_pickerview_topbar = 2131558477;
        public static int include_toolbar = 2131558479;
        public static int include_toolbar_device = 2131558480;
        public static int include_toolbar_fit = 2131558481;
        public static int item_device = 2131558483;
        public static int item_language = 2131558484;
        public static int item_support_device = 2131558485;
        public static int layout_equalizer = 2131558487;
        public static int menu_item = 2131558506;
        public static int menu_list_window = 2131558507;
        public static int menu_window = 2131558508;
        public static int my_pickview_options = 2131558539;
        public static int no_device = 2131558540;
        public static int scan_device_auto = 2131558558;
        public static int searching_layout = 2131558559;
        public static int searching_no_result = 2131558560;
        public static int searching_result = 2131558561;
        public static int searching_result_item = 2131558562;
        public static int tips_dialog_view = 2131558567;
        public static int upgrade_fail_notice = 2131558568;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int lightning = 2131689518;
        public static int noise_icon = 2131689524;

        private mipmap() {
        }
    }

    public static final class style {
        public static int BottomSheetStyle = 2131886353;
        public static int Theme_One_more = 2131886683;
        public static int bottomStyleWrapper = 2131887153;
        public static int pop_menu_style = 2131887157;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] AnnulusCustomizeView = {2130968627, 2130968628, 2130969318, 2130969530, 2130969531, 2130969626};
        public static int AnnulusCustomizeView_annulusColor = 0;
        public static int AnnulusCustomizeView_annulusWidth = 1;
        public static int AnnulusCustomizeView_loadColor = 2;
        public static int AnnulusCustomizeView_progressValue = 3;
        public static int AnnulusCustomizeView_progressWidth = 4;
        public static int AnnulusCustomizeView_startAngle = 5;
        public static int[] ArcSeekBar = {2130968632, 2130968633, 2130968634, 2130968635, 2130968636, 2130968637, 2130968638, 2130968639, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968645, 2130968646, 2130968647};
        public static int ArcSeekBar_arc_border_color = 0;
        public static int ArcSeekBar_arc_border_width = 1;
        public static int ArcSeekBar_arc_colors = 2;
        public static int ArcSeekBar_arc_max = 3;
        public static int ArcSeekBar_arc_min = 4;
        public static int ArcSeekBar_arc_open_angle = 5;
        public static int ArcSeekBar_arc_progress = 6;
        public static int ArcSeekBar_arc_rotate_angle = 7;
        public static int ArcSeekBar_arc_shadow_radius = 8;
        public static int ArcSeekBar_arc_thumb_color = 9;
        public static int ArcSeekBar_arc_thumb_mode = 10;
        public static int ArcSeekBar_arc_thumb_radius = 11;
        public static int ArcSeekBar_arc_thumb_shadow_color = 12;
        public static int ArcSeekBar_arc_thumb_shadow_radius = 13;
        public static int ArcSeekBar_arc_thumb_width = 14;
        public static int ArcSeekBar_arc_width = 15;
        public static int[] BalanceSeekBar = {2130968662, 2130969387, 2130969403, 2130969526, 2130969529, 2130969767};
        public static int BalanceSeekBar_backgroundDrawable = 0;
        public static int BalanceSeekBar_max = 1;
        public static int BalanceSeekBar_min = 2;
        public static int BalanceSeekBar_progress = 3;
        public static int BalanceSeekBar_progressDrawable = 4;
        public static int BalanceSeekBar_thumb = 5;
        public static int[] CircularView = {2130968802, 2130968803, 2130968804, 2130968805, 2130968806};
        public static int CircularView_circular_completeColor = 0;
        public static int CircularView_circular_failColor = 1;
        public static int CircularView_circular_scaleColor = 2;
        public static int CircularView_circular_scaleStartRadio = 3;
        public static int CircularView_circular_scaleWidth = 4;
        public static int[] EqualizerView = {2130968678, 2130969078, 2130969529, 2130969767};
        public static int EqualizerView_bands = 0;
        public static int EqualizerView_fontFamily = 1;
        public static int EqualizerView_progressDrawable = 2;
        public static int EqualizerView_thumb = 3;
        public static int[] SeekBarWithIndicator = {2130968717, 2130968718, 2130968719};
        public static int SeekBarWithIndicator_bubbleTextColor = 0;
        public static int SeekBarWithIndicator_bubbleTextSize = 1;
        public static int SeekBarWithIndicator_bubbleVerticalOffset = 2;
        public static int[] SpreadView = {2130969611, 2130969612, 2130969613, 2130969614, 2130969615, 2130969616, 2130969617};
        public static int SpreadView_spreadCenterColor = 0;
        public static int SpreadView_spreadDelayMilliseconds = 1;
        public static int SpreadView_spreadDistance = 2;
        public static int SpreadView_spreadMaxRadius = 3;
        public static int SpreadView_spreadRadius = 4;
        public static int SpreadView_spreadSpreadColor = 5;
        public static int SpreadView_spreadWidth = 6;
        public static int[] VerticalSeekBar = {2130969566};
        public static int VerticalSeekBar_seekBarRotation = 0;
        public static int[] WaveCircleView = {2130968837, 2130968979, 2130969645, 2130969853};
        public static int WaveCircleView_color = 0;
        public static int WaveCircleView_duration = 1;
        public static int WaveCircleView_stroke = 2;
        public static int WaveCircleView_waveCreateSpeed = 3;

        private styleable() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017153;
        public static int file_paths = 2132017155;

        private xml() {
        }
    }
}
