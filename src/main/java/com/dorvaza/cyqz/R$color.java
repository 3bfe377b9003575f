package com.dorvaza.cyqz;

/**
 * Each int here is a color resource ID of the form 0xPPTTEEEE. PP is the package, TT the resource
 * type and EEEE the entry index. Every entry in this class shares the prefix 0x7f0d, so they all
 * belong to one type table. A value must match the packaged resource table exactly, or a lookup
 * resolves to a different color or throws Resources.NotFoundException.
 */
public final class R$color {
    /**
     * Worked example: 0x7f0d0001 splits into package 0x7f, type 0x0d and entry 0x0001. Entry
     * indices are unique within the type, so no two fields here may share a value.
     */
    public static final int abc_search_url_text_normal = 0x7f0d0001;
    public static final int abc_search_url_text_pressed = 0x7f0d0002;
    public static final int abc_search_url_text_selected = 0x7f0d0003;
    /**
     * Declaration order differs from entry order; this field holds entry 0x0000 even though it
     * comes fourth. Code must never infer one ID from another by adding an offset to a
     * neighbouring field.
     */
    public static final int abc_input_method_navigation_guard = 0x7f0d0000;
    public static final int mine_text_color = 0x7f0d0052;
    public static final int mine_divider_line_color = 0x7f0d0051;
    public static final int mg_text_yellow_color = 0x7f0d0050;
    public static final int mg_text_grey_color = 0x7f0d004f;
    public static final int icons = 0x7f0d003f;
    public static final int divider = 0x7f0d0035;
    public static final int background_floating_material_dark = 0x7f0d0008;
    public static final int background_floating_material_light = 0x7f0d0009;
    public static final int background_material_dark = 0x7f0d000a;
    public static final int background_material_light = 0x7f0d000b;
    public static final int bright_foreground_disabled_material_dark = 0x7f0d0015;
    public static final int bright_foreground_disabled_material_light = 0x7f0d0016;
    public static final int bright_foreground_inverse_material_dark = 0x7f0d0017;
    public static final int bright_foreground_inverse_material_light = 0x7f0d0018;
    public static final int bright_foreground_material_dark = 0x7f0d0019;
    public static final int bright_foreground_material_light = 0x7f0d001a;
    public static final int button_material_dark = 0x7f0d001b;
    public static final int button_material_light = 0x7f0d001c;
    public static final int primary_text_default_material_dark = 0x7f0d005f;
    public static final int primary_text_default_material_light = 0x7f0d0060;
    public static final int secondary_text_default_material_dark = 0x7f0d0068;
    public static final int secondary_text_default_material_light = 0x7f0d0069;
    public static final int hint_foreground_material_dark = 0x7f0d003d;
    public static final int hint_foreground_material_light = 0x7f0d003e;
    public static final int primary_text_disabled_material_dark = 0x7f0d0061;
    public static final int primary_text_disabled_material_light = 0x7f0d0062;
    public static final int secondary_text_disabled_material_dark = 0x7f0d006a;
    public static final int secondary_text_disabled_material_light = 0x7f0d006b;
    public static final int highlighted_text_material_dark = 0x7f0d003b;
    public static final int highlighted_text_material_light = 0x7f0d003c;
    public static final int foreground_material_dark = 0x7f0d0039;
    public static final int foreground_material_light = 0x7f0d003a;
    public static final int dim_foreground_disabled_material_dark = 0x7f0d0031;
    public static final int dim_foreground_disabled_material_light = 0x7f0d0032;
    public static final int dim_foreground_material_dark = 0x7f0d0033;
    public static final int dim_foreground_material_light = 0x7f0d0034;
    /**
     * The entries from 0x0075 upward are listed after the lower-numbered plain colors.
     * Resources.getColor on an ID that points to a selector resolves only the default state. Use
     * getColorStateList when per-state colors are needed.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0d0075;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0d0076;
    public static final int abc_color_highlight_material = 0x7f0d0077;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0d0078;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0d0079;
    public static final int abc_primary_text_material_dark = 0x7f0d007a;
    public static final int abc_primary_text_material_light = 0x7f0d007b;
    public static final int abc_secondary_text_material_dark = 0x7f0d007d;
    public static final int abc_secondary_text_material_light = 0x7f0d007e;
    public static final int abc_search_url_text = 0x7f0d007c;
    public static final int accent = 0x7f0d0004;
    public static final int accent_material_dark = 0x7f0d0005;
    public static final int accent_material_light = 0x7f0d0006;
    public static final int activity_bg_color = 0x7f0d0007;
    public static final int banner_bg = 0x7f0d000c;
    public static final int banner_circle_color = 0x7f0d000d;
    public static final int base_albums_folder_list_bg = 0x7f0d000e;
    public static final int base_albums_folder_list_selected_bg = 0x7f0d000f;
    public static final int base_albums_mask = 0x7f0d0010;
    public static final int base_bg_dark_grey = 0x7f0d0011;
    public static final int base_bg_white = 0x7f0d0012;
    public static final int base_divider_bg_grey = 0x7f0d0013;
    public static final int black_de = 0x7f0d0014;
    public static final int card_background = 0x7f0d001e;
    public static final int card_shadow = 0x7f0d001f;
    public static final int cardview_dark_background = 0x7f0d0020;
    public static final int cardview_light_background = 0x7f0d0021;
    public static final int cardview_shadow_end_color = 0x7f0d0022;
    public static final int cardview_shadow_start_color = 0x7f0d0023;
    public static final int common_text_color = 0x7f0d0025;
    public static final int cancel_btn_bg_color = 0x7f0d001d;
    public static final int design_fab_shadow_mid_color = 0x7f0d0027;
    public static final int design_fab_shadow_end_color = 0x7f0d0026;
    public static final int design_fab_shadow_start_color = 0x7f0d0028;
    public static final int design_fab_stroke_end_inner_color = 0x7f0d0029;
    public static final int design_fab_stroke_end_outer_color = 0x7f0d002a;
    public static final int design_fab_stroke_top_inner_color = 0x7f0d002b;
    public static final int design_fab_stroke_top_outer_color = 0x7f0d002c;
    public static final int design_snackbar_background_color = 0x7f0d002d;
    public static final int design_textinput_error_color_dark = 0x7f0d002e;
    public static final int design_textinput_error_color_light = 0x7f0d002f;
    public static final int detail_title = 0x7f0d0030;
    public static final int edit_text_bg_color = 0x7f0d0036;
    public static final int edit_text_hint_color = 0x7f0d0037;
    public static final int floating_btn = 0x7f0d0038;
    public static final int lite_blue = 0x7f0d0041;
    public static final int login_edittext_hint_color = 0x7f0d0042;
    public static final int material_blue_grey_800 = 0x7f0d0043;
    public static final int material_blue_grey_900 = 0x7f0d0044;
    public static final int material_blue_grey_950 = 0x7f0d0045;
    public static final int material_deep_teal_200 = 0x7f0d0046;
    public static final int material_deep_teal_500 = 0x7f0d0047;
    public static final int material_grey_100 = 0x7f0d0048;
    public static final int material_grey_300 = 0x7f0d0049;
    public static final int material_grey_50 = 0x7f0d004a;
    public static final int material_grey_600 = 0x7f0d004b;
    public static final int material_grey_800 = 0x7f0d004c;
    public static final int material_grey_850 = 0x7f0d004d;
    public static final int material_grey_900 = 0x7f0d004e;
    public static final int new_bounty_color = 0x7f0d0053;
    public static final int primary = 0x7f0d0057;
    public static final int primary_dark = 0x7f0d0058;
    public static final int primary_dark_material_dark = 0x7f0d0059;
    public static final int primary_dark_material_light = 0x7f0d005a;
    public static final int primary_light = 0x7f0d005b;
    public static final int primary_material_dark = 0x7f0d005c;
    public static final int primary_material_light = 0x7f0d005d;
    public static final int primary_text = 0x7f0d005e;
    /**
     * The number in this name is left as it stands. The field holds only an ID, so the color it
     * resolves to comes from the resource table, not from the name.
     */
    public static final int rgb_f2f2ff = 0x7f0d0064;
    public static final int ripple_material_dark = 0x7f0d0065;
    public static final int ripple_material_light = 0x7f0d0066;
    public static final int secondary_text = 0x7f0d0067;
    public static final int switch_thumb_disabled_material_dark = 0x7f0d006c;
    public static final int switch_thumb_disabled_material_light = 0x7f0d006d;
    public static final int switch_thumb_normal_material_dark = 0x7f0d006e;
    public static final int switch_thumb_normal_material_light = 0x7f0d006f;
    public static final int tab_bgcolor = 0x7f0d0070;
    public static final int text_disable_color = 0x7f0d0071;
    public static final int title_bg_color = 0x7f0d0072;
    public static final int transparent = 0x7f0d0073;
    public static final int window_background = 0x7f0d0074;
    /**
     * The selector-style entries 0x7f..0x86 sit at the top of the index range. For example,
     * tab_text is entry 0x0086, which is 134, the highest index in this class.
     */
    public static final int cancel_text_selector = 0x7f0d007f;
    public static final int clue_time_text_color = 0x7f0d0024;
    public static final int lightgrey = 0x7f0d0040;
    public static final int login_text_selector = 0x7f0d0080;
    public static final int next_step_btn_disabled_color = 0x7f0d0054;
    public static final int next_step_btn_pressed_color = 0x7f0d0055;
    public static final int next_step_text_disabled_color = 0x7f0d0056;
    public static final int next_step_text_selector = 0x7f0d0081;
    public static final int register_btn_normal_color = 0x7f0d0063;
    public static final int save_text_selector = 0x7f0d0082;
    public static final int send_code_text_selector = 0x7f0d0083;
    public static final int tab_text = 0x7f0d0086;
    public static final int switch_thumb_material_dark = 0x7f0d0084;
    public static final int switch_thumb_material_light = 0x7f0d0085;
}
