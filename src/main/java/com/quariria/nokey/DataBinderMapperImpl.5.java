package com.quariria.nokey;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.quariria.nokey.databinding.NokeyActivityUserSettingAppUpdateBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserUnRegistBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserUnRegistSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleBindLiteHintBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleBindLiteKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleBootModelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleChangeColorBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleGoogleMapBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleHondaKeyGenerateHintBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleInfoBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleJwxkBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleMapBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleNormalBootModelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineDoctorBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineDoctorResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineGuideBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSeatSteeringWheelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSelectModelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSelectModelForBindBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSelectSeriesBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSetVehicleNameBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingChannelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingUnbindSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSettingUnbindVerifyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleShareKeyRecordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleShareQrcodeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleShareReceiveResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleShareSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomHintBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartCustomSuccessVwBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartLockV2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartLockVwBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleSmartUnlockCustomBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleStrictBootModelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleTransferBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehilceKeyStudyBindingImpl;
import com.quariria.nokey.databinding.NokeyDialogNfcActiveReadingBindingImpl;
import com.quariria.nokey.databinding.NokeyItemInteligentRevewBindingImpl;
import com.quariria.nokey.databinding.NokeyItemTextviewArrowBindingImpl;
import com.quariria.nokey.databinding.NokeyItemVipServiceBindingImpl;
import com.quariria.nokey.databinding.VehicleInfoItemsBindingImpl;
import com.quariria.nokey.databinding.VehicleInfoItemsSpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves this module's layouts to their binding classes. For each lookup it turns a layout id
 * into a localized id, then checks the view tag against the expected layout. Lookups for layouts
 * it does not hold return null or 0. The mappers returned by collectDependencies cover other
 * libraries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout id to a localized id from 1 to 197, and the initial capacity matches that count.
   * Any layout id missing from this table is treated as not handled by this mapper.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(197);

  /**
   * Handles localized ids 151 to 197, the last block of the split. The id alone picks the binding
   * class, and the view tag must then agree with it. Any id outside this range returns null rather
   * than throwing, so a wrong helper choice fails silently.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      case 151: {
        // The expected tag is "layout/" plus the layout name plus "_0". equals on the literal also
        // copes with a tag that is not a String. A tag that does not match means the view was
        // inflated from a different layout than the id claims. That case throws, with the received
        // tag in the message.
        if ("layout/nokey_activity_user_setting_0".equals(tag)) {
          return new NokeyActivityUserSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_setting is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/nokey_activity_user_setting_app_update_0".equals(tag)) {
          return new NokeyActivityUserSettingAppUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_setting_app_update is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/nokey_activity_user_un_regist_0".equals(tag)) {
          return new NokeyActivityUserUnRegistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_un_regist is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/nokey_activity_user_un_regist_success_0".equals(tag)) {
          return new NokeyActivityUserUnRegistSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_un_regist_success is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/nokey_activity_vehicle_bind_lite_hint_0".equals(tag)) {
          return new NokeyActivityVehicleBindLiteHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_bind_lite_hint is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/nokey_activity_vehicle_bind_lite_key_0".equals(tag)) {
          return new NokeyActivityVehicleBindLiteKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_bind_lite_key is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/nokey_activity_vehicle_boot_model_0".equals(tag)) {
          return new NokeyActivityVehicleBootModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_boot_model is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/nokey_activity_vehicle_change_color_0".equals(tag)) {
          return new NokeyActivityVehicleChangeColorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_change_color is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/nokey_activity_vehicle_google_map_0".equals(tag)) {
          return new NokeyActivityVehicleGoogleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_google_map is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/nokey_activity_vehicle_honda_key_generate_hint_0".equals(tag)) {
          return new NokeyActivityVehicleHondaKeyGenerateHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_honda_key_generate_hint is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/nokey_activity_vehicle_info_0".equals(tag)) {
          return new NokeyActivityVehicleInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_info is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/nokey_activity_vehicle_jwxk_0".equals(tag)) {
          return new NokeyActivityVehicleJwxkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_jwxk is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/nokey_activity_vehicle_map_0".equals(tag)) {
          return new NokeyActivityVehicleMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_map is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/nokey_activity_vehicle_normal_boot_model_0".equals(tag)) {
          return new NokeyActivityVehicleNormalBootModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_normal_boot_model is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/nokey_activity_vehicle_offline_doctor_0".equals(tag)) {
          return new NokeyActivityVehicleOfflineDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_offline_doctor is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/nokey_activity_vehicle_offline_doctor_result_0".equals(tag)) {
          return new NokeyActivityVehicleOfflineDoctorResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_offline_doctor_result is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/nokey_activity_vehicle_offline_guide_0".equals(tag)) {
          return new NokeyActivityVehicleOfflineGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_offline_guide is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/nokey_activity_vehicle_seat_steering_wheel_0".equals(tag)) {
          return new NokeyActivityVehicleSeatSteeringWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_seat_steering_wheel is invalid. Received: " + tag);
      }
      case 169: {
        if ("layout/nokey_activity_vehicle_select_model_0".equals(tag)) {
          return new NokeyActivityVehicleSelectModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_select_model is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/nokey_activity_vehicle_select_model_for_bind_0".equals(tag)) {
          return new NokeyActivityVehicleSelectModelForBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_select_model_for_bind is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/nokey_activity_vehicle_select_series_0".equals(tag)) {
          return new NokeyActivityVehicleSelectSeriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_select_series is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/nokey_activity_vehicle_set_vehicle_name_0".equals(tag)) {
          return new NokeyActivityVehicleSetVehicleNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_set_vehicle_name is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/nokey_activity_vehicle_setting_0".equals(tag)) {
          return new NokeyActivityVehicleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_setting is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/nokey_activity_vehicle_setting_channel_0".equals(tag)) {
          return new NokeyActivityVehicleSettingChannelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_setting_channel is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/nokey_activity_vehicle_setting_unbind_success_0".equals(tag)) {
          return new NokeyActivityVehicleSettingUnbindSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_setting_unbind_success is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/nokey_activity_vehicle_setting_unbind_verify_0".equals(tag)) {
          return new NokeyActivityVehicleSettingUnbindVerifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_setting_unbind_verify is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/nokey_activity_vehicle_share_key_record_0".equals(tag)) {
          return new NokeyActivityVehicleShareKeyRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_share_key_record is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/nokey_activity_vehicle_share_qrcode_0".equals(tag)) {
          return new NokeyActivityVehicleShareQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_share_qrcode is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/nokey_activity_vehicle_share_receive_result_0".equals(tag)) {
          return new NokeyActivityVehicleShareReceiveResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_share_receive_result is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/nokey_activity_vehicle_share_success_0".equals(tag)) {
          return new NokeyActivityVehicleShareSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_share_success is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/nokey_activity_vehicle_smart_custom_0".equals(tag)) {
          return new NokeyActivityVehicleSmartCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_custom is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/nokey_activity_vehicle_smart_custom_hint_0".equals(tag)) {
          return new NokeyActivityVehicleSmartCustomHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_custom_hint is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/nokey_activity_vehicle_smart_custom_success_0".equals(tag)) {
          return new NokeyActivityVehicleSmartCustomSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_custom_success is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/nokey_activity_vehicle_smart_custom_success_vw_0".equals(tag)) {
          return new NokeyActivityVehicleSmartCustomSuccessVwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_custom_success_vw is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/nokey_activity_vehicle_smart_lock_0".equals(tag)) {
          return new NokeyActivityVehicleSmartLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_lock is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/nokey_activity_vehicle_smart_lock_v2_0".equals(tag)) {
          return new NokeyActivityVehicleSmartLockV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_lock_v2 is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/nokey_activity_vehicle_smart_lock_vw_0".equals(tag)) {
          return new NokeyActivityVehicleSmartLockVwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_lock_vw is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/nokey_activity_vehicle_smart_unlock_custom_0".equals(tag)) {
          return new NokeyActivityVehicleSmartUnlockCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_smart_unlock_custom is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/nokey_activity_vehicle_strict_boot_model_0".equals(tag)) {
          return new NokeyActivityVehicleStrictBootModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_strict_boot_model is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/nokey_activity_vehicle_transfer_0".equals(tag)) {
          return new NokeyActivityVehicleTransferBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_transfer is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/nokey_activity_vehilce_key_study_0".equals(tag)) {
          return new NokeyActivityVehilceKeyStudyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehilce_key_study is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/nokey_dialog_nfc_active_reading_0".equals(tag)) {
          return new NokeyDialogNfcActiveReadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_dialog_nfc_active_reading is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/nokey_item_inteligent_revew_0".equals(tag)) {
          return new NokeyItemInteligentRevewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_item_inteligent_revew is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/nokey_item_textview_arrow_0".equals(tag)) {
          return new NokeyItemTextviewArrowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_item_textview_arrow is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/nokey_item_vip_service_0".equals(tag)) {
          return new NokeyItemVipServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_item_vip_service is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/vehicle_info_items_0".equals(tag)) {
          return new VehicleInfoItemsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_info_items is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/vehicle_info_items_sp_0".equals(tag)) {
          return new VehicleInfoItemsSpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for vehicle_info_items_sp is invalid. Received: " + tag);
      }
      default:
        return null;
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so 0 means the layout id is unknown
    // to this mapper. That is why localized ids start at 1. A result of 0 skips the whole dispatch
    // and returns null rather than throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout id is known to belong to this mapper.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view with no tag cannot be checked against its layout, so it fails here before any
        // helper is called. The helpers therefore always receive a non-null tag. Views whose
        // layout id is unknown are never asked for a tag.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. Without this check views[0] would
    // throw on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null tag throws just as in the single-view overload.
      // If the tag is present, null is still returned.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers need to check only for 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The map stores boxed Integers, and unboxing a missing entry would throw
    // NullPointerException. The ternary maps a miss to 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it does not hold. That null is passed straight back
    // to the caller, so unknown BR ids come back as null rather than an error.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. Each mapper is a new instance on
    // every call, and the list is freshly built, so callers may change it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps the binding variable ids 0 to 4 to their names. Id 0 is "_all", and the rest follow the
   * order listed. A new variable needs both an id here and a matching capacity.
   */
  public static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "itemBean");
      sKeys.put(2, "listener");
      sKeys.put(3, "model");
      sKeys.put(4, "page");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are view tags of the form "layout/<name>_0". getLayoutId returns the mapped value,
     * or 0 when the tag has no entry.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(197);
  }
}
