package ru.velrefen.sdk;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int alpha = 2130968623;

        public static final int font = 2130969110;

        public static final int fontProviderAuthority = 2130969112;

        public static final int fontProviderCerts = 2130969113;

        public static final int fontProviderFallbackQuery = 2130969114;

        public static final int fontProviderFetchStrategy = 2130969115;

        public static final int fontProviderFetchTimeout = 2130969116;

        public static final int fontProviderPackage = 2130969117;

        public static final int fontProviderQuery = 2130969118;

        public static final int fontProviderSystemFontFamily = 2130969119;

        public static final int fontStyle = 2130969120;

        public static final int fontVariationSettings = 2130969121;

        public static final int fontWeight = 2130969122;

        public static final int lStar = 2130969229;

        public static final int nestedScrollViewStyle = 2130969474;

        public static final int queryPatterns = 2130969547;

        public static final int shortcutMatchRequired = 2130969606;

        public static final int ttcIndex = 2130969864;
    }

    public static final class color {
        private color() {}

        public static final int androidx_core_ripple_material_light = 2131099687;

        public static final int androidx_core_secondary_text_default_material_light = 2131099688;

        public static final int call_notification_answer_color = 2131099764;

        public static final int call_notification_decline_color = 2131099765;

        public static final int notification_action_color_filter = 2131100594;

        public static final int notification_icon_bg_color = 2131100595;

        public static final int vector_tint_color = 2131100685;

        public static final int vector_tint_theme_color = 2131100686;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165279;

        public static final int compat_button_inset_vertical_material = 2131165280;

        public static final int compat_button_padding_horizontal_material = 2131165281;

        public static final int compat_button_padding_vertical_material = 2131165282;

        public static final int compat_control_corner_material = 2131165283;

        public static final int compat_notification_large_icon_max_height = 2131165284;

        public static final int compat_notification_large_icon_max_width = 2131165285;

        public static final int notification_action_icon_size = 2131166116;

        public static final int notification_action_text_size = 2131166117;

        public static final int notification_big_circle_margin = 2131166118;

        public static final int notification_content_margin_start = 2131166119;

        public static final int notification_large_icon_height = 2131166120;

        public static final int notification_large_icon_width = 2131166121;

        public static final int notification_main_column_padding_top = 2131166122;

        public static final int notification_media_narrow_margin = 2131166123;

        public static final int notification_right_icon_size = 2131166124;

        public static final int notification_right_side_padding_top = 2131166125;

        public static final int notification_small_icon_background_padding = 2131166126;

        public static final int notification_small_icon_size_as_large = 2131166127;

        public static final int notification_subtext_size = 2131166128;

        public static final int notification_top_pad = 2131166129;

        public static final int notification_top_pad_large_text = 2131166130;
    }

    public static final class drawable {
        private drawable() {}

        public static final int ic_call_answer = 2131231005;

        public static final int ic_call_answer_low = 2131231006;

        public static final int ic_call_answer_video = 2131231007;

        public static final int ic_call_answer_video_low = 2131231008;

        public static final int ic_call_decline = 2131231009;

        public static final int ic_call_decline_low = 2131231010;

        public static final int notification_action_background = 2131231230;

        public static final int notification_bg = 2131231231;

        public static final int notification_bg_low = 2131231232;

        public static final int notification_bg_low_normal = 2131231233;

        public static final int notification_bg_low_pressed = 2131231234;

        public static final int notification_bg_normal = 2131231235;

        public static final int notification_bg_normal_pressed = 2131231236;

        public static final int notification_icon_background = 2131231237;

        public static final int notification_oversize_large_icon_bg = 2131231238;

        public static final int notification_template_icon_bg = 2131231239;

        public static final int notification_template_icon_low_bg = 2131231240;

        public static final int notification_tile_bg = 2131231241;

        public static final int notify_panel_notification_icon_bg = 2131231242;
    }

    public static final class id {
        private id() {}

        public static final int accessibility_action_clickable_span = 2131361808;

        public static final int accessibility_custom_action_0 = 2131361809;

        public static final int accessibility_custom_action_1 = 2131361810;

        public static final int accessibility_custom_action_10 = 2131361811;

        public static final int accessibility_custom_action_11 = 2131361812;

        public static final int accessibility_custom_action_12 = 2131361813;

        public static final int accessibility_custom_action_13 = 2131361814;

        public static final int accessibility_custom_action_14 = 2131361815;

        public static final int accessibility_custom_action_15 = 2131361816;

        public static final int accessibility_custom_action_16 = 2131361817;

        public static final int accessibility_custom_action_17 = 2131361818;

        public static final int accessibility_custom_action_18 = 2131361819;

        public static final int accessibility_custom_action_19 = 2131361820;

        public static final int accessibility_custom_action_2 = 2131361821;

        public static final int accessibility_custom_action_20 = 2131361822;

        public static final int accessibility_custom_action_21 = 2131361823;

        public static final int accessibility_custom_action_22 = 2131361824;

        public static final int accessibility_custom_action_23 = 2131361825;

        public static final int accessibility_custom_action_24 = 2131361826;

        public static final int accessibility_custom_action_25 = 2131361827;

        public static final int accessibility_custom_action_26 = 2131361828;

        public static final int accessibility_custom_action_27 = 2131361829;

        public static final int accessibility_custom_action_28 = 2131361830;

        public static final int accessibility_custom_action_29 = 2131361831;

        public static final int accessibility_custom_action_3 = 2131361832;

        public static final int accessibility_custom_action_30 = 2131361833;

        public static final int accessibility_custom_action_31 = 2131361834;

        public static final int accessibility_custom_action_4 = 2131361835;

        public static final int accessibility_custom_action_5 = 2131361836;

        public static final int accessibility_custom_action_6 = 2131361837;

        public static final int accessibility_custom_action_7 = 2131361838;

        public static final int accessibility_custom_action_8 = 2131361839;

        public static final int accessibility_custom_action_9 = 2131361840;

        public static final int action_container = 2131361851;

        public static final int action_divider = 2131361853;

        public static final int action_image = 2131361854;

        public static final int action_text = 2131361860;

        public static final int actions = 2131361861;

        public static final int androidx_compose_ui_view_composition_context = 2131361887;

        public static final int async = 2131361895;

        public static final int blocking = 2131361908;

        public static final int chronometer = 2131361961;

        public static final int compose_view_saveable_id_tag = 2131361980;

        public static final int consume_window_insets_tag = 2131361983;

        public static final int dialog_button = 2131362023;

        public static final int edit_text_id = 2131362050;

        public static final int forever = 2131362160;

        public static final int hide_graphics_layer_in_inspector_tag = 2131362194;

        public static final int hide_ime_id = 2131362195;

        public static final int hide_in_inspector_tag = 2131362196;

        public static final int icon = 2131362219;

        public static final int icon_group = 2131362221;

        public static final int info = 2131362236;

        public static final int inspection_slot_table_set = 2131362237;

        public static final int italic = 2131362241;

        public static final int line1 = 2131362270;

        public static final int line3 = 2131362271;

        public static final int normal = 2131362394;

        public static final int notification_background = 2131362395;

        public static final int notification_main_column = 2131362396;

        public static final int notification_main_column_container = 2131362397;

        public static final int right_icon = 2131362522;

        public static final int right_side = 2131362523;

        public static final int tag_accessibility_actions = 2131362624;

        public static final int tag_accessibility_clickable_spans = 2131362625;

        public static final int tag_accessibility_heading = 2131362626;

        public static final int tag_accessibility_pane_title = 2131362627;

        public static final int tag_compat_insets_dispatch = 2131362628;

        public static final int tag_on_apply_window_listener = 2131362630;

        public static final int tag_on_receive_content_listener = 2131362631;

        public static final int tag_on_receive_content_mime_types = 2131362632;

        public static final int tag_screen_reader_focusable = 2131362633;

        public static final int tag_state_description = 2131362634;

        public static final int tag_system_bar_state_monitor = 2131362635;

        public static final int tag_transition_group = 2131362636;

        public static final int tag_unhandled_key_event_manager = 2131362637;

        public static final int tag_unhandled_key_listeners = 2131362638;

        public static final int tag_window_insets_animation_callback = 2131362639;

        public static final int text = 2131362642;

        public static final int text2 = 2131362643;

        public static final int time = 2131362676;

        public static final int title = 2131362678;

        public static final int view_tree_disjoint_parent = 2131362728;

        public static final int view_tree_lifecycle_owner = 2131362729;

        public static final int wrapped_composition_tag = 2131362744;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131427416;
    }

    public static final class layout {
        private layout() {}

        public static final int custom_dialog = 2131558481;

        public static final int ime_base_split_test_activity = 2131558526;

        public static final int ime_secondary_split_test_activity = 2131558527;

        public static final int notification_action = 2131558614;

        public static final int notification_action_tombstone = 2131558615;

        public static final int notification_template_custom_big = 2131558616;

        public static final int notification_template_icon_group = 2131558617;

        public static final int notification_template_part_chronometer = 2131558618;

        public static final int notification_template_part_time = 2131558619;
    }

    public static final class string {
        private string() {}

        public static final int autofill = 2131951835;

        public static final int call_notification_answer_action = 2131951872;

        public static final int call_notification_answer_video_action = 2131951873;

        public static final int call_notification_decline_action = 2131951874;

        public static final int call_notification_hang_up_action = 2131951875;

        public static final int call_notification_incoming_text = 2131951876;

        public static final int call_notification_ongoing_text = 2131951877;

        public static final int call_notification_screening_text = 2131951878;

        public static final int close_drawer = 2131951906;

        public static final int close_sheet = 2131951907;

        public static final int default_error_message = 2131952014;

        public static final int default_popup_window_title = 2131952016;

        public static final int dropdown_menu = 2131952037;

        public static final int in_progress = 2131952237;

        public static final int indeterminate = 2131952238;

        public static final int navigation_menu = 2131952545;

        public static final int not_selected = 2131952564;

        public static final int range_end = 2131952782;

        public static final int range_start = 2131952783;

        public static final int selected = 2131952892;

        public static final int snackbar_pane_title = 2131952976;

        public static final int state_empty = 2131952987;

        public static final int state_off = 2131952988;

        public static final int state_on = 2131952989;

        public static final int status_bar_notification_info_overflow = 2131952990;

        public static final int switch_role = 2131953027;

        public static final int tab = 2131953028;

        public static final int template_percent = 2131953030;
    }

    public static final class style {
        private style() {}

        public static final int DialogWindowTheme = 2132017496;

        public static final int FloatingDialogTheme = 2132017531;

        public static final int FloatingDialogWindowTheme = 2132017532;

        public static final int TextAppearance_Compat_Notification = 2132017751;

        public static final int TextAppearance_Compat_Notification_Info = 2132017752;

        public static final int TextAppearance_Compat_Notification_Line2 = 2132017753;

        public static final int TextAppearance_Compat_Notification_Time = 2132017754;

        public static final int TextAppearance_Compat_Notification_Title = 2132017755;

        public static final int Widget_Compat_NotificationActionContainer = 2132018127;

        public static final int Widget_Compat_NotificationActionText = 2132018128;
    }

    public static final class styleable {
        private styleable() {}

        public static final int Capability_queryPatterns = 0;

        public static final int Capability_shortcutMatchRequired = 1;

        public static final int ColorStateListItem_alpha = 3;

        public static final int ColorStateListItem_android_alpha = 1;

        public static final int ColorStateListItem_android_color = 0;

        public static final int ColorStateListItem_android_lStar = 2;

        public static final int ColorStateListItem_lStar = 4;

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontVariationSettings = 4;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_android_ttcIndex = 3;

        public static final int FontFamilyFont_font = 5;

        public static final int FontFamilyFont_fontStyle = 6;

        public static final int FontFamilyFont_fontVariationSettings = 7;

        public static final int FontFamilyFont_fontWeight = 8;

        public static final int FontFamilyFont_ttcIndex = 9;

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFallbackQuery = 2;

        public static final int FontFamily_fontProviderFetchStrategy = 3;

        public static final int FontFamily_fontProviderFetchTimeout = 4;

        public static final int FontFamily_fontProviderPackage = 5;

        public static final int FontFamily_fontProviderQuery = 6;

        public static final int FontFamily_fontProviderSystemFontFamily = 7;

        public static final int GradientColorItem_android_color = 0;

        public static final int GradientColorItem_android_offset = 1;

        public static final int GradientColor_android_centerColor = 7;

        public static final int GradientColor_android_centerX = 3;

        public static final int GradientColor_android_centerY = 4;

        public static final int GradientColor_android_endColor = 1;

        public static final int GradientColor_android_endX = 10;

        public static final int GradientColor_android_endY = 11;

        public static final int GradientColor_android_gradientRadius = 5;

        public static final int GradientColor_android_startColor = 0;

        public static final int GradientColor_android_startX = 8;

        public static final int GradientColor_android_startY = 9;

        public static final int GradientColor_android_tileMode = 6;

        public static final int GradientColor_android_type = 2;

        public static final int[] Capability = {2130969547, 2130969606};

        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968623, 2130969229};

        public static final int[] FontFamily = {2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117,
                2130969118, 2130969119};

        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969110,
                2130969120, 2130969121, 2130969122, 2130969864};

        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
                16843275, 16844048, 16844049, 16844050, 16844051};

        public static final int[] GradientColorItem = {16843173, 16844052};
    }
}
