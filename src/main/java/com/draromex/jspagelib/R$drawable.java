/*
 * Holds one public static int for each drawable name, so code can refer to a drawable by an int
 * field rather than by its name string. The class has no instance state or behaviour: the private
 * constructor blocks instances, and every member is a static field that is read directly. The
 * names are in ASCII order, underscore before letters and digits before letters, and the values
 * rise in the same order. Because no field is final, none is a compile-time constant: callers read
 * the current value from this class at run time, and a write to a field changes what every later
 * reader sees.
 */
package com.draromex.jspagelib;

public final class R$drawable {
  /**
   * Being private and empty, this constructor lets no code outside the class create an instance,
   * so the fields are only reachable through the class name. Nothing inside the class calls it
   * either.
   */
  private R$drawable() {
  }

  /**
   * First and smallest value in the class. Each later field is larger than the one before, mostly
   * by exactly one, so this one is 2131165224 and the next is 2131165225. A maintainer adding a
   * field by hand should keep a value that no other field here uses, since two names sharing one
   * int could not be told apart by a lookup.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 2131165224;

  public static int abc_action_bar_item_background_material = 2131165225;

  public static int abc_btn_borderless_material = 2131165226;

  public static int abc_btn_check_material = 2131165227;

  public static int abc_btn_check_material_anim = 2131165228;

  /**
   * The suffixes 000 and 015 are part of the names and are kept as they stand. They do not change
   * the values, which still step by one: 2131165229 here and 2131165230 for the next field.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 2131165229;

  public static int abc_btn_check_to_on_mtrl_015 = 2131165230;

  public static int abc_btn_colored_material = 2131165231;

  public static int abc_btn_default_mtrl_shape = 2131165232;

  public static int abc_btn_radio_material = 2131165233;

  public static int abc_btn_radio_material_anim = 2131165234;

  public static int abc_btn_radio_to_on_mtrl_000 = 2131165235;

  public static int abc_btn_radio_to_on_mtrl_015 = 2131165236;

  /**
   * The numeric suffixes 00001 and 00012 are part of the field names only, not offsets. The values
   * go 2131165237 and 2131165238, one apart like their neighbours.
   */
  public static int abc_btn_switch_to_on_mtrl_00001 = 2131165237;

  public static int abc_btn_switch_to_on_mtrl_00012 = 2131165238;

  public static int abc_cab_background_internal_bg = 2131165239;

  public static int abc_cab_background_top_material = 2131165240;

  public static int abc_cab_background_top_mtrl_alpha = 2131165241;

  public static int abc_control_background_material = 2131165242;

  public static int abc_dialog_material_background = 2131165243;

  public static int abc_edit_text_material = 2131165244;

  public static int abc_ic_ab_back_material = 2131165245;

  public static int abc_ic_arrow_drop_right_black_24dp = 2131165246;

  public static int abc_ic_clear_material = 2131165247;

  public static int abc_ic_commit_search_api_mtrl_alpha = 2131165248;

  public static int abc_ic_go_search_api_material = 2131165249;

  public static int abc_ic_menu_copy_mtrl_am_alpha = 2131165250;

  public static int abc_ic_menu_cut_mtrl_alpha = 2131165251;

  public static int abc_ic_menu_overflow_material = 2131165252;

  public static int abc_ic_menu_paste_mtrl_am_alpha = 2131165253;

  public static int abc_ic_menu_selectall_mtrl_alpha = 2131165254;

  public static int abc_ic_menu_share_mtrl_alpha = 2131165255;

  public static int abc_ic_search_api_material = 2131165256;

  public static int abc_ic_voice_search_api_material = 2131165257;

  public static int abc_item_background_holo_dark = 2131165258;

  public static int abc_item_background_holo_light = 2131165259;

  public static int abc_list_divider_material = 2131165260;

  public static int abc_list_divider_mtrl_alpha = 2131165261;

  public static int abc_list_focused_holo = 2131165262;

  public static int abc_list_longpressed_holo = 2131165263;

  public static int abc_list_pressed_holo_dark = 2131165264;

  public static int abc_list_pressed_holo_light = 2131165265;

  public static int abc_list_selector_background_transition_holo_dark = 2131165266;

  public static int abc_list_selector_background_transition_holo_light = 2131165267;

  public static int abc_list_selector_disabled_holo_dark = 2131165268;

  public static int abc_list_selector_disabled_holo_light = 2131165269;

