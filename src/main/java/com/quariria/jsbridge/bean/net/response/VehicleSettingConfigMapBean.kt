/*
 * Wraps one vehicle setting: configType picks the feature, and configValue, showFlag and isSupport
 * hold its state. Each type check compares configType with one fixed code. The last three checks
 * turn the string or integer flags into booleans.
 */
package com.quariria.jsbridge.bean.net.response

data class VehicleSettingConfigMapBean(
	var configType: Int? = 0,//1-智能锁车功能开启 2-寻车功能开启 3-遗留物品提醒开启 4-智能开后备箱功能开启 5-低电量智能通知开启 
    // 7-轻尾新增远程开后 后备箱功能 8-寻车按钮 10-遗失后车辆切换到PIN模式 11- 开启车辆台账位置上报数据 12-开启智能锁车2 13-开启使用Lite版本远程后备箱功能 14-蓝牙靠近远达（蓝牙连接）自动开启前后备箱开关 15-开启/关闭洗车模式 16-敞篷车车门开合模式选择开关（蓝牙唤醒连接开门） 17-默认靠近连接模式（蓝牙唤醒连接模式）
	var configValue: String? = "0",//0-关闭 1-开启

    /**
     * showFlag 是否展示开关
     */
    var showFlag: Int = 0,

    /**
     * isSupport
    是否支持，如果是【0】不支持，需要在APP上屏蔽掉此功能；如果是【1】支持，需要在APP上开放此功能。
     */
    var isSupport: Int = 0,
) {


	/**
	 * A null configType matches no code, so every type check returns false for it.
	 */
	fun isSmartLockBtn(): Boolean {
		return configType == 1
	}

	fun isLocationBtn(): Boolean {
		return configType == 2
	}

	/**
	 * Code 8 also satisfies isFindVehicle, so both checks pick the same entry.
	 */
	fun isSearchBtn(): Boolean {
		return configType == 8
	}

	fun isLeaveWarningBtn(): Boolean {//寻物提醒
		return configType == 3
	}

	/**
	 * 智能开后备箱按钮
	 */
	fun isTrunkBtn(): Boolean {//后备箱智能按钮
		return configType == 4
	}

	fun isTrunkLiteBtn(): Boolean {
		return configType == 7
	}

	fun isLiteTrunkControl(): Boolean {
		return configType == 13
	}

	fun isSmartNotificationBtn(): Boolean {
		return configType == 5
	}

	fun isFindVehicle(): Boolean {
		return configType == 8
	}

	fun isKeyLearn(): Boolean {
		return configType == 10
	}

	fun isLocationTrack(): Boolean {
		return configType == 11
	}
	fun isSmartLockState2(): Boolean {
		return configType == 12
	}

	fun isBleConnectOpenTruck(): Boolean {
		return configType == 14
	}

	fun isWashMode(): Boolean {
		return configType == 15
	}

	fun isDoorHandleMode(): Boolean {
		return configType == 16
	}

	/**
	 * 17  连接模式
	 */
	fun isConnectBleBootMode(): Boolean {
		return configType == 17
	}

    /**
     * Only the exact string "1" counts as open. Null, "0" or any other text gives false.
     */
    fun isOpen(): Boolean {
		return configValue == "1"
	}

    fun isShow(): Boolean {
        return showFlag == 1
    }

	fun isSupported():Boolean{
		return isSupport == 1
	}


}
