package com.quariria.nokey.architecture.utils;

import com.quariria.nokey.architecture.event.SingleLiveEvent;

/**
 * 自定义的{@link SingleLiveEvent}类，用于自定义LiveData的数据发射，以应对主线程和非主线程取值问题
 *
 * {@link #setValueData(T)}  该函数用于保证数据发射时，可以正确通过逻辑判断当前线程是主线程还是非主线程，以决定使用
 * {@link androidx.lifecycle.LiveData#setValue(Object)} 还是{@link androidx.lifecycle.LiveData#postValue(Object)}
 *
 * @param <T> LiveData里存储的实例类类型
 */
public class CustomSingleLiveData<T> extends SingleLiveEvent<T>  {

    /**
     * 根据当前线程选择 setValue 或 postValue 发射事件
     *
     * @param event 传入的值
     */
    public final void setValueData(T event) {
        // Off the main thread postValue is asynchronous, and if several posts arrive before
        // dispatch, only the last one is delivered.
        if (ContextExtendKt.isMainThread()) {
            setValue(event);
        } else {
            postValue(event);
        }
    }
}
