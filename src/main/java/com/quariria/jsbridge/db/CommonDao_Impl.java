/*
 * Stores vehicle data in three tables, vehicle_device_list, vehicle_list and vehicle_detail. Every
 * delete or update by entity matches rows on sn alone, and the prepared statements delete by sn,
 * by sn and userId, or a whole table. Writes use replacing inserts, sn-keyed delete and update
 * adapters, and shared prepared statements. Reads bind their arguments into a pooled
 * RoomSQLiteQuery and map each row through readVehicleDeviceBean, readVehicleListBean or
 * readVehicleDetailBean. Suspending methods run through CoroutinesRoom.execute; the Sync getters
 * and getVehicleDetailAll block the caller's thread. The three compound methods wrap CommonDao's
 * default bodies in one withTransaction.
 */
package com.quariria.jsbridge.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quariria.jsbridge.bean.aircondition.AirConditionBean;
import com.quariria.jsbridge.bean.command.VehicleEndUriBean;
import com.quariria.jsbridge.bean.db.KeyGenerateDetailBean;
import com.quariria.jsbridge.bean.db.VehicleDetailBean;
import com.quariria.jsbridge.bean.db.VehicleDeviceBean;
import com.quariria.jsbridge.bean.db.VehicleListBean;
import com.quariria.jsbridge.bean.db.VehicleModelColor;
import com.quariria.jsbridge.bean.db.VehicleStudyBean;
import com.quariria.jsbridge.bean.net.response.VehicleSettingConfigMapBean;
import java.lang.Class;
import java.lang.Exception;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementation of CommonDao in the form Room's annotation processor (2.6) gives it; the tree held
 * XDatabase_Impl but not the DAO implementations it creates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CommonDao_Impl implements CommonDao {

  // Every adapter and shared statement below is built against this database. Each method begins
  // and ends its transactions on it, and CoroutinesRoom.execute uses it to dispatch the work.
  private final RoomDatabase __db;

  // Turns the list, bean and map fields of VehicleDetailBean into JSON text when binding, and
  // parses the text back when rows are read. A single instance serves every statement of this DAO.
  private final VehicleItemTypeConverters __converters = new VehicleItemTypeConverters();

  // Writes a whole device row with INSERT OR REPLACE. If the new row breaks a uniqueness
  // constraint of the table, the stored row is deleted and the new one takes its place, so the
  // insert does not fail.
  private final EntityInsertionAdapter<VehicleDeviceBean> __insertionAdapterOfVehicleDeviceBean;

  // Replacing insert for vehicle_list, used by insertVehicleList for a whole list inside one
  // transaction.
  private final EntityInsertionAdapter<VehicleListBean> __insertionAdapterOfVehicleListBean;

  // Replacing insert for vehicle_detail, shared by insertVehicleDetail (many rows) and
  // insertVehicle (one row).
  private final EntityInsertionAdapter<VehicleDetailBean> __insertionAdapterOfVehicleDetailBean;

  // Deletes by sn alone. The bean's other fields, userId included, play no part in the WHERE
  // clause, so any row with that sn is removed.
  private final EntityDeletionOrUpdateAdapter<VehicleListBean> __deletionAdapterOfVehicleListBean;

  // Same sn-only delete for vehicle_detail, unlike the prepared deleteVehicle statement, which
  // also matches userId.
  private final EntityDeletionOrUpdateAdapter<VehicleDetailBean> __deletionAdapterOfVehicleDetailBean;

  // Updates the device row whose sn equals the bean's sn. OR ABORT makes a constraint conflict
  // fail the statement and throw out of updateVehicleDevice.
  private final EntityDeletionOrUpdateAdapter<VehicleDeviceBean> __updateAdapterOfVehicleDeviceBean;

  // Updates the detail row with the bean's sn. OR REPLACE means a conflict with another row
  // deletes that other row instead of failing, which differs from the device update above.
  private final EntityDeletionOrUpdateAdapter<VehicleDetailBean> __updateAdapterOfVehicleDetailBean;

  // Each call of a shared statement acquires it, binds its arguments, runs it and releases it. The
  // SQL is compiled once and reused by later calls while no other call holds it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleDeviceAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleDevice;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleListAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleDetailAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicle;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicleList;

  // Builds every adapter and shared statement once. None of them runs SQL until a DAO method uses
  // it.
  public CommonDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;

    this.__insertionAdapterOfVehicleDeviceBean = new EntityInsertionAdapter<VehicleDeviceBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The nine column names are in the same order as bind indexes 1 to 9 below. A new column
        // means changing the name list, the VALUES placeholders and the bind calls together.
        return "INSERT OR REPLACE INTO `vehicle_device_list` (`sn`,`cipherSuiteCode`,`hardwareVersion`,`bleFirmwareVersion`,`mainframeVersion`,`bleFirmwareBuildNO`,`vehicleIDNO`,`smartLock`,`location`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleDeviceBean entity) {
        // Strings here are bound without a null check, and Android's bindString throws on null
        // instead of storing NULL. Every String field of VehicleDeviceBean must therefore be
        // non-null when inserted or updated.
        statement.bindString(1, entity.getSn());
        statement.bindLong(2, entity.getCipherSuiteCode());
        statement.bindString(3, entity.getHardwareVersion());
        statement.bindString(4, entity.getBleFirmwareVersion());
        statement.bindString(5, entity.getMainframeVersion());
        statement.bindString(6, entity.getBleFirmwareBuildNO());
        statement.bindString(7, entity.getVehicleIDNO());
        statement.bindLong(8, entity.getSmartLock());
        statement.bindString(9, entity.getLocation());
      }
    };

    this.__insertionAdapterOfVehicleListBean = new EntityInsertionAdapter<VehicleListBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 18 columns. Each name's position in this list is its bind index below; for example, vin
        // is 2 and seriesName is 18.
        return "INSERT OR REPLACE INTO `vehicle_list` (`sn`,`vin`,`roleId`,`vehicleName`,`userId`,`vehicleModelName`,`vehicleModelId`,`vehicleModelIcon`,`vehicleBrandCode`,`vehicleBrandIcon`,`needUpdateFirmware`,`keyStatus`,`isOwner`,`isFreeze`,`selected`,`roleType`,`seriesId`,`seriesName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleListBean entity) {
        statement.bindString(1, entity.getSn());
        // vin may be null and is then stored as SQL NULL. readVehicleListBean checks isNull before
        // reading it back.
        if (entity.getVin() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getVin()); }
        statement.bindString(3, entity.getRoleId());
        statement.bindString(4, entity.getVehicleName());
        statement.bindString(5, entity.getUserId());
        statement.bindString(6, entity.getVehicleModelName());
        statement.bindString(7, entity.getVehicleModelId());
        statement.bindString(8, entity.getVehicleModelIcon());
        statement.bindString(9, entity.getVehicleBrandCode());
        statement.bindString(10, entity.getVehicleBrandIcon());
        // A non-null Boolean is stored as 1 or 0, and readVehicleListBean turns any non-zero value
        // back into true.
        statement.bindLong(11, entity.getNeedUpdateFirmware() ? 1 : 0);
        statement.bindLong(12, entity.getKeyStatus());
        // isOwner and isFreeze are already Ints on the bean, so they are stored as given rather
        // than as 0/1 flags.
        statement.bindLong(13, entity.isOwner());
        statement.bindLong(14, entity.isFreeze());
        // The nullable selected flag keeps three states: null becomes SQL NULL, true becomes 1 and
        // false becomes 0. So Boolean.FALSE binds 0, while a missing value binds NULL.
        final Integer _tmpSelected = entity.getSelected() == null ? null : (entity.getSelected() ? 1 : 0);
        if (_tmpSelected == null) { statement.bindNull(15); } else { statement.bindLong(15, _tmpSelected); }
        if (entity.getRoleType() == null) { statement.bindNull(16); } else { statement.bindLong(16, entity.getRoleType()); }
        if (entity.getSeriesId() == null) { statement.bindNull(17); } else { statement.bindString(17, entity.getSeriesId()); }
        if (entity.getSeriesName() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.getSeriesName()); }
      }
    };

    this.__insertionAdapterOfVehicleDetailBean = new EntityInsertionAdapter<VehicleDetailBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 64 columns and 64 placeholders. The update statement for this table repeats the same
        // list plus one parameter for its WHERE clause, so the two must change together.
        return "INSERT OR REPLACE INTO `vehicle_detail` (`sn`,`vin`,`startTime`,`endTime`,`electricCar`,`keyStatus`,`keyId`,`isFreeze`,`isOwner`,`userId`,`roleId`,`ownerUserMobile`,`transferUserMobile`,`kpre`,`vehicleName`,`vehicleModelName`,`vehicleModelId`,`vehicleModelIcon`,`macAddress`,`vehicleStatusData`,`vehicleCtrlCmdList`,`selected`,`airCondition`,`needUpdateAPP`,`needUpdateFirmware`,`currentFirmwareVersion`,`latestFirmwareVersion`,`latestFirmwareContent`,`commandPreconditionList`,`vehicleDueDate`,`revocationTime`,`hardwareType`,`vehicleBrandIcon`,`fuelVolumeMax`,`mileageMax`,`uiDisplayRelation`,`taskId`,`vehicleBrandCode`,`vehicleStudy`,`configMap`,`vehicleControlTime`,`vehicleModelPicture`,`vehicleStatusLowFrequency`,`vehicleStatusHighFrequency`,`vehicleEndUri`,`bizType`,`keyGenerateDetail`,`vehicleOverdue`,`roleType`,`lbsAvailable`,`drivingStatisticsAvailable`,`shareProbationStatus`,`vwMsg`,`vwType`,`productCode`,`buyKinshipCardAvailable`,`deviceStatus`,`jwxkModelCode`,`jwxkScrambledCode`,`seriesId`,`seriesName`,`windowVentilateRate`,`modelColor`,`nfcIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleDetailBean entity) {
        // sn is bound without a null check here and in every delete and update of this table, so a
        // bean's sn must be non-null.
        statement.bindString(1, entity.getSn());
        if (entity.getVin() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getVin()); }
        // startTime and endTime are Long values, stored as SQLite integers and read back with
        // getLong.
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getElectricCar());
        statement.bindLong(6, entity.getKeyStatus());
        if (entity.getKeyId() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getKeyId()); }
        statement.bindLong(8, entity.isFreeze());
        statement.bindLong(9, entity.isOwner());
        // userId is bound without a null check. It is also the second match key of
        // deleteVehicle(sn, userId), getVehicle, getVehicleSync and getVehicleDetailAll.
        statement.bindString(10, entity.getUserId());
        statement.bindString(11, entity.getRoleId());
        statement.bindString(12, entity.getOwnerUserMobile());
        if (entity.getTransferUserMobile() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.getTransferUserMobile()); }
        statement.bindString(14, entity.getKpre());
        statement.bindString(15, entity.getVehicleName());
        statement.bindString(16, entity.getVehicleModelName());
        statement.bindString(17, entity.getVehicleModelId());
        if (entity.getVehicleModelIcon() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.getVehicleModelIcon()); }
        statement.bindString(19, entity.getMacAddress());
        statement.bindString(20, entity.getVehicleStatusData());
        // The command list is serialized to JSON text by the converter. When the converter returns
        // null, the column is set to NULL.
        final String _tmpVehicleCtrlCmdList = __converters.stringArrayToJson(entity.getVehicleCtrlCmdList());
        if (_tmpVehicleCtrlCmdList == null) { statement.bindNull(21); } else { statement.bindString(21, _tmpVehicleCtrlCmdList); }
        // Here selected is a plain boolean and is always stored as 1 or 0, while the selected
        // column of vehicle_list also accepts NULL.
        statement.bindLong(22, entity.getSelected() ? 1 : 0);
        final String _tmpAirCondition = __converters.airConditionBeanToJson(entity.getAirCondition());
        if (_tmpAirCondition == null) { statement.bindNull(23); } else { statement.bindString(23, _tmpAirCondition); }
        // needUpdateAPP and the other nullable flags below use the same three-state mapping: null
        // to NULL, true to 1 and false to 0.
        final Integer _tmpNeedUpdateAPP = entity.getNeedUpdateAPP() == null ? null : (entity.getNeedUpdateAPP() ? 1 : 0);
        if (_tmpNeedUpdateAPP == null) { statement.bindNull(24); } else { statement.bindLong(24, _tmpNeedUpdateAPP); }
        final Integer _tmpNeedUpdateFirmware = entity.getNeedUpdateFirmware() == null ? null : (entity.getNeedUpdateFirmware() ? 1 : 0);
        if (_tmpNeedUpdateFirmware == null) { statement.bindNull(25); } else { statement.bindLong(25, _tmpNeedUpdateFirmware); }
        if (entity.getCurrentFirmwareVersion() == null) { statement.bindNull(26); } else { statement.bindString(26, entity.getCurrentFirmwareVersion()); }
        if (entity.getLatestFirmwareVersion() == null) { statement.bindNull(27); } else { statement.bindString(27, entity.getLatestFirmwareVersion()); }
        if (entity.getLatestFirmwareContent() == null) { statement.bindNull(28); } else { statement.bindString(28, entity.getLatestFirmwareContent()); }
        if (entity.getCommandPreconditionList() == null) { statement.bindNull(29); } else { statement.bindString(29, entity.getCommandPreconditionList()); }
        statement.bindLong(30, entity.getVehicleDueDate());
        statement.bindLong(31, entity.getRevocationTime());
        statement.bindLong(32, entity.getHardwareType());
        statement.bindString(33, entity.getVehicleBrandIcon());
        statement.bindLong(34, entity.getFuelVolumeMax());
        // mileageMax is an Integer that may be null, unlike fuelVolumeMax at index 34, which is
        // always bound as a number.
        if (entity.getMileageMax() == null) { statement.bindNull(35); } else { statement.bindLong(35, entity.getMileageMax()); }
        statement.bindString(36, entity.getUiDisplayRelation());
        if (entity.getTaskId() == null) { statement.bindNull(37); } else { statement.bindLong(37, entity.getTaskId()); }
        statement.bindString(38, entity.getVehicleBrandCode());
        final String _tmpVehicleStudy = __converters.vehicleStudyBeanToJson(entity.getVehicleStudy());
        if (_tmpVehicleStudy == null) { statement.bindNull(39); } else { statement.bindString(39, _tmpVehicleStudy); }
        // The config list has its own converter; jsonToConfigMap in readVehicleDetailBean parses
        // it back into a list of VehicleSettingConfigMapBean.
        final String _tmpConfigMap = __converters.configMapToJson(entity.getConfigMap());
        if (_tmpConfigMap == null) { statement.bindNull(40); } else { statement.bindString(40, _tmpConfigMap); }
        if (entity.getVehicleControlTime() == null) { statement.bindNull(41); } else { statement.bindString(41, entity.getVehicleControlTime()); }
        if (entity.getVehicleModelPicture() == null) { statement.bindNull(42); } else { statement.bindString(42, entity.getVehicleModelPicture()); }
        if (entity.getVehicleStatusLowFrequency() == null) { statement.bindNull(43); } else { statement.bindString(43, entity.getVehicleStatusLowFrequency()); }
        if (entity.getVehicleStatusHighFrequency() == null) { statement.bindNull(44); } else { statement.bindString(44, entity.getVehicleStatusHighFrequency()); }
        // The end-uri list is stored as JSON text and read back as a list of VehicleEndUriBean.
        final String _tmpVehicleEndUri = __converters.endUriToJson(entity.getVehicleEndUri());
        if (_tmpVehicleEndUri == null) { statement.bindNull(45); } else { statement.bindString(45, _tmpVehicleEndUri); }
        statement.bindLong(46, entity.getBizType());
        final String _tmpKeyGenerateDetail = __converters.keyGenerateDetailBeanToJson(entity.getKeyGenerateDetail());
        if (_tmpKeyGenerateDetail == null) { statement.bindNull(47); } else { statement.bindString(47, _tmpKeyGenerateDetail); }
        final Integer _tmpVehicleOverdue = entity.getVehicleOverdue() == null ? null : (entity.getVehicleOverdue() ? 1 : 0);
        if (_tmpVehicleOverdue == null) { statement.bindNull(48); } else { statement.bindLong(48, _tmpVehicleOverdue); }
        if (entity.getRoleType() == null) { statement.bindNull(49); } else { statement.bindLong(49, entity.getRoleType()); }
        final Integer _tmpLbsAvailable = entity.getLbsAvailable() == null ? null : (entity.getLbsAvailable() ? 1 : 0);
        if (_tmpLbsAvailable == null) { statement.bindNull(50); } else { statement.bindLong(50, _tmpLbsAvailable); }
        final Integer _tmpDrivingStatisticsAvailable = entity.getDrivingStatisticsAvailable() == null ? null : (entity.getDrivingStatisticsAvailable() ? 1 : 0);
        if (_tmpDrivingStatisticsAvailable == null) { statement.bindNull(51); } else { statement.bindLong(51, _tmpDrivingStatisticsAvailable); }
        if (entity.getShareProbationStatus() == null) { statement.bindNull(52); } else { statement.bindLong(52, entity.getShareProbationStatus()); }
        if (entity.getVwMsg() == null) { statement.bindNull(53); } else { statement.bindString(53, entity.getVwMsg()); }
        if (entity.getVwType() == null) { statement.bindNull(54); } else { statement.bindLong(54, entity.getVwType()); }
        if (entity.getProductCode() == null) { statement.bindNull(55); } else { statement.bindString(55, entity.getProductCode()); }
        final Integer _tmpBuyKinshipCardAvailable = entity.getBuyKinshipCardAvailable() == null ? null : (entity.getBuyKinshipCardAvailable() ? 1 : 0);
        if (_tmpBuyKinshipCardAvailable == null) { statement.bindNull(56); } else { statement.bindLong(56, _tmpBuyKinshipCardAvailable); }
        if (entity.getDeviceStatus() == null) { statement.bindNull(57); } else { statement.bindLong(57, entity.getDeviceStatus()); }
        if (entity.getJwxkModelCode() == null) { statement.bindNull(58); } else { statement.bindString(58, entity.getJwxkModelCode()); }
        if (entity.getJwxkScrambledCode() == null) { statement.bindNull(59); } else { statement.bindString(59, entity.getJwxkScrambledCode()); }
        if (entity.getSeriesId() == null) { statement.bindNull(60); } else { statement.bindString(60, entity.getSeriesId()); }
        if (entity.getSeriesName() == null) { statement.bindNull(61); } else { statement.bindString(61, entity.getSeriesName()); }
        if (entity.getWindowVentilateRate() == null) { statement.bindNull(62); } else { statement.bindLong(62, entity.getWindowVentilateRate()); }
        // modelColor is a single object stored as JSON text. Index 63 must stay matched to its
        // place in the column list.
        final String _tmpModelColor = __converters.vehicleModelColorToJson(entity.getModelColor());
        if (_tmpModelColor == null) { statement.bindNull(63); } else { statement.bindString(63, _tmpModelColor); }
        // nfcIds uses the same string-list converter as vehicleCtrlCmdList at index 21.
        final String _tmpNfcIds = __converters.stringArrayToJson(entity.getNfcIds());
        if (_tmpNfcIds == null) { statement.bindNull(64); } else { statement.bindString(64, _tmpNfcIds); }
      }
    };

    this.__deletionAdapterOfVehicleListBean = new EntityDeletionOrUpdateAdapter<VehicleListBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE clause uses only sn, taken from the bean in bind below.
        return "DELETE FROM `vehicle_list` WHERE `sn` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleListBean entity) {
        // Only index 1 is bound; the rest of the bean is ignored.
        statement.bindString(1, entity.getSn());
      }
    };

    this.__deletionAdapterOfVehicleDetailBean = new EntityDeletionOrUpdateAdapter<VehicleDetailBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `vehicle_detail` WHERE `sn` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleDetailBean entity) {
        statement.bindString(1, entity.getSn());
      }
    };

    this.__updateAdapterOfVehicleDeviceBean = new EntityDeletionOrUpdateAdapter<VehicleDeviceBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Every column is set, sn included, and sn appears again in the WHERE clause. Both values
        // come from getSn, so an update never moves a row to a different sn.
        return "UPDATE OR ABORT `vehicle_device_list` SET `sn` = ?,`cipherSuiteCode` = ?,`hardwareVersion` = ?,`bleFirmwareVersion` = ?,`mainframeVersion` = ?,`bleFirmwareBuildNO` = ?,`vehicleIDNO` = ?,`smartLock` = ?,`location` = ? WHERE `sn` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleDeviceBean entity) {
        statement.bindString(1, entity.getSn());
        statement.bindLong(2, entity.getCipherSuiteCode());
        statement.bindString(3, entity.getHardwareVersion());
        statement.bindString(4, entity.getBleFirmwareVersion());
        statement.bindString(5, entity.getMainframeVersion());
        statement.bindString(6, entity.getBleFirmwareBuildNO());
        statement.bindString(7, entity.getVehicleIDNO());
        statement.bindLong(8, entity.getSmartLock());
        statement.bindString(9, entity.getLocation());
        // Parameter 10 is the WHERE value. With sn "A", the statement updates the row whose sn is
        // "A" and writes "A" back into its sn column.
        statement.bindString(10, entity.getSn());
      }
    };

    this.__updateAdapterOfVehicleDetailBean = new EntityDeletionOrUpdateAdapter<VehicleDetailBean>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // 64 SET values plus the WHERE sn make 65 parameters.
        return "UPDATE OR REPLACE `vehicle_detail` SET `sn` = ?,`vin` = ?,`startTime` = ?,`endTime` = ?,`electricCar` = ?,`keyStatus` = ?,`keyId` = ?,`isFreeze` = ?,`isOwner` = ?,`userId` = ?,`roleId` = ?,`ownerUserMobile` = ?,`transferUserMobile` = ?,`kpre` = ?,`vehicleName` = ?,`vehicleModelName` = ?,`vehicleModelId` = ?,`vehicleModelIcon` = ?,`macAddress` = ?,`vehicleStatusData` = ?,`vehicleCtrlCmdList` = ?,`selected` = ?,`airCondition` = ?,`needUpdateAPP` = ?,`needUpdateFirmware` = ?,`currentFirmwareVersion` = ?,`latestFirmwareVersion` = ?,`latestFirmwareContent` = ?,`commandPreconditionList` = ?,`vehicleDueDate` = ?,`revocationTime` = ?,`hardwareType` = ?,`vehicleBrandIcon` = ?,`fuelVolumeMax` = ?,`mileageMax` = ?,`uiDisplayRelation` = ?,`taskId` = ?,`vehicleBrandCode` = ?,`vehicleStudy` = ?,`configMap` = ?,`vehicleControlTime` = ?,`vehicleModelPicture` = ?,`vehicleStatusLowFrequency` = ?,`vehicleStatusHighFrequency` = ?,`vehicleEndUri` = ?,`bizType` = ?,`keyGenerateDetail` = ?,`vehicleOverdue` = ?,`roleType` = ?,`lbsAvailable` = ?,`drivingStatisticsAvailable` = ?,`shareProbationStatus` = ?,`vwMsg` = ?,`vwType` = ?,`productCode` = ?,`buyKinshipCardAvailable` = ?,`deviceStatus` = ?,`jwxkModelCode` = ?,`jwxkScrambledCode` = ?,`seriesId` = ?,`seriesName` = ?,`windowVentilateRate` = ?,`modelColor` = ?,`nfcIds` = ? WHERE `sn` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final VehicleDetailBean entity) {
        // Indexes 1 to 64 repeat the insert binding exactly; only index 65 is new.
        statement.bindString(1, entity.getSn());
        if (entity.getVin() == null) { statement.bindNull(2); } else { statement.bindString(2, entity.getVin()); }
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
        statement.bindLong(5, entity.getElectricCar());
        statement.bindLong(6, entity.getKeyStatus());
        if (entity.getKeyId() == null) { statement.bindNull(7); } else { statement.bindString(7, entity.getKeyId()); }
        statement.bindLong(8, entity.isFreeze());
        statement.bindLong(9, entity.isOwner());
        statement.bindString(10, entity.getUserId());
        statement.bindString(11, entity.getRoleId());
        statement.bindString(12, entity.getOwnerUserMobile());
        if (entity.getTransferUserMobile() == null) { statement.bindNull(13); } else { statement.bindString(13, entity.getTransferUserMobile()); }
        statement.bindString(14, entity.getKpre());
        statement.bindString(15, entity.getVehicleName());
        statement.bindString(16, entity.getVehicleModelName());
        statement.bindString(17, entity.getVehicleModelId());
        if (entity.getVehicleModelIcon() == null) { statement.bindNull(18); } else { statement.bindString(18, entity.getVehicleModelIcon()); }
        statement.bindString(19, entity.getMacAddress());
        statement.bindString(20, entity.getVehicleStatusData());
        final String _tmpVehicleCtrlCmdList = __converters.stringArrayToJson(entity.getVehicleCtrlCmdList());
        if (_tmpVehicleCtrlCmdList == null) { statement.bindNull(21); } else { statement.bindString(21, _tmpVehicleCtrlCmdList); }
        statement.bindLong(22, entity.getSelected() ? 1 : 0);
        final String _tmpAirCondition = __converters.airConditionBeanToJson(entity.getAirCondition());
        if (_tmpAirCondition == null) { statement.bindNull(23); } else { statement.bindString(23, _tmpAirCondition); }
        final Integer _tmpNeedUpdateAPP = entity.getNeedUpdateAPP() == null ? null : (entity.getNeedUpdateAPP() ? 1 : 0);
        if (_tmpNeedUpdateAPP == null) { statement.bindNull(24); } else { statement.bindLong(24, _tmpNeedUpdateAPP); }
        final Integer _tmpNeedUpdateFirmware = entity.getNeedUpdateFirmware() == null ? null : (entity.getNeedUpdateFirmware() ? 1 : 0);
        if (_tmpNeedUpdateFirmware == null) { statement.bindNull(25); } else { statement.bindLong(25, _tmpNeedUpdateFirmware); }
        if (entity.getCurrentFirmwareVersion() == null) { statement.bindNull(26); } else { statement.bindString(26, entity.getCurrentFirmwareVersion()); }
        if (entity.getLatestFirmwareVersion() == null) { statement.bindNull(27); } else { statement.bindString(27, entity.getLatestFirmwareVersion()); }
        if (entity.getLatestFirmwareContent() == null) { statement.bindNull(28); } else { statement.bindString(28, entity.getLatestFirmwareContent()); }
        if (entity.getCommandPreconditionList() == null) { statement.bindNull(29); } else { statement.bindString(29, entity.getCommandPreconditionList()); }
        statement.bindLong(30, entity.getVehicleDueDate());
        statement.bindLong(31, entity.getRevocationTime());
        statement.bindLong(32, entity.getHardwareType());
        statement.bindString(33, entity.getVehicleBrandIcon());
        statement.bindLong(34, entity.getFuelVolumeMax());
        if (entity.getMileageMax() == null) { statement.bindNull(35); } else { statement.bindLong(35, entity.getMileageMax()); }
        statement.bindString(36, entity.getUiDisplayRelation());
        if (entity.getTaskId() == null) { statement.bindNull(37); } else { statement.bindLong(37, entity.getTaskId()); }
        statement.bindString(38, entity.getVehicleBrandCode());
        final String _tmpVehicleStudy = __converters.vehicleStudyBeanToJson(entity.getVehicleStudy());
        if (_tmpVehicleStudy == null) { statement.bindNull(39); } else { statement.bindString(39, _tmpVehicleStudy); }
        final String _tmpConfigMap = __converters.configMapToJson(entity.getConfigMap());
        if (_tmpConfigMap == null) { statement.bindNull(40); } else { statement.bindString(40, _tmpConfigMap); }
        if (entity.getVehicleControlTime() == null) { statement.bindNull(41); } else { statement.bindString(41, entity.getVehicleControlTime()); }
        if (entity.getVehicleModelPicture() == null) { statement.bindNull(42); } else { statement.bindString(42, entity.getVehicleModelPicture()); }
        if (entity.getVehicleStatusLowFrequency() == null) { statement.bindNull(43); } else { statement.bindString(43, entity.getVehicleStatusLowFrequency()); }
        if (entity.getVehicleStatusHighFrequency() == null) { statement.bindNull(44); } else { statement.bindString(44, entity.getVehicleStatusHighFrequency()); }
        final String _tmpVehicleEndUri = __converters.endUriToJson(entity.getVehicleEndUri());
        if (_tmpVehicleEndUri == null) { statement.bindNull(45); } else { statement.bindString(45, _tmpVehicleEndUri); }
        statement.bindLong(46, entity.getBizType());
        final String _tmpKeyGenerateDetail = __converters.keyGenerateDetailBeanToJson(entity.getKeyGenerateDetail());
        if (_tmpKeyGenerateDetail == null) { statement.bindNull(47); } else { statement.bindString(47, _tmpKeyGenerateDetail); }
        final Integer _tmpVehicleOverdue = entity.getVehicleOverdue() == null ? null : (entity.getVehicleOverdue() ? 1 : 0);
        if (_tmpVehicleOverdue == null) { statement.bindNull(48); } else { statement.bindLong(48, _tmpVehicleOverdue); }
        if (entity.getRoleType() == null) { statement.bindNull(49); } else { statement.bindLong(49, entity.getRoleType()); }
        final Integer _tmpLbsAvailable = entity.getLbsAvailable() == null ? null : (entity.getLbsAvailable() ? 1 : 0);
        if (_tmpLbsAvailable == null) { statement.bindNull(50); } else { statement.bindLong(50, _tmpLbsAvailable); }
        final Integer _tmpDrivingStatisticsAvailable = entity.getDrivingStatisticsAvailable() == null ? null : (entity.getDrivingStatisticsAvailable() ? 1 : 0);
        if (_tmpDrivingStatisticsAvailable == null) { statement.bindNull(51); } else { statement.bindLong(51, _tmpDrivingStatisticsAvailable); }
        if (entity.getShareProbationStatus() == null) { statement.bindNull(52); } else { statement.bindLong(52, entity.getShareProbationStatus()); }
        if (entity.getVwMsg() == null) { statement.bindNull(53); } else { statement.bindString(53, entity.getVwMsg()); }
        if (entity.getVwType() == null) { statement.bindNull(54); } else { statement.bindLong(54, entity.getVwType()); }
        if (entity.getProductCode() == null) { statement.bindNull(55); } else { statement.bindString(55, entity.getProductCode()); }
        final Integer _tmpBuyKinshipCardAvailable = entity.getBuyKinshipCardAvailable() == null ? null : (entity.getBuyKinshipCardAvailable() ? 1 : 0);
        if (_tmpBuyKinshipCardAvailable == null) { statement.bindNull(56); } else { statement.bindLong(56, _tmpBuyKinshipCardAvailable); }
        if (entity.getDeviceStatus() == null) { statement.bindNull(57); } else { statement.bindLong(57, entity.getDeviceStatus()); }
        if (entity.getJwxkModelCode() == null) { statement.bindNull(58); } else { statement.bindString(58, entity.getJwxkModelCode()); }
        if (entity.getJwxkScrambledCode() == null) { statement.bindNull(59); } else { statement.bindString(59, entity.getJwxkScrambledCode()); }
        if (entity.getSeriesId() == null) { statement.bindNull(60); } else { statement.bindString(60, entity.getSeriesId()); }
        if (entity.getSeriesName() == null) { statement.bindNull(61); } else { statement.bindString(61, entity.getSeriesName()); }
        if (entity.getWindowVentilateRate() == null) { statement.bindNull(62); } else { statement.bindLong(62, entity.getWindowVentilateRate()); }
        final String _tmpModelColor = __converters.vehicleModelColorToJson(entity.getModelColor());
        if (_tmpModelColor == null) { statement.bindNull(63); } else { statement.bindString(63, _tmpModelColor); }
        final String _tmpNfcIds = __converters.stringArrayToJson(entity.getNfcIds());
        if (_tmpNfcIds == null) { statement.bindNull(64); } else { statement.bindString(64, _tmpNfcIds); }
        // The 65th parameter selects the row by the same sn written at index 1.
        statement.bindString(65, entity.getSn());
      }
    };

    this.__preparedStmtOfDeleteVehicleDeviceAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The table name is in upper case, but SQLite matches table names without regard to case,
        // so this clears vehicle_device_list.
        return "DELETE FROM VEHICLE_DEVICE_LIST";
      }
    };

    this.__preparedStmtOfDeleteVehicleDevice = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the device row with this sn; device rows are not matched on userId.
        return "DELETE FROM VEHICLE_DEVICE_LIST WHERE sn = ?";
      }
    };

    this.__preparedStmtOfDeleteVehicleListAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears vehicle_list for every user, not just one.
        return "DELETE FROM vehicle_list";
      }
    };

    this.__preparedStmtOfDeleteVehicleDetailAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Clears vehicle_detail for every user.
        return "DELETE FROM vehicle_detail";
      }
    };

    this.__preparedStmtOfDeleteVehicle = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes only the detail row that has both this sn and this userId. Rows with the same sn
        // under another userId stay.
        return "DELETE FROM vehicle_detail WHERE sn = ? AND userId = ?";
      }
    };

    this.__preparedStmtOfDeleteVehicleList = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The vehicle_list counterpart of the statement above, with the same two match keys.
        return "DELETE FROM vehicle_list WHERE sn = ? AND userId = ?";
      }
    };

  }

  // Reads one device by sn. It returns null when no row matches and the first row returned when
  // several match.
  @Override
  public Object getVehicleDevice(final String sn, final Continuation<? super VehicleDeviceBean> $completion) {
    final String _sql = "SELECT * FROM VEHICLE_DEVICE_LIST  WHERE sn = ?";
    // Takes a query object with one argument slot from Room's pool. It is released in the finally
    // below, after the cursor closes, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, sn);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The second argument, true, makes Room run the callable on its transaction executor. The
    // callable then opens its own transaction around the read.
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<VehicleDeviceBean>() {
      @Override
      @Nullable
      public VehicleDeviceBean call() throws Exception {
        __db.beginTransaction();
        try {
          // The cursor is read directly and closed in the inner finally, whatever happens while
          // reading.
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // moveToFirst returns false on an empty result, which gives null.
            final VehicleDeviceBean _result = _cursor.moveToFirst() ? readVehicleDeviceBean(_cursor) : null;
            // Marked successful only after the row is read, so endTransaction in the outer finally
            // commits. An exception while reading skips this line, and the transaction rolls back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed before the query object goes back to the pool, so nothing reads
            // through it afterwards.
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces one device row inside a transaction. Unlike the reads, this write creates
  // no cancellation signal.
  @Override
  public Object insertVehicleDevice(final VehicleDeviceBean device, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleDeviceBean.insert(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Updates the device row with the bean's sn. The changed-row count from handle is dropped, so a
  // bean whose sn is not stored changes nothing and raises no error.
  @Override
  public Object updateVehicleDevice(final VehicleDeviceBean device, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleDeviceBean.handle(device);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes every device row in a single statement.
  @Override
  public Object deleteVehicleDeviceAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the shared
        // statement goes back whether executeUpdateDelete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleDeviceAll.acquire();
        
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is discarded; an empty table is not an error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVehicleDeviceAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the device with this sn. The sn is bound into the shared statement before the
  // transaction opens.
  @Override
  public Object deleteVehicleDevice(final String sn, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleDevice.acquire();
        _stmt.bindString(1, sn);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVehicleDevice.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns every vehicle_list row of one user, in the order SQLite returns them. No matching rows
  // give an empty list, not null.
  @Override
  public Object getVehicleList(final String userId, final Continuation<? super List<VehicleListBean>> $completion) {
    final String _sql = "SELECT * FROM vehicle_list WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VehicleListBean>>() {
      @Override
      @Nullable
      public List<VehicleListBean> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The list is sized from the cursor's row count, and each row is mapped through
            // readVehicleListBean, which finds its columns by name.
            final List<VehicleListBean> _result = new ArrayList<VehicleListBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readVehicleListBean(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getVehicleList(final Continuation<? super List<VehicleListBean>> $completion) {
    // Same mapping as the userId version, but over every row of every user. acquire gets 0 because
    // this SQL has no parameters.
    final String _sql = "SELECT * FROM vehicle_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VehicleListBean>>() {
      @Override
      @Nullable
      public List<VehicleListBean> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<VehicleListBean> _result = new ArrayList<VehicleListBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readVehicleListBean(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // All beans are inserted in one transaction, so if any row fails, none of the list stays
  // written. Rows that conflict replace stored ones.
  @Override
  public Object insertVehicleList(final List<VehicleListBean> lists, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleListBean.insert(lists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes each bean's row by sn alone. Beans whose sn is not in the table pass without error,
  // because the affected-row count is ignored.
  @Override
  public Object deleteVehicleList(final VehicleListBean[] vehicleLists, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the single compiled DELETE once for each array element, all inside
          // this transaction.
          __deletionAdapterOfVehicleListBean.handleMultiple(vehicleLists);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears vehicle_list with the shared statement, in the same acquire, transaction, release order
  // as deleteVehicleDeviceAll.
  @Override
  public Object deleteVehicleListAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleListAll.acquire();
        
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVehicleListAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the rows matching both sn and userId. The result is a list, so an unstored pair gives
  // an empty list rather than null.
  @Override
  public Object getVehicleList(final String sn, final String userId, final Continuation<? super List<VehicleListBean>> $completion) {
    final String _sql = "SELECT * FROM vehicle_list  WHERE sn = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, sn);
    _statement.bindString(2, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<VehicleListBean>>() {
      @Override
      @Nullable
      public List<VehicleListBean> call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final List<VehicleListBean> _result = new ArrayList<VehicleListBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              _result.add(readVehicleListBean(_cursor));
            }
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Counts all vehicle_list rows, whatever their user.
  @Override
  public Object getVehicleCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM vehicle_list";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<Integer>() {
      @Override
      @Nullable
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // COUNT(*) always yields one row with a number, so this returns 0 for an empty table.
            // The null branches cover result shapes this query cannot produce.
            final Integer _result = _cursor.moveToFirst() ? (_cursor.isNull(0) ? null : _cursor.getInt(0)) : null;
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking read on the caller's thread rather than through CoroutinesRoom. It returns every
  // detail row of the user, with the JSON columns decoded.
  @Override
  public List<VehicleDetailBean> getVehicleDetailAll(final String userId) {
    final String _sql = "SELECT * FROM vehicle_detail WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    // Fails straight away when called from code running under a suspending withTransaction on a
    // thread that does not hold that transaction's connection, instead of blocking on it.
    __db.assertNotSuspendingTransaction();
    // Room refuses to begin a transaction on the main thread unless the database allows
    // main-thread queries, so call this from a background thread.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // No matching rows give an empty list.
        final List<VehicleDetailBean> _result = new ArrayList<VehicleDetailBean>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(readVehicleDetailBean(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup of one detail row by sn and userId. It returns null when the pair is absent
  // and the first row when several match.
  @Override
  public VehicleDetailBean getVehicleSync(final String sn, final String userId) {
    final String _sql = "SELECT * FROM vehicle_detail  WHERE sn = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, sn);
    _statement.bindString(2, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final VehicleDetailBean _result = _cursor.moveToFirst() ? readVehicleDetailBean(_cursor) : null;
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending form of getVehicleSync with the same query. The work runs on Room's transaction
  // executor instead of the caller's thread.
  @Override
  public Object getVehicle(final String sn, final String userId, final Continuation<? super VehicleDetailBean> $completion) {
    final String _sql = "SELECT * FROM vehicle_detail  WHERE sn = ? AND userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindString(1, sn);
    _statement.bindString(2, userId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<VehicleDetailBean>() {
      @Override
      @Nullable
      public VehicleDetailBean call() throws Exception {
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            final VehicleDetailBean _result = _cursor.moveToFirst() ? readVehicleDetailBean(_cursor) : null;
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            _statement.release();
          }
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts or replaces all the details in one transaction. An empty list commits a transaction
  // that writes nothing.
  @Override
  public Object insertVehicleDetail(final List<VehicleDetailBean> vehicles, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleDetailBean.insert(vehicles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes one detail row. With INSERT OR REPLACE, a conflicting stored row is replaced by the
  // whole bean, so every column takes the bean's value, nulls included.
  @Override
  public Object insertVehicle(final VehicleDetailBean vehicle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfVehicleDetailBean.insert(vehicle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteVehicleDetailAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleDetailAll.acquire();
        
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVehicleDetailAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes detail rows by each bean's sn only, so a row is removed whatever its userId.
  @Override
  public Object deleteVehicle(final VehicleDetailBean[] vehicles, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVehicleDetailBean.handleMultiple(vehicles);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Removes only the row that matches both sn and userId, using the shared prepared statement.
  @Override
  public Object deleteVehicle(final String sn, final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicle.acquire();
        _stmt.bindString(1, sn);
        _stmt.bindString(2, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVehicle.release(_stmt);
        }
      }
    }, $completion);
  }

  // Updates the detail row with the bean's sn. When no such row exists nothing is written, unlike
  // insertVehicle, which would add the row.
  @Override
  public Object updateVehicle(final VehicleDetailBean vehicle, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVehicleDetailBean.handle(vehicle);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Blocking twin of getVehicleList(userId): same SQL and mapping, run on the caller's thread.
  @Override
  public List<VehicleListBean> getVehiclesListSync(final String userId) {
    final String _sql = "SELECT * FROM vehicle_list WHERE userId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, userId);
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List<VehicleListBean> _result = new ArrayList<VehicleListBean>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          _result.add(readVehicleListBean(_cursor));
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the vehicle_list row for this sn and userId; other users' rows with the same sn stay.
  @Override
  public Object deleteVehicleList(final String sn, final String userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicleList.acquire();
        _stmt.bindString(1, sn);
        _stmt.bindString(2, userId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteVehicleList.release(_stmt);
        }
      }
    }, $completion);
  }

  // Runs CommonDao's default updateVehicleList inside one suspending transaction. Every DAO call
  // that body makes commits or rolls back together.
  @Override
  public Object updateVehicleList(final List<VehicleListBean> list, final Continuation<? super Unit> $completion) {
    // CommonDao.super names the interface's default method. The lambda passes it the transaction's
    // continuation, so the body runs inside withTransaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommonDao.super.updateVehicleList(list, __cont), $completion);
  }

  // Same wrapping for deleteFormSn: its default body runs under one withTransaction, so its steps
  // commit as a unit.
  @Override
  public Object deleteFormSn(final String sn, final String userId, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommonDao.super.deleteFormSn(sn, userId, __cont), $completion);
  }

  // deleteAll's default body also runs in one transaction, so a failure in any of its calls rolls
  // back the calls made before it.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> CommonDao.super.deleteAll(__cont), $completion);
  }

  // Builds a device bean from the cursor's current row. Each column index is looked up by name,
  // and getColumnIndexOrThrow throws if the result lacks that column.
  @NonNull
  private VehicleDeviceBean readVehicleDeviceBean(@NonNull final Cursor cursor) {
    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(cursor, "sn");
    // Columns read without an isNull check are taken as they are. A NULL reads as null through
    // getString and as 0 through getInt on Android's SQLite cursor.
    final String _tmpSn = cursor.getString(_cursorIndexOfSn);
    final int _cursorIndexOfCipherSuiteCode = CursorUtil.getColumnIndexOrThrow(cursor, "cipherSuiteCode");
    final int _tmpCipherSuiteCode = cursor.getInt(_cursorIndexOfCipherSuiteCode);
    final int _cursorIndexOfHardwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "hardwareVersion");
    final String _tmpHardwareVersion = cursor.getString(_cursorIndexOfHardwareVersion);
    final int _cursorIndexOfBleFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "bleFirmwareVersion");
    final String _tmpBleFirmwareVersion = cursor.getString(_cursorIndexOfBleFirmwareVersion);
    final int _cursorIndexOfMainframeVersion = CursorUtil.getColumnIndexOrThrow(cursor, "mainframeVersion");
    final String _tmpMainframeVersion = cursor.getString(_cursorIndexOfMainframeVersion);
    final int _cursorIndexOfBleFirmwareBuildNO = CursorUtil.getColumnIndexOrThrow(cursor, "bleFirmwareBuildNO");
    final String _tmpBleFirmwareBuildNO = cursor.getString(_cursorIndexOfBleFirmwareBuildNO);
    final int _cursorIndexOfVehicleIDNO = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleIDNO");
    final String _tmpVehicleIDNO = cursor.getString(_cursorIndexOfVehicleIDNO);
    final int _cursorIndexOfSmartLock = CursorUtil.getColumnIndexOrThrow(cursor, "smartLock");
    final int _tmpSmartLock = cursor.getInt(_cursorIndexOfSmartLock);
    final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(cursor, "location");
    final String _tmpLocation = cursor.getString(_cursorIndexOfLocation);
    // Values are passed in VehicleDeviceBean's constructor order, which here matches the column
    // order of the insert statement.
    return new VehicleDeviceBean(_tmpSn, _tmpCipherSuiteCode, _tmpHardwareVersion, _tmpBleFirmwareVersion, _tmpMainframeVersion, _tmpBleFirmwareBuildNO, _tmpVehicleIDNO, _tmpSmartLock, _tmpLocation);
  }

  // Maps one vehicle_list row. Columns are found by name, so the column order of SELECT * does not
  // matter.
  @NonNull
  private VehicleListBean readVehicleListBean(@NonNull final Cursor cursor) {
    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(cursor, "sn");
    final String _tmpSn = cursor.getString(_cursorIndexOfSn);
    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
    // vin, seriesId and seriesName are read with isNull checks, matching their nullable bindings.
    // The other strings are read directly.
    final String _tmpVin = cursor.isNull(_cursorIndexOfVin) ? null : cursor.getString(_cursorIndexOfVin);
    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(cursor, "roleId");
    final String _tmpRoleId = cursor.getString(_cursorIndexOfRoleId);
    final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
    final String _tmpVehicleName = cursor.getString(_cursorIndexOfVehicleName);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final int _cursorIndexOfVehicleModelName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelName");
    final String _tmpVehicleModelName = cursor.getString(_cursorIndexOfVehicleModelName);
    final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelId");
    final String _tmpVehicleModelId = cursor.getString(_cursorIndexOfVehicleModelId);
    final int _cursorIndexOfVehicleModelIcon = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelIcon");
    final String _tmpVehicleModelIcon = cursor.getString(_cursorIndexOfVehicleModelIcon);
    final int _cursorIndexOfVehicleBrandCode = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleBrandCode");
    final String _tmpVehicleBrandCode = cursor.getString(_cursorIndexOfVehicleBrandCode);
    final int _cursorIndexOfVehicleBrandIcon = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleBrandIcon");
    final String _tmpVehicleBrandIcon = cursor.getString(_cursorIndexOfVehicleBrandIcon);
    final int _cursorIndexOfNeedUpdateFirmware = CursorUtil.getColumnIndexOrThrow(cursor, "needUpdateFirmware");
    // Any non-zero integer reads as true: 1 and 2 both give true, and only 0 gives false.
    final boolean _tmpNeedUpdateFirmware = cursor.getInt(_cursorIndexOfNeedUpdateFirmware) != 0;
    final int _cursorIndexOfKeyStatus = CursorUtil.getColumnIndexOrThrow(cursor, "keyStatus");
    final int _tmpKeyStatus = cursor.getInt(_cursorIndexOfKeyStatus);
    final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
    final int _tmpIsOwner = cursor.getInt(_cursorIndexOfIsOwner);
    final int _cursorIndexOfIsFreeze = CursorUtil.getColumnIndexOrThrow(cursor, "isFreeze");
    final int _tmpIsFreeze = cursor.getInt(_cursorIndexOfIsFreeze);
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
    // The three-state selected flag comes back as null for NULL, and otherwise as true or false.
    final Boolean _tmpSelected = cursor.isNull(_cursorIndexOfSelected) ? null : cursor.getInt(_cursorIndexOfSelected) != 0;
    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(cursor, "roleType");
    final Integer _tmpRoleType = cursor.isNull(_cursorIndexOfRoleType) ? null : cursor.getInt(_cursorIndexOfRoleType);
    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
    final String _tmpSeriesId = cursor.isNull(_cursorIndexOfSeriesId) ? null : cursor.getString(_cursorIndexOfSeriesId);
    final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(cursor, "seriesName");
    final String _tmpSeriesName = cursor.isNull(_cursorIndexOfSeriesName) ? null : cursor.getString(_cursorIndexOfSeriesName);
    return new VehicleListBean(_tmpSn, _tmpVin, _tmpRoleId, _tmpVehicleName, _tmpUserId, _tmpVehicleModelName, _tmpVehicleModelId, _tmpVehicleModelIcon, _tmpVehicleBrandCode, _tmpVehicleBrandIcon, _tmpNeedUpdateFirmware, _tmpKeyStatus, _tmpIsOwner, _tmpIsFreeze, _tmpSelected, _tmpRoleType, _tmpSeriesId, _tmpSeriesName);
  }

  // Maps one vehicle_detail row and decodes its JSON columns through __converters. The getVehicle
  // methods, getVehicleSync and getVehicleDetailAll all use it.
  @NonNull
  private VehicleDetailBean readVehicleDetailBean(@NonNull final Cursor cursor) {
    final int _cursorIndexOfSn = CursorUtil.getColumnIndexOrThrow(cursor, "sn");
    final String _tmpSn = cursor.getString(_cursorIndexOfSn);
    final int _cursorIndexOfVin = CursorUtil.getColumnIndexOrThrow(cursor, "vin");
    final String _tmpVin = cursor.isNull(_cursorIndexOfVin) ? null : cursor.getString(_cursorIndexOfVin);
    final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
    final long _tmpStartTime = cursor.getLong(_cursorIndexOfStartTime);
    final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
    final long _tmpEndTime = cursor.getLong(_cursorIndexOfEndTime);
    final int _cursorIndexOfElectricCar = CursorUtil.getColumnIndexOrThrow(cursor, "electricCar");
    final int _tmpElectricCar = cursor.getInt(_cursorIndexOfElectricCar);
    final int _cursorIndexOfKeyStatus = CursorUtil.getColumnIndexOrThrow(cursor, "keyStatus");
    final int _tmpKeyStatus = cursor.getInt(_cursorIndexOfKeyStatus);
    final int _cursorIndexOfKeyId = CursorUtil.getColumnIndexOrThrow(cursor, "keyId");
    final String _tmpKeyId = cursor.isNull(_cursorIndexOfKeyId) ? null : cursor.getString(_cursorIndexOfKeyId);
    final int _cursorIndexOfIsFreeze = CursorUtil.getColumnIndexOrThrow(cursor, "isFreeze");
    final int _tmpIsFreeze = cursor.getInt(_cursorIndexOfIsFreeze);
    final int _cursorIndexOfIsOwner = CursorUtil.getColumnIndexOrThrow(cursor, "isOwner");
    final int _tmpIsOwner = cursor.getInt(_cursorIndexOfIsOwner);
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final String _tmpUserId = cursor.getString(_cursorIndexOfUserId);
    final int _cursorIndexOfRoleId = CursorUtil.getColumnIndexOrThrow(cursor, "roleId");
    final String _tmpRoleId = cursor.getString(_cursorIndexOfRoleId);
    final int _cursorIndexOfOwnerUserMobile = CursorUtil.getColumnIndexOrThrow(cursor, "ownerUserMobile");
    final String _tmpOwnerUserMobile = cursor.getString(_cursorIndexOfOwnerUserMobile);
    final int _cursorIndexOfTransferUserMobile = CursorUtil.getColumnIndexOrThrow(cursor, "transferUserMobile");
    final String _tmpTransferUserMobile = cursor.isNull(_cursorIndexOfTransferUserMobile) ? null : cursor.getString(_cursorIndexOfTransferUserMobile);
    final int _cursorIndexOfKpre = CursorUtil.getColumnIndexOrThrow(cursor, "kpre");
    final String _tmpKpre = cursor.getString(_cursorIndexOfKpre);
    final int _cursorIndexOfVehicleName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleName");
    final String _tmpVehicleName = cursor.getString(_cursorIndexOfVehicleName);
    final int _cursorIndexOfVehicleModelName = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelName");
    final String _tmpVehicleModelName = cursor.getString(_cursorIndexOfVehicleModelName);
    final int _cursorIndexOfVehicleModelId = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelId");
    final String _tmpVehicleModelId = cursor.getString(_cursorIndexOfVehicleModelId);
    final int _cursorIndexOfVehicleModelIcon = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelIcon");
    final String _tmpVehicleModelIcon = cursor.isNull(_cursorIndexOfVehicleModelIcon) ? null : cursor.getString(_cursorIndexOfVehicleModelIcon);
    final int _cursorIndexOfMacAddress = CursorUtil.getColumnIndexOrThrow(cursor, "macAddress");
    final String _tmpMacAddress = cursor.getString(_cursorIndexOfMacAddress);
    final int _cursorIndexOfVehicleStatusData = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusData");
    final String _tmpVehicleStatusData = cursor.getString(_cursorIndexOfVehicleStatusData);
    final int _cursorIndexOfVehicleCtrlCmdList = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleCtrlCmdList");
    // A NULL column is passed to the converter as null, and the converter decides what list that
    // becomes.
    final String _tmpVehicleCtrlCmdListJson = cursor.isNull(_cursorIndexOfVehicleCtrlCmdList) ? null : cursor.getString(_cursorIndexOfVehicleCtrlCmdList);
    final ArrayList<String> _tmpVehicleCtrlCmdList = __converters.jsonToStringArray(_tmpVehicleCtrlCmdListJson);
    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(cursor, "selected");
    // Non-null boolean: a NULL stored here would read as 0 and so as false.
    final boolean _tmpSelected = cursor.getInt(_cursorIndexOfSelected) != 0;
    final int _cursorIndexOfAirCondition = CursorUtil.getColumnIndexOrThrow(cursor, "airCondition");
    final String _tmpAirConditionJson = cursor.isNull(_cursorIndexOfAirCondition) ? null : cursor.getString(_cursorIndexOfAirCondition);
    final AirConditionBean _tmpAirCondition = __converters.jsonToAirConditionBean(_tmpAirConditionJson);
    final int _cursorIndexOfNeedUpdateAPP = CursorUtil.getColumnIndexOrThrow(cursor, "needUpdateAPP");
    final Boolean _tmpNeedUpdateAPP = cursor.isNull(_cursorIndexOfNeedUpdateAPP) ? null : cursor.getInt(_cursorIndexOfNeedUpdateAPP) != 0;
    final int _cursorIndexOfNeedUpdateFirmware = CursorUtil.getColumnIndexOrThrow(cursor, "needUpdateFirmware");
    final Boolean _tmpNeedUpdateFirmware = cursor.isNull(_cursorIndexOfNeedUpdateFirmware) ? null : cursor.getInt(_cursorIndexOfNeedUpdateFirmware) != 0;
    final int _cursorIndexOfCurrentFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "currentFirmwareVersion");
    final String _tmpCurrentFirmwareVersion = cursor.isNull(_cursorIndexOfCurrentFirmwareVersion) ? null : cursor.getString(_cursorIndexOfCurrentFirmwareVersion);
    final int _cursorIndexOfLatestFirmwareVersion = CursorUtil.getColumnIndexOrThrow(cursor, "latestFirmwareVersion");
    final String _tmpLatestFirmwareVersion = cursor.isNull(_cursorIndexOfLatestFirmwareVersion) ? null : cursor.getString(_cursorIndexOfLatestFirmwareVersion);
    final int _cursorIndexOfLatestFirmwareContent = CursorUtil.getColumnIndexOrThrow(cursor, "latestFirmwareContent");
    final String _tmpLatestFirmwareContent = cursor.isNull(_cursorIndexOfLatestFirmwareContent) ? null : cursor.getString(_cursorIndexOfLatestFirmwareContent);
    final int _cursorIndexOfCommandPreconditionList = CursorUtil.getColumnIndexOrThrow(cursor, "commandPreconditionList");
    final String _tmpCommandPreconditionList = cursor.isNull(_cursorIndexOfCommandPreconditionList) ? null : cursor.getString(_cursorIndexOfCommandPreconditionList);
    final int _cursorIndexOfVehicleDueDate = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleDueDate");
    final long _tmpVehicleDueDate = cursor.getLong(_cursorIndexOfVehicleDueDate);
    final int _cursorIndexOfRevocationTime = CursorUtil.getColumnIndexOrThrow(cursor, "revocationTime");
    final long _tmpRevocationTime = cursor.getLong(_cursorIndexOfRevocationTime);
    final int _cursorIndexOfHardwareType = CursorUtil.getColumnIndexOrThrow(cursor, "hardwareType");
    final int _tmpHardwareType = cursor.getInt(_cursorIndexOfHardwareType);
    final int _cursorIndexOfVehicleBrandIcon = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleBrandIcon");
    final String _tmpVehicleBrandIcon = cursor.getString(_cursorIndexOfVehicleBrandIcon);
    final int _cursorIndexOfFuelVolumeMax = CursorUtil.getColumnIndexOrThrow(cursor, "fuelVolumeMax");
    final int _tmpFuelVolumeMax = cursor.getInt(_cursorIndexOfFuelVolumeMax);
    final int _cursorIndexOfMileageMax = CursorUtil.getColumnIndexOrThrow(cursor, "mileageMax");
    // Integer columns that accept NULL come back as null. The plain int columns read NULL as 0.
    final Integer _tmpMileageMax = cursor.isNull(_cursorIndexOfMileageMax) ? null : cursor.getInt(_cursorIndexOfMileageMax);
    final int _cursorIndexOfUiDisplayRelation = CursorUtil.getColumnIndexOrThrow(cursor, "uiDisplayRelation");
    final String _tmpUiDisplayRelation = cursor.getString(_cursorIndexOfUiDisplayRelation);
    final int _cursorIndexOfTaskId = CursorUtil.getColumnIndexOrThrow(cursor, "taskId");
    final Integer _tmpTaskId = cursor.isNull(_cursorIndexOfTaskId) ? null : cursor.getInt(_cursorIndexOfTaskId);
    final int _cursorIndexOfVehicleBrandCode = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleBrandCode");
    final String _tmpVehicleBrandCode = cursor.getString(_cursorIndexOfVehicleBrandCode);
    final int _cursorIndexOfVehicleStudy = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStudy");
    final String _tmpVehicleStudyJson = cursor.isNull(_cursorIndexOfVehicleStudy) ? null : cursor.getString(_cursorIndexOfVehicleStudy);
    final VehicleStudyBean _tmpVehicleStudy = __converters.jsonToVehicleStudyBean(_tmpVehicleStudyJson);
    final int _cursorIndexOfConfigMap = CursorUtil.getColumnIndexOrThrow(cursor, "configMap");
    final String _tmpConfigMapJson = cursor.isNull(_cursorIndexOfConfigMap) ? null : cursor.getString(_cursorIndexOfConfigMap);
    final ArrayList<VehicleSettingConfigMapBean> _tmpConfigMap = __converters.jsonToConfigMap(_tmpConfigMapJson);
    final int _cursorIndexOfVehicleControlTime = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleControlTime");
    final String _tmpVehicleControlTime = cursor.isNull(_cursorIndexOfVehicleControlTime) ? null : cursor.getString(_cursorIndexOfVehicleControlTime);
    final int _cursorIndexOfVehicleModelPicture = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleModelPicture");
    final String _tmpVehicleModelPicture = cursor.isNull(_cursorIndexOfVehicleModelPicture) ? null : cursor.getString(_cursorIndexOfVehicleModelPicture);
    final int _cursorIndexOfVehicleStatusLowFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusLowFrequency");
    final String _tmpVehicleStatusLowFrequency = cursor.isNull(_cursorIndexOfVehicleStatusLowFrequency) ? null : cursor.getString(_cursorIndexOfVehicleStatusLowFrequency);
    final int _cursorIndexOfVehicleStatusHighFrequency = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleStatusHighFrequency");
    final String _tmpVehicleStatusHighFrequency = cursor.isNull(_cursorIndexOfVehicleStatusHighFrequency) ? null : cursor.getString(_cursorIndexOfVehicleStatusHighFrequency);
    final int _cursorIndexOfVehicleEndUri = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleEndUri");
    final String _tmpVehicleEndUriJson = cursor.isNull(_cursorIndexOfVehicleEndUri) ? null : cursor.getString(_cursorIndexOfVehicleEndUri);
    final ArrayList<VehicleEndUriBean> _tmpVehicleEndUri = __converters.jsonToEndUri(_tmpVehicleEndUriJson);
    final int _cursorIndexOfBizType = CursorUtil.getColumnIndexOrThrow(cursor, "bizType");
    final int _tmpBizType = cursor.getInt(_cursorIndexOfBizType);
    final int _cursorIndexOfKeyGenerateDetail = CursorUtil.getColumnIndexOrThrow(cursor, "keyGenerateDetail");
    final String _tmpKeyGenerateDetailJson = cursor.isNull(_cursorIndexOfKeyGenerateDetail) ? null : cursor.getString(_cursorIndexOfKeyGenerateDetail);
    final KeyGenerateDetailBean _tmpKeyGenerateDetail = __converters.jsonToKeyGenerateDetail(_tmpKeyGenerateDetailJson);
    final int _cursorIndexOfVehicleOverdue = CursorUtil.getColumnIndexOrThrow(cursor, "vehicleOverdue");
    final Boolean _tmpVehicleOverdue = cursor.isNull(_cursorIndexOfVehicleOverdue) ? null : cursor.getInt(_cursorIndexOfVehicleOverdue) != 0;
    final int _cursorIndexOfRoleType = CursorUtil.getColumnIndexOrThrow(cursor, "roleType");
    final Integer _tmpRoleType = cursor.isNull(_cursorIndexOfRoleType) ? null : cursor.getInt(_cursorIndexOfRoleType);
    final int _cursorIndexOfLbsAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "lbsAvailable");
    final Boolean _tmpLbsAvailable = cursor.isNull(_cursorIndexOfLbsAvailable) ? null : cursor.getInt(_cursorIndexOfLbsAvailable) != 0;
    final int _cursorIndexOfDrivingStatisticsAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "drivingStatisticsAvailable");
    final Boolean _tmpDrivingStatisticsAvailable = cursor.isNull(_cursorIndexOfDrivingStatisticsAvailable) ? null : cursor.getInt(_cursorIndexOfDrivingStatisticsAvailable) != 0;
    final int _cursorIndexOfShareProbationStatus = CursorUtil.getColumnIndexOrThrow(cursor, "shareProbationStatus");
    final Integer _tmpShareProbationStatus = cursor.isNull(_cursorIndexOfShareProbationStatus) ? null : cursor.getInt(_cursorIndexOfShareProbationStatus);
    final int _cursorIndexOfVwMsg = CursorUtil.getColumnIndexOrThrow(cursor, "vwMsg");
    final String _tmpVwMsg = cursor.isNull(_cursorIndexOfVwMsg) ? null : cursor.getString(_cursorIndexOfVwMsg);
    final int _cursorIndexOfVwType = CursorUtil.getColumnIndexOrThrow(cursor, "vwType");
    final Integer _tmpVwType = cursor.isNull(_cursorIndexOfVwType) ? null : cursor.getInt(_cursorIndexOfVwType);
    final int _cursorIndexOfProductCode = CursorUtil.getColumnIndexOrThrow(cursor, "productCode");
    final String _tmpProductCode = cursor.isNull(_cursorIndexOfProductCode) ? null : cursor.getString(_cursorIndexOfProductCode);
    final int _cursorIndexOfBuyKinshipCardAvailable = CursorUtil.getColumnIndexOrThrow(cursor, "buyKinshipCardAvailable");
    final Boolean _tmpBuyKinshipCardAvailable = cursor.isNull(_cursorIndexOfBuyKinshipCardAvailable) ? null : cursor.getInt(_cursorIndexOfBuyKinshipCardAvailable) != 0;
    final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(cursor, "deviceStatus");
    final Integer _tmpDeviceStatus = cursor.isNull(_cursorIndexOfDeviceStatus) ? null : cursor.getInt(_cursorIndexOfDeviceStatus);
    final int _cursorIndexOfJwxkModelCode = CursorUtil.getColumnIndexOrThrow(cursor, "jwxkModelCode");
    final String _tmpJwxkModelCode = cursor.isNull(_cursorIndexOfJwxkModelCode) ? null : cursor.getString(_cursorIndexOfJwxkModelCode);
    final int _cursorIndexOfJwxkScrambledCode = CursorUtil.getColumnIndexOrThrow(cursor, "jwxkScrambledCode");
    final String _tmpJwxkScrambledCode = cursor.isNull(_cursorIndexOfJwxkScrambledCode) ? null : cursor.getString(_cursorIndexOfJwxkScrambledCode);
    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
    final String _tmpSeriesId = cursor.isNull(_cursorIndexOfSeriesId) ? null : cursor.getString(_cursorIndexOfSeriesId);
    final int _cursorIndexOfSeriesName = CursorUtil.getColumnIndexOrThrow(cursor, "seriesName");
    final String _tmpSeriesName = cursor.isNull(_cursorIndexOfSeriesName) ? null : cursor.getString(_cursorIndexOfSeriesName);
    final int _cursorIndexOfWindowVentilateRate = CursorUtil.getColumnIndexOrThrow(cursor, "windowVentilateRate");
    final Integer _tmpWindowVentilateRate = cursor.isNull(_cursorIndexOfWindowVentilateRate) ? null : cursor.getInt(_cursorIndexOfWindowVentilateRate);
    final int _cursorIndexOfModelColor = CursorUtil.getColumnIndexOrThrow(cursor, "modelColor");
    final String _tmpModelColorJson = cursor.isNull(_cursorIndexOfModelColor) ? null : cursor.getString(_cursorIndexOfModelColor);
    final VehicleModelColor _tmpModelColor = __converters.jsonToVehicleModelColor(_tmpModelColorJson);
    final int _cursorIndexOfNfcIds = CursorUtil.getColumnIndexOrThrow(cursor, "nfcIds");
    final String _tmpNfcIdsJson = cursor.isNull(_cursorIndexOfNfcIds) ? null : cursor.getString(_cursorIndexOfNfcIds);
    final ArrayList<String> _tmpNfcIds = __converters.jsonToStringArray(_tmpNfcIdsJson);
    // 64 values in VehicleDetailBean's constructor order, which is also the column order of the
    // insert statement.
    return new VehicleDetailBean(_tmpSn, _tmpVin, _tmpStartTime, _tmpEndTime, _tmpElectricCar, _tmpKeyStatus, _tmpKeyId, _tmpIsFreeze, _tmpIsOwner, _tmpUserId, _tmpRoleId, _tmpOwnerUserMobile, _tmpTransferUserMobile, _tmpKpre, _tmpVehicleName, _tmpVehicleModelName, _tmpVehicleModelId, _tmpVehicleModelIcon, _tmpMacAddress, _tmpVehicleStatusData, _tmpVehicleCtrlCmdList, _tmpSelected, _tmpAirCondition, _tmpNeedUpdateAPP, _tmpNeedUpdateFirmware, _tmpCurrentFirmwareVersion, _tmpLatestFirmwareVersion, _tmpLatestFirmwareContent, _tmpCommandPreconditionList, _tmpVehicleDueDate, _tmpRevocationTime, _tmpHardwareType, _tmpVehicleBrandIcon, _tmpFuelVolumeMax, _tmpMileageMax, _tmpUiDisplayRelation, _tmpTaskId, _tmpVehicleBrandCode, _tmpVehicleStudy, _tmpConfigMap, _tmpVehicleControlTime, _tmpVehicleModelPicture, _tmpVehicleStatusLowFrequency, _tmpVehicleStatusHighFrequency, _tmpVehicleEndUri, _tmpBizType, _tmpKeyGenerateDetail, _tmpVehicleOverdue, _tmpRoleType, _tmpLbsAvailable, _tmpDrivingStatisticsAvailable, _tmpShareProbationStatus, _tmpVwMsg, _tmpVwType, _tmpProductCode, _tmpBuyKinshipCardAvailable, _tmpDeviceStatus, _tmpJwxkModelCode, _tmpJwxkScrambledCode, _tmpSeriesId, _tmpSeriesName, _tmpWindowVentilateRate, _tmpModelColor, _tmpNfcIds);
  }

  // Empty because the converter object is created in this class with new, so no converter has to
  // be supplied from the database builder.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
