/*
 * Extends MutableLiveData with a setter that picks its delivery path by thread, because setValue
 * may only be called on the main thread.
 */
package com.quariria.nokey.architecture.utils;

import androidx.lifecycle.MutableLiveData;

/**
 * 自定义的MutableLiveData类，用于自定义LiveData的数据发射，以应对主线程和非主线程取值问题
 *
 * {@link #setValueData(T)} 该函数用于保证数据发射时，可以正确通过逻辑判断当前线程是主线程还是非主线程，以决定使用
 * {@link androidx.lifecycle.LiveData#setValue(Object)} 还是{@link androidx.lifecycle.LiveData#postValue(Object)}
 *
 * @param <T> LiveData里存储的实例类类型
 */
public class CustomMutableLiveData<T> extends MutableLiveData<T> {

    public CustomMutableLiveData() {

    }

    public CustomMutableLiveData(T value) {
        super(value);
    }

    /**
     * 保证数据发射到主线程和非主线程时都能获取到LiveData的数据
     *
     * @param value 传入的值
     */
    public final void setValueData(T value) {
        // Off the main thread postValue queues the value, so several posts before it runs keep
        // only the last one, and getValue may still return the old value.
        if (ContextExtendKt.isMainThread()) {
            setValue(value);
        } else {
            postValue(value);
        }
    }
}
