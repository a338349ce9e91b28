/*
 * Holds named int IDs for dimension values as public static final fields, with no methods and no
 * state beyond these constants. Most fields get their number where they are declared, but twelve
 * are blank finals filled in by the static block at the end, which makes them run-time constants
 * rather than compile-time ones. Every value shown is distinct. Taking each static-block value at
 * its field's declared spot, the values rise in declaration order, so a number maps back to at
 * most one field.
 */
package app.ui.resources;

/**
 * Declared final so it cannot be subclassed; with no constructor written, the compiler still adds
 * a public no-argument one, so an instance can be made but carries no data of its own.
 */
public final class DimenIds {

	
	/**
	 * A field with an initializer here is a compile-time constant: code in other classes that
	 * reads it gets the literal 2131099649 copied in at compile time, so changing the number means
	 * recompiling those callers, and the field may serve as a switch case label.
	 */
	public static final int abc_action_bar_content_inset_material = 2131099649;
	public static final int abc_action_bar_content_inset_with_nav = 2131099650;
	public static final int abc_action_bar_default_height_material = 2131099651;
	public static final int abc_action_bar_default_padding_end_material = 2131099652;
	public static final int abc_action_bar_default_padding_start_material = 2131099653;
	public static final int abc_action_bar_elevation_material = 2131099654;
	public static final int abc_action_bar_icon_vertical_padding_material = 2131099655;
	public static final int abc_action_bar_overflow_padding_end_material = 2131099656;
	public static final int abc_action_bar_overflow_padding_start_material = 2131099657;
	/**
	 * No initializer, so this is a blank final that gets 2131099658 in the static block; other
	 * classes load it at run time, which first triggers class initialization, and a switch case
	 * label cannot name it.
	 */
	public static final int abc_action_bar_stacked_max_height;
	public static final int abc_action_bar_stacked_tab_max_width;
	public static final int abc_action_bar_subtitle_bottom_margin_material = 2131099660;
	public static final int abc_action_bar_subtitle_top_margin_material = 2131099661;
	public static final int abc_action_button_min_height_material = 2131099662;
	public static final int abc_action_button_min_width_material = 2131099663;
	public static final int abc_action_button_min_width_overflow_material = 2131099664;
	public static final int abc_alert_dialog_button_bar_height = 2131099665;
	public static final int abc_alert_dialog_button_dimen = 2131099666;
	public static final int abc_button_inset_horizontal_material = 2131099667;
	public static final int abc_button_inset_vertical_material = 2131099668;
	public static final int abc_button_padding_horizontal_material = 2131099669;
	public static final int abc_button_padding_vertical_material = 2131099670;
	/**
	 * Another blank final; callers outside the class read 2131099671 and not the default 0,
	 * because the JVM finishes the static block before such a read returns.
	 */
	public static final int abc_cascading_menus_min_smallest_width;
	public static final int abc_config_prefDialogWidth;
	public static final int abc_control_corner_material = 2131099673;
	public static final int abc_control_inset_material = 2131099674;
	public static final int abc_control_padding_material = 2131099675;
	public static final int abc_dialog_corner_radius_material = 2131099676;
	public static final int abc_dialog_fixed_height_major = 2131099677;
	public static final int abc_dialog_fixed_height_minor = 2131099678;
	public static final int abc_dialog_fixed_width_major = 2131099679;
	public static final int abc_dialog_fixed_width_minor = 2131099680;
	public static final int abc_dialog_list_padding_bottom_no_buttons = 2131099681;
	public static final int abc_dialog_list_padding_top_no_title = 2131099682;
	public static final int abc_dialog_min_width_major = 2131099683;
	public static final int abc_dialog_min_width_minor = 2131099684;
	public static final int abc_dialog_padding_material = 2131099685;
	public static final int abc_dialog_padding_top_material = 2131099686;
	public static final int abc_dialog_title_divider_material = 2131099687;
	public static final int abc_disabled_alpha_material_dark = 2131099688;
	public static final int abc_disabled_alpha_material_light = 2131099689;
	/**
	 * Blank final like the next field, while abc_dropdownitem_text_padding_right below is an
	 * ordinary constant, so the three ids 2131099690 to 2131099692 differ in whether callers
	 * inline them.
	 */
	public static final int abc_dropdownitem_icon_width;
	public static final int abc_dropdownitem_text_padding_left;
	public static final int abc_dropdownitem_text_padding_right = 2131099692;
	public static final int abc_edit_text_inset_bottom_material = 2131099693;
	public static final int abc_edit_text_inset_horizontal_material = 2131099694;
	public static final int abc_edit_text_inset_top_material = 2131099695;
	public static final int abc_floating_window_z = 2131099696;
	public static final int abc_list_item_height_large_material = 2131099697;
	public static final int abc_list_item_height_material = 2131099698;
	public static final int abc_list_item_height_small_material = 2131099699;
	public static final int abc_list_item_padding_horizontal_material = 2131099700;
	public static final int abc_panel_menu_list_width = 2131099701;
	public static final int abc_progress_bar_height_material = 2131099702;
	/**
	 * Both search view sizes, 2131099703 and 2131099704, are blank finals set in the static block.
	 */
	public static final int abc_search_view_preferred_height;
	public static final int abc_search_view_preferred_width;
	public static final int abc_seekbar_track_background_height_material = 2131099705;
	public static final int abc_seekbar_track_progress_height_material = 2131099706;
	public static final int abc_select_dialog_padding_start_material = 2131099707;
	public static final int abc_switch_padding = 2131099708;
	public static final int abc_text_size_body_1_material = 2131099709;
	public static final int abc_text_size_body_2_material = 2131099710;
	public static final int abc_text_size_button_material = 2131099711;
	public static final int abc_text_size_caption_material = 2131099712;
	public static final int abc_text_size_display_1_material = 2131099713;
	public static final int abc_text_size_display_2_material = 2131099714;
	public static final int abc_text_size_display_3_material = 2131099715;
	public static final int abc_text_size_display_4_material = 2131099716;
	public static final int abc_text_size_headline_material = 2131099717;
	public static final int abc_text_size_large_material = 2131099718;
	public static final int abc_text_size_medium_material = 2131099719;
	public static final int abc_text_size_menu_header_material = 2131099720;
	public static final int abc_text_size_menu_material = 2131099721;
	public static final int abc_text_size_small_material = 2131099722;
	public static final int abc_text_size_subhead_material = 2131099723;
	public static final int abc_text_size_subtitle_material_toolbar = 2131099724;
	public static final int abc_text_size_title_material = 2131099725;
	public static final int abc_text_size_title_material_toolbar = 2131099726;
	/**
	 * The numbering jumps here from 2131099726 to 2131099736; the nine values between match no
	 * field in this class, so a lookup by number in that span finds nothing.
	 */
	public static final int compat_button_inset_horizontal_material = 2131099736;
	public static final int compat_button_inset_vertical_material = 2131099737;
	public static final int compat_button_padding_horizontal_material = 2131099738;
	public static final int compat_button_padding_vertical_material = 2131099739;
	public static final int compat_control_corner_material = 2131099740;
	public static final int compat_notification_large_icon_max_height = 2131099741;
	public static final int compat_notification_large_icon_max_width = 2131099742;
	/**
	 * Another jump, from 2131099742 to 2131099793, leaves 50 values that no field here uses.
	 */
	public static final int disabled_alpha_material_dark = 2131099793;
	public static final int disabled_alpha_material_light = 2131099794;
	/**
	 * The four values 2131099795 to 2131099798 match no field.
	 */
	public static final int highlight_alpha_material_colored = 2131099799;
	public static final int highlight_alpha_material_dark = 2131099800;
	public static final int highlight_alpha_material_light = 2131099801;
	public static final int hint_alpha_material_dark = 2131099802;
	public static final int hint_alpha_material_light = 2131099803;
	public static final int hint_pressed_alpha_material_dark = 2131099804;
	public static final int hint_pressed_alpha_material_light = 2131099805;
	/**
	 * The ids jump from 2131099805 to 2131100003, and this block of fifteen ends at 2131100017.
	 */
	public static final int notification_action_icon_size = 2131100003;
	public static final int notification_action_text_size = 2131100004;
	public static final int notification_big_circle_margin = 2131100005;
	public static final int notification_content_margin_start = 2131100006;
	public static final int notification_large_icon_height = 2131100007;
	public static final int notification_large_icon_width = 2131100008;
	public static final int notification_main_column_padding_top = 2131100009;
	public static final int notification_media_narrow_margin = 2131100010;
	public static final int notification_right_icon_size = 2131100011;
	public static final int notification_right_side_padding_top = 2131100012;
	public static final int notification_small_icon_background_padding = 2131100013;
	public static final int notification_small_icon_size_as_large = 2131100014;
	public static final int notification_subtext_size = 2131100015;
	public static final int notification_top_pad = 2131100016;
	public static final int notification_top_pad_large_text = 2131100017;
	/**
	 * After 2131100017 the next id is 2131100052, so 34 values in between belong to no field.
	 */
	public static final int tooltip_corner_radius = 2131100052;
	public static final int tooltip_horizontal_padding = 2131100053;
	public static final int tooltip_margin = 2131100054;
	/**
	 * Both tooltip_precise_anchor fields and both tooltip_y_offset fields are blank finals, so of
	 * the eight tooltip ids only 2131100052 to 2131100054 and 2131100057 are compile-time
	 * constants.
	 */
	public static final int tooltip_precise_anchor_extra_offset;
	public static final int tooltip_precise_anchor_threshold;
	public static final int tooltip_vertical_padding = 2131100057;
	public static final int tooltip_y_offset_non_touch;
	public static final int tooltip_y_offset_touch;

	static {
		// Assigns each blank final exactly once, as the language requires; dropping a line here or
		// assigning a field twice is a compile error. The values fill the holes in the declared
		// sequence: 2131099658 and 2131099659 sit between 2131099657 and 2131099660.
		abc_action_bar_stacked_max_height = 2131099658;
		abc_action_bar_stacked_tab_max_width = 2131099659;
		abc_cascading_menus_min_smallest_width = 2131099671;
		abc_config_prefDialogWidth = 2131099672;
		abc_dropdownitem_icon_width = 2131099690;
		abc_dropdownitem_text_padding_left = 2131099691;
		abc_search_view_preferred_height = 2131099703;
		abc_search_view_preferred_width = 2131099704;
		tooltip_precise_anchor_extra_offset = 2131100055;
		tooltip_precise_anchor_threshold = 2131100056;
		tooltip_y_offset_non_touch = 2131100058;
		tooltip_y_offset_touch = 2131100059;
	}
}
