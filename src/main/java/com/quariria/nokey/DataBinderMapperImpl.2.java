package com.quariria.nokey;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quariria.nokey.databinding.DialogBleCreateBondGuideBindingImpl;
import com.quariria.nokey.databinding.DialogBlePermissionGuideBindingImpl;
import com.quariria.nokey.databinding.DialogHintTextBindingImpl;
import com.quariria.nokey.databinding.DialogOtaMustUpdateBindingImpl;
import com.quariria.nokey.databinding.DialogOtaMustUpdateLiteBindingImpl;
import com.quariria.nokey.databinding.DialogPrivacyProtectionBindingImpl;
import com.quariria.nokey.databinding.DialogSmartlockPageLeaveNotifyBindingImpl;
import com.quariria.nokey.databinding.DialogSmartlockRequirementGuideBindingImpl;
import com.quariria.nokey.databinding.DialogVehicleBleConnectOpenTruckPageLeaveNotifyBindingImpl;
import com.quariria.nokey.databinding.DialogVehicleBottomBindingImpl;
import com.quariria.nokey.databinding.DialogVehicleHintTextBindingImpl;
import com.quariria.nokey.databinding.DialogVehicleStrictBootPageLeaveNotifyBindingImpl;
import com.quariria.nokey.databinding.FragmentDrivingDataBindingImpl;
import com.quariria.nokey.databinding.FragmentHomeAppUpdateBindingImpl;
import com.quariria.nokey.databinding.FragmentLiteOtaUpgradeBindingImpl;
import com.quariria.nokey.databinding.FragmentLiteVehicleHomeBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleBottomBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlAirBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlCommandBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlCommandPtBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlV3BindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlV3HeadBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlV3PtBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaLiteSubscribeStatusBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeCancelBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeStatusBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeWiilBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleControlAirBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleControlLiteHeadBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewPtBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleHomeBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleHomeHeaderBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleSelectListBindingImpl;
import com.quariria.nokey.databinding.FragmentVwProVehicleBindingImpl;
import com.quariria.nokey.databinding.ItemChildVehicleModeListBindingImpl;
import com.quariria.nokey.databinding.ItemGuideFunctionBindingImpl;
import com.quariria.nokey.databinding.ItemHondaSelectKeyBindingImpl;
import com.quariria.nokey.databinding.ItemInteligentNavigateBindingImpl;
import com.quariria.nokey.databinding.ItemInteligentRevewBindingImpl;
import com.quariria.nokey.databinding.ItemListTypeBindingImpl;
import com.quariria.nokey.databinding.ItemUpdateOtaFirmwareDetailBindingImpl;
import com.quariria.nokey.databinding.ItemUpdateOtaRecordBindingImpl;
import com.quariria.nokey.databinding.ItemUpdateOtaSubscribeReaderBindingImpl;
import com.quariria.nokey.databinding.ItemUserMessageCenterBindingImpl;
import com.quariria.nokey.databinding.ItemVehicleColorSelectBindingImpl;
import com.quariria.nokey.databinding.ItemVehicleControlSettingBindingImpl;
import com.quariria.nokey.databinding.ItemVehicleControlVipBindingImpl;
import com.quariria.nokey.databinding.ItemVehicleSelectListBindingImpl;
import com.quariria.nokey.databinding.LayoutAirSwitchCommandViewBindingImpl;

