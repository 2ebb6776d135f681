package com.quariria.nokeeu.security;

/**
 * 操作结果
 *
 * @param <T> 泛型
 */
public class TypedResult<T> {
    /**
     * 结果码
     */
    public int status;
    /**
     * 返回值
     */
    public T value;
}