  public static int abc_list_selector_holo_dark = 2131165270;

  public static int abc_list_selector_holo_light = 2131165271;

  public static int abc_menu_hardkey_panel_mtrl_mult = 2131165272;

  public static int abc_popup_background_mtrl_mult = 2131165273;

  public static int abc_ratingbar_indicator_material = 2131165274;

  public static int abc_ratingbar_material = 2131165275;

  public static int abc_ratingbar_small_material = 2131165276;

  public static int abc_scrubber_control_off_mtrl_alpha = 2131165277;

  public static int abc_scrubber_control_to_pressed_mtrl_000 = 2131165278;

  public static int abc_scrubber_control_to_pressed_mtrl_005 = 2131165279;

  public static int abc_scrubber_primary_mtrl_alpha = 2131165280;

  public static int abc_scrubber_track_mtrl_alpha = 2131165281;

  public static int abc_seekbar_thumb_material = 2131165282;

  public static int abc_seekbar_tick_mark_material = 2131165283;

  public static int abc_seekbar_track_material = 2131165284;

  public static int abc_spinner_mtrl_am_alpha = 2131165285;

  public static int abc_spinner_textfield_background_material = 2131165286;

  public static int abc_star_black_48dp = 2131165287;

  public static int abc_star_half_black_48dp = 2131165288;

  public static int abc_switch_thumb_material = 2131165289;

  public static int abc_switch_track_mtrl_alpha = 2131165290;

  public static int abc_tab_indicator_material = 2131165291;

  public static int abc_tab_indicator_mtrl_alpha = 2131165292;

  public static int abc_text_cursor_material = 2131165293;

  public static int abc_text_select_handle_left_mtrl = 2131165294;

  public static int abc_text_select_handle_middle_mtrl = 2131165295;

  public static int abc_text_select_handle_right_mtrl = 2131165296;

  public static int abc_textfield_activated_mtrl_alpha = 2131165297;

  public static int abc_textfield_default_mtrl_alpha = 2131165298;

  public static int abc_textfield_search_activated_mtrl_alpha = 2131165299;

  public static int abc_textfield_search_default_mtrl_alpha = 2131165300;

  public static int abc_textfield_search_material = 2131165301;

  /**
   * Despite the word test in the name, this is an ordinary public static field like the rest, with
   * no special handling in this class. Its value, 2131165302, keeps the one-step sequence.
   */
  public static int abc_vector_test = 2131165302;

  /**
   * The abc_ run ends on the line above at 2131165302, and this first ad_ name takes 2131165303,
   * so the sequence runs unbroken across the prefix change.
   */
  public static int ad_share_dialog_bg = 2131165303;

  public static int all_back = 2131165304;

  public static int all_chk_checked = 2131165305;

  public static int all_chk_normal = 2131165306;

  public static int all_close = 2131165307;

  public static int all_dashed_line = 2131165308;

  public static int all_dialog_bg = 2131165309;

  public static int all_done = 2131165310;

  /**
   * The values skip one here: all_done above holds 2131165310 and this field holds 2131165312, so
   * no field in this class holds 2131165311. Code that steps through ids by adding one would reach
   * a value with no name here.
   */
  public static int avd_hide_password = 2131165312;

  public static int avd_show_password = 2131165313;

  public static int btn_checkbox_checked_mtrl = 2131165314;

  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165315;

  public static int btn_checkbox_unchecked_mtrl = 2131165316;

  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165317;

  public static int btn_radio_off_mtrl = 2131165318;

  public static int btn_radio_off_to_on_mtrl_animation = 2131165319;

  public static int btn_radio_on_mtrl = 2131165320;

  public static int btn_radio_on_to_off_mtrl_animation = 2131165321;

  /**
   * A gap of two: the field above holds 2131165321 and this one 2131165324, so 2131165322 and
   * 2131165323 belong to no field in this class.
   */
  public static int design_fab_background = 2131165324;

  public static int design_ic_visibility = 2131165325;

  public static int design_ic_visibility_off = 2131165326;

  public static int design_password_eye = 2131165327;

  public static int design_snackbar_background = 2131165328;

  /**
   * The hiad_ fields from here to hiad_video_unmute at 2131165388 form one unbroken run of
   * consecutive values, and the _hm variants sit right after their plain names because of the name
   * order.
   */
  public static int hiad_app_down_btn_installing = 2131165329;

  public static int hiad_app_down_btn_installing_hm = 2131165330;

