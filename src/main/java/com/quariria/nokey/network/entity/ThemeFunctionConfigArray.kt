package com.quariria.nokey.network.entity

/**
 * Every entry is nullable, so any function missing from the theme config arrives as null and
 * callers must handle its absence.
 */
data class ThemeFunctionConfigArray(
    val topIconImg: ThemeImgConfig?,//退出图标,车辆品牌
    val dk: ThemeFunctionConfig?,//数字车钥匙
    val ac: ThemeFunctionConfig?,//智能空调
    val shareKey: ThemeFunctionConfig?,//共享车钥匙
    val loveKey: ThemeFunctionConfig?,//爱心车钥匙
    val status: ThemeFunctionConfig?,//车况状态
    val drive: ThemeFunctionConfig?,//行车记录
    val vip: ThemeFunctionConfig?,//用户等级
    val help: ThemeFunctionConfig?,//帮助
    val setting: ThemeFunctionConfig?,//设置
    val valet: ThemeFunctionConfig?,//代客泊车
    val quick: ThemeFunctionConfig?,//快捷按键
    val banner: ThemeFunctionConfig?
)
