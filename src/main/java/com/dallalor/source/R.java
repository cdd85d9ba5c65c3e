package com.dallalor.source;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int ad_marker_color = 2130968619;
    public static int ad_marker_width = 2130968620;
    public static int animation_enabled = 2130968639;
    public static int artwork_display_mode = 2130968645;
    public static int auto_show = 2130968657;
    public static int backgroundTint = 2130968674;
    public static int bar_gravity = 2130968694;
    public static int bar_height = 2130968695;
    public static int buffered_color = 2130968734;
    public static int controller_layout_id = 2130968931;
    public static int default_artwork = 2130968976;
    public static int hide_during_ads = 2130969164;
    public static int hide_on_touch = 2130969165;
    public static int keep_content_on_player_reset = 2130969241;
    public static int played_ad_marker_color = 2130969537;
    public static int played_color = 2130969538;
    public static int player_layout_id = 2130969539;
    public static int repeat_toggle_modes = 2130969591;
    public static int resize_mode = 2130969592;
    public static int scrubber_color = 2130969621;
    public static int scrubber_disabled_size = 2130969622;
    public static int scrubber_dragged_size = 2130969623;
    public static int scrubber_drawable = 2130969624;
    public static int scrubber_enabled_size = 2130969625;
    public static int show_buffering = 2130969662;
    public static int show_fastforward_button = 2130969663;
    public static int show_next_button = 2130969664;
    public static int show_previous_button = 2130969665;
    public static int show_rewind_button = 2130969666;
    public static int show_shuffle_button = 2130969667;
    public static int show_subtitle_button = 2130969668;
    public static int show_timeout = 2130969669;
    public static int show_vr_button = 2130969670;
    public static int shutter_background_color = 2130969674;
    public static int surface_type = 2130969744;
    public static int time_bar_min_update_interval = 2130969875;
    public static int touch_target_height = 2130969907;
    public static int unplayed_color = 2130969930;
    public static int use_artwork = 2130969937;
    public static int use_controller = 2130969938;
  }

  public static final class color {
    private color() {}

    public static int exo_black_opacity_60 = 2131099766;
    public static int exo_black_opacity_70 = 2131099767;
    public static int exo_bottom_bar_background = 2131099768;
    public static int exo_button_default = 2131099769;
    public static int exo_button_focused = 2131099770;
    public static int exo_styled_error_message_background = 2131099772;
    public static int exo_white = 2131099773;
    public static int exo_white_opacity_70 = 2131099774;
  }

  public static final class drawable {
    private drawable() {}

    public static int banner = 2131230842;
    public static int exo_buttons = 2131230876;
    public static int ic_launcher = 2131230972;
    public static int node_modules_reactnavigation_elements_src_assets_backicon = 2131231119;
    public static int node_modules_reactnavigation_elements_src_assets_backiconmask = 2131231120;
    public static int splash_screen = 2131231163;
    public static int src_assets_images_arrow_down = 2131231164;
    public static int src_assets_images_arrow_gradient_left = 2131231165;
    public static int src_assets_images_arrow_gradient_right = 2131231166;
    public static int src_assets_images_arrow_right = 2131231167;
    public static int src_assets_images_arrow_up = 2131231168;
    public static int src_assets_images_black_arrow_down = 2131231169;
    public static int src_assets_images_black_arrow_right = 2131231170;
    public static int src_assets_images_black_arrow_up = 2131231171;
    public static int src_assets_images_black_search_unselected = 2131231172;
    public static int src_assets_images_black_settings_unselected = 2131231173;
    public static int src_assets_images_clickicon = 2131231174;
    public static int src_assets_images_ctv_blue_background = 2131231175;
    public static int src_assets_images_ctv_dark_background = 2131231176;
    public static int src_assets_images_ctv_light_background = 2131231177;
    public static int src_assets_images_ctv_red_background = 2131231178;
    public static int src_assets_images_gradient = 2131231179;
    public static int src_assets_images_light_search_selected = 2131231180;
    public static int src_assets_images_light_settings_selected = 2131231181;
    public static int src_assets_images_megaphoneicon = 2131231182;
    public static int src_assets_images_overhanglogo = 2131231183;
    public static int src_assets_images_search_selected = 2131231184;
    public static int src_assets_images_search_unselected = 2131231185;
    public static int src_assets_images_settings_selected = 2131231186;
    public static int src_assets_images_settings_unselected = 2131231187;
    public static int src_assets_images_signalicon = 2131231188;
    public static int src_components_search_keyboard_backspace = 2131231189;
    public static int src_components_search_keyboard_shift = 2131231190;
    public static int src_components_search_keyboard_spacebar = 2131231191;
    public static int station_logo = 2131231192;
  }

  public static final class id {
    private id() {}

    public static int always = 2131361913;
    public static int bar = 2131361957;
    public static int bottom = 2131361965;
    public static int center = 2131362007;
    public static int fill = 2131362193;
    public static int fit = 2131362201;
    public static int fixed_height = 2131362209;
    public static int fixed_width = 2131362210;
    public static int never = 2131362404;
    public static int none = 2131362409;
    public static int off = 2131362415;
    public static int playerView = 2131362530;
    public static int spherical_gl_surface_view = 2131362658;
    public static int surface_view = 2131362688;
    public static int texture_view = 2131362723;
    public static int video_decoder_gl_surface_view = 2131362863;
    public static int when_playing = 2131362890;
    public static int zoom = 2131362903;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 2131427397;
    public static int react_native_inspector_proxy_port = 2131427398;
  }

  public static final class layout {
    private layout() {}

    public static int exo_styled_player_control_ffwd_button = 2131558459;
    public static int exo_styled_player_control_rewind_button = 2131558460;
    public static int player_control_view = 2131558602;
    public static int video_player = 2131558626;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131689472;
  }

  public static final class string {
    private string() {}

    public static int app_name = 2131886109;
    public static int call_letters = 2131886118;
    public static int default_web_client_id = 2131886179;
    public static int gcm_defaultSenderId = 2131886273;
    public static int google_api_key = 2131886275;
    public static int google_app_id = 2131886276;
    public static int google_crash_reporting_api_key = 2131886277;
    public static int google_storage_bucket = 2131886278;
    public static int platform = 2131886445;
    public static int project_id = 2131886448;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 2131951629;
    public static int ExoStyledControls = 2131951923;
    public static int ExoStyledControls_Button = 2131951924;
    public static int ExoStyledControls_Button_Bottom = 2131951925;
    public static int ExoStyledControls_Button_Bottom_AudioTrack = 2131951926;
    public static int ExoStyledControls_Button_Bottom_CC = 2131951927;
    public static int ExoStyledControls_Button_Bottom_FullScreen = 2131951928;
    public static int ExoStyledControls_Button_Bottom_OverflowHide = 2131951929;
    public static int ExoStyledControls_Button_Bottom_OverflowShow = 2131951930;
    public static int ExoStyledControls_Button_Bottom_PlaybackSpeed = 2131951931;
    public static int ExoStyledControls_Button_Bottom_RepeatToggle = 2131951932;
    public static int ExoStyledControls_Button_Bottom_Settings = 2131951933;
    public static int ExoStyledControls_Button_Bottom_Shuffle = 2131951934;
    public static int ExoStyledControls_Button_Bottom_VR = 2131951935;
    public static int ExoStyledControls_Button_Center = 2131951936;
    public static int ExoStyledControls_Button_Center_FfwdWithAmount = 2131951937;
    public static int ExoStyledControls_Button_Center_Next = 2131951938;
    public static int ExoStyledControls_Button_Center_PlayPause = 2131951939;
    public static int ExoStyledControls_Button_Center_Previous = 2131951940;
    public static int ExoStyledControls_Button_Center_RewWithAmount = 2131951941;
    public static int ExoStyledControls_TimeBar = 2131951942;
    public static int ExoStyledControls_TimeText = 2131951943;
    public static int ExoStyledControls_TimeText_Duration = 2131951944;
    public static int ExoStyledControls_TimeText_Position = 2131951945;
    public static int ExoStyledControls_TimeText_Separator = 2131951946;
  }

  public static final class styleable {
    private styleable() {}

    public static int AspectRatioFrameLayout_resize_mode = 0;

    public static int[] AspectRatioFrameLayout = { 2130969592 };

    public static int DefaultTimeBar_ad_marker_color = 0;
    public static int DefaultTimeBar_ad_marker_width = 1;
    public static int DefaultTimeBar_bar_gravity = 2;
    public static int DefaultTimeBar_bar_height = 3;
    public static int DefaultTimeBar_buffered_color = 4;
    public static int DefaultTimeBar_played_ad_marker_color = 5;
    public static int DefaultTimeBar_played_color = 6;
    public static int DefaultTimeBar_scrubber_color = 7;
    public static int DefaultTimeBar_scrubber_disabled_size = 8;
    public static int DefaultTimeBar_scrubber_dragged_size = 9;
    public static int DefaultTimeBar_scrubber_drawable = 10;
    public static int DefaultTimeBar_scrubber_enabled_size = 11;
    public static int DefaultTimeBar_touch_target_height = 12;
    public static int DefaultTimeBar_unplayed_color = 13;

    public static int[] DefaultTimeBar = {
      2130968619, 2130968620, 2130968694, 2130968695, 2130968734, 2130969537,
      2130969538, 2130969621, 2130969622, 2130969623, 2130969624, 2130969625,
      2130969907, 2130969930
    };

    public static int PlayerControlView_ad_marker_color = 0;
    public static int PlayerControlView_ad_marker_width = 1;
    public static int PlayerControlView_animation_enabled = 2;
    public static int PlayerControlView_bar_gravity = 3;
    public static int PlayerControlView_bar_height = 4;
    public static int PlayerControlView_buffered_color = 5;
    public static int PlayerControlView_controller_layout_id = 6;
    public static int PlayerControlView_fastforward_icon = 7;
    public static int PlayerControlView_fullscreen_enter_icon = 8;
    public static int PlayerControlView_fullscreen_exit_icon = 9;
    public static int PlayerControlView_next_icon = 10;
    public static int PlayerControlView_pause_icon = 11;
    public static int PlayerControlView_play_icon = 12;
    public static int PlayerControlView_played_ad_marker_color = 13;
    public static int PlayerControlView_played_color = 14;
    public static int PlayerControlView_previous_icon = 15;
    public static int PlayerControlView_repeat_all_icon = 16;
    public static int PlayerControlView_repeat_off_icon = 17;
    public static int PlayerControlView_repeat_one_icon = 18;
    public static int PlayerControlView_repeat_toggle_modes = 19;
    public static int PlayerControlView_rewind_icon = 20;
    public static int PlayerControlView_scrubber_color = 21;
    public static int PlayerControlView_scrubber_disabled_size = 22;
    public static int PlayerControlView_scrubber_dragged_size = 23;
    public static int PlayerControlView_scrubber_drawable = 24;
    public static int PlayerControlView_scrubber_enabled_size = 25;
    public static int PlayerControlView_show_fastforward_button = 26;
    public static int PlayerControlView_show_next_button = 27;
    public static int PlayerControlView_show_previous_button = 28;
    public static int PlayerControlView_show_rewind_button = 29;
    public static int PlayerControlView_show_shuffle_button = 30;
    public static int PlayerControlView_show_subtitle_button = 31;
    public static int PlayerControlView_show_timeout = 32;
    public static int PlayerControlView_show_vr_button = 33;
    public static int PlayerControlView_shuffle_off_icon = 34;
    public static int PlayerControlView_shuffle_on_icon = 35;
    public static int PlayerControlView_subtitle_off_icon = 36;
    public static int PlayerControlView_subtitle_on_icon = 37;
    public static int PlayerControlView_time_bar_min_update_interval = 38;
    public static int PlayerControlView_touch_target_height = 39;
    public static int PlayerControlView_unplayed_color = 40;
    public static int PlayerControlView_vr_icon = 41;

    public static int[] PlayerControlView = {
      2130968619, 2130968620, 2130968639, 2130968694, 2130968695, 2130968734,
      2130968931, 2130969092, 2130969145, 2130969146, 2130969487, 2130969522,
      2130969536, 2130969537, 2130969538, 2130969561, 2130969588, 2130969589,
      2130969590, 2130969591, 2130969596, 2130969621, 2130969622, 2130969623,
      2130969624, 2130969625, 2130969663, 2130969664, 2130969665, 2130969666,
      2130969667, 2130969668, 2130969669, 2130969670, 2130969672, 2130969673,
      2130969735, 2130969736, 2130969875, 2130969907, 2130969930, 2130969950
    };

    public static int StyledPlayerControlView_ad_marker_color = 0;
    public static int StyledPlayerControlView_ad_marker_width = 1;
    public static int StyledPlayerControlView_animation_enabled = 2;
    public static int StyledPlayerControlView_bar_gravity = 3;
    public static int StyledPlayerControlView_bar_height = 4;
    public static int StyledPlayerControlView_buffered_color = 5;
    public static int StyledPlayerControlView_controller_layout_id = 6;
    public static int StyledPlayerControlView_played_ad_marker_color = 7;
    public static int StyledPlayerControlView_played_color = 8;
    public static int StyledPlayerControlView_repeat_toggle_modes = 9;
    public static int StyledPlayerControlView_scrubber_color = 10;
    public static int StyledPlayerControlView_scrubber_disabled_size = 11;
    public static int StyledPlayerControlView_scrubber_dragged_size = 12;
    public static int StyledPlayerControlView_scrubber_drawable = 13;
    public static int StyledPlayerControlView_scrubber_enabled_size = 14;
    public static int StyledPlayerControlView_show_fastforward_button = 15;
    public static int StyledPlayerControlView_show_next_button = 16;
    public static int StyledPlayerControlView_show_previous_button = 17;
    public static int StyledPlayerControlView_show_rewind_button = 18;
    public static int StyledPlayerControlView_show_shuffle_button = 19;
    public static int StyledPlayerControlView_show_subtitle_button = 20;
    public static int StyledPlayerControlView_show_timeout = 21;
    public static int StyledPlayerControlView_show_vr_button = 22;
    public static int StyledPlayerControlView_time_bar_min_update_interval = 23;
    public static int StyledPlayerControlView_touch_target_height = 24;
    public static int StyledPlayerControlView_unplayed_color = 25;

    public static int[] StyledPlayerControlView = {
      2130968619, 2130968620, 2130968639, 2130968694, 2130968695, 2130968734,
      2130968931, 2130969537, 2130969538, 2130969591, 2130969621, 2130969622,
      2130969623, 2130969624, 2130969625, 2130969663, 2130969664, 2130969665,
      2130969666, 2130969667, 2130969668, 2130969669, 2130969670, 2130969875,
      2130969907, 2130969930
    };

    public static int StyledPlayerView_ad_marker_color = 0;
    public static int StyledPlayerView_ad_marker_width = 1;
    public static int StyledPlayerView_animation_enabled = 2;
    public static int StyledPlayerView_artwork_display_mode = 3;
    public static int StyledPlayerView_auto_show = 4;
    public static int StyledPlayerView_bar_gravity = 5;
    public static int StyledPlayerView_bar_height = 6;
    public static int StyledPlayerView_buffered_color = 7;
    public static int StyledPlayerView_controller_layout_id = 8;
    public static int StyledPlayerView_default_artwork = 9;
    public static int StyledPlayerView_hide_during_ads = 10;
    public static int StyledPlayerView_hide_on_touch = 11;
    public static int StyledPlayerView_keep_content_on_player_reset = 12;
    public static int StyledPlayerView_played_ad_marker_color = 13;
    public static int StyledPlayerView_played_color = 14;
    public static int StyledPlayerView_player_layout_id = 15;
    public static int StyledPlayerView_repeat_toggle_modes = 16;
    public static int StyledPlayerView_resize_mode = 17;
    public static int StyledPlayerView_scrubber_color = 18;
    public static int StyledPlayerView_scrubber_disabled_size = 19;
    public static int StyledPlayerView_scrubber_dragged_size = 20;
    public static int StyledPlayerView_scrubber_drawable = 21;
    public static int StyledPlayerView_scrubber_enabled_size = 22;
    public static int StyledPlayerView_show_buffering = 23;
    public static int StyledPlayerView_show_shuffle_button = 24;
    public static int StyledPlayerView_show_subtitle_button = 25;
    public static int StyledPlayerView_show_timeout = 26;
    public static int StyledPlayerView_show_vr_button = 27;
    public static int StyledPlayerView_shutter_background_color = 28;
    public static int StyledPlayerView_surface_type = 29;
    public static int StyledPlayerView_time_bar_min_update_interval = 30;
    public static int StyledPlayerView_touch_target_height = 31;
    public static int StyledPlayerView_unplayed_color = 32;
    public static int StyledPlayerView_use_artwork = 33;
    public static int StyledPlayerView_use_controller = 34;

    public static int[] StyledPlayerView = {
      2130968619, 2130968620, 2130968639, 2130968645, 2130968657, 2130968694,
      2130968695, 2130968734, 2130968931, 2130968976, 2130969164, 2130969165,
      2130969241, 2130969537, 2130969538, 2130969539, 2130969591, 2130969592,
      2130969621, 2130969622, 2130969623, 2130969624, 2130969625, 2130969662,
      2130969667, 2130969668, 2130969669, 2130969670, 2130969674, 2130969744,
      2130969875, 2130969907, 2130969930, 2130969937, 2130969938
    };
  }
}