  public static int hiad_app_down_btn_normal = 2131165331;

  public static int hiad_app_down_btn_normal_hm = 2131165332;

  public static int hiad_app_down_btn_processing = 2131165333;

  public static int hiad_app_down_btn_processing_hm = 2131165334;

  public static int hiad_app_down_cancel_btn = 2131165335;

  public static int hiad_app_down_cancel_btn_dark = 2131165336;

  public static int hiad_arrow_down = 2131165337;

  public static int hiad_arrow_scan = 2131165338;

  public static int hiad_banner_close_btn = 2131165339;

  public static int hiad_banner_skip_whythisad = 2131165340;

  public static int hiad_bg_ad_label = 2131165341;

  public static int hiad_bg_ad_source = 2131165342;

  public static int hiad_bg_permission_circle = 2131165343;

  public static int hiad_bg_skip_text = 2131165344;

  public static int hiad_box_checked = 2131165345;

  public static int hiad_box_uncheck = 2131165346;

  public static int hiad_btn_continue = 2131165347;

  public static int hiad_btn_continue_pressed = 2131165348;

  public static int hiad_btn_splash = 2131165349;

  public static int hiad_chevron_right = 2131165350;

  public static int hiad_choices_adchoice = 2131165351;

  public static int hiad_choices_feedback_background = 2131165352;

  public static int hiad_choices_feedback_close = 2131165353;

  public static int hiad_choices_feedback_focus = 2131165354;

  public static int hiad_choices_feedback_normal = 2131165355;

  public static int hiad_choices_feedback_press = 2131165356;

  public static int hiad_choices_feedback_special = 2131165357;

  public static int hiad_choices_feedback_x = 2131165358;

  public static int hiad_choices_whythisad_x = 2131165359;

  public static int hiad_complain_icon = 2131165360;

  public static int hiad_compliance_icon = 2131165361;

  public static int hiad_default_dsp_logo = 2131165362;

  public static int hiad_default_slogan = 2131165363;

  public static int hiad_dsa_icon = 2131165364;

  public static int hiad_feedback_item = 2131165365;

  public static int hiad_feedback_right_arrow = 2131165366;

  public static int hiad_feedback_sharp = 2131165367;

  public static int hiad_feedback_view_bg = 2131165368;

  public static int hiad_feedback_view_row = 2131165369;

  public static int hiad_hm_bg_ad_label = 2131165370;

  public static int hiad_hm_bg_skip_text = 2131165371;

  public static int hiad_hm_close_btn = 2131165372;

  public static int hiad_hm_info = 2131165373;

  public static int hiad_ic_pro_icon = 2131165374;

  public static int hiad_native_tpt_list_page_btn = 2131165375;

  public static int hiad_pause = 2131165376;

  public static int hiad_play = 2131165377;

  public static int hiad_scan = 2131165378;

  public static int hiad_selector_bg_btn_continue = 2131165379;

  public static int hiad_selector_ic_sound_check = 2131165380;

  public static int hiad_shake_phone = 2131165381;

  public static int hiad_splash_circle_bg = 2131165382;

  public static int hiad_splash_pro_bg = 2131165383;

  public static int hiad_splash_pro_bg_scan = 2131165384;

  public static int hiad_swipe_arrow = 2131165385;

  public static int hiad_video_buffer_progress = 2131165386;

  public static int hiad_video_mute = 2131165387;

  public static int hiad_video_unmute = 2131165388;

  /**
   * The ic_ run starts straight after the last hiad_ value, 2131165388, at 2131165389 with no gap.
   */
  public static int ic_arrow_back_black_24 = 2131165389;

  public static int ic_arrow_down_24dp = 2131165390;

  public static int ic_call_answer = 2131165391;

  public static int ic_call_answer_low = 2131165392;

  public static int ic_call_answer_video = 2131165393;

  public static int ic_call_answer_video_low = 2131165394;

  public static int ic_call_decline = 2131165395;

  public static int ic_call_decline_low = 2131165396;

  public static int ic_clear_black_24 = 2131165397;

  public static int ic_clock_black_24dp = 2131165398;

  public static int ic_keyboard_black_24dp = 2131165399;

  public static int ic_m3_chip_check = 2131165400;

  public static int ic_m3_chip_checked_circle = 2131165401;

  public static int ic_m3_chip_close = 2131165402;

  public static int ic_mtrl_checked_circle = 2131165403;

  public static int ic_mtrl_chip_checked_black = 2131165404;

