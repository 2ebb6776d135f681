/*
 * Pairs a DisposeDataListener with the Class a reply should be parsed into; mClass stays null when
 * the one-argument constructor is used.
 */
package com.quariria.nokeeu.key.components.dependence.okhttp.listener;

public class DisposeDataHandle<T>
{
    public DisposeDataListener mListener = null;
    public Class<T> mClass = null;

    public DisposeDataHandle(DisposeDataListener listener)
    {
        this.mListener = listener;
    }

    public DisposeDataHandle(DisposeDataListener listener, Class<T> clazz)
    {
        this.mListener = listener;
        this.mClass = clazz;
    }
}
