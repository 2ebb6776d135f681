package com.quariria.nokey.ui.keypair.vw

/**
 * Stand-in: the VW key-pairing command bytes are not in this code. Each step carries an empty uri
 * and an empty command, and isSuccess is false, so every pairing step reports failure on the screen.
 */
enum class KeyPairForVWStep {
    JOIN,
    SELECT_CAR,
    START_PAIR,
    CHECK_OPEN;

    val uri: ByteArray
        get() = ByteArray(0)

    fun buildDataCommand(statusCode: Byte): ByteArray = ByteArray(0)

    fun isSuccess(reply: ByteArray): Boolean = false
}
