package com.jaltarex.app;

public final class R {
    private R() {
    }

    public static final class color {
        public static int accent_blue = 2131034137;
        public static int accent_green = 2131034138;
        public static int accent_green_dark = 2131034139;
        public static int border = 2131034148;
        public static int icon_green = 2131034211;
        public static int ink = 2131034212;
        public static int intro_blue = 2131034213;
        public static int muted = 2131034868;
        public static int paper = 2131034871;
        public static int schedule_blue = 2131034882;
        public static int schedule_red = 2131034883;
        public static int surface = 2131034888;
        public static int white = 2131034897;

        private color() {
        }
    }

    public static final class dimen {
        public static int button_height = 2131099730;
        public static int card_elevation = 2131099731;
        public static int corner_radius = 2131099743;
        public static int page_padding = 2131100446;
        public static int space_lg = 2131100447;
        public static int space_md = 2131100448;
        public static int space_sm = 2131100449;
        public static int space_xl = 2131100450;
        public static int space_xs = 2131100451;
        public static int space_xxl = 2131100452;
        public static int text_body = 2131100453;
        public static int text_caption = 2131100454;
        public static int text_title = 2131100455;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int app_ghost_logo = 2131165303;
        public static int bg_avatar_circle = 2131165306;
        public static int bg_btn_red = 2131165307;
        public static int bg_dialog_btn_primary = 2131165308;
        public static int bg_dialog_btn_secondary = 2131165309;
        public static int bg_icon_pale = 2131165310;
        public static int circle_dark_semi = 2131165319;
        public static int circle_white = 2131165320;
        public static int ic_jaltarex_foreground = 2131165327;
        public static int ic_bell = 2131165328;
        public static int ic_book = 2131165329;
        public static int ic_card = 2131165336;
        public static int ic_chat = 2131165337;
        public static int ic_clock = 2131165339;
        public static int ic_grid = 2131165341;
        public static int ic_home = 2131165342;
        public static int ic_inbox = 2131165343;
        public static int ic_link = 2131165345;
        public static int ic_star = 2131165354;
        public static int ic_tag = 2131165355;
        public static int ic_user = 2131165356;
        public static int ic_users = 2131165357;
        public static int ic_weibo = 2131165358;
        public static int rounded_image_bg = 2131165432;
        public static int service_wechat_qr = 2131165433;

        private drawable() {
        }
    }

