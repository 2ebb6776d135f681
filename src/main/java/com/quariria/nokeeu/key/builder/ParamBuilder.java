/*
 * Holds one string value, set through a setter that returns the same builder so calls can be
 * chained.
 */
package com.quariria.nokeeu.key.builder;

public final class ParamBuilder {


    private String value;
    /**
     * @param value 传入参数的值
     * @return ParamBuilder对象
     */
    public final ParamBuilder setValue(String value) {
        this.value = value;
        return this;
    }


}