  public static int ic_mtrl_chip_checked_circle = 2131165405;

  public static int ic_mtrl_chip_close_circle = 2131165406;

  public static int ic_search_black_24 = 2131165407;

  /**
   * The icon_ names follow the ic_ names because the underscore sorts before the letter o. Their
   * values continue the same count from 2131165408.
   */
  public static int icon_more = 2131165408;

  public static int icon_qq = 2131165409;

  public static int icon_qq_qzone = 2131165410;

  public static int icon_weibo = 2131165411;

  public static int icon_welink = 2131165412;

  public static int icon_wx = 2131165413;

  public static int icon_wx_moments = 2131165414;

  public static int image_select_item_pai = 2131165415;

  /**
   * Another single gap: image_select_item_pai above holds 2131165415 and this holds 2131165417, so
   * 2131165416 has no field.
   */
  public static int js_feedback_input = 2131165417;

  public static int js_feedback_rb = 2131165418;

  public static int js_feedback_select = 2131165419;

  public static int live_loading_anim = 2131165420;

  public static int live_loading_background = 2131165421;

  /**
   * One value is skipped between live_loading_background at 2131165421 and this field at
   * 2131165423.
   */
  public static int m3_appbar_background = 2131165423;

  public static int m3_avd_hide_password = 2131165424;

  public static int m3_avd_show_password = 2131165425;

  public static int m3_bottom_sheet_drag_handle = 2131165426;

  public static int m3_password_eye = 2131165427;

  public static int m3_popupmenu_background_overlay = 2131165428;

  public static int m3_radiobutton_ripple = 2131165429;

  public static int m3_selection_control_ripple = 2131165430;

  public static int m3_tabs_background = 2131165431;

  public static int m3_tabs_line_indicator = 2131165432;

  public static int m3_tabs_rounded_line_indicator = 2131165433;

  public static int m3_tabs_transparent_background = 2131165434;

  /**
   * The m3_ run ends at 2131165434 and this field holds 2131165436, leaving 2131165435 without a
   * name. The m3_ names come before material_ because the digit 3 sorts before the letter a.
   */
  public static int material_cursor_drawable = 2131165436;

  public static int material_ic_calendar_black_24dp = 2131165437;

  public static int material_ic_clear_black_24dp = 2131165438;

  public static int material_ic_edit_black_24dp = 2131165439;

  public static int material_ic_keyboard_arrow_left_black_24dp = 2131165440;

  public static int material_ic_keyboard_arrow_next_black_24dp = 2131165441;

  public static int material_ic_keyboard_arrow_previous_black_24dp = 2131165442;

  public static int material_ic_keyboard_arrow_right_black_24dp = 2131165443;

  public static int material_ic_menu_arrow_down_black_24dp = 2131165444;

  public static int material_ic_menu_arrow_up_black_24dp = 2131165445;

  /**
   * The mtrl_ names from here to mtrl_tabs_default_indicator run without gaps from 2131165446 to
   * 2131165482.
   */
  public static int mtrl_bottomsheet_drag_handle = 2131165446;

  /**
   * The checkbox names that follow differ only by state words, such as checked, unchecked and
   * indeterminate, in different orders. Each order is a separate field with its own value, so
   * picking the right field means matching the whole name, not just the words in it.
   */
  public static int mtrl_checkbox_button = 2131165447;

  public static int mtrl_checkbox_button_checked_unchecked = 2131165448;

  public static int mtrl_checkbox_button_icon = 2131165449;

  public static int mtrl_checkbox_button_icon_checked_indeterminate = 2131165450;

  public static int mtrl_checkbox_button_icon_checked_unchecked = 2131165451;

  public static int mtrl_checkbox_button_icon_indeterminate_checked = 2131165452;

  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 2131165453;

  public static int mtrl_checkbox_button_icon_unchecked_checked = 2131165454;

  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 2131165455;

  public static int mtrl_checkbox_button_unchecked_checked = 2131165456;

  public static int mtrl_dialog_background = 2131165457;

  public static int mtrl_dropdown_arrow = 2131165458;

  public static int mtrl_ic_arrow_drop_down = 2131165459;

  public static int mtrl_ic_arrow_drop_up = 2131165460;

  public static int mtrl_ic_cancel = 2131165461;

  public static int mtrl_ic_check_mark = 2131165462;

  public static int mtrl_ic_checkbox_checked = 2131165463;

  public static int mtrl_ic_checkbox_unchecked = 2131165464;

