/*
 * Describes a failure as a TraceType plus, optionally, the command, error code and TraceStage
 * involved, and converts itself to and from JSON with Gson through its public fields. The three
 * no-argument factories set only the type and leave the other fields null; create sets all four.
 */
package com.example.kydzremotegenerator.callback;

import com.google.gson.Gson;

/**
 * TI 制卡错误原因:
 * 1.配置失败
 * 2.生成数据失败
 * 3.不支持该主板
 * 4.制卡命令返回失败
 */
public class TIError {

    public String command;
    public String errorCode;
    /*
     * 错误类型
     */
    public TraceType type;

    /**
     * 错误所在阶段
     */
    public TraceStage stage;

    public static TIError boardNotSupported() {

        TIError tiError = new TIError();
        tiError.setType(TraceType.boardNotSupported);

        return tiError;
    }

    public static TIError noConfigData() {

        TIError tiError = new TIError();
        tiError.setType(TraceType.noConfigData);

        return tiError;
    }

    public static TIError noGenerationData() {

        TIError tiError = new TIError();
        tiError.setType(TraceType.noGenerationData);

        return tiError;
    }

    /**
     * Gson fills the public fields by name and the enums by constant name; malformed JSON makes
     * Gson throw JsonSyntaxException.
     */
    public static TIError fromJson(String json) {

        Gson gson = new Gson();

        return gson.fromJson(json, TIError.class);
    }

    public static TIError create(TraceType traceType, String command, String errorCode, TraceStage stage) {

        TIError tiError = new TIError();
        tiError.setType(traceType);
        tiError.setCommand(command);
        tiError.setErrorCode(errorCode);
        tiError.setStage(stage);
        return tiError;
    }

    /**
     * Private, like setType, so command and type are set only by the factories or by Gson, while
     * stage and errorCode also have public setters.
     */
    private void setCommand(String command) {
        this.command = command;
    }

    public String getCommand() {
        return command;
    }

    public String getErrorCode() {
        return errorCode;
    }

    private void setType(TraceType type) {
        this.type = type;
    }


    public void setStage(TraceStage stage) {
        this.stage = stage;
    }

    public TraceStage getStage() {
        return stage;
    }


    public TraceType getType() {
        return type;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * 将对象错误转化为json字符串
     */
    public static String toJson(TIError tiError) {
        return new Gson().toJson(tiError);
    }
}
