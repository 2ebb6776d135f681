/*
 * Implements TIManager as a lazily created, process-wide singleton whose operations all answer
 * locally. readSlaveInformation and startGenerate answer at once through their failure callbacks,
 * and cancelGeneration answers at once through OnCanceled. The pke/immo switches and status reads
 * only write an error log, which LogUtils drops unless logging is on; their callbacks are never
 * called. Every callback runs synchronously on the caller's thread.
 */
package com.example.kydzremotegenerator.model;

import androidx.annotation.NonNull;

import com.example.kydzremotegenerator.callback.CancelCallback;
import com.example.kydzremotegenerator.callback.GenerateCallback;
import com.example.kydzremotegenerator.callback.ReadSlaveCallback;
import com.example.kydzremotegenerator.callback.ReadStatusCallback;
import com.example.kydzremotegenerator.callback.TIError;
import com.example.kydzremotegenerator.callback.TIManager;
import com.example.kydzremotegenerator.callback.TraceStage;
import com.example.kydzremotegenerator.callback.TraceType;
import com.example.kydzremotegenerator.callback.WriteStatusCallback;
import com.example.kydzremotegenerator.entity.BlueExchanger;
import com.example.kydzremotegenerator.entity.TIFileInfo;
import com.example.kydzremotegenerator.utils.LogUtils;

/**
 * Stand-in for the TI key generator manager of the kydzremotegenerator library. The TI device
 * protocol is not in this code base: reading the slave and generating report a failure through
 * their callbacks, the pke / immo switch and status calls only log (no status is made up), and
 * cancelling completes at once since nothing runs.
 */
public class KYTIManager<T extends BlueExchanger> implements TIManager {
    /**
     * Shared across type arguments: getInstance returns this one object whatever T the caller
     * names.
     */
    private static KYTIManager<?> instance;

    public T dataExchanger;

    /**
     * Synchronized, so concurrent first calls still create one instance; the cast is unchecked, so
     * every T sees the same object and its dataExchanger.
     */
    @SuppressWarnings("unchecked")
    public static synchronized <T extends BlueExchanger> KYTIManager<T> getInstance() {
        if (instance == null) {
            instance = new KYTIManager<T>();
        }
        return (KYTIManager<T>) instance;
    }

    public void setDataExchanger(T dataExchanger) {
        this.dataExchanger = dataExchanger;
    }

    @Override
    public void readSlaveInformation(@NonNull ReadSlaveCallback callback) {
        // Fails at once with null as the first argument, so the callback must accept null there.
        callback.didFailTIRead(null, "readSlaveInformation: the TI protocol is not in this build");
    }

    @Override
    public void turnOnPke(@NonNull WriteStatusCallback callback) {
        // Only logs, and only when LogUtils is enabled; the WriteStatusCallback is not called, so
        // callers must not wait on it.
        LogUtils.e("turnOnPke: the TI protocol is not in this build");
    }

    @Override
    public void turnOffPke(@NonNull WriteStatusCallback callback) {
        LogUtils.e("turnOffPke: the TI protocol is not in this build");
    }

    @Override
    public void turnOnImmo(@NonNull WriteStatusCallback callback) {
        LogUtils.e("turnOnImmo: the TI protocol is not in this build");
    }

    @Override
    public void turnOffImmo(@NonNull WriteStatusCallback callback) {
        LogUtils.e("turnOffImmo: the TI protocol is not in this build");
    }

    @Override
    public void readPkeStatus(@NonNull ReadStatusCallback statusCallback) {
        // Both status reads behave alike: no ReadStatusCallback result is ever produced.
        LogUtils.e("readPkeStatus: the TI protocol is not in this build");
    }

    @Override
    public void readImmoStatus(@NonNull ReadStatusCallback statusCallback) {
        LogUtils.e("readImmoStatus: the TI protocol is not in this build");
    }

    @Override
    public void startGenerate(@NonNull TIFileInfo tiFileInfo, @NonNull GenerateCallback callback) {
        // Reports a commandError at the initialize stage right away, with no progress before it.
        callback.didFailGeneration(TIError.create(TraceType.commandError, "startGenerate", null, TraceStage.initialize));
    }

    @Override
    public void cancelGeneration(@NonNull CancelCallback callback) {
        // Completes cancellation synchronously, since startGenerate never leaves a generation
        // running.
        callback.OnCanceled();
    }
}
