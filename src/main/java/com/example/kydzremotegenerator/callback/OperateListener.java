package com.example.kydzremotegenerator.callback;

/**
 * Results of RemoteGeneratorManager.operateSmart (pke / immo switch and read) and key events.
 */
public interface OperateListener {
    void OnOpenPkeResult(byte result);

    void OnClosePkeResult(byte result);

    void OnReadPkeResult(byte result);

    void OnOpenImmoResult(byte result);

    void OnCloseImmoResult(byte result);

    void OnReadImmoResult(byte result);

    void OnOperateError(byte operation, byte error);

    void OnKeyEvent(byte key, byte action);
}
