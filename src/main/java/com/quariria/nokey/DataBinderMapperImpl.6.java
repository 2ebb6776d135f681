package com.quariria.nokey;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds the two lookup tables this data binding mapper works from: layout tags to layout resource
 * ids, and binding variable ids to variable names. Both are filled once, in static initializers,
 * when each nested class is first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 197 equals the number of put calls below. HashMap rounds it up to a 256-slot
     * table. With the default 0.75 load factor the resize threshold is 192, so inserting the 193rd
     * entry grows the table to 512 slots once during initialization. Adding or removing entries
     * does not require changing this number for correctness, only for sizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(197);

    static {
      // Each key is "layout/" plus the layout file name plus "_0", and each value is the R.layout
      // field for the same name. For example, dialog_hint_text is stored under
      // "layout/dialog_hint_text_0". The string and the field are written separately. Renaming a
      // layout breaks the R reference at compile time, but the string only stops matching at run
      // time, so both must be edited together. Keys must stay unique: a second put with the same
      // tag would silently replace the first id. A tag that is not listed makes get return null,
      // so a caller must check for null before unboxing the result to an int.
      sKeys.put("layout/dialog_ble_create_bond_guide_0", com.quariria.nokey.R.layout.dialog_ble_create_bond_guide);
      sKeys.put("layout/dialog_ble_permission_guide_0", com.quariria.nokey.R.layout.dialog_ble_permission_guide);
      sKeys.put("layout/dialog_hint_text_0", com.quariria.nokey.R.layout.dialog_hint_text);
      sKeys.put("layout/dialog_ota_must_update_0", com.quariria.nokey.R.layout.dialog_ota_must_update);
      sKeys.put("layout/dialog_ota_must_update_lite_0", com.quariria.nokey.R.layout.dialog_ota_must_update_lite);
      sKeys.put("layout/dialog_privacy_protection_0", com.quariria.nokey.R.layout.dialog_privacy_protection);
      sKeys.put("layout/dialog_smartlock_page_leave_notify_0", com.quariria.nokey.R.layout.dialog_smartlock_page_leave_notify);
      sKeys.put("layout/dialog_smartlock_requirement_guide_0", com.quariria.nokey.R.layout.dialog_smartlock_requirement_guide);
      // Long tags are still looked up by exact string equality. There is no prefix or partial
      // match, so every character of the layout name must be present.
      sKeys.put("layout/dialog_vehicle_ble_connect_open_truck_page_leave_notify_0", com.quariria.nokey.R.layout.dialog_vehicle_ble_connect_open_truck_page_leave_notify);
      sKeys.put("layout/dialog_vehicle_bottom_0", com.quariria.nokey.R.layout.dialog_vehicle_bottom);
      sKeys.put("layout/dialog_vehicle_hint_text_0", com.quariria.nokey.R.layout.dialog_vehicle_hint_text);
      sKeys.put("layout/dialog_vehicle_strict_boot_page_leave_notify_0", com.quariria.nokey.R.layout.dialog_vehicle_strict_boot_page_leave_notify);
      sKeys.put("layout/fragment_driving_data_0", com.quariria.nokey.R.layout.fragment_driving_data);
      sKeys.put("layout/fragment_home_app_update_0", com.quariria.nokey.R.layout.fragment_home_app_update);
      sKeys.put("layout/fragment_lite_ota_upgrade_0", com.quariria.nokey.R.layout.fragment_lite_ota_upgrade);
      sKeys.put("layout/fragment_lite_vehicle_home_0", com.quariria.nokey.R.layout.fragment_lite_vehicle_home);
      sKeys.put("layout/fragment_pro_vehicle_bottom_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_bottom);
      sKeys.put("layout/fragment_pro_vehicle_control_air_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_air);
      sKeys.put("layout/fragment_pro_vehicle_control_command_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_command);
      // The "_pt", "_v3" and "_lite" variants are separate layouts with their own tags and ids.
      // Removing one entry does not fall back to the base layout; that tag simply stops resolving.
      sKeys.put("layout/fragment_pro_vehicle_control_command_pt_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_command_pt);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_head_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_head);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_pt_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_pt);
      sKeys.put("layout/fragment_update_ota_lite_subscribe_status_0", com.quariria.nokey.R.layout.fragment_update_ota_lite_subscribe_status);
      sKeys.put("layout/fragment_update_ota_subscribe_cancel_0", com.quariria.nokey.R.layout.fragment_update_ota_subscribe_cancel);
      sKeys.put("layout/fragment_update_ota_subscribe_status_0", com.quariria.nokey.R.layout.fragment_update_ota_subscribe_status);
      // The spelling "wiil" is part of the layout name and must match the resource exactly. The
      // same applies to "revew", "reslut", "settin", "regist", "vehilce" and "compon" further
      // down. Correcting the spelling here without renaming the resource would leave a key no
      // layout produces.
      sKeys.put("layout/fragment_update_ota_subscribe_wiil_0", com.quariria.nokey.R.layout.fragment_update_ota_subscribe_wiil);
      sKeys.put("layout/fragment_vehicle_control_air_0", com.quariria.nokey.R.layout.fragment_vehicle_control_air);
      sKeys.put("layout/fragment_vehicle_control_lite_head_0", com.quariria.nokey.R.layout.fragment_vehicle_control_lite_head);
      sKeys.put("layout/fragment_vehicle_empty_view_0", com.quariria.nokey.R.layout.fragment_vehicle_empty_view);
      sKeys.put("layout/fragment_vehicle_empty_view_pt_0", com.quariria.nokey.R.layout.fragment_vehicle_empty_view_pt);
      sKeys.put("layout/fragment_vehicle_home_0", com.quariria.nokey.R.layout.fragment_vehicle_home);
      sKeys.put("layout/fragment_vehicle_home_header_0", com.quariria.nokey.R.layout.fragment_vehicle_home_header);
      sKeys.put("layout/fragment_vehicle_select_list_0", com.quariria.nokey.R.layout.fragment_vehicle_select_list);
      sKeys.put("layout/fragment_vw_pro_vehicle_0", com.quariria.nokey.R.layout.fragment_vw_pro_vehicle);
      sKeys.put("layout/item_child_vehicle_mode_list_0", com.quariria.nokey.R.layout.item_child_vehicle_mode_list);
      sKeys.put("layout/item_guide_function_0", com.quariria.nokey.R.layout.item_guide_function);
      sKeys.put("layout/item_honda_select_key_0", com.quariria.nokey.R.layout.item_honda_select_key);
      sKeys.put("layout/item_inteligent_navigate_0", com.quariria.nokey.R.layout.item_inteligent_navigate);
      sKeys.put("layout/item_inteligent_revew_0", com.quariria.nokey.R.layout.item_inteligent_revew);
      sKeys.put("layout/item_list_type_0", com.quariria.nokey.R.layout.item_list_type);
      sKeys.put("layout/item_update_ota_firmware_detail_0", com.quariria.nokey.R.layout.item_update_ota_firmware_detail);
      sKeys.put("layout/item_update_ota_record_0", com.quariria.nokey.R.layout.item_update_ota_record);
      sKeys.put("layout/item_update_ota_subscribe_reader_0", com.quariria.nokey.R.layout.item_update_ota_subscribe_reader);
      sKeys.put("layout/item_user_message_center_0", com.quariria.nokey.R.layout.item_user_message_center);
      sKeys.put("layout/item_vehicle_color_select_0", com.quariria.nokey.R.layout.item_vehicle_color_select);
      sKeys.put("layout/item_vehicle_control_setting_0", com.quariria.nokey.R.layout.item_vehicle_control_setting);
      sKeys.put("layout/item_vehicle_control_vip_0", com.quariria.nokey.R.layout.item_vehicle_control_vip);
      sKeys.put("layout/item_vehicle_select_list_0", com.quariria.nokey.R.layout.item_vehicle_select_list);
      sKeys.put("layout/layout_air_switch_command_view_0", com.quariria.nokey.R.layout.layout_air_switch_command_view);
      sKeys.put("layout/layout_big_command_view_0", com.quariria.nokey.R.layout.layout_big_command_view);
      sKeys.put("layout/layout_dialog_input_vin_0", com.quariria.nokey.R.layout.layout_dialog_input_vin);
      // The "_0" suffix is appended directly, even when the name ends in a digit.
      // "layout_dialog_input_vin2" becomes "layout_dialog_input_vin2_0", not "..._vin_0" or
      // "..._vin20".
      sKeys.put("layout/layout_dialog_input_vin2_0", com.quariria.nokey.R.layout.layout_dialog_input_vin2);
      sKeys.put("layout/layout_input_vin_single_0", com.quariria.nokey.R.layout.layout_input_vin_single);
      sKeys.put("layout/layout_key_pair_vw_confirm_car_0", com.quariria.nokey.R.layout.layout_key_pair_vw_confirm_car);
      sKeys.put("layout/layout_key_pair_vw_finish_0", com.quariria.nokey.R.layout.layout_key_pair_vw_finish);
      sKeys.put("layout/layout_key_pair_vw_ing_0", com.quariria.nokey.R.layout.layout_key_pair_vw_ing);
      sKeys.put("layout/layout_key_pair_vw_opening_0", com.quariria.nokey.R.layout.layout_key_pair_vw_opening);
      sKeys.put("layout/layout_lite_vehicle_cannot_use_v3_0", com.quariria.nokey.R.layout.layout_lite_vehicle_cannot_use_v3);
      sKeys.put("layout/layout_ota_upgrade_fail_0", com.quariria.nokey.R.layout.layout_ota_upgrade_fail);
      sKeys.put("layout/layout_ota_upgrade_success_0", com.quariria.nokey.R.layout.layout_ota_upgrade_success);
      sKeys.put("layout/layout_pro_vehicle_cannot_use_v3_0", com.quariria.nokey.R.layout.layout_pro_vehicle_cannot_use_v3);
      // A name that already ends in an underscore and number keeps it, and "_0" is appended after
      // it. "layout_rectangle_command_view_44" becomes
      // "layout/layout_rectangle_command_view_44_0". Only the final "_0" is the added suffix, so
      // code that strips it must remove just those last two characters.
      sKeys.put("layout/layout_rectangle_command_view_44_0", com.quariria.nokey.R.layout.layout_rectangle_command_view_44);
      sKeys.put("layout/layout_share_key_sms_0", com.quariria.nokey.R.layout.layout_share_key_sms);
      sKeys.put("layout/layout_small_command_view_0", com.quariria.nokey.R.layout.layout_small_command_view);
      // "layout_small_command_view_2" and "layout_small_command_view" are distinct entries, as
      // their tags "..._view_2_0" and "..._view_0" show. Stripping a trailing "_<digit>" more than
      // once would merge them.
      sKeys.put("layout/layout_small_command_view_2_0", com.quariria.nokey.R.layout.layout_small_command_view_2);
      sKeys.put("layout/layout_small_command_view_44_0", com.quariria.nokey.R.layout.layout_small_command_view_44);
      sKeys.put("layout/layout_small_command_view_lite_0", com.quariria.nokey.R.layout.layout_small_command_view_lite);
      sKeys.put("layout/layout_small_command_view_pt_0", com.quariria.nokey.R.layout.layout_small_command_view_pt);
      sKeys.put("layout/layout_small_command_view_pt2_0", com.quariria.nokey.R.layout.layout_small_command_view_pt2);
      sKeys.put("layout/layout_small_command_view_vwsdk_0", com.quariria.nokey.R.layout.layout_small_command_view_vwsdk);
      sKeys.put("layout/layout_vehicle_smart_unlock_2_0", com.quariria.nokey.R.layout.layout_vehicle_smart_unlock_2);
      sKeys.put("layout/layout_vehicle_smart_unlock_2_vw_0", com.quariria.nokey.R.layout.layout_vehicle_smart_unlock_2_vw);
      sKeys.put("layout/mine_item_view_0", com.quariria.nokey.R.layout.mine_item_view);
      sKeys.put("layout/nokey_activity_add_new_vehicle_0", com.quariria.nokey.R.layout.nokey_activity_add_new_vehicle);
      sKeys.put("layout/nokey_activity_air_condition_setting_0", com.quariria.nokey.R.layout.nokey_activity_air_condition_setting);
      sKeys.put("layout/nokey_activity_auto_test_0", com.quariria.nokey.R.layout.nokey_activity_auto_test);
      sKeys.put("layout/nokey_activity_beginner_guide_0", com.quariria.nokey.R.layout.nokey_activity_beginner_guide);
      sKeys.put("layout/nokey_activity_beginner_guide_finish_0", com.quariria.nokey.R.layout.nokey_activity_beginner_guide_finish);
      sKeys.put("layout/nokey_activity_beginner_guide_step_0", com.quariria.nokey.R.layout.nokey_activity_beginner_guide_step);
      sKeys.put("layout/nokey_activity_ble_connect_0", com.quariria.nokey.R.layout.nokey_activity_ble_connect);
      sKeys.put("layout/nokey_activity_ble_doctor_0", com.quariria.nokey.R.layout.nokey_activity_ble_doctor);
      sKeys.put("layout/nokey_activity_brand_upgrade_0", com.quariria.nokey.R.layout.nokey_activity_brand_upgrade);
      sKeys.put("layout/nokey_activity_car_3d_0", com.quariria.nokey.R.layout.nokey_activity_car_3d);
      sKeys.put("layout/nokey_activity_choose_country_code_0", com.quariria.nokey.R.layout.nokey_activity_choose_country_code);
      sKeys.put("layout/nokey_activity_compon_list_0", com.quariria.nokey.R.layout.nokey_activity_compon_list);
      sKeys.put("layout/nokey_activity_contact_us_0", com.quariria.nokey.R.layout.nokey_activity_contact_us);
      sKeys.put("layout/nokey_activity_control_timeout_setting_0", com.quariria.nokey.R.layout.nokey_activity_control_timeout_setting);
      sKeys.put("layout/nokey_activity_create_account_email_0", com.quariria.nokey.R.layout.nokey_activity_create_account_email);
      sKeys.put("layout/nokey_activity_custom_setting_0", com.quariria.nokey.R.layout.nokey_activity_custom_setting);
      sKeys.put("layout/nokey_activity_dark_mode_setting_0", com.quariria.nokey.R.layout.nokey_activity_dark_mode_setting);
      sKeys.put("layout/nokey_activity_develop_setting_0", com.quariria.nokey.R.layout.nokey_activity_develop_setting);
      sKeys.put("layout/nokey_activity_driving_track2_0", com.quariria.nokey.R.layout.nokey_activity_driving_track2);
      sKeys.put("layout/nokey_activity_driving_track_detail_0", com.quariria.nokey.R.layout.nokey_activity_driving_track_detail);
      // The "_google" layout is its own entry next to the plain detail layout. Each resolves only
      // through its own tag.
      sKeys.put("layout/nokey_activity_driving_track_detail_google_0", com.quariria.nokey.R.layout.nokey_activity_driving_track_detail_google);
      sKeys.put("layout/nokey_activity_driving_track_list_0", com.quariria.nokey.R.layout.nokey_activity_driving_track_list);
      sKeys.put("layout/nokey_activity_email_change_password_0", com.quariria.nokey.R.layout.nokey_activity_email_change_password);
      sKeys.put("layout/nokey_activity_email_forgot_password_0", com.quariria.nokey.R.layout.nokey_activity_email_forgot_password);
      sKeys.put("layout/nokey_activity_get_vin_0", com.quariria.nokey.R.layout.nokey_activity_get_vin);
      sKeys.put("layout/nokey_activity_guide_comfortable_lock_0", com.quariria.nokey.R.layout.nokey_activity_guide_comfortable_lock);
      sKeys.put("layout/nokey_activity_guide_pe_lock_0", com.quariria.nokey.R.layout.nokey_activity_guide_pe_lock);
      sKeys.put("layout/nokey_activity_guide_smart_lock_0", com.quariria.nokey.R.layout.nokey_activity_guide_smart_lock);
      sKeys.put("layout/nokey_activity_honda_key_generate_finish_0", com.quariria.nokey.R.layout.nokey_activity_honda_key_generate_finish);
      sKeys.put("layout/nokey_activity_honda_select_key_0", com.quariria.nokey.R.layout.nokey_activity_honda_select_key);
      sKeys.put("layout/nokey_activity_quariria_web_view_0", com.quariria.nokey.R.layout.nokey_activity_quariria_web_view);
      sKeys.put("layout/nokey_activity_key_best_practice_0", com.quariria.nokey.R.layout.nokey_activity_key_best_practice);
      sKeys.put("layout/nokey_activity_key_pair_for_cc_result_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_for_cc_result);
      sKeys.put("layout/nokey_activity_key_pair_for_cc_start_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_for_cc_start);
      sKeys.put("layout/nokey_activity_key_pair_guide_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_guide);
      sKeys.put("layout/nokey_activity_key_pair_notice_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_notice);
      sKeys.put("layout/nokey_activity_key_pair_result_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_result);
      sKeys.put("layout/nokey_activity_key_pair_result_success_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_result_success);
      sKeys.put("layout/nokey_activity_key_pair_vw_0", com.quariria.nokey.R.layout.nokey_activity_key_pair_vw);
      sKeys.put("layout/nokey_activity_kydz_ti_developing_0", com.quariria.nokey.R.layout.nokey_activity_kydz_ti_developing);
      sKeys.put("layout/nokey_activity_language_setting_0", com.quariria.nokey.R.layout.nokey_activity_language_setting);
      sKeys.put("layout/nokey_activity_license_fragment_0", com.quariria.nokey.R.layout.nokey_activity_license_fragment);
      sKeys.put("layout/nokey_activity_lite_key_generation_finish_to_learn_0", com.quariria.nokey.R.layout.nokey_activity_lite_key_generation_finish_to_learn);
      sKeys.put("layout/nokey_activity_lite_key_to_learn_0", com.quariria.nokey.R.layout.nokey_activity_lite_key_to_learn);
      sKeys.put("layout/nokey_activity_lite_key_to_learn_fail_0", com.quariria.nokey.R.layout.nokey_activity_lite_key_to_learn_fail);
      sKeys.put("layout/nokey_activity_lite_select_active_key_0", com.quariria.nokey.R.layout.nokey_activity_lite_select_active_key);
      sKeys.put("layout/nokey_activity_lite_select_brand_0", com.quariria.nokey.R.layout.nokey_activity_lite_select_brand);
      sKeys.put("layout/nokey_activity_lite_select_mode_0", com.quariria.nokey.R.layout.nokey_activity_lite_select_mode);
      sKeys.put("layout/nokey_activity_lite_vehicle_key_generation_0", com.quariria.nokey.R.layout.nokey_activity_lite_vehicle_key_generation);
      sKeys.put("layout/nokey_activity_lite_vehicle_setting_0", com.quariria.nokey.R.layout.nokey_activity_lite_vehicle_setting);
      sKeys.put("layout/nokey_activity_love_key2_0", com.quariria.nokey.R.layout.nokey_activity_love_key2);
      sKeys.put("layout/nokey_activity_love_key_buy_0", com.quariria.nokey.R.layout.nokey_activity_love_key_buy);
      sKeys.put("layout/nokey_activity_love_key_buy2_0", com.quariria.nokey.R.layout.nokey_activity_love_key_buy2);
      sKeys.put("layout/nokey_activity_love_key_send2_0", com.quariria.nokey.R.layout.nokey_activity_love_key_send2);
      sKeys.put("layout/nokey_activity_love_key_share_success_0", com.quariria.nokey.R.layout.nokey_activity_love_key_share_success);
      sKeys.put("layout/nokey_activity_nfc_buy_0", com.quariria.nokey.R.layout.nokey_activity_nfc_buy);
      sKeys.put("layout/nokey_activity_nfc_list_0", com.quariria.nokey.R.layout.nokey_activity_nfc_list);
      sKeys.put("layout/nokey_activity_nokey_login_0", com.quariria.nokey.R.layout.nokey_activity_nokey_login);
      sKeys.put("layout/nokey_activity_nokey_main_0", com.quariria.nokey.R.layout.nokey_activity_nokey_main);
      sKeys.put("layout/nokey_activity_nokey_mine_0", com.quariria.nokey.R.layout.nokey_activity_nokey_mine);
      sKeys.put("layout/nokey_activity_payment_reslut_0", com.quariria.nokey.R.layout.nokey_activity_payment_reslut);
      sKeys.put("layout/nokey_activity_qr_scan_0", com.quariria.nokey.R.layout.nokey_activity_qr_scan);
      sKeys.put("layout/nokey_activity_server_upgrade_0", com.quariria.nokey.R.layout.nokey_activity_server_upgrade);
      sKeys.put("layout/nokey_activity_setting_yuanche_key_auto_lock_0", com.quariria.nokey.R.layout.nokey_activity_setting_yuanche_key_auto_lock);
      sKeys.put("layout/nokey_activity_share_key_0", com.quariria.nokey.R.layout.nokey_activity_share_key);
      sKeys.put("layout/nokey_activity_simple_webview_0", com.quariria.nokey.R.layout.nokey_activity_simple_webview);
      sKeys.put("layout/nokey_activity_smart_function_finish_0", com.quariria.nokey.R.layout.nokey_activity_smart_function_finish);
      sKeys.put("layout/nokey_activity_smart_guide_web_0", com.quariria.nokey.R.layout.nokey_activity_smart_guide_web);
      sKeys.put("layout/nokey_activity_update_ota_check_version_0", com.quariria.nokey.R.layout.nokey_activity_update_ota_check_version);
      sKeys.put("layout/nokey_activity_update_ota_record_0", com.quariria.nokey.R.layout.nokey_activity_update_ota_record);
      sKeys.put("layout/nokey_activity_update_ota_subscribe_0", com.quariria.nokey.R.layout.nokey_activity_update_ota_subscribe);
      sKeys.put("layout/nokey_activity_update_ota_subscribe_lite_0", com.quariria.nokey.R.layout.nokey_activity_update_ota_subscribe_lite);
      sKeys.put("layout/nokey_activity_user_edit_nickname_0", com.quariria.nokey.R.layout.nokey_activity_user_edit_nickname);
      sKeys.put("layout/nokey_activity_user_intelligent_service_0", com.quariria.nokey.R.layout.nokey_activity_user_intelligent_service);
      sKeys.put("layout/nokey_activity_user_message_center_0", com.quariria.nokey.R.layout.nokey_activity_user_message_center);
      sKeys.put("layout/nokey_activity_user_settin_app_version_check_0", com.quariria.nokey.R.layout.nokey_activity_user_settin_app_version_check);
      sKeys.put("layout/nokey_activity_user_setting_0", com.quariria.nokey.R.layout.nokey_activity_user_setting);
      sKeys.put("layout/nokey_activity_user_setting_app_update_0", com.quariria.nokey.R.layout.nokey_activity_user_setting_app_update);
      sKeys.put("layout/nokey_activity_user_un_regist_0", com.quariria.nokey.R.layout.nokey_activity_user_un_regist);
      sKeys.put("layout/nokey_activity_user_un_regist_success_0", com.quariria.nokey.R.layout.nokey_activity_user_un_regist_success);
      sKeys.put("layout/nokey_activity_vehicle_bind_lite_hint_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_bind_lite_hint);
      sKeys.put("layout/nokey_activity_vehicle_bind_lite_key_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_bind_lite_key);
      sKeys.put("layout/nokey_activity_vehicle_boot_model_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_boot_model);
      sKeys.put("layout/nokey_activity_vehicle_change_color_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_change_color);
      // The map layouts "vehicle_google_map" and "vehicle_map" are listed separately, so either
      // tag resolves to its own id.
      sKeys.put("layout/nokey_activity_vehicle_google_map_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_google_map);
      sKeys.put("layout/nokey_activity_vehicle_honda_key_generate_hint_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_honda_key_generate_hint);
      sKeys.put("layout/nokey_activity_vehicle_info_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_info);
      sKeys.put("layout/nokey_activity_vehicle_jwxk_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_jwxk);
      sKeys.put("layout/nokey_activity_vehicle_map_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_map);
      sKeys.put("layout/nokey_activity_vehicle_normal_boot_model_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_normal_boot_model);
      sKeys.put("layout/nokey_activity_vehicle_offline_doctor_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_offline_doctor);
      sKeys.put("layout/nokey_activity_vehicle_offline_doctor_result_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_offline_doctor_result);
      sKeys.put("layout/nokey_activity_vehicle_offline_guide_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_offline_guide);
      sKeys.put("layout/nokey_activity_vehicle_seat_steering_wheel_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_seat_steering_wheel);
      sKeys.put("layout/nokey_activity_vehicle_select_model_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_select_model);
      sKeys.put("layout/nokey_activity_vehicle_select_model_for_bind_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_select_model_for_bind);
      sKeys.put("layout/nokey_activity_vehicle_select_series_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_select_series);
      sKeys.put("layout/nokey_activity_vehicle_set_vehicle_name_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_set_vehicle_name);
      sKeys.put("layout/nokey_activity_vehicle_setting_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_setting);
      sKeys.put("layout/nokey_activity_vehicle_setting_channel_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_setting_channel);
      sKeys.put("layout/nokey_activity_vehicle_setting_unbind_success_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_setting_unbind_success);
      sKeys.put("layout/nokey_activity_vehicle_setting_unbind_verify_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_setting_unbind_verify);
      sKeys.put("layout/nokey_activity_vehicle_share_key_record_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_share_key_record);
      sKeys.put("layout/nokey_activity_vehicle_share_qrcode_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_share_qrcode);
      sKeys.put("layout/nokey_activity_vehicle_share_receive_result_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_share_receive_result);
      sKeys.put("layout/nokey_activity_vehicle_share_success_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_share_success);
      sKeys.put("layout/nokey_activity_vehicle_smart_custom_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom);
      sKeys.put("layout/nokey_activity_vehicle_smart_custom_hint_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom_hint);
      sKeys.put("layout/nokey_activity_vehicle_smart_custom_success_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom_success);
      sKeys.put("layout/nokey_activity_vehicle_smart_custom_success_vw_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom_success_vw);
      sKeys.put("layout/nokey_activity_vehicle_smart_lock_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_lock);
      sKeys.put("layout/nokey_activity_vehicle_smart_lock_v2_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_lock_v2);
      sKeys.put("layout/nokey_activity_vehicle_smart_lock_vw_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_lock_vw);
      sKeys.put("layout/nokey_activity_vehicle_smart_unlock_custom_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_unlock_custom);
      sKeys.put("layout/nokey_activity_vehicle_strict_boot_model_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_strict_boot_model);
      sKeys.put("layout/nokey_activity_vehicle_transfer_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_transfer);
      sKeys.put("layout/nokey_activity_vehilce_key_study_0", com.quariria.nokey.R.layout.nokey_activity_vehilce_key_study);
      sKeys.put("layout/nokey_dialog_nfc_active_reading_0", com.quariria.nokey.R.layout.nokey_dialog_nfc_active_reading);
      sKeys.put("layout/nokey_item_inteligent_revew_0", com.quariria.nokey.R.layout.nokey_item_inteligent_revew);
      sKeys.put("layout/nokey_item_textview_arrow_0", com.quariria.nokey.R.layout.nokey_item_textview_arrow);
      sKeys.put("layout/nokey_item_vip_service_0", com.quariria.nokey.R.layout.nokey_item_vip_service);
      // The "_sp" variant is a separate key. Entries are kept in alphabetical order for reading
      // only; HashMap lookup does not depend on insertion order.
      sKeys.put("layout/vehicle_info_items_0", com.quariria.nokey.R.layout.vehicle_info_items);
      sKeys.put("layout/vehicle_info_items_sp_0", com.quariria.nokey.R.layout.vehicle_info_items_sp);
    }
  }

  // Maps binding variable ids to their names.
  public static class InnerBrLookup {
    /**
     * The capacity of 5 equals the number of entries, so no growth happens during setup.
     * SparseArray keeps its keys sorted and searches them by binary search. Because the ids are
     * put in ascending order 0 to 4, each put appends at the end with no shifting. An id that is
     * not present makes get return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 is given the name "_all" rather than the name of a layout variable. The remaining ids
      // 1 to 4 are consecutive, one per variable name. Each id must equal the id the bindings use
      // for that variable, or lookups will return the wrong name.
      sKeys.put(0, "_all");
      sKeys.put(1, "itemBean");
      sKeys.put(2, "listener");
      sKeys.put(3, "model");
      // The highest id is 4. Adding a variable means choosing an id that is not already used here;
      // putting an existing id again would replace its name.
      sKeys.put(4, "page");
    }
  }
}
