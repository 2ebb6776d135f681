/*
 * Parses a JSON string into a JsonConfigResponse and keeps it in ConfigJsonCache, and every other
 * method reads that cached response at call time. The per-model lookups pick the vehicle entry
 * whose model matches, or the first entry when no model is given. updateConfig pushes the chosen
 * entry's command list into QuaririaCommandPool and its decoding regulation into
 * VehicleInfoRegulation. So loadConfigJson has to run before updateConfig for those lookups to see
 * data.
 */
package com.quariria.key.config;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.config.tool.JsonTool;
import com.quariria.key.config.vehiclecommand.QuaririaCommandPool;
import com.quariria.key.config.vehiclecommand.bean.CommandBean;
import com.quariria.key.config.vehiclecommand.bean.JsonConfigResponse;
import com.quariria.key.config.vehiclecommand.bean.VehicleItemBean;
import com.quariria.key.config.vehicleinfo.VehicleInfoRegulation;
import com.quariria.key.config.vehicleinfo.convert.Regulation;

import java.util.ArrayList;

/**
 * Config Json文件管理类
 */
public class ConfigJsonManager {

    /**
     * 检测配置文件的APPID和传入的APPID是否一致，配置文件无APPID时视为一致
     */
    public static boolean checkConfigAppId(String appId){
        // A config with no app id accepts any caller; otherwise the caller's id must match
        // exactly, and the argument is the receiver of equals.
        return TextUtils.isEmpty(getConfigId()) ? true : appId.equals(ConfigJsonManager.getConfigId());
    }

    /**
     * 获取Json中的车指令列表集合
     * @return ArrayList<CommandBean>
     */
    public static ArrayList<CommandBean> getCommandList(String model) {
        // Any exception in the lookup, for example from a missing response, is logged and turned
        // into an empty list.
        try {
            JsonConfigResponse response = ConfigJsonCache.get().getJsonConfig();
            ArrayList<VehicleItemBean> vehicleItemList = response.getData();
            if (vehicleItemList.isEmpty()){
                return new ArrayList<>();
            }
            // An empty or null model means the first vehicle entry is used; a non-empty model with
            // no matching entry falls through to an empty list.
            if (TextUtils.isEmpty(model)){
                return vehicleItemList.get(0).getCommandList();
            }
            for (VehicleItemBean bean : vehicleItemList) {
                if (model.equals(bean.getModel())) {
                    return bean.getCommandList();
                }
            }
        }catch (Exception e){
            LogUtils.e(ConfigJsonManager.class,new Throwable("车控指令解析错误"));
        }
        return new ArrayList<>();
    }

    /**
     * 获取存在Config文件中的AppId
     */
    public static String getConfigId(){
        return ConfigJsonCache.get().getJsonConfig().getAppId();
    }

    /**
     * 获取Json中对应车型的车辆信息解析规则
     */
    public static Regulation getRegulation(String model) {
        // Uses the same selection rule as getCommandList, but returns null instead of an empty
        // list for no data, no match or an exception.
        try {
            JsonConfigResponse response = ConfigJsonCache.get().getJsonConfig();
            ArrayList<VehicleItemBean> vehicleItemList = response.getData();
            if (vehicleItemList.isEmpty()){
                return null;
            }
            if (TextUtils.isEmpty(model)){
                return vehicleItemList.get(0).getVehicleInfo();
            }
            for (VehicleItemBean bean : vehicleItemList) {
                if (model.equals(bean.getModel())) {
                    return bean.getVehicleInfo();
                }
            }
        }catch (Exception e){
            LogUtils.e(ConfigJsonManager.class,new Throwable("config id读取错误"));
        }
        return null;
    }

    public static void initVehicleCommand(String model){
        ArrayList<CommandBean> list = ConfigJsonManager.getCommandList(model);
        // Replaces a null list taken from a vehicle entry, so the command pool always receives a
        // non-null list.
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.isEmpty()) {
            LogUtils.d(ConfigJsonManager.class, "解析的车控指令列表为空");
        } else {
            // Each command is logged as Gson JSON only for visibility; the list passed on is not
            // changed.
            for (int i = 0; i < list.size(); i++) {
                CommandBean bean = list.get(i);
                String content = bean == null ? "内容为空" :  new Gson().toJson(bean);
                LogUtils.v(ConfigJsonManager.class, "解析的车控指令" + i + "=" + content);
            }
        }
        QuaririaCommandPool.getInstance().initCommand(list);
    }

    public static void initVehicleInfoRegulation(String model){
        // The regulation may be null when nothing matches, and it is stored as is.
        VehicleInfoRegulation.get().setRegulation(ConfigJsonManager.getRegulation(model));
    }

    /**
     * 将Config文件里的数据读入内存
     */
    public static boolean loadConfigJson(String localConfig) {
        // The cache is set before the null check, so whatever deserialize returns, null included,
        // replaces the cached config; the return value only reports whether it was non-null.
        JsonConfigResponse jsonConfig = JsonTool.deserialize(localConfig, JsonConfigResponse.class);
        ConfigJsonCache.get().setJsonConfig(jsonConfig);
        return jsonConfig != null;
    }

    /**
     * Commands are set up before the regulation, both from the same model lookup in the current
     * cache.
     */
    public static void updateConfig(String model){
        initVehicleCommand(model);
        initVehicleInfoRegulation(model);
    }

}
