package com.bytedance.volc.vod.scenekit;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int vevod_anim_pip_dismiss = 2130772064;
        public static final int vevod_anim_pip_show = 2130772065;

        private anim() {
        }
    }

    public static final class color {
        public static final int vevod_more_dialog_layer_item_title_color = 2131100450;
        public static final int vevod_play_complete_background = 2131100451;
        public static final int vevod_video_feed_item_header_follow_color = 2131100452;

        private color() {
        }
    }

    public static final class drawable {
        public static final int vevod_brightness_layer_brightness_ic = 2131231281;
        public static final int vevod_brightness_volume_layer_bg = 2131231282;
        public static final int vevod_dialog_layer_bg = 2131231283;
        public static final int vevod_dialog_list_layer_item_bg_selector = 2131231284;
        public static final int vevod_feed_video_item_cover_bottom_shadow = 2131231285;
        public static final int vevod_feed_video_item_footer_ic_collect = 2131231286;
        public static final int vevod_feed_video_item_footer_ic_comment = 2131231287;
        public static final int vevod_feed_video_item_footer_ic_like = 2131231288;
        public static final int vevod_feed_video_item_header_ic_three_dot_more = 2131231289;
        public static final int vevod_feed_video_user_volc_avatar = 2131231290;
        public static final int vevod_lock_layer_ic_selector = 2131231291;
        public static final int vevod_lock_layer_lock = 2131231292;
        public static final int vevod_lock_layer_unlock = 2131231293;
        public static final int vevod_main_video_toggle_pip_video = 2131231294;
        public static final int vevod_mini_drama_episode_select_dialog_close = 2131231295;
        public static final int vevod_mini_drama_video_select_episode_card_ic = 2131231296;
        public static final int vevod_more_dialog_layer_assist_func_ic = 2131231297;
        public static final int vevod_more_dialog_layer_audio_mode_ic = 2131231298;
        public static final int vevod_more_dialog_layer_audio_mode_ic_selector = 2131231299;
        public static final int vevod_more_dialog_layer_audio_mode_selected_ic = 2131231300;
        public static final int vevod_more_dialog_layer_collect_ic = 2131231301;
        public static final int vevod_more_dialog_layer_collect_ic_selecor = 2131231302;
        public static final int vevod_more_dialog_layer_collect_selected_ic = 2131231303;
        public static final int vevod_more_dialog_layer_danmaku_setting_ic = 2131231304;
        public static final int vevod_more_dialog_layer_download_disable_ic = 2131231305;
        public static final int vevod_more_dialog_layer_download_ic = 2131231306;
        public static final int vevod_more_dialog_layer_download_ic_selector = 2131231307;
        public static final int vevod_more_dialog_layer_downloaded_ic = 2131231308;
        public static final int vevod_more_dialog_layer_feedback_ic = 2131231309;
        public static final int vevod_more_dialog_layer_fullwidth_ic = 2131231310;
        public static final int vevod_more_dialog_layer_fullwidth_ic_selector = 2131231311;
        public static final int vevod_more_dialog_layer_fullwidth_selected_ic = 2131231312;
        public static final int vevod_more_dialog_layer_item_loop_bg_selector = 2131231313;
        public static final int vevod_more_dialog_layer_loop_ic = 2131231314;
        public static final int vevod_more_dialog_layer_not_interested_ic = 2131231315;
        public static final int vevod_more_dialog_layer_play_background_ic = 2131231316;
        public static final int vevod_more_dialog_layer_play_background_ic_selector = 2131231317;
        public static final int vevod_more_dialog_layer_play_background_selected_ic = 2131231318;
        public static final int vevod_more_dialog_layer_playback_speed_ic = 2131231319;
        public static final int vevod_more_dialog_layer_report_ic = 2131231320;
        public static final int vevod_more_dialog_layer_reward_ic = 2131231321;
        public static final int vevod_more_dialog_layer_share_ic = 2131231322;
        public static final int vevod_more_dialog_layer_super_res_ic = 2131231323;
        public static final int vevod_more_dialog_layer_super_res_selected_ic = 2131231324;
        public static final int vevod_more_dialog_layer_super_res_selector = 2131231325;
        public static final int vevod_more_dialog_layer_timer_ic = 2131231326;
        public static final int vevod_more_dialog_layer_timer_ic_selector = 2131231327;
        public static final int vevod_more_dialog_layer_timer_selected_ic = 2131231328;
        public static final int vevod_pause_layer_play_ic = 2131231329;
        public static final int vevod_play_pause_layer_fullscreen_ic_selector = 2131231330;
        public static final int vevod_play_pause_layer_fullscreen_next = 2131231331;
        public static final int vevod_play_pause_layer_fullscreen_pause = 2131231332;
        public static final int vevod_play_pause_layer_fullscreen_play = 2131231333;
        public static final int vevod_play_pause_layer_fullscreen_pre = 2131231334;
        public static final int vevod_play_pause_layer_halfscreen_ic_selector = 2131231335;
        public static final int vevod_play_pause_layer_halfscreen_next = 2131231336;
        public static final int vevod_play_pause_layer_halfscreen_pause = 2131231337;
        public static final int vevod_play_pause_layer_halfscreen_play = 2131231338;
        public static final int vevod_play_pause_layer_halfscreen_pre = 2131231339;
        public static final int vevod_short_video_bottom_shadow = 2131231341;
        public static final int vevod_time_progress_bar_layer_danmaku_off = 2131231342;
        public static final int vevod_time_progress_bar_layer_danmaku_on = 2131231343;
        public static final int vevod_time_progress_bar_layer_fullscreen = 2131231344;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_comment = 2131231345;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_comment_forbid = 2131231346;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_comment_num = 2131231347;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_episode = 2131231348;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_like = 2131231349;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_like_active = 2131231350;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_like_active_num = 2131231351;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_like_num = 2131231352;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_quality = 2131231353;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_speed = 2131231354;
        public static final int vevod_time_progress_bar_layer_fullscreen_interact_subtitle_closed = 2131231355;
        public static final int vevod_time_progress_bar_layer_fullscreen_shadow_shape = 2131231356;
        public static final int vevod_time_progress_bar_layer_halfscreen_shadow_shape = 2131231357;
        public static final int vevod_tips_layer_bg_shape = 2131231358;
        public static final int vevod_title_bar_layer_action_back = 2131231359;
        public static final int vevod_title_bar_layer_action_more = 2131231360;
        public static final int vevod_title_bar_layer_action_search = 2131231361;
        public static final int vevod_title_bar_layer_action_tv_cast = 2131231362;
        public static final int vevod_title_bar_layer_shadow_shape = 2131231363;
        public static final int vevod_volume_layer_volume_ic = 2131231364;

        private drawable() {
        }
    }

    public static final class id {
        public static final int actions = 2131296357;
        public static final int back = 2131296387;
        public static final int brightnessContainer = 2131296414;
        public static final int brightnessIcon = 2131296415;
        public static final int cast = 2131296458;
        public static final int collectContainer = 2131296491;
        public static final int commentContainer = 2131296492;
        public static final int commentIcon = 2131296493;
        public static final int commentNum = 2131296494;
        public static final int controlPanel = 2131296506;
        public static final int currentPosition = 2131296516;
        public static final int danmakuContainer = 2131296525;
        public static final int danmakuIcon = 2131296526;
        public static final int dialogPanel = 2131296544;
        public static final int dot = 2131296556;
        public static final int duration = 2131296567;
        public static final int follow = 2131296639;
        public static final int fullScreen = 2131296647;
        public static final int image = 2131296693;
        public static final int interact_stub = 2131296709;
        public static final int likeContainer = 2131296771;
        public static final int likeIcon = 2131296772;
        public static final int likeNum = 2131296773;
        public static final int listPanel = 2131296779;
        public static final int loop = 2131296811;
        public static final int mediaSeekBar = 2131296852;
        public static final int more = 2131296873;
        public static final int noLoop = 2131296912;
        public static final int pip = 2131296953;
        public static final int progressBar = 2131296959;
        public static final int progressContainer = 2131296960;
        public static final int quality = 2131296979;
        public static final int qualityContainer = 2131296980;
        public static final int recyclerView = 2131296997;
        public static final int search = 2131297052;
        public static final int seekBar = 2131297069;
        public static final int seekBarContainer = 2131297070;
        public static final int shadow = 2131297076;
        public static final int speed = 2131297098;
        public static final int speedContainer = 2131297099;
        public static final int subtitle = 2131297152;
        public static final int subtitleContainer = 2131297153;
        public static final int text = 2131297191;
        public static final int text1 = 2131297192;
        public static final int text2 = 2131297193;
        public static final int time = 2131297217;
        public static final int timeContainer = 2131297218;
        public static final int title = 2131297220;
        public static final int titleBar = 2131297221;
        public static final int userAvatar = 2131297418;
        public static final int userName = 2131297419;
        public static final int videoDesc = 2131297429;
        public static final int videoView = 2131297430;
        public static final int videoViewContainer = 2131297431;
        public static final int volumeContainer = 2131297457;
        public static final int volumeIcon = 2131297458;

        private id() {
        }
    }

    public static final class layout {
        public static final int vevod_dialog_list_layer = 2131493150;
        public static final int vevod_dialog_list_layer_item = 2131493151;
        public static final int vevod_feed_video_item = 2131493152;
        public static final int vevod_feed_video_item_footer = 2131493153;
        public static final int vevod_feed_video_item_header = 2131493154;
        public static final int vevod_light_hint_layer = 2131493155;
        public static final int vevod_loading_layer = 2131493156;
        public static final int vevod_media_player_seekbar = 2131493157;
        public static final int vevod_more_dialog_layer = 2131493158;
        public static final int vevod_more_dialog_layer_item = 2131493159;
        public static final int vevod_pause_layer = 2131493160;
        public static final int vevod_play_pause_layer = 2131493161;
        public static final int vevod_short_video_loading_more = 2131493170;
        public static final int vevod_simple_progress_layer = 2131493171;
        public static final int vevod_subtitle_layer = 2131493172;
        public static final int vevod_time_progress_bar_layer = 2131493173;
        public static final int vevod_time_progress_bar_layer_interact_layout = 2131493174;
        public static final int vevod_time_progress_dialog_layer = 2131493175;
        public static final int vevod_title_bar_layer = 2131493176;
        public static final int vevod_volume_brightness_icon_layer = 2131493177;
        public static final int vevod_volume_brightness_layer = 2131493178;

        private layout() {
        }
    }

    public static final class string {
        public static final int vevod_feed_video_vv_layer_watch_count_info = 2131821112;
        public static final int vevod_media_seek_bar_text2 = 2131821113;
        public static final int vevod_media_seekbar_text1 = 2131821114;
        public static final int vevod_more_dialog_category_loop_mode = 2131821115;
        public static final int vevod_more_dialog_item_assist_func = 2131821116;
        public static final int vevod_more_dialog_item_audio_mode = 2131821117;
        public static final int vevod_more_dialog_item_collect = 2131821118;
        public static final int vevod_more_dialog_item_danmaku = 2131821119;
        public static final int vevod_more_dialog_item_download = 2131821120;
        public static final int vevod_more_dialog_item_feedback = 2131821121;
        public static final int vevod_more_dialog_item_full_width = 2131821122;
        public static final int vevod_more_dialog_item_loop = 2131821123;
        public static final int vevod_more_dialog_item_noloop = 2131821124;
        public static final int vevod_more_dialog_item_not_interested = 2131821125;
        public static final int vevod_more_dialog_item_play_background = 2131821126;
        public static final int vevod_more_dialog_item_report = 2131821127;
        public static final int vevod_more_dialog_item_share = 2131821128;
        public static final int vevod_more_dialog_item_super_res = 2131821129;
        public static final int vevod_more_dialog_item_timer = 2131821130;
        public static final int vevod_play_complete_replay = 2131821131;
        public static final int vevod_play_error_text = 2131821132;
        public static final int vevod_quality_select_tips_switched = 2131821133;
        public static final int vevod_quality_select_tips_will_switch = 2131821134;
        public static final int vevod_quality_select_title = 2131821135;
        public static final int vevod_speed_select_default = 2131821136;
        public static final int vevod_speed_select_dialog_title = 2131821137;
        public static final int vevod_subtitle_hide = 2131821138;
        public static final int vevod_subtitle_language_cn = 2131821139;
        public static final int vevod_subtitle_language_english = 2131821140;
        public static final int vevod_subtitle_select_tips_hide = 2131821141;
        public static final int vevod_subtitle_select_tips_switched = 2131821142;
        public static final int vevod_subtitle_select_tips_will_switch = 2131821143;
        public static final int vevod_time_progress_bar_speed = 2131821144;
        public static final int vevod_time_progress_send_danmaku = 2131821145;
        public static final int vevod_time_progress_subtitle = 2131821146;
        public static final int vevod_tips_sync_start_time = 2131821147;

        private string() {
        }
    }

    public static final class style {
        public static final int vevod_circle_image = 2131887258;
        public static final int vevod_pip_animation = 2131887259;

        private style() {
        }
    }
}
