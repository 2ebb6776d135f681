/*
 * Lists the phases a control command goes through, each with a numeric code and a Chinese
 * description. Each is-check compares this constant's code with that of one fixed constant.
 */
package com.quariria.nokey.ui.control.command;

public enum ExecutionState {
    READY(0, "就绪"),
    SENDING(1, "发送中"),
    RUNNING(2, "执行中"),
    /**
     * FINISH uses code 4, so the codes are not contiguous and no constant has code 3.
     */
    FINISH(4, "完成")
    ;

    private final int code;
    private final String description;

    ExecutionState(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public final int getCode() {
        return code;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * The four codes are all distinct, so comparing codes here gives the same answer as comparing
     * the constants themselves.
     */
    public final boolean isReady() {
        return this.getCode() == READY.getCode();
    }

    public final boolean isSending() {
        return this.getCode() == SENDING.getCode();
    }

    public final boolean isRunning() {
        return this.getCode() == RUNNING.getCode();
    }

    public final boolean isFinished() {
        return this.getCode() == FINISH.getCode();
    }
}