  public static int mtrl_ic_error = 2131165465;

  public static int mtrl_ic_indeterminate = 2131165466;

  public static int mtrl_navigation_bar_item_background = 2131165467;

  public static int mtrl_popupmenu_background = 2131165468;

  public static int mtrl_popupmenu_background_overlay = 2131165469;

  /**
   * The switch thumb fields that follow run from 2131165470 to 2131165479, one value each. Pairs
   * such as pressed_checked and checked_pressed are distinct fields with different ints.
   */
  public static int mtrl_switch_thumb = 2131165470;

  public static int mtrl_switch_thumb_checked = 2131165471;

  public static int mtrl_switch_thumb_checked_pressed = 2131165472;

  public static int mtrl_switch_thumb_checked_unchecked = 2131165473;

  public static int mtrl_switch_thumb_pressed = 2131165474;

  public static int mtrl_switch_thumb_pressed_checked = 2131165475;

  public static int mtrl_switch_thumb_pressed_unchecked = 2131165476;

  public static int mtrl_switch_thumb_unchecked = 2131165477;

  public static int mtrl_switch_thumb_unchecked_checked = 2131165478;

  public static int mtrl_switch_thumb_unchecked_pressed = 2131165479;

  public static int mtrl_switch_track = 2131165480;

  public static int mtrl_switch_track_decoration = 2131165481;

  public static int mtrl_tabs_default_indicator = 2131165482;

  public static int my_progress_dialog_bg = 2131165483;

  public static int navigation_empty_icon = 2131165484;

  public static int notification_action_background = 2131165485;

  public static int notification_bg = 2131165486;

  public static int notification_bg_low = 2131165487;

  public static int notification_bg_low_normal = 2131165488;

  public static int notification_bg_low_pressed = 2131165489;

  public static int notification_bg_normal = 2131165490;

  public static int notification_bg_normal_pressed = 2131165491;

  public static int notification_icon_background = 2131165492;

  public static int notification_template_icon_bg = 2131165493;

  public static int notification_template_icon_low_bg = 2131165494;

  public static int notification_tile_bg = 2131165495;

  public static int notify_panel_notification_icon_bg = 2131165496;

  public static int permission_dialog_content = 2131165497;

  public static int preference_list_divider_material = 2131165498;

  /**
   * A single gap again: preference_list_divider_material holds 2131165498 and this field holds
   * 2131165500.
   */
  public static int test_level_drawable = 2131165500;

  public static int tip_permission_dialog_content = 2131165501;

  /**
   * A gap of two: tip_permission_dialog_content holds 2131165501 and this field holds 2131165504,
   * so 2131165502 and 2131165503 have no field here.
   */
  public static int tooltip_frame_dark = 2131165504;

  public static int tooltip_frame_light = 2131165505;

  /**
   * The tt_appdownloader_ names come before ttdownloader_ because the underscore sorts before the
   * letter d. Both runs share one unbroken sequence of values from 2131165506.
   */
  public static int tt_appdownloader_action_bg = 2131165506;

  public static int tt_appdownloader_action_new_bg = 2131165507;

  public static int tt_appdownloader_ad_detail_download_progress = 2131165508;

  public static int tt_appdownloader_detail_download_success_bg = 2131165509;

  public static int tt_appdownloader_download_progress_bar_horizontal = 2131165510;

  public static int tt_appdownloader_download_progress_bar_horizontal_new = 2131165511;

  public static int tt_appdownloader_download_progress_bar_horizontal_night = 2131165512;

  public static int ttdownloader_bg_appinfo_btn = 2131165513;

  public static int ttdownloader_bg_appinfo_dialog = 2131165514;

  public static int ttdownloader_bg_button_blue_corner = 2131165515;

  public static int ttdownloader_bg_kllk_btn1 = 2131165516;

  public static int ttdownloader_bg_kllk_btn2 = 2131165517;

  public static int ttdownloader_bg_transparent = 2131165518;

  public static int ttdownloader_bg_white_corner = 2131165519;

  public static int ttdownloader_dash_line = 2131165520;

  public static int ttdownloader_icon_back_arrow = 2131165521;

  public static int ttdownloader_icon_download = 2131165522;

  /**
   * Last and largest value in the class, 2131165523. Counting from the first value, 2131165224,
   * the span is 300 values, and the gaps noted above leave ten of them with no field.
   */
  public static int ttdownloader_icon_yes = 2131165523;
}
