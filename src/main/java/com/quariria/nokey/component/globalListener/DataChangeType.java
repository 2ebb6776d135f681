/*
 * Four change kinds; ordinals follow declaration order, with Add first and Update last.
 */
package com.quariria.nokey.component.globalListener;

/**
 * 数据变化类型
 * 新增，删除，修改，更新
 * */
public enum DataChangeType {
    Add,
    Delete,
    Change,
    Update
}
