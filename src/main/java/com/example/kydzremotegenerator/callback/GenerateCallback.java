/*
 * Reports generation progress with channel, fraction and counts, then completion or a TIError
 * failure.
 */
package com.example.kydzremotegenerator.callback;

public interface GenerateCallback {

    void processing(int lastChannel, float progress, int currentDataCount, int allCount);

    void didCompleteGeneration();

    void didFailGeneration(TIError error);
}
