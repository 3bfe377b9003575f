package com.dorvaza.cyqz;

/**
 * Dimension resource IDs, using the same 0xPPTTEEEE layout as the color IDs, with type byte 0x0a.
 * Passing one of these where a color ID is expected fails the lookup because the type byte
 * differs. These are IDs only; the actual sizes come from Resources.getDimension or
 * getDimensionPixelSize at runtime.
 */
public final class R$dimen {
    /**
     * Worked example: 0x7f0a0001 is package 0x7f, type 0x0a and entry 0x0001. The entry 0x0000
     * belongs to abc_alert_dialog_button_bar_height further down, so listing order does not follow
     * index order.
     */
    public static final int abc_action_bar_default_height_material = 0x7f0a0001;
    /**
     * The name describes a size, but this field holds an ID. The resolved pixel value depends on
     * the device density. Use getDimensionPixelSize for layout sizes in whole pixels and
     * getDimension when a float is acceptable.
     */
    public static final int ninety_two_dp = 0x7f0a0082;
    /**
     * Entry 0x001a. A small dimension may round to 0 under getDimensionPixelOffset on low-density
     * screens. getDimensionPixelSize instead rounds any non-zero value up to at least 1 pixel.
     */
    public static final int a_half_dp = 0x7f0a001a;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0a0038;
    public static final int design_snackbar_action_inline_max_width = 0x7f0a0011;
    public static final int design_snackbar_background_corner_radius = 0x7f0a0012;
    public static final int design_snackbar_max_width = 0x7f0a0014;
    public static final int design_snackbar_min_width = 0x7f0a0015;
    public static final int activity_horizontal_margin = 0x7f0a0019;
    /**
     * These alpha entries are read as fractions rather than lengths. Calling getDimensionPixelSize
     * on them would convert through pixels and yield a meaningless value.
     */
    public static final int disabled_alpha_material_dark = 0x7f0a006a;
    public static final int disabled_alpha_material_light = 0x7f0a006b;
    public static final int eight = 0x7f0a006c;
    public static final int eighteen_dp = 0x7f0a006d;
    /**
     * This entry and the other _sp names are meant for text sizes. getDimension returns them
     * already scaled by the user's font scale. Applying that value again through setTextSize with
     * a unit such as TypedValue.COMPLEX_UNIT_SP would scale it twice.
     */
    public static final int eighteen_sp = 0x7f0a006e;
    public static final int eighty_dp = 0x7f0a006f;
    public static final int entity_three_dp = 0x7f0a0070;
    public static final int fifteen_dp = 0x7f0a0071;
    public static final int fifteen_sp = 0x7f0a0072;
    public static final int fifty_dp = 0x7f0a0073;
    public static final int fifty_four_dp = 0x7f0a0074;
    public static final int fifty_seven_dp = 0x7f0a0075;
    public static final int fifty_two_dp = 0x7f0a0076;
    public static final int fourty_eight_dp = 0x7f0a007a;
    public static final int fourteen_dp = 0x7f0a0077;
    public static final int fourteen_sp = 0x7f0a0078;
    public static final int fourty_dp = 0x7f0a0079;
    /**
     * Like the disabled alpha entries, the three highlight alpha entries are fractional values.
     * Read them with getFloat or TypedValue only when the stored type is a float.
     */
    public static final int highlight_alpha_material_colored = 0x7f0a007b;
    public static final int highlight_alpha_material_dark = 0x7f0a007c;
    public static final int highlight_alpha_material_light = 0x7f0a007d;
    /**
     * The item touch helper entries are speeds or distances per frame. Callers should scale them
     * by density through the resource lookup rather than using the raw number.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a007e;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0a007f;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0a0080;
    public static final int nineteen_dp = 0x7f0a0081;
    public static final int notification_large_icon_height = 0x7f0a0083;
    public static final int notification_large_icon_width = 0x7f0a0084;
    public static final int notification_subtext_size = 0x7f0a0085;
    public static final int one_hundred_dp = 0x7f0a0086;
    public static final int one_hundred_fifty_dp = 0x7f0a0087;
    public static final int one_hundred_forty_eight_dp = 0x7f0a0088;
    public static final int one_hundred_forty_six_dp = 0x7f0a0089;
    public static final int one_hundred_four = 0x7f0a008a;
    public static final int one_hundred_ninety_dp = 0x7f0a008b;
    public static final int one_hundred_seventy_dp = 0x7f0a008c;
    public static final int one_hundred_ten_dp = 0x7f0a008d;
    public static final int one_hundred_thirty_dp = 0x7f0a008e;
    public static final int one_hundred_twenty_dp = 0x7f0a008f;
    public static final int one_hundred_twenty_eight_dp = 0x7f0a0090;
    public static final int seventeen_dp = 0x7f0a0091;
    public static final int seventeen_sp = 0x7f0a0092;
    public static final int six_dp = 0x7f0a0093;
    public static final int sixteen_dp = 0x7f0a0094;
    public static final int sixteen_sp = 0x7f0a0095;
    public static final int sixty_dp = 0x7f0a0096;
    public static final int sixty_four = 0x7f0a0097;
    public static final int sixty_seven_dp = 0x7f0a0098;
    public static final int sixty_six_dp = 0x7f0a0099;
    public static final int ten_dp = 0x7f0a009a;
    public static final int three_dp = 0x7f0a009f;
    public static final int thirteen_dp = 0x7f0a009b;
    public static final int thirteen_sp = 0x7f0a009c;
    public static final int thirty_dp = 0x7f0a009d;
    public static final int thirty_two_dp = 0x7f0a009e;
    public static final int twelve_dp = 0x7f0a00a0;
    public static final int twelve_sp = 0x7f0a00a1;
    public static final int twenty_dp = 0x7f0a00a2;
    public static final int twenty_seven_dp = 0x7f0a00a3;
    public static final int twenty_sp = 0x7f0a00a4;
    public static final int twenty_two_sp = 0x7f0a00a5;
    public static final int two_hundred_eighty_seven_dp = 0x7f0a00a6;
    public static final int two_hundred_fifty_six_dp = 0x7f0a00a7;
    public static final int two_hundred_sixty_dp = 0x7f0a00a8;
    public static final int abc_action_bar_progress_bar_size = 0x7f0a0002;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0a0020;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0a001f;
    public static final int abc_action_bar_stacked_max_height = 0x7f0a001e;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0a0021;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0a001c;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0a001d;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0a001b;
    public static final int abc_action_bar_content_inset_material = 0x7f0a000d;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0a000e;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0a000f;
    /**
     * This field holds entry 0x0000, the lowest index in the dimension table. It is still a valid,
     * non-zero ID, because the 0x7f0a prefix is always present.
     */
    public static final int abc_alert_dialog_button_bar_height = 0x7f0a0000;
    public static final int abc_action_button_min_height_material = 0x7f0a0022;
    public static final int abc_action_button_min_width_material = 0x7f0a0023;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0a0024;
    public static final int abc_config_prefDialogWidth = 0x7f0a0005;
    public static final int abc_control_corner_material = 0x7f0a0029;
    public static final int abc_control_inset_material = 0x7f0a002a;
    public static final int abc_control_padding_material = 0x7f0a002b;
    public static final int abc_dialog_fixed_height_major = 0x7f0a0006;
    public static final int abc_dialog_fixed_height_minor = 0x7f0a0007;
    public static final int abc_dialog_fixed_width_major = 0x7f0a0008;
    public static final int abc_dialog_fixed_width_minor = 0x7f0a0009;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f0a002c;
    public static final int abc_dialog_min_width_major = 0x7f0a000a;
    public static final int abc_dialog_min_width_minor = 0x7f0a000b;
    public static final int abc_dialog_padding_material = 0x7f0a002d;
    public static final int abc_dialog_padding_top_material = 0x7f0a002e;
    public static final int abc_disabled_alpha_material_dark = 0x7f0a002f;
    public static final int abc_disabled_alpha_material_light = 0x7f0a0030;
    public static final int abc_dropdownitem_icon_width = 0x7f0a0031;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0a0032;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0a0033;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0a0034;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0a0035;
    public static final int abc_edit_text_inset_top_material = 0x7f0a0036;
    public static final int abc_floating_window_z = 0x7f0a0037;
    public static final int abc_panel_menu_list_width = 0x7f0a0039;
    public static final int abc_search_view_preferred_width = 0x7f0a003a;
    public static final int abc_seekbar_track_background_height_material = 0x7f0a003b;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0a003c;
    public static final int abc_select_dialog_padding_start_material = 0x7f0a003d;
    public static final int abc_switch_padding = 0x7f0a0018;
    public static final int abc_search_view_text_min_width = 0x7f0a000c;
    public static final int abc_text_size_body_1_material = 0x7f0a003e;
    public static final int abc_text_size_body_2_material = 0x7f0a003f;
    public static final int abc_text_size_button_material = 0x7f0a0040;
    public static final int abc_text_size_caption_material = 0x7f0a0041;
    public static final int abc_text_size_display_1_material = 0x7f0a0042;
    public static final int abc_text_size_display_2_material = 0x7f0a0043;
    public static final int abc_text_size_display_3_material = 0x7f0a0044;
    public static final int abc_text_size_display_4_material = 0x7f0a0045;
    public static final int abc_text_size_headline_material = 0x7f0a0046;
    public static final int abc_text_size_large_material = 0x7f0a0047;
    public static final int abc_text_size_medium_material = 0x7f0a0048;
    public static final int abc_text_size_menu_material = 0x7f0a0049;
    public static final int abc_text_size_small_material = 0x7f0a004a;
    public static final int abc_text_size_subhead_material = 0x7f0a004b;
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0a0003;
    public static final int abc_text_size_title_material = 0x7f0a004c;
    public static final int abc_text_size_title_material_toolbar = 0x7f0a0004;
    public static final int cardview_compat_inset_shadow = 0x7f0a0052;
    public static final int cardview_default_elevation = 0x7f0a0053;
    public static final int cardview_default_radius = 0x7f0a0054;
    public static final int design_appbar_elevation = 0x7f0a0055;
    public static final int design_navigation_padding_bottom = 0x7f0a0061;
    public static final int design_navigation_icon_padding = 0x7f0a005f;
    public static final int design_navigation_icon_size = 0x7f0a0060;
    public static final int design_navigation_elevation = 0x7f0a005e;
    /**
     * Entries 0x0010 through 0x0018 are listed among unrelated names. Examples are this one, the
     * snackbar widths 0x0011 to 0x0015 and abc_switch_padding at 0x0018. Keep each value paired
     * with its own name when editing.
     */
    public static final int design_navigation_max_width = 0x7f0a0010;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f0a0057;
    public static final int design_fab_image_size = 0x7f0a005a;
    public static final int design_fab_size_normal = 0x7f0a005c;
    public static final int design_fab_size_mini = 0x7f0a005b;
    public static final int design_fab_border_width = 0x7f0a0058;
    public static final int design_fab_elevation = 0x7f0a0059;
    public static final int design_fab_translation_z_pressed = 0x7f0a005d;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0a0056;
    public static final int design_tab_max_width = 0x7f0a0067;
    public static final int design_snackbar_text_size = 0x7f0a0066;
    public static final int design_snackbar_padding_vertical = 0x7f0a0065;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0a0016;
    public static final int design_snackbar_padding_horizontal = 0x7f0a0064;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0a0013;
    public static final int design_snackbar_elevation = 0x7f0a0063;
    public static final int design_navigation_separator_vertical_padding = 0x7f0a0062;
    public static final int design_tab_scrollable_min_width = 0x7f0a0017;
    public static final int design_tab_text_size = 0x7f0a0068;
    public static final int design_tab_text_size_2line = 0x7f0a0069;
    /**
     * Entries 0x004d through 0x0051 sit at the end of the list but in the middle of the index
     * range. activity_vertical_margin is entry 0x0051, which is 81.
     */
    public static final int activity_vertical_margin = 0x7f0a0051;
    public static final int action_button_text_size = 0x7f0a0050;
    public static final int action_button_padding_horizontal = 0x7f0a004f;
    public static final int action_button_height = 0x7f0a004d;
    public static final int action_button_min_width = 0x7f0a004e;
    public static final int abc_button_padding_vertical_material = 0x7f0a0028;
    public static final int abc_button_padding_horizontal_material = 0x7f0a0027;
    public static final int abc_button_inset_vertical_material = 0x7f0a0026;
    public static final int abc_button_inset_horizontal_material = 0x7f0a0025;
}