    public static final class id {
        public static int btn_activate = 2131230818;
        public static int btn_activation_back = 2131230819;
        public static int btn_activation_home = 2131230820;
        public static int btn_activation_service = 2131230821;
        public static int btn_add = 2131230822;
        public static int btn_back = 2131230823;
        public static int btn_back_login = 2131230824;
        public static int btn_back_top = 2131230825;
        public static int btn_bind = 2131230826;
        public static int btn_cancel = 2131230827;
        public static int btn_category = 2131230828;
        public static int btn_close = 2131230829;
        public static int btn_close_intro = 2131230830;
        public static int btn_close_qr = 2131230831;
        public static int btn_delete = 2131230832;
        public static int btn_delete_image = 2131230833;
        public static int btn_dialog_cancel = 2131230834;
        public static int btn_dialog_now = 2131230835;
        public static int btn_dialog_schedule = 2131230836;
        public static int btn_do_register = 2131230837;
        public static int btn_download = 2131230838;
        public static int btn_edit = 2131230839;
        public static int btn_edit_time = 2131230840;
        public static int btn_end_date = 2131230841;
        public static int btn_exit = 2131230842;
        public static int btn_get_code = 2131230843;
        public static int btn_group = 2131230844;
        public static int btn_login = 2131230845;
        public static int btn_logout = 2131230846;
        public static int btn_menu = 2131230847;
        public static int btn_message = 2131230848;
        public static int btn_open = 2131230849;
        public static int btn_order = 2131230850;
        public static int btn_profile = 2131230851;
        public static int btn_publish_now = 2131230852;
        public static int btn_refresh = 2131230853;
        public static int btn_register = 2131230854;
        public static int btn_reset_preview = 2131230855;
        public static int btn_save = 2131230856;
        public static int btn_save_only = 2131230857;
        public static int btn_save_qr = 2131230858;
        public static int btn_schedule = 2131230859;
        public static int btn_service = 2131230860;
        public static int btn_start_date = 2131230861;
        public static int btn_toggle_view = 2131230862;
        public static int btn_topic = 2131230863;
        public static int btn_trial_contact = 2131230864;
        public static int btn_trial_ok = 2131230865;
        public static int btn_unbind = 2131230866;
        public static int card_account = 2131230871;
        public static int card_collect = 2131230872;
        public static int card_content = 2131230873;
        public static int card_intro = 2131230874;
        public static int card_more_category = 2131230875;
        public static int card_more_compose = 2131230876;
        public static int card_more_cooperation = 2131230877;
        public static int card_more_group = 2131230878;
        public static int card_more_message = 2131230879;
        public static int card_more_order = 2131230880;
        public static int card_more_profile = 2131230881;
        public static int card_more_service = 2131230882;
        public static int card_more_supertopic = 2131230883;
        public static int card_more_topic = 2131230884;
        public static int card_more_tutorial = 2131230885;
        public static int card_schedule = 2131230886;
        public static int card_task = 2131230887;
        public static int cb_media_image = 2131230889;
        public static int cb_media_video = 2131230890;
        public static int cb_remember = 2131230891;
        public static int cb_use_copy = 2131230892;
        public static int cb_use_topics = 2131230893;
        public static int drawer_account = 2131230956;
        public static int drawer_avatar = 2131230957;
        public static int drawer_layout = 2131230958;
        public static int drawer_logout = 2131230959;
        public static int et_account = 2131230975;
        public static int et_activation_code = 2131230976;
        public static int et_auto_comment = 2131230977;
        public static int et_auto_copy = 2131230978;
        public static int et_auto_topics = 2131230979;
        public static int et_captcha = 2131230980;
        public static int et_code = 2131230981;
        public static int et_confirm_password = 2131230982;
        public static int et_copy = 2131230983;
        public static int et_email = 2131230984;
        public static int et_interval = 2131230985;
        public static int et_interval_minutes = 2131230986;
        public static int et_name = 2131230987;
        public static int et_new_password = 2131230988;
        public static int et_nickname = 2131230989;
        public static int et_old_password = 2131230990;
        public static int et_password = 2131230991;
        public static int et_phone = 2131230992;
        public static int et_preview = 2131230993;
        public static int et_reg_account = 2131230994;
        public static int et_reg_confirm = 2131230995;
        public static int et_reg_password = 2131230996;
        public static int et_search = 2131230997;
        public static int et_task_name = 2131230998;
        public static int et_text = 2131230999;
        public static int et_topic_text = 2131231000;
        public static int et_topics = 2131231001;
        public static int fragment_container = 2131231019;
        public static int gl_skip_hours = 2131231025;
        public static int grid_images = 2131231029;
        public static int group_content_arrow = 2131231030;
        public static int group_content_head = 2131231031;
        public static int group_content_sub = 2131231032;
        public static int group_order_arrow = 2131231034;
        public static int group_order_head = 2131231035;
        public static int group_order_sub = 2131231036;
        public static int group_personal_arrow = 2131231037;
        public static int group_personal_head = 2131231038;
        public static int group_personal_sub = 2131231039;
        public static int group_timing_arrow = 2131231040;
        public static int group_timing_head = 2131231041;
        public static int group_timing_sub = 2131231042;
        public static int group_tutorial_arrow = 2131231043;
        public static int group_tutorial_head = 2131231044;
        public static int group_tutorial_sub = 2131231045;
        public static int group_weibo_arrow = 2131231046;
        public static int group_weibo_head = 2131231047;
        public static int group_weibo_sub = 2131231048;
        public static int item_collect = 2131231072;
        public static int item_home = 2131231073;
        public static int iv_avatar = 2131231075;
        public static int iv_image = 2131231076;
        public static int iv_service_qr = 2131231077;
        public static int list_view = 2131231090;
        public static int ll_accounts = 2131231091;
        public static int ll_cards = 2131231092;
        public static int ll_groups = 2131231093;
        public static int ll_images_section = 2131231094;
        public static int ll_main_cats = 2131231095;
        public static int ll_secondary_cats = 2131231096;
        public static int pane_edit = 2131231196;
        public static int pane_password = 2131231197;
        public static int pane_phone = 2131231198;
        public static int rb_female = 2131231218;
        public static int rb_filter_no = 2131231219;
        public static int rb_filter_yes = 2131231220;
        public static int rb_male = 2131231221;
        public static int rb_pos_both = 2131231222;
        public static int rb_pos_first = 2131231223;
        public static int rb_pos_last = 2131231224;
        public static int rb_preview_1 = 2131231225;
        public static int rb_preview_2 = 2131231226;
        public static int rb_preview_3 = 2131231227;
        public static int rb_target_account = 2131231228;
        public static int rb_target_group = 2131231229;
        public static int rb_topic_first = 2131231230;
        public static int rb_topic_last = 2131231231;
        public static int rb_wm_bl = 2131231232;
        public static int rb_wm_br = 2131231233;
        public static int rb_wm_none = 2131231234;
        public static int rb_wm_tl = 2131231235;
        public static int rb_wm_tr = 2131231236;
        public static int rg_filter = 2131231240;
        public static int rg_gender = 2131231241;
        public static int rg_position = 2131231242;
        public static int rg_preview = 2131231243;
        public static int rg_target = 2131231244;
        public static int rg_topic_pos = 2131231245;
        public static int rg_watermark = 2131231246;
        public static int row_unread = 2131231253;
        public static int rv_images = 2131231254;
        public static int sp_account = 2131231293;
        public static int sp_category = 2131231294;
        public static int sp_source = 2131231295;
        public static int stat_accounts_num = 2131231312;
        public static int stat_contents_num = 2131231313;
        public static int stat_pending_num = 2131231314;
        public static int stat_tasks_num = 2131231315;
        public static int sub_account = 2131231320;
        public static int sub_app = 2131231321;
        public static int sub_category = 2131231322;
        public static int sub_content = 2131231323;
        public static int sub_cooperation = 2131231324;
        public static int sub_download = 2131231325;
        public static int sub_group = 2131231326;
        public static int sub_manual = 2131231327;
        public static int sub_message = 2131231328;
        public static int sub_orders = 2131231329;
        public static int sub_plugin = 2131231330;
        public static int sub_pricing = 2131231331;
        public static int sub_profile = 2131231332;
        public static int sub_purchase = 2131231333;
        public static int sub_super_topic = 2131231334;
        public static int sub_task = 2131231335;
        public static int sub_timing_account = 2131231336;
        public static int sub_timing_group = 2131231337;
        public static int sub_tool = 2131231338;
        public static int sub_topic_settings = 2131231339;
        public static int tab_edit = 2131231344;
        public static int tab_edit_bar = 2131231345;
        public static int tab_edit_text = 2131231346;
        public static int tab_password = 2131231347;
        public static int tab_password_bar = 2131231348;
        public static int tab_password_text = 2131231349;
        public static int tab_phone = 2131231350;
        public static int tab_phone_bar = 2131231351;
        public static int tab_phone_text = 2131231352;
        public static int top_bar = 2131231389;
        public static int tv_account = 2131231402;
        public static int tv_accounts_label = 2131231403;
        public static int tv_activation_status = 2131231404;
        public static int tv_add_category_main = 2131231405;
        public static int tv_add_category_secondary = 2131231406;
        public static int tv_body = 2131231407;
        public static int tv_captcha = 2131231408;
        public static int tv_change_avatar = 2131231409;
        public static int tv_count = 2131231410;
        public static int tv_created = 2131231411;
        public static int tv_date = 2131231412;
        public static int tv_datetime = 2131231413;
        public static int tv_email = 2131231414;
        public static int tv_empty = 2131231415;
        public static int tv_filter_note = 2131231416;
        public static int tv_form_title = 2131231417;
        public static int tv_hint = 2131231418;
        public static int tv_image_failed = 2131231419;
        public static int tv_images_title = 2131231420;
        public static int tv_meta = 2131231421;
        public static int tv_nickname = 2131231422;
        public static int tv_note = 2131231423;
        public static int tv_original = 2131231424;
        public static int tv_phone = 2131231425;
        public static int tv_reg_hint = 2131231426;
        public static int tv_schedule_time = 2131231427;
        public static int tv_title = 2131231428;
        public static int tv_trial_tip = 2131231429;
        public static int tv_unread_num = 2131231430;
        public static int webview = 2131231445;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_account_list = 2131427356;
        public static int activity_account_settings = 2131427357;
        public static int activity_activation = 2131427358;
        public static int activity_collect_edit = 2131427359;
        public static int activity_content_edit = 2131427360;
        public static int activity_info = 2131427361;
        public static int activity_login = 2131427362;
        public static int activity_main = 2131427363;
        public static int activity_profile = 2131427364;
        public static int activity_register = 2131427365;
        public static int activity_simple_list = 2131427366;
        public static int activity_task_form = 2131427367;
        public static int activity_task_list = 2131427368;
        public static int activity_topic_settings = 2131427369;
        public static int dialog_schedule = 2131427386;
        public static int dialog_service_qr = 2131427387;
        public static int dialog_trial_tip = 2131427388;
        public static int drawer_menu = 2131427389;
        public static int fragment_collect = 2131427390;
        public static int fragment_home = 2131427391;
        public static int fragment_mine = 2131427392;
        public static int fragment_simple_list = 2131427393;
        public static int item_collected_image = 2131427396;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_round = 2131558401;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131689500;
        public static int collect = 2131689519;
        public static int content = 2131689520;
        public static int home = 2131689527;
        public static int login_title = 2131689530;
        public static int mine = 2131689569;

        private string() {
        }
    }

    public static final class style {
        public static int Text_JaltaRex = 2131755411;
        public static int Text_JaltaRex_Body = 2131755412;
        public static int Text_JaltaRex_Caption = 2131755413;
        public static int Text_JaltaRex_Title = 2131755414;
        public static int Theme_JaltaRex = 2131755557;
        public static int ThemeOverlay_JaltaRex_Dialog_Alert = 2131755650;
        public static int Widget_JaltaRex_Button_DialogNegative = 2131755829;
        public static int Widget_JaltaRex_Button_DialogPositive = 2131755830;
        public static int Widget_JaltaRex_Button_Primary = 2131755831;
        public static int Widget_JaltaRex_Button_Secondary = 2131755832;
        public static int Widget_JaltaRex_Card = 2131755833;

        private style() {
        }
    }
}
