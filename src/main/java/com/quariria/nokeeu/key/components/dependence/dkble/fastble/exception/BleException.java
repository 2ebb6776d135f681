/*
 * Base for BLE errors that holds a numeric code and a text. getDetail and toString format the two
 * for callers.
 */
package com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * BLE 层异常基类，携带错误码和描述，子类按错误码给出默认描述.
 */
public abstract class BleException implements Serializable {
    private static final long serialVersionUID = 8004414918500865564L;

    private int code;
    private String description;

    public BleException(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * 描述加方括号中的错误码，例如 "send fail[504]".
     */
    public String getDetail() {
        return getDescription() + "[" + getCode() + "]";
    }

    @NonNull
    @Override
    public String toString() {
        // Uses getDescription rather than the field, so a subclass that overrides it shows its own
        // text, as in OtherException{code=700, description='...'}.
        return getClass().getSimpleName() + "{code=" + code + ", description='" + getDescription() + "'}";
    }
}
