/*
 * Resolves data-binding objects for the layouts listed here. A resource layout id becomes a dense
 * local id from 1 to 234 through INTERNAL_LAYOUT_ID_LOOKUP, and (local id - 1) / 50 picks one of
 * five switch helpers. Each helper compares the root view's tag with the string its case expects,
 * then either constructs that layout's binding class or throws. getLayoutId goes the other way,
 * from a tag string to a resource id through InnerLayoutIdLookup, and convertBrIdToString names
 * variable ids through InnerBrLookup. The static initializers fill these tables once and nothing
 * writes to them afterwards, so constants, case labels, tag strings and table entries must all
 * agree.
 */
package com.quariria.nokey;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosConditionBindingImpl;
import com.quariria.nokey.databinding.FragmentProVehicleControlV3RhinosHeadBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaLiteSubscribeStatusBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeCancelBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeStatusBindingImpl;
import com.quariria.nokey.databinding.FragmentUpdateOtaSubscribeWiilBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleControlAirBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleControlLiteHeadBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewPtBindingImpl;
import com.quariria.nokey.databinding.FragmentVehicleEmptyViewTikaBindingImpl;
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
import com.quariria.nokey.databinding.LayoutBigCommandViewBindingImpl;
import com.quariria.nokey.databinding.LayoutDialogInputVin2BindingImpl;
import com.quariria.nokey.databinding.LayoutDialogInputVinBindingImpl;
import com.quariria.nokey.databinding.LayoutInputVinSingleBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwConfirmCarBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwFinishBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwIngBindingImpl;
import com.quariria.nokey.databinding.LayoutKeyPairVwOpeningBindingImpl;
import com.quariria.nokey.databinding.LayoutLiteVehicleCannotUseV3BindingImpl;
import com.quariria.nokey.databinding.LayoutOtaUpgradeFailBindingImpl;
import com.quariria.nokey.databinding.LayoutOtaUpgradeSuccessBindingImpl;
import com.quariria.nokey.databinding.LayoutProVehicleCannotUseV3BindingImpl;
import com.quariria.nokey.databinding.LayoutRectangleCommandView44BindingImpl;
import com.quariria.nokey.databinding.LayoutShareKeySmsBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandView2BindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandView44BindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewLiteBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewPt2BindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewPtBindingImpl;
import com.quariria.nokey.databinding.LayoutSmallCommandViewVwsdkBindingImpl;
import com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2BindingImpl;
import com.quariria.nokey.databinding.LayoutVehicleSmartUnlock2VwBindingImpl;
import com.quariria.nokey.databinding.MineItemViewBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAccountManageBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAddNewVehicleBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAirConditionSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityAutoTestBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideFinishBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBeginnerGuideStepBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBindNewEmailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBindNewMobileBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBleConnectBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBleDoctorBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBookAcEditBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBookAcListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityBrandUpgradeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityCar3dBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityChooseCountryCodeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityComponListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityContactUsBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityControlTimeoutSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityCreateAccountEmailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityCustomSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDarkModeSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDevelopSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrack2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackDetailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackDetailGoogleBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityDrivingTrackListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityEmailChangePasswordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityEmailForgotPasswordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGetVinBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGuideComfortableLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGuidePeLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityGuideSmartLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityHondaKeyGenerateFinishBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityHondaSelectKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyBestPracticeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairForCcResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairForCcStartBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairGuideBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairNoticeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairResultSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKeyPairVwBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityKydzTiDevelopingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLanguageSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLicenseFragmentBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteKeyToLearnBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteKeyToLearnFailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteSelectActiveKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteSelectBrandBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteSelectModeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteVehicleKeyGenerationBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLiteVehicleSettingBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKey2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeyBuy2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeyBuyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeySend2BindingImpl;
import com.quariria.nokey.databinding.NokeyActivityLoveKeyShareSuccessBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNfcBuyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNfcListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNfcSchemeLauncherBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNokeyLoginBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNokeyMainBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityNokeyMineBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityPaymentReslutBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityQrScanBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityQuaririaWebViewBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityServerUpgradeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySettingYuancheKeyAutoLockBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityShareKeyBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySimpleWebviewBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySkinDetailBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySkinMainBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySkinMineBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySmartFunctionFinishBindingImpl;
import com.quariria.nokey.databinding.NokeyActivitySmartGuideWebBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityTikaLoginBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaCheckVersionBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaRecordBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaSubscribeBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUpdateOtaSubscribeLiteBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserEditNicknameBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserIntelligentServiceBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserMessageCenterBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityUserSettinAppVersionCheckBindingImpl;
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
import com.quariria.nokey.databinding.NokeyActivityVehicleListBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleMapBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleMoreSetBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleNormalBootModelBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineDoctorBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineDoctorResultBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleOfflineGuideBindingImpl;
import com.quariria.nokey.databinding.NokeyActivityVehicleQuickSetBindingImpl;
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
import com.quariria.nokey.databinding.NokeyFragmentTikaBindMobileInputBindingImpl;
import com.quariria.nokey.databinding.NokeyFragmentTikaBindMobileVerifyCodeBindingImpl;
import com.quariria.nokey.databinding.NokeyFragmentTikaLoginEmailPwdBindingImpl;
import com.quariria.nokey.databinding.NokeyFragmentTikaLoginInputBindingImpl;
import com.quariria.nokey.databinding.NokeyFragmentTikaLoginVerifyCodeBindingImpl;
import com.quariria.nokey.databinding.NokeyFragmentVehicleProBindingImpl;
import com.quariria.nokey.databinding.NokeyItemInteligentRevewBindingImpl;
import com.quariria.nokey.databinding.NokeyItemTextviewArrowBindingImpl;
import com.quariria.nokey.databinding.NokeyItemVipServiceBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutHomePopupBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutItemAccountManageBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutThemeMineListItemBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutThemeSuggestListItemBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleLiteHeaderBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleProCar2dImgBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleProCommandBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleProDeleteBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleProHeaderBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleProLiveViewBindingImpl;
import com.quariria.nokey.databinding.NokeyLayoutVehicleProScrollBindingImpl;
import com.quariria.nokey.databinding.ActivityDevelopOptionBindingImpl;
import com.quariria.nokey.databinding.ActivityUpdateBleFirmwareSuccessBindingImpl;
import com.quariria.nokey.databinding.ActivityVehicleManageListBindingImpl;
import com.quariria.nokey.databinding.VehicleInfoItemsBindingImpl;
import com.quariria.nokey.databinding.VehicleInfoItemsSpBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares the layout id constants and the lookup table that maps layout ids for the data binder.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Values start at 1 and run without gaps to 234, in the alphabetical order of the constant
   * names up to 200. 0 is never used because SparseIntArray.get returns 0 for a key with no entry, so a
   * lookup miss can never be taken for a real layout.
   */
  private static final int LAYOUT_DIALOGBLECREATEBONDGUIDE = 1;

  /**
   * Each constant's name is its layout resource name in capitals with the underscores dropped,
   * behind the LAYOUT_ prefix, as the puts in the static block show: dialog_ble_permission_guide
   * becomes DIALOGBLEPERMISSIONGUIDE. Only the value matters at run time. The name lets a reader
   * match the put lines against the resource names.
   */
  private static final int LAYOUT_DIALOGBLEPERMISSIONGUIDE = 2;

  /**
   * The helper switches use the literal 3, not this constant, so a changed value has to be copied
   * into the case label by hand. Suppose this became 4 while the cases stayed the same.
   * dialog_hint_text would then reach case 4, its tag "layout/dialog_hint_text_0" would not equal
   * the string that case expects, and IllegalArgumentException would be thrown.
   */
  private static final int LAYOUT_DIALOGHINTTEXT = 3;

  /**
   * The value also decides which helper runs, through (value - 1) / 50 in getDataBinder. Here 4
   * gives 3 / 50 = 0, so this layout's case sits in internalGetViewDataBinding0. Moving a value
   * across a multiple of 50, for example from 50 to 51, means moving its case block into the next
   * helper as well.
   */
  private static final int LAYOUT_DIALOGOTAMUSTUPDATE = 4;

  /**
   * Sorting by name puts DIALOGOTAMUSTUPDATE at 4 directly before DIALOGOTAMUSTUPDATELITE at 5,
   * because a name that is a prefix of another sorts first. The same rule places
   * LAYOUTDIALOGINPUTVIN at 52 before LAYOUTDIALOGINPUTVIN2 at 53, and LAYOUTSMALLCOMMANDVIEW at
   * 65 before its variants at 66 to 71.
   */
  private static final int LAYOUT_DIALOGOTAMUSTUPDATELITE = 5;

  private static final int LAYOUT_DIALOGPRIVACYPROTECTION = 6;

  private static final int LAYOUT_DIALOGSMARTLOCKPAGELEAVENOTIFY = 7;

  private static final int LAYOUT_DIALOGSMARTLOCKREQUIREMENTGUIDE = 8;

  private static final int LAYOUT_DIALOGVEHICLEBLECONNECTOPENTRUCKPAGELEAVENOTIFY = 9;

  /**
   * DIALOGVEHICLE names follow the DIALOGSMARTLOCK ones because V comes after S. Among themselves
   * they sort by name again: BLECONNECT at 9, BOTTOM at 10 (L before O), HINTTEXT at 11,
   * STRICTBOOT at 12.
   */
  private static final int LAYOUT_DIALOGVEHICLEBOTTOM = 10;

  private static final int LAYOUT_DIALOGVEHICLEHINTTEXT = 11;

  private static final int LAYOUT_DIALOGVEHICLESTRICTBOOTPAGELEAVENOTIFY = 12;

  /**
   * Names sort with the resource-type prefix first. The DIALOG constants take 1 to 12 and the
   * FRAGMENT ones begin here at 13. After them come ITEM from 36, LAYOUT from 50, MINE at 74,
   * NOKEY from 75, and VEHICLE at 196 and 197.
   */
  private static final int LAYOUT_FRAGMENTDRIVINGDATA = 13;

  private static final int LAYOUT_FRAGMENTHOMEAPPUPDATE = 14;

  private static final int LAYOUT_FRAGMENTLITEOTAUPGRADE = 15;

  private static final int LAYOUT_FRAGMENTLITEVEHICLEHOME = 16;

  private static final int LAYOUT_FRAGMENTPROVEHICLEBOTTOM = 17;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLAIR = 18;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLCOMMAND = 19;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLCOMMANDPT = 20;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3 = 21;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3HEAD = 22;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3PT = 23;

  /**
   * After the shared FRAGMENTUPDATEOTA, the next letter is L in this name and S in the following
   * three. L sorts before S, so the lite status layout takes 24, ahead of the subscribe cancel
   * layout at 25.
   */
  private static final int LAYOUT_FRAGMENTUPDATEOTALITESUBSCRIBESTATUS = 24;

  private static final int LAYOUT_FRAGMENTUPDATEOTASUBSCRIBECANCEL = 25;

  private static final int LAYOUT_FRAGMENTUPDATEOTASUBSCRIBESTATUS = 26;

  private static final int LAYOUT_FRAGMENTUPDATEOTASUBSCRIBEWIIL = 27;

  private static final int LAYOUT_FRAGMENTVEHICLECONTROLAIR = 28;

  private static final int LAYOUT_FRAGMENTVEHICLECONTROLLITEHEAD = 29;

  private static final int LAYOUT_FRAGMENTVEHICLEEMPTYVIEW = 30;

  private static final int LAYOUT_FRAGMENTVEHICLEEMPTYVIEWPT = 31;

  private static final int LAYOUT_FRAGMENTVEHICLEHOME = 32;

  private static final int LAYOUT_FRAGMENTVEHICLEHOMEHEADER = 33;

  private static final int LAYOUT_FRAGMENTVEHICLESELECTLIST = 34;

  private static final int LAYOUT_FRAGMENTVWPROVEHICLE = 35;

  private static final int LAYOUT_ITEMCHILDVEHICLEMODELIST = 36;

  private static final int LAYOUT_ITEMGUIDEFUNCTION = 37;

  private static final int LAYOUT_ITEMHONDASELECTKEY = 38;

  private static final int LAYOUT_ITEMINTELIGENTNAVIGATE = 39;

  private static final int LAYOUT_ITEMINTELIGENTREVEW = 40;

  private static final int LAYOUT_ITEMLISTTYPE = 41;

  private static final int LAYOUT_ITEMUPDATEOTAFIRMWAREDETAIL = 42;

  private static final int LAYOUT_ITEMUPDATEOTARECORD = 43;

  private static final int LAYOUT_ITEMUPDATEOTASUBSCRIBEREADER = 44;

  private static final int LAYOUT_ITEMUSERMESSAGECENTER = 45;

  private static final int LAYOUT_ITEMVEHICLECOLORSELECT = 46;

  private static final int LAYOUT_ITEMVEHICLECONTROLSETTING = 47;

  private static final int LAYOUT_ITEMVEHICLECONTROLVIP = 48;

  private static final int LAYOUT_ITEMVEHICLESELECTLIST = 49;

  /**
   * Last value handled by internalGetViewDataBinding0: (50 - 1) / 50 = 49 / 50 = 0 in integer
   * division. Integer division rounds down, so 50 stays in block 0 and 51 moves to block 1.
   * Subtracting 1 first keeps each block at fifty values, 1 to 50 instead of 0 to 49.
   */
  private static final int LAYOUT_LAYOUTAIRSWITCHCOMMANDVIEW = 50;

  /**
   * First value for internalGetViewDataBinding1: (51 - 1) / 50 = 1. Without the subtraction, 51 /
   * 50 would still be 1, but 50 / 50 would also be 1. That would move the previous constant out of
   * helper 0, where its case lives.
   */
  private static final int LAYOUT_LAYOUTBIGCOMMANDVIEW = 51;

  private static final int LAYOUT_LAYOUTDIALOGINPUTVIN = 52;

  private static final int LAYOUT_LAYOUTDIALOGINPUTVIN2 = 53;

  private static final int LAYOUT_LAYOUTINPUTVINSINGLE = 54;

  private static final int LAYOUT_LAYOUTKEYPAIRVWCONFIRMCAR = 55;

  private static final int LAYOUT_LAYOUTKEYPAIRVWFINISH = 56;

  private static final int LAYOUT_LAYOUTKEYPAIRVWING = 57;

  private static final int LAYOUT_LAYOUTKEYPAIRVWOPENING = 58;

  private static final int LAYOUT_LAYOUTLITEVEHICLECANNOTUSEV3 = 59;

  private static final int LAYOUT_LAYOUTOTAUPGRADEFAIL = 60;

  private static final int LAYOUT_LAYOUTOTAUPGRADESUCCESS = 61;

  private static final int LAYOUT_LAYOUTPROVEHICLECANNOTUSEV3 = 62;

  /**
   * The resource layout_rectangle_command_view_44 keeps its underscores in the tag checked by case
   * 63, "layout/layout_rectangle_command_view_44_0". Only this constant drops them.
   */
  private static final int LAYOUT_LAYOUTRECTANGLECOMMANDVIEW44 = 63;

  private static final int LAYOUT_LAYOUTSHAREKEYSMS = 64;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEW = 65;

  /**
   * The resource name layout_small_command_view_2 loses its underscores to give this name. Two
   * resource names differing only in underscores would therefore produce the same constant name
   * twice, which Java rejects. The trailing 2 puts 66 ahead of the 44 at 67 and LITE at 68,
   * because digits sort before capital letters.
   */
  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEW2 = 66;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEW44 = 67;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWLITE = 68;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWPT = 69;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWPT2 = 70;

  private static final int LAYOUT_LAYOUTSMALLCOMMANDVIEWVWSDK = 71;

  private static final int LAYOUT_LAYOUTVEHICLESMARTUNLOCK2 = 72;

  private static final int LAYOUT_LAYOUTVEHICLESMARTUNLOCK2VW = 73;

  private static final int LAYOUT_MINEITEMVIEW = 74;

  /**
   * First of the NOKEY names, the largest group, running from 75 to 195 across three helpers.
   * Values 75 to 100 land in helper 1, 101 to 150 in helper 2, and 151 to 195 in helper 3, since
   * (75 - 1) / 50 = 1 and (195 - 1) / 50 = 3.
   */
  private static final int LAYOUT_NOKEYACTIVITYADDNEWVEHICLE = 75;

  private static final int LAYOUT_NOKEYACTIVITYAIRCONDITIONSETTING = 76;

  private static final int LAYOUT_NOKEYACTIVITYAUTOTEST = 77;

  private static final int LAYOUT_NOKEYACTIVITYBEGINNERGUIDE = 78;

  private static final int LAYOUT_NOKEYACTIVITYBEGINNERGUIDEFINISH = 79;

  private static final int LAYOUT_NOKEYACTIVITYBEGINNERGUIDESTEP = 80;

  private static final int LAYOUT_NOKEYACTIVITYBLECONNECT = 81;

  private static final int LAYOUT_NOKEYACTIVITYBLEDOCTOR = 82;

  private static final int LAYOUT_NOKEYACTIVITYBRANDUPGRADE = 83;

  private static final int LAYOUT_NOKEYACTIVITYCAR3D = 84;

  private static final int LAYOUT_NOKEYACTIVITYCHOOSECOUNTRYCODE = 85;

  private static final int LAYOUT_NOKEYACTIVITYCOMPONLIST = 86;

  private static final int LAYOUT_NOKEYACTIVITYCONTACTUS = 87;

  private static final int LAYOUT_NOKEYACTIVITYCONTROLTIMEOUTSETTING = 88;

  private static final int LAYOUT_NOKEYACTIVITYCREATEACCOUNTEMAIL = 89;

  private static final int LAYOUT_NOKEYACTIVITYCUSTOMSETTING = 90;

  private static final int LAYOUT_NOKEYACTIVITYDARKMODESETTING = 91;

  private static final int LAYOUT_NOKEYACTIVITYDEVELOPSETTING = 92;

  /**
   * DRIVINGTRACK2 at 93 sorts before DRIVINGTRACKDETAIL at 94 and DRIVINGTRACKLIST at 96, because
   * the digit 2 comes before the letters D and L.
   */
  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACK2 = 93;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACKDETAIL = 94;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACKDETAILGOOGLE = 95;

  private static final int LAYOUT_NOKEYACTIVITYDRIVINGTRACKLIST = 96;

  private static final int LAYOUT_NOKEYACTIVITYEMAILCHANGEPASSWORD = 97;

  private static final int LAYOUT_NOKEYACTIVITYEMAILFORGOTPASSWORD = 98;

  private static final int LAYOUT_NOKEYACTIVITYGETVIN = 99;

  /**
   * Last value of internalGetViewDataBinding1: (100 - 1) / 50 = 1. Its case therefore closes that
   * helper's switch.
   */
  private static final int LAYOUT_NOKEYACTIVITYGUIDECOMFORTABLELOCK = 100;

  /**
   * First value for internalGetViewDataBinding2, since (101 - 1) / 50 = 2 exactly.
   */
  private static final int LAYOUT_NOKEYACTIVITYGUIDEPELOCK = 101;

  private static final int LAYOUT_NOKEYACTIVITYGUIDESMARTLOCK = 102;

  private static final int LAYOUT_NOKEYACTIVITYHONDAKEYGENERATEFINISH = 103;

  private static final int LAYOUT_NOKEYACTIVITYHONDASELECTKEY = 104;

  /**
   * The layout paired with this constant, in its put and in case 105, has a resource name unlike
   * this constant's text. Searching the resource names for this constant's words finds nothing.
   * Follow the number 105 into the static block and internalGetViewDataBinding2 instead. The tag
   * checked in case 105 is built from the resource name, not from this constant.
   */
  private static final int LAYOUT_NOKEYACTIVITYINGEEKWEBVIEW = 105;

  private static final int LAYOUT_NOKEYACTIVITYKEYBESTPRACTICE = 106;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRFORCCRESULT = 107;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRFORCCSTART = 108;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRGUIDE = 109;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRNOTICE = 110;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRRESULT = 111;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRRESULTSUCCESS = 112;

  private static final int LAYOUT_NOKEYACTIVITYKEYPAIRVW = 113;

  private static final int LAYOUT_NOKEYACTIVITYKYDZTIDEVELOPING = 114;

  private static final int LAYOUT_NOKEYACTIVITYLANGUAGESETTING = 115;

  private static final int LAYOUT_NOKEYACTIVITYLICENSEFRAGMENT = 116;

  private static final int LAYOUT_NOKEYACTIVITYLITEKEYGENERATIONFINISHTOLEARN = 117;

  private static final int LAYOUT_NOKEYACTIVITYLITEKEYTOLEARN = 118;

  private static final int LAYOUT_NOKEYACTIVITYLITEKEYTOLEARNFAIL = 119;

  private static final int LAYOUT_NOKEYACTIVITYLITESELECTACTIVEKEY = 120;

  private static final int LAYOUT_NOKEYACTIVITYLITESELECTBRAND = 121;

  private static final int LAYOUT_NOKEYACTIVITYLITESELECTMODE = 122;

  private static final int LAYOUT_NOKEYACTIVITYLITEVEHICLEKEYGENERATION = 123;

  private static final int LAYOUT_NOKEYACTIVITYLITEVEHICLESETTING = 124;

  /**
   * LOVEKEY2 at 125 sorts before LOVEKEYBUY at 126 because the digit 2 comes before the letter B.
   * LOVEKEYBUY at 126 sorts before LOVEKEYBUY2 at 127 because a prefix sorts first. The case
   * labels 125 to 127 in internalGetViewDataBinding2 follow the same order.
   */
  private static final int LAYOUT_NOKEYACTIVITYLOVEKEY2 = 125;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYBUY = 126;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYBUY2 = 127;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYSEND2 = 128;

  private static final int LAYOUT_NOKEYACTIVITYLOVEKEYSHARESUCCESS = 129;

  private static final int LAYOUT_NOKEYACTIVITYNFCBUY = 130;

  private static final int LAYOUT_NOKEYACTIVITYNFCLIST = 131;

  private static final int LAYOUT_NOKEYACTIVITYNOKEYLOGIN = 132;

  private static final int LAYOUT_NOKEYACTIVITYNOKEYMAIN = 133;

  private static final int LAYOUT_NOKEYACTIVITYNOKEYMINE = 134;

  private static final int LAYOUT_NOKEYACTIVITYPAYMENTRESLUT = 135;

  private static final int LAYOUT_NOKEYACTIVITYQRSCAN = 136;

  private static final int LAYOUT_NOKEYACTIVITYSERVERUPGRADE = 137;

  private static final int LAYOUT_NOKEYACTIVITYSETTINGYUANCHEKEYAUTOLOCK = 138;

  private static final int LAYOUT_NOKEYACTIVITYSHAREKEY = 139;

  private static final int LAYOUT_NOKEYACTIVITYSIMPLEWEBVIEW = 140;

  private static final int LAYOUT_NOKEYACTIVITYSMARTFUNCTIONFINISH = 141;

  private static final int LAYOUT_NOKEYACTIVITYSMARTGUIDEWEB = 142;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTACHECKVERSION = 143;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTARECORD = 144;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTASUBSCRIBE = 145;

  private static final int LAYOUT_NOKEYACTIVITYUPDATEOTASUBSCRIBELITE = 146;

  private static final int LAYOUT_NOKEYACTIVITYUSEREDITNICKNAME = 147;

  private static final int LAYOUT_NOKEYACTIVITYUSERINTELLIGENTSERVICE = 148;

  private static final int LAYOUT_NOKEYACTIVITYUSERMESSAGECENTER = 149;

  /**
   * Last value of internalGetViewDataBinding2: (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_NOKEYACTIVITYUSERSETTINAPPVERSIONCHECK = 150;

  /**
   * First value for internalGetViewDataBinding3: (151 - 1) / 50 = 3. The user-setting case opens
   * that helper's switch.
   */
  private static final int LAYOUT_NOKEYACTIVITYUSERSETTING = 151;

  private static final int LAYOUT_NOKEYACTIVITYUSERSETTINGAPPUPDATE = 152;

  private static final int LAYOUT_NOKEYACTIVITYUSERUNREGIST = 153;

  private static final int LAYOUT_NOKEYACTIVITYUSERUNREGISTSUCCESS = 154;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEBINDLITEHINT = 155;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEBINDLITEKEY = 156;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEBOOTMODEL = 157;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLECHANGECOLOR = 158;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEGOOGLEMAP = 159;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEHONDAKEYGENERATEHINT = 160;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEINFO = 161;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEJWXK = 162;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEMAP = 163;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLENORMALBOOTMODEL = 164;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEDOCTOR = 165;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEDOCTORRESULT = 166;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEGUIDE = 167;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESEATSTEERINGWHEEL = 168;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESELECTMODEL = 169;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESELECTMODELFORBIND = 170;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESELECTSERIES = 171;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETVEHICLENAME = 172;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTING = 173;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTINGCHANNEL = 174;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTINGUNBINDSUCCESS = 175;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESETTINGUNBINDVERIFY = 176;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHAREKEYRECORD = 177;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHAREQRCODE = 178;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHARERECEIVERESULT = 179;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESHARESUCCESS = 180;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOM = 181;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMHINT = 182;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMSUCCESS = 183;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMSUCCESSVW = 184;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCK = 185;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCKV2 = 186;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCKVW = 187;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESMARTUNLOCKCUSTOM = 188;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLESTRICTBOOTMODEL = 189;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLETRANSFER = 190;

  private static final int LAYOUT_NOKEYACTIVITYVEHILCEKEYSTUDY = 191;

  private static final int LAYOUT_NOKEYDIALOGNFCACTIVEREADING = 192;

  private static final int LAYOUT_NOKEYITEMINTELIGENTREVEW = 193;

  private static final int LAYOUT_NOKEYITEMTEXTVIEWARROW = 194;

  private static final int LAYOUT_NOKEYITEMVIPSERVICE = 195;

  /**
   * VEHICLEINFOITEMS at 196 and VEHICLEINFOITEMSSP at 197 are the last names of the run that began
   * at 1. Within that run, every value sorts by name against its neighbours.
   */
  private static final int LAYOUT_VEHICLEINFOITEMS = 196;

  private static final int LAYOUT_VEHICLEINFOITEMSSP = 197;

  /**
   * From 198 on, values no longer follow the name order of the earlier run. This FRAGMENT name
   * comes after VEHICLEINFOITEMSSP at 197, although the other FRAGMENT names occupy 13 to 35.
   * Lookups never depend on this order, only on each value being unique and matching its case
   * label.
   */
  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3RHINOS = 198;

  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3RHINOSCONDITION = 199;

  /**
   * Last value of internalGetViewDataBinding3: (200 - 1) / 50 = 3. In that helper, a default
   * returning null follows its case.
   */
  private static final int LAYOUT_FRAGMENTPROVEHICLECONTROLV3RHINOSHEAD = 200;

  /**
   * First value for internalGetViewDataBinding4: (201 - 1) / 50 = 4. Every value from 201 to 234
   * also gives 4.
   */
  private static final int LAYOUT_FRAGMENTVEHICLEEMPTYVIEWTIKA = 201;

  /**
   * Values 202 to 231 sort among themselves: NOKEYACTIVITY names, then NOKEYFRAGMENT, then
   * NOKEYLAYOUT. They do not sort against the first 197. By name, NOKEYACTIVITYACCOUNTMANAGE would
   * come before NOKEYACTIVITYADDNEWVEHICLE at 75 (C before D), yet it holds 202.
   */
  private static final int LAYOUT_NOKEYACTIVITYACCOUNTMANAGE = 202;

  private static final int LAYOUT_NOKEYACTIVITYBINDNEWEMAIL = 203;

  private static final int LAYOUT_NOKEYACTIVITYBINDNEWMOBILE = 204;

  private static final int LAYOUT_NOKEYACTIVITYBOOKACEDIT = 205;

  private static final int LAYOUT_NOKEYACTIVITYBOOKACLIST = 206;

  private static final int LAYOUT_NOKEYACTIVITYNFCSCHEMELAUNCHER = 207;

  private static final int LAYOUT_NOKEYACTIVITYSKINDETAIL = 208;

  private static final int LAYOUT_NOKEYACTIVITYSKINMAIN = 209;

  private static final int LAYOUT_NOKEYACTIVITYSKINMINE = 210;

  private static final int LAYOUT_NOKEYACTIVITYTIKALOGIN = 211;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLELIST = 212;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEMORESET = 213;

  private static final int LAYOUT_NOKEYACTIVITYVEHICLEQUICKSET = 214;

  private static final int LAYOUT_NOKEYFRAGMENTTIKABINDMOBILEINPUT = 215;

  private static final int LAYOUT_NOKEYFRAGMENTTIKABINDMOBILEVERIFYCODE = 216;

  private static final int LAYOUT_NOKEYFRAGMENTTIKALOGINEMAILPWD = 217;

  private static final int LAYOUT_NOKEYFRAGMENTTIKALOGININPUT = 218;

  private static final int LAYOUT_NOKEYFRAGMENTTIKALOGINVERIFYCODE = 219;

  private static final int LAYOUT_NOKEYFRAGMENTVEHICLEPRO = 220;

  private static final int LAYOUT_NOKEYLAYOUTHOMEPOPUP = 221;

  private static final int LAYOUT_NOKEYLAYOUTITEMACCOUNTMANAGE = 222;

  private static final int LAYOUT_NOKEYLAYOUTTHEMEMINELISTITEM = 223;

  private static final int LAYOUT_NOKEYLAYOUTTHEMESUGGESTLISTITEM = 224;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLELITEHEADER = 225;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLEPROCAR2DIMG = 226;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLEPROCOMMAND = 227;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLEPRODELETE = 228;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLEPROHEADER = 229;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLEPROLIVEVIEW = 230;

  private static final int LAYOUT_NOKEYLAYOUTVEHICLEPROSCROLL = 231;

  /**
   * The last three values go to ACTIVITY names. These would sort before every other prefix, yet
   * they come after the NOKEY names ending at 231. Values run without gaps from 1 to 234 and each
   * must be unique, so a new layout would take 235.
   */
  private static final int LAYOUT_ACTIVITYDEVELOPOPTION = 232;

  private static final int LAYOUT_ACTIVITYUPDATEBLEFIRMWARESUCCESS = 233;

  /**
   * 234 is the highest value and the number of constants, matching the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.sKeys. A value of 235 would still land in
   * helper 4, since (235 - 1) / 50 = 4, and so would any value up to 250. 251 gives 5, a
   * methodIndex getDataBinder does not test, so that layout would fall through to the final return
   * null.
   */
  private static final int LAYOUT_ACTIVITYVEHICLEMANAGELIST = 234;

  /**
   * Maps a layout id to a localized id from 1 to 234, and the initial capacity matches that count.
   * Any layout id missing from this table is treated as not handled by this mapper.
   */
  /**
   * The capacity of 234 gives one slot per constant, so filling the table needs no reallocation. A
   * smaller number would still work, since SparseIntArray grows on put, but with extra array
   * copying. Putting the same key twice keeps only the last value, so each layout id maps to
   * exactly one constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(234);

  static {
    // Each put uses the generated resource id as the key and the dense constant as the value. The
    // keys are whatever ids the resource compiler assigned, and this code relies on no range for
    // them. That is why a sparse map sits in front of the switches instead of an array indexed by
    // resource id. The switches then work on the small values 1 to 234.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_ble_create_bond_guide, LAYOUT_DIALOGBLECREATEBONDGUIDE);
    // SparseIntArray keeps its keys sorted and finds them by binary search. The puts follow the
    // constants' order, not the order of the resource ids, so a put may land mid-array and shift
    // later entries. That cost is paid once, while the class initializes. Each later lookup is a
    // binary search over the 234 keys.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_ble_permission_guide, LAYOUT_DIALOGBLEPERMISSIONGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_hint_text, LAYOUT_DIALOGHINTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_ota_must_update, LAYOUT_DIALOGOTAMUSTUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_ota_must_update_lite, LAYOUT_DIALOGOTAMUSTUPDATELITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_privacy_protection, LAYOUT_DIALOGPRIVACYPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_smartlock_page_leave_notify, LAYOUT_DIALOGSMARTLOCKPAGELEAVENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_smartlock_requirement_guide, LAYOUT_DIALOGSMARTLOCKREQUIREMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_vehicle_ble_connect_open_truck_page_leave_notify, LAYOUT_DIALOGVEHICLEBLECONNECTOPENTRUCKPAGELEAVENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_vehicle_bottom, LAYOUT_DIALOGVEHICLEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_vehicle_hint_text, LAYOUT_DIALOGVEHICLEHINTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.dialog_vehicle_strict_boot_page_leave_notify, LAYOUT_DIALOGVEHICLESTRICTBOOTPAGELEAVENOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_driving_data, LAYOUT_FRAGMENTDRIVINGDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_home_app_update, LAYOUT_FRAGMENTHOMEAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_lite_ota_upgrade, LAYOUT_FRAGMENTLITEOTAUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_lite_vehicle_home, LAYOUT_FRAGMENTLITEVEHICLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_bottom, LAYOUT_FRAGMENTPROVEHICLEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_air, LAYOUT_FRAGMENTPROVEHICLECONTROLAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_command, LAYOUT_FRAGMENTPROVEHICLECONTROLCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_command_pt, LAYOUT_FRAGMENTPROVEHICLECONTROLCOMMANDPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3, LAYOUT_FRAGMENTPROVEHICLECONTROLV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_head, LAYOUT_FRAGMENTPROVEHICLECONTROLV3HEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_pt, LAYOUT_FRAGMENTPROVEHICLECONTROLV3PT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_update_ota_lite_subscribe_status, LAYOUT_FRAGMENTUPDATEOTALITESUBSCRIBESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_update_ota_subscribe_cancel, LAYOUT_FRAGMENTUPDATEOTASUBSCRIBECANCEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_update_ota_subscribe_status, LAYOUT_FRAGMENTUPDATEOTASUBSCRIBESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_update_ota_subscribe_wiil, LAYOUT_FRAGMENTUPDATEOTASUBSCRIBEWIIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_control_air, LAYOUT_FRAGMENTVEHICLECONTROLAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_control_lite_head, LAYOUT_FRAGMENTVEHICLECONTROLLITEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_empty_view, LAYOUT_FRAGMENTVEHICLEEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_empty_view_pt, LAYOUT_FRAGMENTVEHICLEEMPTYVIEWPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_home, LAYOUT_FRAGMENTVEHICLEHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_home_header, LAYOUT_FRAGMENTVEHICLEHOMEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_select_list, LAYOUT_FRAGMENTVEHICLESELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vw_pro_vehicle, LAYOUT_FRAGMENTVWPROVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_child_vehicle_mode_list, LAYOUT_ITEMCHILDVEHICLEMODELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_guide_function, LAYOUT_ITEMGUIDEFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_honda_select_key, LAYOUT_ITEMHONDASELECTKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_inteligent_navigate, LAYOUT_ITEMINTELIGENTNAVIGATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_inteligent_revew, LAYOUT_ITEMINTELIGENTREVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_list_type, LAYOUT_ITEMLISTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_update_ota_firmware_detail, LAYOUT_ITEMUPDATEOTAFIRMWAREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_update_ota_record, LAYOUT_ITEMUPDATEOTARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_update_ota_subscribe_reader, LAYOUT_ITEMUPDATEOTASUBSCRIBEREADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_user_message_center, LAYOUT_ITEMUSERMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_vehicle_color_select, LAYOUT_ITEMVEHICLECOLORSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_vehicle_control_setting, LAYOUT_ITEMVEHICLECONTROLSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_vehicle_control_vip, LAYOUT_ITEMVEHICLECONTROLVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.item_vehicle_select_list, LAYOUT_ITEMVEHICLESELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_air_switch_command_view, LAYOUT_LAYOUTAIRSWITCHCOMMANDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_big_command_view, LAYOUT_LAYOUTBIGCOMMANDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_dialog_input_vin, LAYOUT_LAYOUTDIALOGINPUTVIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_dialog_input_vin2, LAYOUT_LAYOUTDIALOGINPUTVIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_input_vin_single, LAYOUT_LAYOUTINPUTVINSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_key_pair_vw_confirm_car, LAYOUT_LAYOUTKEYPAIRVWCONFIRMCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_key_pair_vw_finish, LAYOUT_LAYOUTKEYPAIRVWFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_key_pair_vw_ing, LAYOUT_LAYOUTKEYPAIRVWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_key_pair_vw_opening, LAYOUT_LAYOUTKEYPAIRVWOPENING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_lite_vehicle_cannot_use_v3, LAYOUT_LAYOUTLITEVEHICLECANNOTUSEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_ota_upgrade_fail, LAYOUT_LAYOUTOTAUPGRADEFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_ota_upgrade_success, LAYOUT_LAYOUTOTAUPGRADESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_pro_vehicle_cannot_use_v3, LAYOUT_LAYOUTPROVEHICLECANNOTUSEV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_rectangle_command_view_44, LAYOUT_LAYOUTRECTANGLECOMMANDVIEW44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_share_key_sms, LAYOUT_LAYOUTSHAREKEYSMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view, LAYOUT_LAYOUTSMALLCOMMANDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view_2, LAYOUT_LAYOUTSMALLCOMMANDVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view_44, LAYOUT_LAYOUTSMALLCOMMANDVIEW44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view_lite, LAYOUT_LAYOUTSMALLCOMMANDVIEWLITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view_pt, LAYOUT_LAYOUTSMALLCOMMANDVIEWPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view_pt2, LAYOUT_LAYOUTSMALLCOMMANDVIEWPT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_small_command_view_vwsdk, LAYOUT_LAYOUTSMALLCOMMANDVIEWVWSDK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_vehicle_smart_unlock_2, LAYOUT_LAYOUTVEHICLESMARTUNLOCK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.layout_vehicle_smart_unlock_2_vw, LAYOUT_LAYOUTVEHICLESMARTUNLOCK2VW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.mine_item_view, LAYOUT_MINEITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_add_new_vehicle, LAYOUT_NOKEYACTIVITYADDNEWVEHICLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_air_condition_setting, LAYOUT_NOKEYACTIVITYAIRCONDITIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_auto_test, LAYOUT_NOKEYACTIVITYAUTOTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_beginner_guide, LAYOUT_NOKEYACTIVITYBEGINNERGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_beginner_guide_finish, LAYOUT_NOKEYACTIVITYBEGINNERGUIDEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_beginner_guide_step, LAYOUT_NOKEYACTIVITYBEGINNERGUIDESTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_ble_connect, LAYOUT_NOKEYACTIVITYBLECONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_ble_doctor, LAYOUT_NOKEYACTIVITYBLEDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_brand_upgrade, LAYOUT_NOKEYACTIVITYBRANDUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_car_3d, LAYOUT_NOKEYACTIVITYCAR3D);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_choose_country_code, LAYOUT_NOKEYACTIVITYCHOOSECOUNTRYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_compon_list, LAYOUT_NOKEYACTIVITYCOMPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_contact_us, LAYOUT_NOKEYACTIVITYCONTACTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_control_timeout_setting, LAYOUT_NOKEYACTIVITYCONTROLTIMEOUTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_create_account_email, LAYOUT_NOKEYACTIVITYCREATEACCOUNTEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_custom_setting, LAYOUT_NOKEYACTIVITYCUSTOMSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_dark_mode_setting, LAYOUT_NOKEYACTIVITYDARKMODESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_develop_setting, LAYOUT_NOKEYACTIVITYDEVELOPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_driving_track2, LAYOUT_NOKEYACTIVITYDRIVINGTRACK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_driving_track_detail, LAYOUT_NOKEYACTIVITYDRIVINGTRACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_driving_track_detail_google, LAYOUT_NOKEYACTIVITYDRIVINGTRACKDETAILGOOGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_driving_track_list, LAYOUT_NOKEYACTIVITYDRIVINGTRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_email_change_password, LAYOUT_NOKEYACTIVITYEMAILCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_email_forgot_password, LAYOUT_NOKEYACTIVITYEMAILFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_get_vin, LAYOUT_NOKEYACTIVITYGETVIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_guide_comfortable_lock, LAYOUT_NOKEYACTIVITYGUIDECOMFORTABLELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_guide_pe_lock, LAYOUT_NOKEYACTIVITYGUIDEPELOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_guide_smart_lock, LAYOUT_NOKEYACTIVITYGUIDESMARTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_honda_key_generate_finish, LAYOUT_NOKEYACTIVITYHONDAKEYGENERATEFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_honda_select_key, LAYOUT_NOKEYACTIVITYHONDASELECTKEY);
    // If this layout's resource were renamed, this put, the tag string in case 105 and the key in
    // InnerLayoutIdLookup would all change with it. The constant could keep its name, since only
    // its value 105 connects these places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_quariria_web_view, LAYOUT_NOKEYACTIVITYINGEEKWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_best_practice, LAYOUT_NOKEYACTIVITYKEYBESTPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_for_cc_result, LAYOUT_NOKEYACTIVITYKEYPAIRFORCCRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_for_cc_start, LAYOUT_NOKEYACTIVITYKEYPAIRFORCCSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_guide, LAYOUT_NOKEYACTIVITYKEYPAIRGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_notice, LAYOUT_NOKEYACTIVITYKEYPAIRNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_result, LAYOUT_NOKEYACTIVITYKEYPAIRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_result_success, LAYOUT_NOKEYACTIVITYKEYPAIRRESULTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_key_pair_vw, LAYOUT_NOKEYACTIVITYKEYPAIRVW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_kydz_ti_developing, LAYOUT_NOKEYACTIVITYKYDZTIDEVELOPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_language_setting, LAYOUT_NOKEYACTIVITYLANGUAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_license_fragment, LAYOUT_NOKEYACTIVITYLICENSEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_key_generation_finish_to_learn, LAYOUT_NOKEYACTIVITYLITEKEYGENERATIONFINISHTOLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_key_to_learn, LAYOUT_NOKEYACTIVITYLITEKEYTOLEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_key_to_learn_fail, LAYOUT_NOKEYACTIVITYLITEKEYTOLEARNFAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_select_active_key, LAYOUT_NOKEYACTIVITYLITESELECTACTIVEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_select_brand, LAYOUT_NOKEYACTIVITYLITESELECTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_select_mode, LAYOUT_NOKEYACTIVITYLITESELECTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_vehicle_key_generation, LAYOUT_NOKEYACTIVITYLITEVEHICLEKEYGENERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_lite_vehicle_setting, LAYOUT_NOKEYACTIVITYLITEVEHICLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_love_key2, LAYOUT_NOKEYACTIVITYLOVEKEY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_love_key_buy, LAYOUT_NOKEYACTIVITYLOVEKEYBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_love_key_buy2, LAYOUT_NOKEYACTIVITYLOVEKEYBUY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_love_key_send2, LAYOUT_NOKEYACTIVITYLOVEKEYSEND2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_love_key_share_success, LAYOUT_NOKEYACTIVITYLOVEKEYSHARESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_nfc_buy, LAYOUT_NOKEYACTIVITYNFCBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_nfc_list, LAYOUT_NOKEYACTIVITYNFCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_nokey_login, LAYOUT_NOKEYACTIVITYNOKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_nokey_main, LAYOUT_NOKEYACTIVITYNOKEYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_nokey_mine, LAYOUT_NOKEYACTIVITYNOKEYMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_payment_reslut, LAYOUT_NOKEYACTIVITYPAYMENTRESLUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_qr_scan, LAYOUT_NOKEYACTIVITYQRSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_server_upgrade, LAYOUT_NOKEYACTIVITYSERVERUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_setting_yuanche_key_auto_lock, LAYOUT_NOKEYACTIVITYSETTINGYUANCHEKEYAUTOLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_share_key, LAYOUT_NOKEYACTIVITYSHAREKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_simple_webview, LAYOUT_NOKEYACTIVITYSIMPLEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_smart_function_finish, LAYOUT_NOKEYACTIVITYSMARTFUNCTIONFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_smart_guide_web, LAYOUT_NOKEYACTIVITYSMARTGUIDEWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_update_ota_check_version, LAYOUT_NOKEYACTIVITYUPDATEOTACHECKVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_update_ota_record, LAYOUT_NOKEYACTIVITYUPDATEOTARECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_update_ota_subscribe, LAYOUT_NOKEYACTIVITYUPDATEOTASUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_update_ota_subscribe_lite, LAYOUT_NOKEYACTIVITYUPDATEOTASUBSCRIBELITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_edit_nickname, LAYOUT_NOKEYACTIVITYUSEREDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_intelligent_service, LAYOUT_NOKEYACTIVITYUSERINTELLIGENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_message_center, LAYOUT_NOKEYACTIVITYUSERMESSAGECENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_settin_app_version_check, LAYOUT_NOKEYACTIVITYUSERSETTINAPPVERSIONCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_setting, LAYOUT_NOKEYACTIVITYUSERSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_setting_app_update, LAYOUT_NOKEYACTIVITYUSERSETTINGAPPUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_un_regist, LAYOUT_NOKEYACTIVITYUSERUNREGIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_user_un_regist_success, LAYOUT_NOKEYACTIVITYUSERUNREGISTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_bind_lite_hint, LAYOUT_NOKEYACTIVITYVEHICLEBINDLITEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_bind_lite_key, LAYOUT_NOKEYACTIVITYVEHICLEBINDLITEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_boot_model, LAYOUT_NOKEYACTIVITYVEHICLEBOOTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_change_color, LAYOUT_NOKEYACTIVITYVEHICLECHANGECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_google_map, LAYOUT_NOKEYACTIVITYVEHICLEGOOGLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_honda_key_generate_hint, LAYOUT_NOKEYACTIVITYVEHICLEHONDAKEYGENERATEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_info, LAYOUT_NOKEYACTIVITYVEHICLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_jwxk, LAYOUT_NOKEYACTIVITYVEHICLEJWXK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_map, LAYOUT_NOKEYACTIVITYVEHICLEMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_normal_boot_model, LAYOUT_NOKEYACTIVITYVEHICLENORMALBOOTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_offline_doctor, LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_offline_doctor_result, LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEDOCTORRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_offline_guide, LAYOUT_NOKEYACTIVITYVEHICLEOFFLINEGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_seat_steering_wheel, LAYOUT_NOKEYACTIVITYVEHICLESEATSTEERINGWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_select_model, LAYOUT_NOKEYACTIVITYVEHICLESELECTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_select_model_for_bind, LAYOUT_NOKEYACTIVITYVEHICLESELECTMODELFORBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_select_series, LAYOUT_NOKEYACTIVITYVEHICLESELECTSERIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_set_vehicle_name, LAYOUT_NOKEYACTIVITYVEHICLESETVEHICLENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_setting, LAYOUT_NOKEYACTIVITYVEHICLESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_setting_channel, LAYOUT_NOKEYACTIVITYVEHICLESETTINGCHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_setting_unbind_success, LAYOUT_NOKEYACTIVITYVEHICLESETTINGUNBINDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_setting_unbind_verify, LAYOUT_NOKEYACTIVITYVEHICLESETTINGUNBINDVERIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_share_key_record, LAYOUT_NOKEYACTIVITYVEHICLESHAREKEYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_share_qrcode, LAYOUT_NOKEYACTIVITYVEHICLESHAREQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_share_receive_result, LAYOUT_NOKEYACTIVITYVEHICLESHARERECEIVERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_share_success, LAYOUT_NOKEYACTIVITYVEHICLESHARESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom, LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom_hint, LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom_success, LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_custom_success_vw, LAYOUT_NOKEYACTIVITYVEHICLESMARTCUSTOMSUCCESSVW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_lock, LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_lock_v2, LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCKV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_lock_vw, LAYOUT_NOKEYACTIVITYVEHICLESMARTLOCKVW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_smart_unlock_custom, LAYOUT_NOKEYACTIVITYVEHICLESMARTUNLOCKCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_strict_boot_model, LAYOUT_NOKEYACTIVITYVEHICLESTRICTBOOTMODEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_transfer, LAYOUT_NOKEYACTIVITYVEHICLETRANSFER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehilce_key_study, LAYOUT_NOKEYACTIVITYVEHILCEKEYSTUDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_dialog_nfc_active_reading, LAYOUT_NOKEYDIALOGNFCACTIVEREADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_item_inteligent_revew, LAYOUT_NOKEYITEMINTELIGENTREVEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_item_textview_arrow, LAYOUT_NOKEYITEMTEXTVIEWARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_item_vip_service, LAYOUT_NOKEYITEMVIPSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.vehicle_info_items, LAYOUT_VEHICLEINFOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.vehicle_info_items_sp, LAYOUT_VEHICLEINFOITEMSSP);
    // These three puts give the values 198 to 200, the last cases of internalGetViewDataBinding3.
    // Placing them here, outside name order, has no effect on lookups. SparseIntArray orders
    // entries by key, the resource id, whatever the put order.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_rhinos, LAYOUT_FRAGMENTPROVEHICLECONTROLV3RHINOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_rhinos_condition, LAYOUT_FRAGMENTPROVEHICLECONTROLV3RHINOSCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_rhinos_head, LAYOUT_FRAGMENTPROVEHICLECONTROLV3RHINOSHEAD);
    // First put for the range 201 to 234, handled by internalGetViewDataBinding4. Every layout
    // added to that helper needs a put in this block. Otherwise its resource id misses the table,
    // and getDataBinder returns null before any tag is read.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.fragment_vehicle_empty_view_tika, LAYOUT_FRAGMENTVEHICLEEMPTYVIEWTIKA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_account_manage, LAYOUT_NOKEYACTIVITYACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_bind_new_email, LAYOUT_NOKEYACTIVITYBINDNEWEMAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_bind_new_mobile, LAYOUT_NOKEYACTIVITYBINDNEWMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_book_ac_edit, LAYOUT_NOKEYACTIVITYBOOKACEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_book_ac_list, LAYOUT_NOKEYACTIVITYBOOKACLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_nfc_scheme_launcher, LAYOUT_NOKEYACTIVITYNFCSCHEMELAUNCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_skin_detail, LAYOUT_NOKEYACTIVITYSKINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_skin_main, LAYOUT_NOKEYACTIVITYSKINMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_skin_mine, LAYOUT_NOKEYACTIVITYSKINMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_tika_login, LAYOUT_NOKEYACTIVITYTIKALOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_list, LAYOUT_NOKEYACTIVITYVEHICLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_more_set, LAYOUT_NOKEYACTIVITYVEHICLEMORESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_activity_vehicle_quick_set, LAYOUT_NOKEYACTIVITYVEHICLEQUICKSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_fragment_tika_bind_mobile_input, LAYOUT_NOKEYFRAGMENTTIKABINDMOBILEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_fragment_tika_bind_mobile_verify_code, LAYOUT_NOKEYFRAGMENTTIKABINDMOBILEVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_fragment_tika_login_email_pwd, LAYOUT_NOKEYFRAGMENTTIKALOGINEMAILPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_fragment_tika_login_input, LAYOUT_NOKEYFRAGMENTTIKALOGININPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_fragment_tika_login_verify_code, LAYOUT_NOKEYFRAGMENTTIKALOGINVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_fragment_vehicle_pro, LAYOUT_NOKEYFRAGMENTVEHICLEPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_home_popup, LAYOUT_NOKEYLAYOUTHOMEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_item_account_manage, LAYOUT_NOKEYLAYOUTITEMACCOUNTMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_theme_mine_list_item, LAYOUT_NOKEYLAYOUTTHEMEMINELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_theme_suggest_list_item, LAYOUT_NOKEYLAYOUTTHEMESUGGESTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_lite_header, LAYOUT_NOKEYLAYOUTVEHICLELITEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_car_2d_img, LAYOUT_NOKEYLAYOUTVEHICLEPROCAR2DIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_command, LAYOUT_NOKEYLAYOUTVEHICLEPROCOMMAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_delete, LAYOUT_NOKEYLAYOUTVEHICLEPRODELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_header, LAYOUT_NOKEYLAYOUTVEHICLEPROHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_live_view, LAYOUT_NOKEYLAYOUTVEHICLEPROLIVEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_scroll, LAYOUT_NOKEYLAYOUTVEHICLEPROSCROLL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.activity_develop_option, LAYOUT_ACTIVITYDEVELOPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.activity_update_ble_firmware_success, LAYOUT_ACTIVITYUPDATEBLEFIRMWARESUCCESS);
    // Last of 234 puts, one per constant. If a layout's put were left out, getDataBinder would
    // return null for that layout. getLayoutId would still resolve its tag through
    // InnerLayoutIdLookup, because the two tables are filled separately.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.quariria.nokey.R.layout.activity_vehicle_manage_list, LAYOUT_ACTIVITYVEHICLEMANAGELIST);
  }


  // Maps a layout id to its generated binding implementation, validating the layout tag for each id.
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    // internalId is the dense value from INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder calls this
    // helper only when (internalId - 1) / 50 is 0. So from that caller the value is always between
    // 1 and 50, and the tag is already known not to be null.
    switch(internalId) {
      // Example path: a view inflated from dialog_ble_create_bond_guide has its resource id mapped
      // to 1 by the first put. Then (1 - 1) / 50 = 0 selects this helper. This case accepts the
      // view only if its tag is exactly "layout/dialog_ble_create_bond_guide_0".
      case 1: {
        // equals is called on the string literal, not on the tag. A tag of another type, an
        // Integer for instance, therefore compares false and ends in the exception below rather
        // than a ClassCastException. The comparison is exact and case-sensitive, with no trimming
        // or prefix matching.
        if ("layout/dialog_ble_create_bond_guide_0".equals(tag)) {
          return new DialogBleCreateBondGuideBindingImpl(component, view);
        }
        // Each case either returns or throws, so no case falls through into the next, even though
        // the blocks have no break. The message joins the received tag with +, which converts it
        // through String.valueOf, so any tag object prints through its toString.
        throw new IllegalArgumentException("The tag for dialog_ble_create_bond_guide is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/dialog_ble_permission_guide_0".equals(tag)) {
          return new DialogBlePermissionGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_ble_permission_guide is invalid. Received: " + tag);
      }
      // The string compared here is also a key in InnerLayoutIdLookup. If it were edited in only
      // one of the two places, getLayoutId would find the layout under one text while this case
      // accepted views tagged only with the other.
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
      // A long resource name changes nothing here. The expected tag is the whole name between
      // "layout/" and "_0", compared in a single equals call.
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
      // Cases 30 and 31 show why the comparison must be exact.
      // "layout/fragment_vehicle_empty_view_0" and "layout/fragment_vehicle_empty_view_pt_0" share
      // their opening text, so a prefix test would let one layout's tag pass the other's case.
      // Case 201 in internalGetViewDataBinding4 holds a third variant of the same name.
      case 30: {
        if ("layout/fragment_vehicle_empty_view_0".equals(tag)) {
          return new FragmentVehicleEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_empty_view is invalid. Received: " + tag);
      }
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
      // Item layouts are checked exactly like dialogs, fragments and activities. The switch draws
      // no line by kind of layout, only by the dense value.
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
      // Last case of this helper. The value 51 belongs to internalGetViewDataBinding1, so moving
      // this layout to 51 would also mean moving its block into that helper.
      case 50: {
        if ("layout/layout_air_switch_command_view_0".equals(tag)) {
          return new LayoutAirSwitchCommandViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_air_switch_command_view is invalid. Received: " + tag);
      }
    }
    // Reached only for a value outside 1 to 50, since every case ends in a return or a throw.
    // getDataBinder passes this null on unchanged as its own result.
    return null;
  }



        // Creates the binding for layout ids 51 to 100 after checking the root view's tag.
        private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
                View view, int internalId, Object tag) {
            // Same contract as internalGetViewDataBinding0, for values 51 to 100. getDataBinder
            // arrives here when (internalId - 1) / 50 is 1. Each case returns its binding, or
            // throws if the tag is wrong.
            switch(internalId) {
                // Example: a dense value of 51 gives (51 - 1) / 50 = 1, so getDataBinder calls
                // this helper. The tag must then read "layout/layout_big_command_view_0". The
                // repeated word "layout" comes from the resource name itself starting with
                // layout_.
                case 51: {
                    if ("layout/layout_big_command_view_0".equals(tag)) {
                        return new LayoutBigCommandViewBindingImpl(component, view);
                    }
                    // As in the first helper, a wrong tag ends in IllegalArgumentException. The
                    // message names the layout this case expected, here layout_big_command_view,
                    // followed by the tag actually found, which helps tell a misrouted view from a
                    // mistagged one.
                    throw new IllegalArgumentException("The tag for layout_big_command_view is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/layout_dialog_input_vin_0".equals(tag)) {
                        return new LayoutDialogInputVinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_input_vin is invalid. Received: " + tag);
                }
                // Case 52 expects "layout/layout_dialog_input_vin_0" and this case expects
                // "layout/layout_dialog_input_vin2_0". The final "_0" is added after the whole
                // resource name, so the 2 stays part of the name and each view matches only its
                // own case.
                case 53: {
                    if ("layout/layout_dialog_input_vin2_0".equals(tag)) {
                        return new LayoutDialogInputVin2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_dialog_input_vin2 is invalid. Received: " + tag);
                }
                case 54: {
                    if ("layout/layout_input_vin_single_0".equals(tag)) {
                        return new LayoutInputVinSingleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_input_vin_single is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/layout_key_pair_vw_confirm_car_0".equals(tag)) {
                        return new LayoutKeyPairVwConfirmCarBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_confirm_car is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/layout_key_pair_vw_finish_0".equals(tag)) {
                        return new LayoutKeyPairVwFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_finish is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/layout_key_pair_vw_ing_0".equals(tag)) {
                        return new LayoutKeyPairVwIngBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_ing is invalid. Received: " + tag);
                }
                case 58: {
                    if ("layout/layout_key_pair_vw_opening_0".equals(tag)) {
                        return new LayoutKeyPairVwOpeningBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_key_pair_vw_opening is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/layout_lite_vehicle_cannot_use_v3_0".equals(tag)) {
                        return new LayoutLiteVehicleCannotUseV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_lite_vehicle_cannot_use_v3 is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/layout_ota_upgrade_fail_0".equals(tag)) {
                        return new LayoutOtaUpgradeFailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ota_upgrade_fail is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/layout_ota_upgrade_success_0".equals(tag)) {
                        return new LayoutOtaUpgradeSuccessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_ota_upgrade_success is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/layout_pro_vehicle_cannot_use_v3_0".equals(tag)) {
                        return new LayoutProVehicleCannotUseV3BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_pro_vehicle_cannot_use_v3 is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/layout_rectangle_command_view_44_0".equals(tag)) {
                        return new LayoutRectangleCommandView44BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_rectangle_command_view_44 is invalid. Received: " + tag);
                }
                case 64: {
                    if ("layout/layout_share_key_sms_0".equals(tag)) {
                        return new LayoutShareKeySmsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_share_key_sms is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/layout_small_command_view_0".equals(tag)) {
                        return new LayoutSmallCommandViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view is invalid. Received: " + tag);
                }
                // The resource name layout_small_command_view_2 already ends in _2, so its tag
                // ends in "_2_0". Case 65 expects "layout/layout_small_command_view_0". The two
                // strings differ, so neither layout's view passes the other's check.
                case 66: {
                    if ("layout/layout_small_command_view_2_0".equals(tag)) {
                        return new LayoutSmallCommandView2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_2 is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/layout_small_command_view_44_0".equals(tag)) {
                        return new LayoutSmallCommandView44BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_44 is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/layout_small_command_view_lite_0".equals(tag)) {
                        return new LayoutSmallCommandViewLiteBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_lite is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/layout_small_command_view_pt_0".equals(tag)) {
                        return new LayoutSmallCommandViewPtBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_pt is invalid. Received: " + tag);
                }
                case 70: {
                    if ("layout/layout_small_command_view_pt2_0".equals(tag)) {
                        return new LayoutSmallCommandViewPt2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_pt2 is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/layout_small_command_view_vwsdk_0".equals(tag)) {
                        return new LayoutSmallCommandViewVwsdkBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_small_command_view_vwsdk is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/layout_vehicle_smart_unlock_2_0".equals(tag)) {
                        return new LayoutVehicleSmartUnlock2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vehicle_smart_unlock_2 is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/layout_vehicle_smart_unlock_2_vw_0".equals(tag)) {
                        return new LayoutVehicleSmartUnlock2VwBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vehicle_smart_unlock_2_vw is invalid. Received: " + tag);
                }
                case 74: {
                    if ("layout/mine_item_view_0".equals(tag)) {
                        return new MineItemViewBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for mine_item_view is invalid. Received: " + tag);
                }
                // 75 is the first NOKEY layout: (75 - 1) / 50 = 1. The NOKEY layouts start in this
                // helper and continue through internalGetViewDataBinding2 and
                // internalGetViewDataBinding3, up to 195.
                case 75: {
                    if ("layout/nokey_activity_add_new_vehicle_0".equals(tag)) {
                        return new NokeyActivityAddNewVehicleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_add_new_vehicle is invalid. Received: " + tag);
                }
                case 76: {
                    if ("layout/nokey_activity_air_condition_setting_0".equals(tag)) {
                        return new NokeyActivityAirConditionSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_air_condition_setting is invalid. Received: " + tag);
                }
                case 77: {
                    if ("layout/nokey_activity_auto_test_0".equals(tag)) {
                        return new NokeyActivityAutoTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_auto_test is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/nokey_activity_beginner_guide_0".equals(tag)) {
                        return new NokeyActivityBeginnerGuideBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_beginner_guide is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/nokey_activity_beginner_guide_finish_0".equals(tag)) {
                        return new NokeyActivityBeginnerGuideFinishBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_beginner_guide_finish is invalid. Received: " + tag);
                }
                case 80: {
                    if ("layout/nokey_activity_beginner_guide_step_0".equals(tag)) {
                        return new NokeyActivityBeginnerGuideStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_beginner_guide_step is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/nokey_activity_ble_connect_0".equals(tag)) {
                        return new NokeyActivityBleConnectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_ble_connect is invalid. Received: " + tag);
                }
                case 82: {
                    if ("layout/nokey_activity_ble_doctor_0".equals(tag)) {
                        return new NokeyActivityBleDoctorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_ble_doctor is invalid. Received: " + tag);
                }
                case 83: {
                    if ("layout/nokey_activity_brand_upgrade_0".equals(tag)) {
                        return new NokeyActivityBrandUpgradeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_brand_upgrade is invalid. Received: " + tag);
                }
                case 84: {
                    if ("layout/nokey_activity_car_3d_0".equals(tag)) {
                        return new NokeyActivityCar3dBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_car_3d is invalid. Received: " + tag);
                }
                case 85: {
                    if ("layout/nokey_activity_choose_country_code_0".equals(tag)) {
                        return new NokeyActivityChooseCountryCodeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_choose_country_code is invalid. Received: " + tag);
                }
                case 86: {
                    if ("layout/nokey_activity_compon_list_0".equals(tag)) {
                        return new NokeyActivityComponListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_compon_list is invalid. Received: " + tag);
                }
                case 87: {
                    if ("layout/nokey_activity_contact_us_0".equals(tag)) {
                        return new NokeyActivityContactUsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_contact_us is invalid. Received: " + tag);
                }
                case 88: {
                    if ("layout/nokey_activity_control_timeout_setting_0".equals(tag)) {
                        return new NokeyActivityControlTimeoutSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_control_timeout_setting is invalid. Received: " + tag);
                }
                case 89: {
                    if ("layout/nokey_activity_create_account_email_0".equals(tag)) {
                        return new NokeyActivityCreateAccountEmailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_create_account_email is invalid. Received: " + tag);
                }
                case 90: {
                    if ("layout/nokey_activity_custom_setting_0".equals(tag)) {
                        return new NokeyActivityCustomSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_custom_setting is invalid. Received: " + tag);
                }
                case 91: {
                    if ("layout/nokey_activity_dark_mode_setting_0".equals(tag)) {
                        return new NokeyActivityDarkModeSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_dark_mode_setting is invalid. Received: " + tag);
                }
                case 92: {
                    if ("layout/nokey_activity_develop_setting_0".equals(tag)) {
                        return new NokeyActivityDevelopSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_develop_setting is invalid. Received: " + tag);
                }
                case 93: {
                    if ("layout/nokey_activity_driving_track2_0".equals(tag)) {
                        return new NokeyActivityDrivingTrack2BindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track2 is invalid. Received: " + tag);
                }
                case 94: {
                    if ("layout/nokey_activity_driving_track_detail_0".equals(tag)) {
                        return new NokeyActivityDrivingTrackDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track_detail is invalid. Received: " + tag);
                }
                case 95: {
                    if ("layout/nokey_activity_driving_track_detail_google_0".equals(tag)) {
                        return new NokeyActivityDrivingTrackDetailGoogleBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track_detail_google is invalid. Received: " + tag);
                }
                case 96: {
                    if ("layout/nokey_activity_driving_track_list_0".equals(tag)) {
                        return new NokeyActivityDrivingTrackListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_driving_track_list is invalid. Received: " + tag);
                }
                case 97: {
                    if ("layout/nokey_activity_email_change_password_0".equals(tag)) {
                        return new NokeyActivityEmailChangePasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_email_change_password is invalid. Received: " + tag);
                }
                case 98: {
                    if ("layout/nokey_activity_email_forgot_password_0".equals(tag)) {
                        return new NokeyActivityEmailForgotPasswordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_email_forgot_password is invalid. Received: " + tag);
                }
                case 99: {
                    if ("layout/nokey_activity_get_vin_0".equals(tag)) {
                        return new NokeyActivityGetVinBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_get_vin is invalid. Received: " + tag);
                }
                // Last case of this helper: (100 - 1) / 50 = 1. The value 101 already belongs to
                // internalGetViewDataBinding2.
                case 100: {
                    if ("layout/nokey_activity_guide_comfortable_lock_0".equals(tag)) {
                        return new NokeyActivityGuideComfortableLockBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for nokey_activity_guide_comfortable_lock is invalid. Received: " + tag);
                }
            }
            // Reached only for a value outside 51 to 100. This switch has no default label, so the
            // null comes from this statement after the switch.
            return null;
        }



  // Maps a layout id to the generated binding class for that layout, checking the tag first.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
        View view, int internalId, Object tag) {
    // Covers values 101 to 150. getDataBinder selects it when (internalId - 1) / 50 equals 2.
    switch(internalId) {
      // Example: 101 gives (101 - 1) / 50 = 2, so this is the first case in this helper. It needs
      // the tag "layout/nokey_activity_guide_pe_lock_0".
      case 101: {
        if ("layout/nokey_activity_guide_pe_lock_0".equals(tag)) {
          return new NokeyActivityGuidePeLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_guide_pe_lock is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/nokey_activity_guide_smart_lock_0".equals(tag)) {
          return new NokeyActivityGuideSmartLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_guide_smart_lock is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/nokey_activity_honda_key_generate_finish_0".equals(tag)) {
          return new NokeyActivityHondaKeyGenerateFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_honda_key_generate_finish is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/nokey_activity_honda_select_key_0".equals(tag)) {
          return new NokeyActivityHondaSelectKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_honda_select_key is invalid. Received: " + tag);
      }
      // Only the number links this case to its constant, which is named differently. The put sends
      // this layout's resource id to 105, and the tag checked here is built from the resource
      // name, the same text used as its key in InnerLayoutIdLookup.
      case 105: {
        if ("layout/nokey_activity_quariria_web_view_0".equals(tag)) {
          return new NokeyActivityQuaririaWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_quariria_web_view is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/nokey_activity_key_best_practice_0".equals(tag)) {
          return new NokeyActivityKeyBestPracticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_best_practice is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/nokey_activity_key_pair_for_cc_result_0".equals(tag)) {
          return new NokeyActivityKeyPairForCcResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_for_cc_result is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/nokey_activity_key_pair_for_cc_start_0".equals(tag)) {
          return new NokeyActivityKeyPairForCcStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_for_cc_start is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/nokey_activity_key_pair_guide_0".equals(tag)) {
          return new NokeyActivityKeyPairGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_guide is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/nokey_activity_key_pair_notice_0".equals(tag)) {
          return new NokeyActivityKeyPairNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_notice is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/nokey_activity_key_pair_result_0".equals(tag)) {
          return new NokeyActivityKeyPairResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_result is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/nokey_activity_key_pair_result_success_0".equals(tag)) {
          return new NokeyActivityKeyPairResultSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_result_success is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/nokey_activity_key_pair_vw_0".equals(tag)) {
          return new NokeyActivityKeyPairVwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_key_pair_vw is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/nokey_activity_kydz_ti_developing_0".equals(tag)) {
          return new NokeyActivityKydzTiDevelopingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_kydz_ti_developing is invalid. Received: " + tag);
      }
      case 115: {
        if ("layout/nokey_activity_language_setting_0".equals(tag)) {
          return new NokeyActivityLanguageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_language_setting is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/nokey_activity_license_fragment_0".equals(tag)) {
          return new NokeyActivityLicenseFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_license_fragment is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/nokey_activity_lite_key_generation_finish_to_learn_0".equals(tag)) {
          return new NokeyActivityLiteKeyGenerationFinishToLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_key_generation_finish_to_learn is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/nokey_activity_lite_key_to_learn_0".equals(tag)) {
          return new NokeyActivityLiteKeyToLearnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_key_to_learn is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/nokey_activity_lite_key_to_learn_fail_0".equals(tag)) {
          return new NokeyActivityLiteKeyToLearnFailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_key_to_learn_fail is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/nokey_activity_lite_select_active_key_0".equals(tag)) {
          return new NokeyActivityLiteSelectActiveKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_select_active_key is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/nokey_activity_lite_select_brand_0".equals(tag)) {
          return new NokeyActivityLiteSelectBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_select_brand is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/nokey_activity_lite_select_mode_0".equals(tag)) {
          return new NokeyActivityLiteSelectModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_select_mode is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/nokey_activity_lite_vehicle_key_generation_0".equals(tag)) {
          return new NokeyActivityLiteVehicleKeyGenerationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_vehicle_key_generation is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/nokey_activity_lite_vehicle_setting_0".equals(tag)) {
          return new NokeyActivityLiteVehicleSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_lite_vehicle_setting is invalid. Received: " + tag);
      }
      // 125 is the first of three layouts at 125 to 127. Their tags end in "key2_0", "key_buy_0"
      // and "key_buy2_0", differing only near the end. Exact equals keeps each on its own case.
      case 125: {
        if ("layout/nokey_activity_love_key2_0".equals(tag)) {
          return new NokeyActivityLoveKey2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key2 is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/nokey_activity_love_key_buy_0".equals(tag)) {
          return new NokeyActivityLoveKeyBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_buy is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/nokey_activity_love_key_buy2_0".equals(tag)) {
          return new NokeyActivityLoveKeyBuy2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_buy2 is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/nokey_activity_love_key_send2_0".equals(tag)) {
          return new NokeyActivityLoveKeySend2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_send2 is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/nokey_activity_love_key_share_success_0".equals(tag)) {
          return new NokeyActivityLoveKeyShareSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_love_key_share_success is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/nokey_activity_nfc_buy_0".equals(tag)) {
          return new NokeyActivityNfcBuyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nfc_buy is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/nokey_activity_nfc_list_0".equals(tag)) {
          return new NokeyActivityNfcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nfc_list is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/nokey_activity_nokey_login_0".equals(tag)) {
          return new NokeyActivityNokeyLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nokey_login is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/nokey_activity_nokey_main_0".equals(tag)) {
          return new NokeyActivityNokeyMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nokey_main is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/nokey_activity_nokey_mine_0".equals(tag)) {
          return new NokeyActivityNokeyMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nokey_mine is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/nokey_activity_payment_reslut_0".equals(tag)) {
          return new NokeyActivityPaymentReslutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_payment_reslut is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/nokey_activity_qr_scan_0".equals(tag)) {
          return new NokeyActivityQrScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_qr_scan is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/nokey_activity_server_upgrade_0".equals(tag)) {
          return new NokeyActivityServerUpgradeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_server_upgrade is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/nokey_activity_setting_yuanche_key_auto_lock_0".equals(tag)) {
          return new NokeyActivitySettingYuancheKeyAutoLockBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_setting_yuanche_key_auto_lock is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/nokey_activity_share_key_0".equals(tag)) {
          return new NokeyActivityShareKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_share_key is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/nokey_activity_simple_webview_0".equals(tag)) {
          return new NokeyActivitySimpleWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_simple_webview is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/nokey_activity_smart_function_finish_0".equals(tag)) {
          return new NokeyActivitySmartFunctionFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_smart_function_finish is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/nokey_activity_smart_guide_web_0".equals(tag)) {
          return new NokeyActivitySmartGuideWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_smart_guide_web is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/nokey_activity_update_ota_check_version_0".equals(tag)) {
          return new NokeyActivityUpdateOtaCheckVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_check_version is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/nokey_activity_update_ota_record_0".equals(tag)) {
          return new NokeyActivityUpdateOtaRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_record is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/nokey_activity_update_ota_subscribe_0".equals(tag)) {
          return new NokeyActivityUpdateOtaSubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_subscribe is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/nokey_activity_update_ota_subscribe_lite_0".equals(tag)) {
          return new NokeyActivityUpdateOtaSubscribeLiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_update_ota_subscribe_lite is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/nokey_activity_user_edit_nickname_0".equals(tag)) {
          return new NokeyActivityUserEditNicknameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_edit_nickname is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/nokey_activity_user_intelligent_service_0".equals(tag)) {
          return new NokeyActivityUserIntelligentServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_intelligent_service is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/nokey_activity_user_message_center_0".equals(tag)) {
          return new NokeyActivityUserMessageCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_message_center is invalid. Received: " + tag);
      }
      // Last case of this helper: (150 - 1) / 50 = 2. The value 151 goes to
      // internalGetViewDataBinding3.
      case 150: {
        if ("layout/nokey_activity_user_settin_app_version_check_0".equals(tag)) {
          return new NokeyActivityUserSettinAppVersionCheckBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_user_settin_app_version_check is invalid. Received: " + tag);
      }
    }
    // Reached only for a value outside 101 to 150. getDataBinder returns the null as it is.
    return null;
  }



  /**
   * Handles localized ids 151 to 200, the fourth block of the split. The id alone picks the binding
   * class, and the view tag must then agree with it. Any id outside this range returns null rather
   * than throwing, so a wrong helper choice fails silently.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // localizedLayoutId is the same dense value that the first three helpers call internalId. When
    // getDataBinder is the caller, it lies between 151 and 200.
    switch(localizedLayoutId) {
      // Example: 151 gives (151 - 1) / 50 = 3, so this helper is called, and the tag must be
      // "layout/nokey_activity_user_setting_0". The tag for case 152 starts with the same text, so
      // again only an exact match separates the two.
      case 151: {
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
      // Cases 196 and 197 close the part of the range whose values follow name order. The cases
      // after them are for layouts numbered later, starting at 198.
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
      // 198 to 200 are the only later-numbered values that fall in this helper. Since (198 - 1) /
      // 50 = 3, they belong here and not in internalGetViewDataBinding4, which starts at 201.
      case 198: {
        if ("layout/fragment_pro_vehicle_control_v3_rhinos_0".equals(tag)) {
          return new FragmentProVehicleControlV3RhinosBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_v3_rhinos is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_pro_vehicle_control_v3_rhinos_condition_0".equals(tag)) {
          return new FragmentProVehicleControlV3RhinosConditionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_v3_rhinos_condition is invalid. Received: " + tag);
      }
      // Last case of this helper: (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/fragment_pro_vehicle_control_v3_rhinos_head_0".equals(tag)) {
          return new FragmentProVehicleControlV3RhinosHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pro_vehicle_control_v3_rhinos_head is invalid. Received: " + tag);
      }
      // Unlike the first three helpers, this switch ends in a default label. The effect is the
      // same: null for any value outside 151 to 200.
      default:
        return null;
    }
  }

  /**
   * Handles localized ids 201 to 234, the layouts added after the first 200.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int localizedLayoutId,
      Object tag) {
    // Covers 201 to 234, selected by getDataBinder when (localizedLayoutId - 1) / 50 is 4. Values
    // 235 to 250 would also reach here. A new layout numbered up to 250 therefore needs a new case
    // in this switch, plus its constant and its two puts.
    switch(localizedLayoutId) {
      // Example: 201 gives (201 - 1) / 50 = 4. The tag must be this layout's resource name between
      // "layout/" and "_0". Cases 30 and 31 in internalGetViewDataBinding0 hold the two other
      // variants of the same name.
      case 201: {
        if ("layout/fragment_vehicle_empty_view_tika_0".equals(tag)) {
          return new FragmentVehicleEmptyViewTikaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_vehicle_empty_view_tika is invalid. Received: " + tag);
      }
      case 202: {
        if ("layout/nokey_activity_account_manage_0".equals(tag)) {
          return new NokeyActivityAccountManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_account_manage is invalid. Received: " + tag);
      }
      case 203: {
        if ("layout/nokey_activity_bind_new_email_0".equals(tag)) {
          return new NokeyActivityBindNewEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_bind_new_email is invalid. Received: " + tag);
      }
      case 204: {
        if ("layout/nokey_activity_bind_new_mobile_0".equals(tag)) {
          return new NokeyActivityBindNewMobileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_bind_new_mobile is invalid. Received: " + tag);
      }
      case 205: {
        if ("layout/nokey_activity_book_ac_edit_0".equals(tag)) {
          return new NokeyActivityBookAcEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_book_ac_edit is invalid. Received: " + tag);
      }
      case 206: {
        if ("layout/nokey_activity_book_ac_list_0".equals(tag)) {
          return new NokeyActivityBookAcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_book_ac_list is invalid. Received: " + tag);
      }
      case 207: {
        if ("layout/nokey_activity_nfc_scheme_launcher_0".equals(tag)) {
          return new NokeyActivityNfcSchemeLauncherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_nfc_scheme_launcher is invalid. Received: " + tag);
      }
      case 208: {
        if ("layout/nokey_activity_skin_detail_0".equals(tag)) {
          return new NokeyActivitySkinDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_skin_detail is invalid. Received: " + tag);
      }
      case 209: {
        if ("layout/nokey_activity_skin_main_0".equals(tag)) {
          return new NokeyActivitySkinMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_skin_main is invalid. Received: " + tag);
      }
      case 210: {
        if ("layout/nokey_activity_skin_mine_0".equals(tag)) {
          return new NokeyActivitySkinMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_skin_mine is invalid. Received: " + tag);
      }
      case 211: {
        if ("layout/nokey_activity_tika_login_0".equals(tag)) {
          return new NokeyActivityTikaLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_tika_login is invalid. Received: " + tag);
      }
      case 212: {
        if ("layout/nokey_activity_vehicle_list_0".equals(tag)) {
          return new NokeyActivityVehicleListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_list is invalid. Received: " + tag);
      }
      case 213: {
        if ("layout/nokey_activity_vehicle_more_set_0".equals(tag)) {
          return new NokeyActivityVehicleMoreSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_more_set is invalid. Received: " + tag);
      }
      case 214: {
        if ("layout/nokey_activity_vehicle_quick_set_0".equals(tag)) {
          return new NokeyActivityVehicleQuickSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_activity_vehicle_quick_set is invalid. Received: " + tag);
      }
      case 215: {
        if ("layout/nokey_fragment_tika_bind_mobile_input_0".equals(tag)) {
          return new NokeyFragmentTikaBindMobileInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_fragment_tika_bind_mobile_input is invalid. Received: " + tag);
      }
      case 216: {
        if ("layout/nokey_fragment_tika_bind_mobile_verify_code_0".equals(tag)) {
          return new NokeyFragmentTikaBindMobileVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_fragment_tika_bind_mobile_verify_code is invalid. Received: " + tag);
      }
      case 217: {
        if ("layout/nokey_fragment_tika_login_email_pwd_0".equals(tag)) {
          return new NokeyFragmentTikaLoginEmailPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_fragment_tika_login_email_pwd is invalid. Received: " + tag);
      }
      case 218: {
        if ("layout/nokey_fragment_tika_login_input_0".equals(tag)) {
          return new NokeyFragmentTikaLoginInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_fragment_tika_login_input is invalid. Received: " + tag);
      }
      case 219: {
        if ("layout/nokey_fragment_tika_login_verify_code_0".equals(tag)) {
          return new NokeyFragmentTikaLoginVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_fragment_tika_login_verify_code is invalid. Received: " + tag);
      }
      case 220: {
        if ("layout/nokey_fragment_vehicle_pro_0".equals(tag)) {
          return new NokeyFragmentVehicleProBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_fragment_vehicle_pro is invalid. Received: " + tag);
      }
      case 221: {
        if ("layout/nokey_layout_home_popup_0".equals(tag)) {
          return new NokeyLayoutHomePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_home_popup is invalid. Received: " + tag);
      }
      case 222: {
        if ("layout/nokey_layout_item_account_manage_0".equals(tag)) {
          return new NokeyLayoutItemAccountManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_item_account_manage is invalid. Received: " + tag);
      }
      case 223: {
        if ("layout/nokey_layout_theme_mine_list_item_0".equals(tag)) {
          return new NokeyLayoutThemeMineListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_theme_mine_list_item is invalid. Received: " + tag);
      }
      case 224: {
        if ("layout/nokey_layout_theme_suggest_list_item_0".equals(tag)) {
          return new NokeyLayoutThemeSuggestListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_theme_suggest_list_item is invalid. Received: " + tag);
      }
      case 225: {
        if ("layout/nokey_layout_vehicle_lite_header_0".equals(tag)) {
          return new NokeyLayoutVehicleLiteHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_lite_header is invalid. Received: " + tag);
      }
      case 226: {
        if ("layout/nokey_layout_vehicle_pro_car_2d_img_0".equals(tag)) {
          return new NokeyLayoutVehicleProCar2dImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_pro_car_2d_img is invalid. Received: " + tag);
      }
      case 227: {
        if ("layout/nokey_layout_vehicle_pro_command_0".equals(tag)) {
          return new NokeyLayoutVehicleProCommandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_pro_command is invalid. Received: " + tag);
      }
      case 228: {
        if ("layout/nokey_layout_vehicle_pro_delete_0".equals(tag)) {
          return new NokeyLayoutVehicleProDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_pro_delete is invalid. Received: " + tag);
      }
      case 229: {
        if ("layout/nokey_layout_vehicle_pro_header_0".equals(tag)) {
          return new NokeyLayoutVehicleProHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_pro_header is invalid. Received: " + tag);
      }
      case 230: {
        if ("layout/nokey_layout_vehicle_pro_live_view_0".equals(tag)) {
          return new NokeyLayoutVehicleProLiveViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_pro_live_view is invalid. Received: " + tag);
      }
      case 231: {
        if ("layout/nokey_layout_vehicle_pro_scroll_0".equals(tag)) {
          return new NokeyLayoutVehicleProScrollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for nokey_layout_vehicle_pro_scroll is invalid. Received: " + tag);
      }
      // 232 to 234 are the three ACTIVITY layouts, numbered last. (232 - 1) / 50 = 4 keeps them in
      // this helper.
      case 232: {
        if ("layout/activity_develop_option_0".equals(tag)) {
          return new ActivityDevelopOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_develop_option is invalid. Received: " + tag);
      }
      case 233: {
        if ("layout/activity_update_ble_firmware_success_0".equals(tag)) {
          return new ActivityUpdateBleFirmwareSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_ble_firmware_success is invalid. Received: " + tag);
      }
      // Highest value in use: (234 - 1) / 50 = 233 / 50 = 4.
      case 234: {
        if ("layout/activity_vehicle_manage_list_0".equals(tag)) {
          return new ActivityVehicleManageListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_manage_list is invalid. Received: " + tag);
      }
      // Any value outside 201 to 234 ends here with null.
      default:
        return null;
    }
  }

  /**
   * Builds the binding for one inflated root view. The layout's resource id selects a dense value,
   * the value selects a helper and a case, and the view's tag must equal the string that case
   * expects. The result is a new binding object, null for a layout this mapper does not list, or
   * an exception for a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a resource id from a layout not listed here gives 0. The block below is then
    // skipped, and the method returns null without reading the view at all.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Every stored value lies between 1 and 234, so this test is true exactly when the lookup
    // found the resource id.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view passed in. A null view would throw NullPointerException
      // here, but only once the lookup has found the layout.
      final Object tag = view.getTag();
      if(tag == null) {
        // This null check runs only for layouts found in the table. A view from an unlisted layout
        // with no tag returns null at the end instead of throwing. A non-null tag with the wrong
        // text is left to the helper's IllegalArgumentException.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per helper method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: 1 and 50 give 0; 51 and 100 give 1; 101 and 150 give 2; 151 and 200 give 3;
      // 201 and 234 give 4. Each test calls one helper and returns its result directly, so at most
      // one helper runs per call.
      if (methodIndex == 0) {
        return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
      }
      // At most one of these tests can be true for a given value, so their order does not affect
      // the result.
      if (methodIndex == 1) {
        return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 2) {
        return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 3) {
        return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
      }
      if (methodIndex == 4) {
        // With 234 as the highest value, 4 is the largest index these tests must cover. No value
        // reaches 5 until a constant of 251 or more exists.
        return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
      }
    }
    // Reached when the lookup misses. With the present values, every hit returns from one of the
    // helpers above.
    return null;
  }

  /**
   * Variant for a layout inflated into several root views. It returns null for a null or empty
   * array and looks up the resource id. If the layout is listed and the first view has no tag, it
   * throws. After that check it returns null, so for this mapper every call ends either in null or
   * in that exception.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The length test comes before views[0] is read below, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method, with the same 0 for an unlisted layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. Tags on the other views in the array are never
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached by every input that did not throw, whether the lookup hit or missed.
    return null;
  }

  /**
   * Maps a tag string such as "layout/dialog_hint_text_0" back to its layout resource id using
   * InnerLayoutIdLookup.sKeys, and answers 0 for any string it does not know.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, so without this test a null tag would simply be looked up and
    // miss. The early return gives the same 0 without the lookup.
    if (tag == null) {
      return 0;
    }
    // Keys must match the tag exactly, letter case and the trailing "_0" included.
    // "layout/dialog_hint_text" without the suffix returns null here.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. 0 is the not-found answer, the same value INTERNAL_LAYOUT_ID_LOOKUP
    // gives for an unlisted resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using InnerBrLookup.sKeys. It does not consult the
   * layout tables.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id without an entry, so convertBrIdToString(6), or any
    // negative id, returns null to the caller unchanged. By contrast, 3 returns "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns mapper objects from three library modules. Each call builds a new list holding three
   * newly created mappers; nothing here keeps them between calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three add calls below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // Mapper from the androidx data binding base adapters library.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This mapper and the next one come from the bindingcollectionadapter2 library: its core
    // package here, its recyclerview package on the following line. The list keeps the order of
    // the add calls.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }



  // Maps layout tags ("layout/<name>_0") to their layout resource ids.
  public static class InnerLayoutIdLookup {
    /**
     * The capacity of 234 equals the number of put calls below. HashMap rounds it up to a 256-slot
     * table. With the default 0.75 load factor the resize threshold is 192, so inserting the 193rd
     * entry grows the table to 512 slots once during initialization. Adding or removing entries
     * does not require changing this number for correctness, only for sizing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(234);

    static {
      // Each key is the tag string that the matching helper case compares against. Each value is
      // the same resource id that INTERNAL_LAYOUT_ID_LOOKUP uses as a key. Here
      // "layout/dialog_ble_create_bond_guide_0" maps to the id that the first put in that table
      // sends to 1.
      sKeys.put("layout/dialog_ble_create_bond_guide_0", com.quariria.nokey.R.layout.dialog_ble_create_bond_guide);
      sKeys.put("layout/dialog_ble_permission_guide_0", com.quariria.nokey.R.layout.dialog_ble_permission_guide);
      // Round trip: getLayoutId with this key returns R.layout.dialog_hint_text,
      // INTERNAL_LAYOUT_ID_LOOKUP turns that into 3, and case 3 accepts this same string as the
      // tag.
      sKeys.put("layout/dialog_hint_text_0", com.quariria.nokey.R.layout.dialog_hint_text);
      sKeys.put("layout/dialog_ota_must_update_0", com.quariria.nokey.R.layout.dialog_ota_must_update);
      sKeys.put("layout/dialog_ota_must_update_lite_0", com.quariria.nokey.R.layout.dialog_ota_must_update_lite);
      sKeys.put("layout/dialog_privacy_protection_0", com.quariria.nokey.R.layout.dialog_privacy_protection);
      sKeys.put("layout/dialog_smartlock_page_leave_notify_0", com.quariria.nokey.R.layout.dialog_smartlock_page_leave_notify);
      sKeys.put("layout/dialog_smartlock_requirement_guide_0", com.quariria.nokey.R.layout.dialog_smartlock_requirement_guide);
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
      sKeys.put("layout/fragment_pro_vehicle_control_command_pt_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_command_pt);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_head_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_head);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_pt_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_pt);
      sKeys.put("layout/fragment_update_ota_lite_subscribe_status_0", com.quariria.nokey.R.layout.fragment_update_ota_lite_subscribe_status);
      sKeys.put("layout/fragment_update_ota_subscribe_cancel_0", com.quariria.nokey.R.layout.fragment_update_ota_subscribe_cancel);
      sKeys.put("layout/fragment_update_ota_subscribe_status_0", com.quariria.nokey.R.layout.fragment_update_ota_subscribe_status);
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
      // This key and the next differ only in the 2 before the suffix. HashMap compares whole
      // strings, so each key resolves to its own layout.
      sKeys.put("layout/layout_dialog_input_vin_0", com.quariria.nokey.R.layout.layout_dialog_input_vin);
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
      sKeys.put("layout/layout_rectangle_command_view_44_0", com.quariria.nokey.R.layout.layout_rectangle_command_view_44);
      sKeys.put("layout/layout_share_key_sms_0", com.quariria.nokey.R.layout.layout_share_key_sms);
      sKeys.put("layout/layout_small_command_view_0", com.quariria.nokey.R.layout.layout_small_command_view);
      // The _2 belongs to the resource name layout_small_command_view_2, and the _0 is the suffix
      // every key shares. That keeps this key distinct from "layout/layout_small_command_view_0"
      // above.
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
      // Keys are built from resource names. This one follows the web-view layout's resource name,
      // not the constant that the other table pairs with that layout at 105.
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
      sKeys.put("layout/vehicle_info_items_0", com.quariria.nokey.R.layout.vehicle_info_items);
      sKeys.put("layout/vehicle_info_items_sp_0", com.quariria.nokey.R.layout.vehicle_info_items_sp);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_rhinos_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_rhinos);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_rhinos_condition_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_rhinos_condition);
      sKeys.put("layout/fragment_pro_vehicle_control_v3_rhinos_head_0", com.quariria.nokey.R.layout.fragment_pro_vehicle_control_v3_rhinos_head);
      // The keys follow the same order as the puts in INTERNAL_LAYOUT_ID_LOOKUP, so from here to
      // the end they run in the order of values 201 to 234. HashMap keeps no order, so this
      // sequence only helps a reader compare the two lists.
      sKeys.put("layout/fragment_vehicle_empty_view_tika_0", com.quariria.nokey.R.layout.fragment_vehicle_empty_view_tika);
      sKeys.put("layout/nokey_activity_account_manage_0", com.quariria.nokey.R.layout.nokey_activity_account_manage);
      sKeys.put("layout/nokey_activity_bind_new_email_0", com.quariria.nokey.R.layout.nokey_activity_bind_new_email);
      sKeys.put("layout/nokey_activity_bind_new_mobile_0", com.quariria.nokey.R.layout.nokey_activity_bind_new_mobile);
      sKeys.put("layout/nokey_activity_book_ac_edit_0", com.quariria.nokey.R.layout.nokey_activity_book_ac_edit);
      sKeys.put("layout/nokey_activity_book_ac_list_0", com.quariria.nokey.R.layout.nokey_activity_book_ac_list);
      sKeys.put("layout/nokey_activity_nfc_scheme_launcher_0", com.quariria.nokey.R.layout.nokey_activity_nfc_scheme_launcher);
      sKeys.put("layout/nokey_activity_skin_detail_0", com.quariria.nokey.R.layout.nokey_activity_skin_detail);
      sKeys.put("layout/nokey_activity_skin_main_0", com.quariria.nokey.R.layout.nokey_activity_skin_main);
      sKeys.put("layout/nokey_activity_skin_mine_0", com.quariria.nokey.R.layout.nokey_activity_skin_mine);
      sKeys.put("layout/nokey_activity_tika_login_0", com.quariria.nokey.R.layout.nokey_activity_tika_login);
      sKeys.put("layout/nokey_activity_vehicle_list_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_list);
      sKeys.put("layout/nokey_activity_vehicle_more_set_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_more_set);
      sKeys.put("layout/nokey_activity_vehicle_quick_set_0", com.quariria.nokey.R.layout.nokey_activity_vehicle_quick_set);
      sKeys.put("layout/nokey_fragment_tika_bind_mobile_input_0", com.quariria.nokey.R.layout.nokey_fragment_tika_bind_mobile_input);
      sKeys.put("layout/nokey_fragment_tika_bind_mobile_verify_code_0", com.quariria.nokey.R.layout.nokey_fragment_tika_bind_mobile_verify_code);
      sKeys.put("layout/nokey_fragment_tika_login_email_pwd_0", com.quariria.nokey.R.layout.nokey_fragment_tika_login_email_pwd);
      sKeys.put("layout/nokey_fragment_tika_login_input_0", com.quariria.nokey.R.layout.nokey_fragment_tika_login_input);
      sKeys.put("layout/nokey_fragment_tika_login_verify_code_0", com.quariria.nokey.R.layout.nokey_fragment_tika_login_verify_code);
      sKeys.put("layout/nokey_fragment_vehicle_pro_0", com.quariria.nokey.R.layout.nokey_fragment_vehicle_pro);
      sKeys.put("layout/nokey_layout_home_popup_0", com.quariria.nokey.R.layout.nokey_layout_home_popup);
      sKeys.put("layout/nokey_layout_item_account_manage_0", com.quariria.nokey.R.layout.nokey_layout_item_account_manage);
      sKeys.put("layout/nokey_layout_theme_mine_list_item_0", com.quariria.nokey.R.layout.nokey_layout_theme_mine_list_item);
      sKeys.put("layout/nokey_layout_theme_suggest_list_item_0", com.quariria.nokey.R.layout.nokey_layout_theme_suggest_list_item);
      sKeys.put("layout/nokey_layout_vehicle_lite_header_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_lite_header);
      sKeys.put("layout/nokey_layout_vehicle_pro_car_2d_img_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_car_2d_img);
      sKeys.put("layout/nokey_layout_vehicle_pro_command_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_command);
      sKeys.put("layout/nokey_layout_vehicle_pro_delete_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_delete);
      sKeys.put("layout/nokey_layout_vehicle_pro_header_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_header);
      sKeys.put("layout/nokey_layout_vehicle_pro_live_view_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_live_view);
      sKeys.put("layout/nokey_layout_vehicle_pro_scroll_0", com.quariria.nokey.R.layout.nokey_layout_vehicle_pro_scroll);
      sKeys.put("layout/activity_develop_option_0", com.quariria.nokey.R.layout.activity_develop_option);
      sKeys.put("layout/activity_update_ble_firmware_success_0", com.quariria.nokey.R.layout.activity_update_ble_firmware_success);
      // 234 puts in all, one per layout, matching the other table. A layout listed there but left
      // out here would still bind in getDataBinder, while getLayoutId returned 0 for its tag.
      sKeys.put("layout/activity_vehicle_manage_list_0", com.quariria.nokey.R.layout.activity_vehicle_manage_list);
    }
  }

  // Maps binding variable ids to their names.
  /**
   * Maps the binding variable ids 0 to 5 to their names. Id 0 is "_all", and the rest follow the
   * order listed. A new variable needs both an id here and a matching capacity.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 6 equals the number of entries, so no growth happens during setup.
     * SparseArray keeps its keys sorted and searches them by binary search. Because the ids are
     * put in ascending order 0 to 5, each put appends at the end with no shifting. An id that is
     * not present makes get return null.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is given the name "_all" rather than the name of a layout variable. The remaining ids
      // 1 to 5 are consecutive, one per variable name. Each id must equal the id the bindings use
      // for that variable, or lookups will return the wrong name.
      sKeys.put(0, "_all");
      // convertBrIdToString(1) returns "itemBean". These variable ids are separate from the layout
      // values 1 to 234, so the same number means unrelated things in the two tables.
      sKeys.put(1, "itemBean");
      // Id 2 names "listener". A get for 2 finds it by binary search over the six sorted keys, not
      // by its position in the put sequence.
      sKeys.put(2, "listener");
      // Id 3 names "model". Names come back exactly as stored, letter case included, so comparing
      // the result with "Model" would not match.
      sKeys.put(3, "model");
      // The highest id is 5. Adding a variable means choosing an id that is not already used here;
      // putting an existing id again would replace its name.
      sKeys.put(4, "page");
      // Id 5, "bean", is the last entry: convertBrIdToString(5) returns "bean" and
      // convertBrIdToString(6) returns null. "bean" here and "itemBean" at id 1 are separate names
      // with separate ids.
      sKeys.put(5, "bean");
    }
  }
}
