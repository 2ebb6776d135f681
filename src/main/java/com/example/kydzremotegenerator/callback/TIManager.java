/*
 * Declares the slave-device operations: reading its information, switching Pke and Immo on or off,
 * reading their status, and starting or cancelling generation, each reporting its outcome through
 * a callback that must not be null.
 */
package com.example.kydzremotegenerator.callback;

import androidx.annotation.NonNull;

import com.example.kydzremotegenerator.entity.TIFileInfo;

public interface TIManager {

    void readSlaveInformation(@NonNull ReadSlaveCallback callback);

    void turnOnPke(@NonNull WriteStatusCallback callback);

     void turnOffPke(@NonNull WriteStatusCallback callback);

     void turnOnImmo(@NonNull WriteStatusCallback callback);

     void turnOffImmo(@NonNull WriteStatusCallback callback);

     void readPkeStatus(@NonNull ReadStatusCallback statusCallback);

     void readImmoStatus(@NonNull ReadStatusCallback statusCallback);

    void startGenerate(@NonNull TIFileInfo tiFileInfo, @NonNull GenerateCallback callback);

    void cancelGeneration(@NonNull CancelCallback callback);
}