/**
 * Dispatches layout ids to the binding classes imported above. Each id maps to exactly one class
 * and accepts exactly one tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout id to its generated binding implementation, validating the layout tag for each id.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // The case numbers run from 1 to 50 without gaps and follow the alphabetical order of the
    // layout names: dialog_ first, then fragment_, item_ and layout_. Adding or removing a layout
    // shifts this numbering, so each id, its tag literal, its message and its binding class have
    // to be changed together.
    switch(internalId) {
      // Every case makes the same two steps: compare the tag, then either construct or throw.
      // Nothing is cached, so each call with a valid tag builds a new binding instance.
      case 1: {
        // The literal is the receiver of equals, so a null tag makes the test false and reaches
        // the throw below with "Received: null" rather than a NullPointerException. A tag that is
        // not a String also fails, because String.equals only accepts another String with the same
        // characters.
        if ("layout/dialog_ble_create_bond_guide_0".equals(tag)) {
          // The component and view are passed to the constructor unchanged; this method does not
          // check either one for null.
          return new DialogBleCreateBondGuideBindingImpl(component, view);
        }
        // This throw fires when the id and the view's tag name different layouts, so a view is
        // never wrapped by a binding class built for another layout. The message names the layout
        // the id expects and echoes the tag that came in.
        throw new IllegalArgumentException("The tag for dialog_ble_create_bond_guide is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/dialog_ble_permission_guide_0".equals(tag)) {
          return new DialogBlePermissionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_permission_guide is invalid. Received: " + tag);
      }
      // Worked example: id 3 with the tag "layout/dialog_hint_text_0" yields a
      // DialogHintTextBindingImpl. Id 3 with "layout/dialog_hint_text" (no "_0") or with
      // "layout/dialog_vehicle_hint_text_0" throws.
      case 3: {
        if ("layout/dialog_hint_text_0".equals(tag)) {
          return new DialogHintTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_hint_text is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/dialog_ota_must_update_0".equals(tag)) {
          return new DialogOtaMustUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ota_must_update is invalid. Received: " + tag);
      }
      // The lite layout is separate from id 4. A view tagged "layout/dialog_ota_must_update_0"
      // passed with id 5 throws instead of falling back to the non-lite binding.
      case 5: {
        if ("layout/dialog_ota_must_update_lite_0".equals(tag)) {
          return new DialogOtaMustUpdateLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ota_must_update_lite is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/dialog_privacy_protection_0".equals(tag)) {
          return new DialogPrivacyProtectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_privacy_protection is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/dialog_smartlock_page_leave_notify_0".equals(tag)) {
          return new DialogSmartlockPageLeaveNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smartlock_page_leave_notify is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/dialog_smartlock_requirement_guide_0".equals(tag)) {
          return new DialogSmartlockRequirementGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_smartlock_requirement_guide is invalid. Received: " + tag);
      }
      // The tag string is long but is still compared in full. Any difference in the middle of the
      // name fails the check just as a different suffix would.
      case 9: {
        if ("layout/dialog_vehicle_ble_connect_open_truck_page_leave_notify_0".equals(tag)) {
          return new DialogVehicleBleConnectOpenTruckPageLeaveNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vehicle_ble_connect_open_truck_page_leave_notify is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/dialog_vehicle_bottom_0".equals(tag)) {
          return new DialogVehicleBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vehicle_bottom is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/dialog_vehicle_hint_text_0".equals(tag)) {
          return new DialogVehicleHintTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vehicle_hint_text is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/dialog_vehicle_strict_boot_page_leave_notify_0".equals(tag)) {
          return new DialogVehicleStrictBootPageLeaveNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_vehicle_strict_boot_page_leave_notify is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/fragment_driving_data_0".equals(tag)) {
          return new FragmentDrivingDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_driving_data is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/fragment_home_app_update_0".equals(tag)) {
          return new FragmentHomeAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_app_update is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/fragment_lite_ota_upgrade_0".equals(tag)) {
          return new FragmentLiteOtaUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_ota_upgrade is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/fragment_lite_vehicle_home_0".equals(tag)) {
          return new FragmentLiteVehicleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lite_vehicle_home is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/fragment_pro_vehicle_bottom_0".equals(tag)) {
          return new FragmentProVehicleBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_bottom is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/fragment_pro_vehicle_control_air_0".equals(tag)) {
          return new FragmentProVehicleControlAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_air is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/fragment_pro_vehicle_control_command_0".equals(tag)) {
          return new FragmentProVehicleControlCommandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_command is invalid. Received: " + tag);
      }
      // Variant layouts get their own ids and tags. The match is exact, so id 19 with the tag
      // "layout/fragment_pro_vehicle_control_command_pt_0" throws. Id 20 with the tag that lacks
      // "_pt" also throws, even though one name contains the other.
      case 20: {
        if ("layout/fragment_pro_vehicle_control_command_pt_0".equals(tag)) {
          return new FragmentProVehicleControlCommandPtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_command_pt is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/fragment_pro_vehicle_control_v3_0".equals(tag)) {
          return new FragmentProVehicleControlV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_v3 is invalid. Received: " + tag);
      }
      // Ids 21, 22 and 23 all have tags starting with "layout/fragment_pro_vehicle_control_v3".
      // Only the exact full string for the given id is accepted, so the shared prefix never lets
      // one of these layouts bind as another.
      case 22: {
        if ("layout/fragment_pro_vehicle_control_v3_head_0".equals(tag)) {
          return new FragmentProVehicleControlV3HeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_v3_head is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/fragment_pro_vehicle_control_v3_pt_0".equals(tag)) {
          return new FragmentProVehicleControlV3PtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_v3_pt is invalid. Received: " + tag);
      }
      // Like the other lite entries, id 24 sits next to its non-lite counterpart in alphabetical
      // order. Id 26 accepts only the tag without "_lite".
      case 24: {
        if ("layout/fragment_update_ota_lite_subscribe_status_0".equals(tag)) {
          return new FragmentUpdateOtaLiteSubscribeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_ota_lite_subscribe_status is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/fragment_update_ota_subscribe_cancel_0".equals(tag)) {
          return new FragmentUpdateOtaSubscribeCancelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_ota_subscribe_cancel is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/fragment_update_ota_subscribe_status_0".equals(tag)) {
          return new FragmentUpdateOtaSubscribeStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_ota_subscribe_status is invalid. Received: " + tag);
      }
      // The tag must equal the inflated layout's tag character for character. Renaming the layout
      // file means changing this literal, the message and the binding class together.
      case 27: {
        if ("layout/fragment_update_ota_subscribe_wiil_0".equals(tag)) {
          return new FragmentUpdateOtaSubscribeWiilBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_ota_subscribe_wiil is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/fragment_vehicle_control_air_0".equals(tag)) {
          return new FragmentVehicleControlAirBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_control_air is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/fragment_vehicle_control_lite_head_0".equals(tag)) {
          return new FragmentVehicleControlLiteHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_control_lite_head is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/fragment_vehicle_empty_view_0".equals(tag)) {
          return new FragmentVehicleEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_empty_view is invalid. Received: " + tag);
      }
      // This follows the same exact-match rule as the other _pt variants. A view tagged
      // "layout/fragment_vehicle_empty_view_0" passed with id 31 throws.
      case 31: {
        if ("layout/fragment_vehicle_empty_view_pt_0".equals(tag)) {
          return new FragmentVehicleEmptyViewPtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_empty_view_pt is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/fragment_vehicle_home_0".equals(tag)) {
          return new FragmentVehicleHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_home is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/fragment_vehicle_home_header_0".equals(tag)) {
          return new FragmentVehicleHomeHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_home_header is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/fragment_vehicle_select_list_0".equals(tag)) {
          return new FragmentVehicleSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_select_list is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/fragment_vw_pro_vehicle_0".equals(tag)) {
          return new FragmentVwProVehicleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vw_pro_vehicle is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/item_child_vehicle_mode_list_0".equals(tag)) {
          return new ItemChildVehicleModeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_child_vehicle_mode_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/item_guide_function_0".equals(tag)) {
          return new ItemGuideFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_guide_function is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/item_honda_select_key_0".equals(tag)) {
          return new ItemHondaSelectKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_honda_select_key is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/item_inteligent_navigate_0".equals(tag)) {
          return new ItemInteligentNavigateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inteligent_navigate is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/item_inteligent_revew_0".equals(tag)) {
          return new ItemInteligentRevewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inteligent_revew is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/item_list_type_0".equals(tag)) {
          return new ItemListTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_type is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/item_update_ota_firmware_detail_0".equals(tag)) {
          return new ItemUpdateOtaFirmwareDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_ota_firmware_detail is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/item_update_ota_record_0".equals(tag)) {
          return new ItemUpdateOtaRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_ota_record is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/item_update_ota_subscribe_reader_0".equals(tag)) {
          return new ItemUpdateOtaSubscribeReaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_ota_subscribe_reader is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/item_user_message_center_0".equals(tag)) {
          return new ItemUserMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user_message_center is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/item_vehicle_color_select_0".equals(tag)) {
          return new ItemVehicleColorSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_color_select is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/item_vehicle_control_setting_0".equals(tag)) {
          return new ItemVehicleControlSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_control_setting is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_vehicle_control_vip_0".equals(tag)) {
          return new ItemVehicleControlVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_control_vip is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_vehicle_select_list_0".equals(tag)) {
          return new ItemVehicleSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vehicle_select_list is invalid. Received: " + tag);
      }
      // This is the highest id, 50, and the last layout in alphabetical order. Any larger id falls
      // through to the null return at the end.
      case 50: {
        if ("layout/layout_air_switch_command_view_0".equals(tag)) {
          return new LayoutAirSwitchCommandViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_air_switch_command_view is invalid. Received: " + tag);
      }
    }
    // Ids outside 1 to 50, including 0 and negative values, match no case and end up here. For
    // those ids this method returns null instead of throwing, so every caller has to treat null as
    // "no binding for this id".
    return null;
  }

}
