/*
 * Drives a request/reply exchange with an NXP slave to read, rescale, restore or clear its power
 * settings, kept as a 26-byte standard block and a 26-byte backup block. Each start method records
 * the operation in funcType along with its callback, then sends a connect command. dealSignalRull
 * feeds each reply back in, and the two handlers use funcType and the current step to choose the
 * next read or write. The usual chain is connect, read standard, read backup, write one block,
 * disconnect, with the callback fired near the end. All of this state lives in one shared
 * instance, so a new start overwrites funcType and step of any operation still running.
 */
package com.example.kydzremotegenerator.model;

import app.storage2.HexCodec;

import com.example.kydzremotegenerator.callback.ReadParamCallback;
import com.example.kydzremotegenerator.callback.RestoreParamCallback;
import com.example.kydzremotegenerator.callback.WriteParamCallback;
import com.example.kydzremotegenerator.callback.signal.WriteBackupCallback;

public class DealSingalData {
    public static DealSingalData instance;
    /**
     * Set true by a successful connect reply and false by a successful disconnect reply and by
     * every start except startClear, which reads it to decide whether to skip the handshake.
     */
    public volatile boolean isConnected = false;
    public ReadParamCallback readParamCallback;
    public WriteParamCallback writeParamCallback;
    public RestoreParamCallback restoreParamCallback;
    public WriteBackupCallback writeBackupCallback;
    /**
     * Static and assigned only when the first getInstance call creates the instance; while it is
     * null, every send is silently skipped.
     */
    public static RemoteGeneratorManager remoteGeneratorManager;
    /**
     * Percent change requested by startWrite, e.g. 20 or -20; it scales the backup block and is
     * echoed back to the write callback.
     */
    public int intensity;

    public FuncType funcType = FuncType.READ;// 功能类型
    /**
     * Tells the handlers which reply is expected next; both block reads use the same command, so
     * step alone decides whether a read reply fills standardPower or backupPower.
     */
    public SignalType step = SignalType.READ_STAND;// 命令执行步骤
    /**
     * Filled from bytes 8 to 33 of a read reply and reused across operations, so it keeps the last
     * values read until they are overwritten.
     */
    public final byte[] standardPower = new byte[26];// 标准功率
    public final byte[] backupPower = new byte[26];// 备份功率


    /**
     * Double-checked creation: the manager argument is stored only by the call that creates the
     * instance, and later calls return the same object and ignore their argument.
     */
    public static DealSingalData getInstance(RemoteGeneratorManager manager) {
        if (instance == null)
            synchronized (DealSingalData.class) {
                if (instance == null) {
                    remoteGeneratorManager = manager;
                    instance = new DealSingalData();
                }
            }
        return instance;
    }

    /**
     * 读取
     *
     * @param callback
     */
    public void startRead(ReadParamCallback callback) {
        // Only this callback is replaced, so callbacks from earlier operations stay set; clearing
        // isConnected and sending the connect command restarts from the handshake even if a link
        // is already open.
        this.readParamCallback = callback;
        funcType = FuncType.READ;
        isConnected = false;
        nxp_Command(new byte[]{0x02});
    }

    /***
     * 写入
     * @param percent
     * @param callback
     */
    public void startWrite(int percent, WriteParamCallback callback) {
        this.writeParamCallback = callback;
        // intensity must be set before the chain reaches getBackPowerWithRate; 20 means each field
        // is scaled by 1.2.
        this.intensity = percent;
        funcType = FuncType.WRITE;
        isConnected = false;
        nxp_Command(new byte[]{0x02});
    }

    /**
     * 复原
     *
     * @param callback
     */
    public void startRestore(RestoreParamCallback callback) {
        this.restoreParamCallback = callback;
        funcType = FuncType.RESTORE;
        isConnected = false;
        nxp_Command(new byte[]{0x02});
    }

    /**
     * 清除
     *
     * @param callback
     */
    public void startClear(WriteBackupCallback callback) {
        this.writeBackupCallback = callback;
        funcType = FuncType.CLEAR;
        // Unlike the other starts this keeps isConnected, so with a link already open it writes 26
        // zero bytes to the backup region at once instead of reconnecting.
        if (!isConnected) {
            nxp_Command(new byte[]{0x02});
        } else {
            step = SignalType.WRITE_BACKUP;
            clear(new byte[26]);
        }
    }

    /**
     * 一键生成
     *
     * @param callback
     */
    public void startGenerate(RestoreParamCallback callback) {
        // Shares restoreParamCallback with startRestore, but for GENERATE the callback fires only
        // after the disconnect reply, not after the standard write.
        this.restoreParamCallback = callback;
        funcType = FuncType.GENERATE;
        isConnected = false;
        nxp_Command(new byte[]{0x02});
    }


    /**
     * Routes a reply by its first four bytes decoded as text with the platform default charset:
     * one prefix goes to the connect/disconnect handler, the other to the power read/write
     * handler. A reply shorter than four bytes throws.
     */
    public void dealSignalRull(byte[] data) {
        String hex = new String(data, 0, 4);
        if (hex.equals("")) {
            nxp_Command_1(data);
        } else if (hex.equals("")) {
            nxp_Command_2(data);
        }
    }

    /***************************************************************************************************/
    private void nxp_Command(byte[] cmd) {
        if (remoteGeneratorManager != null) {
            // Connection commands go through sendCommand2, while power reads and writes use
            // sendCommand.
            remoteGeneratorManager.sendCommand2("", cmd);
        }
    }

    // 连接与断开的应答处理
    private void nxp_Command_1(byte[] data) {
        // Both handlers expect at least 8 bytes: byte 6 echoes the command and byte 7 carries its
        // status, where 0 means success.
        byte command = data[6];// 命令
        byte isSuccess = data[7];// 是否成功的标志
        switch (command) {
            case (byte) 2:
                switch (isSuccess) {
                    case (byte) 0:
                        isConnected = true;
                        switch (funcType) {
                            case READ:
                            case WRITE:
                            case RESTORE:
                            case GENERATE:
                                // After connecting, every operation except CLEAR starts by reading
                                // the standard block.
                                step = SignalType.READ_STAND;
                                getStandardPower();
                                break;
                            case CLEAR:
                                step = SignalType.WRITE_BACKUP;
                                clear(new byte[26]);
                                break;
                        }
                        break;
                    default:
                        // Any non-zero status resends the connect command, so a slave that keeps
                        // failing is retried with no limit.
                        sendHandshake();
                        break;
                }
                break;
            case (byte) 3:
                switch (isSuccess) {
                    case (byte) 0:
                        isConnected = false;
                        if (remoteGeneratorManager != null) {
                            // A successful disconnect ends the operation, and GENERATE reports
                            // completion only here, always with value 0.
                            remoteGeneratorManager.stopOperation();
                        }
                        if (funcType == FuncType.GENERATE) {
                            if (restoreParamCallback != null) {
                                restoreParamCallback.didResetSlaveSignalStrengthValue(0);
                            }
                        }
                        break;
                    default:
                        sendDisconnectResponse();//非标准
                        break;
                }
                break;
        }
    }

    private void getStandardPower() {
        // getStandardPower and getBackupPower send the same empty payload, so step must be set
        // before calling either; it is what routes the reply to the right array.
        nxp_Send_0(new byte[]{});
    }

    private void getBackupPower() {
        nxp_Send_0(new byte[]{});
    }

    // 读写强度的应答处理
    private void nxp_Command_2(byte[] data) {
        byte command = data[6];// 命令
        byte isSuccess = data[7];// 是否成功的标志
        // Status 3 neither disconnects nor advances the chain. Any other non-zero status
        // disconnects, and the switch below then does nothing because each branch requires status
        // 0.
        if (isSuccess != 0 && isSuccess != 3) {
            sendDisconnectResponse();
        }
        switch (command) {
            case (byte) 0x2A:
                // 对读取结果的处理
                if (isSuccess == 0) {
                    switch (step) {
                        case READ_STAND:
                            // Copies 26 bytes starting at offset 8, so a read reply must be at
                            // least 34 bytes long.
                            System.arraycopy(data, 8, standardPower, 0, standardPower.length);
                            switch (funcType) {
                                case READ:
                                case WRITE:
                                case RESTORE:
                                case GENERATE:
                                    step = SignalType.READ_BACKUP;
                                    getBackupPower();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case READ_BACKUP:
                            System.arraycopy(data, 8, backupPower, 0, backupPower.length);
                            // An all-zero backup block is taken to mean no backup has been stored
                            // yet.
                            if (hasData(backupPower)) {
                                switch (funcType) {
                                    case READ:
                                        // 读完了直接关
                                        reportSignalStrength();
                                        sendDisconnectResponse();
                                        break;
                                    case WRITE: {
                                        // Scales the backup values rather than the current ones,
                                        // so writing 20 twice still gives 1.2 times the backup
                                        // instead of compounding.
                                        byte[] writBytes = getBackPowerWithRate();
                                        step = SignalType.WRITE_STAND;
                                        nxp_Send_1(writBytes);
                                        break;
                                    }
                                    case RESTORE:
                                    case GENERATE:
                                        step = SignalType.WRITE_STAND;
                                        // Restoring copies the backup block unchanged into the
                                        // standard region.
                                        nxp_Send_1(backupPower);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // 备份区为空，先把当前强度写入备份区
                                switch (funcType) {
                                    case READ:
                                    case WRITE:
                                    case RESTORE:
                                    case GENERATE:
                                        // Seeds the empty backup with the current block; the write
                                        // reply then resumes the original operation in the
                                        // WRITE_BACKUP branch below.
                                        step = SignalType.WRITE_BACKUP;
                                        clear(standardPower);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            case (byte) 0x2B:
                // 对写入结果的处理
                if (isSuccess == 0) {
                    switch (step) {
                        case WRITE_STAND:
                            switch (funcType) {
                                case WRITE:
                                    if (writeParamCallback != null) {
                                        // Reports the requested percent, not a value read back
                                        // from the slave.
                                        writeParamCallback.updateSlaveSignalStrengthValue(intensity);
                                    }
                                    sendDisconnectResponse();
                                    break;
                                case RESTORE:
                                    if (restoreParamCallback != null) {
                                        restoreParamCallback.didResetSlaveSignalStrengthValue(0);
                                    }
                                    sendDisconnectResponse();
                                    break;
                                case GENERATE:
                                    // GENERATE waits for the disconnect reply before calling back.
                                    sendDisconnectResponse();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case WRITE_BACKUP:
                            switch (funcType) {
                                case READ:
                                    // Mirrors the backup just written into the local copy; with
                                    // both blocks equal, the reported percentage is 0.
                                    System.arraycopy(standardPower, 0, backupPower, 0, standardPower.length);
                                    reportSignalStrength();
                                    sendDisconnectResponse();
                                    break;
                                case WRITE: {
                                    System.arraycopy(standardPower, 0, backupPower, 0, standardPower.length);
                                    // Same as the WRITE path above, but the backup being scaled is
                                    // the standard block just seeded; a field of 10.0 with
                                    // intensity 20 is written back as about 12.0.
                                    byte[] writBytes = getBackPowerWithRate();
                                    step = SignalType.WRITE_STAND;
                                    nxp_Send_1(writBytes);
                                    break;
                                }
                                case RESTORE:
                                case GENERATE:
                                    System.arraycopy(standardPower, 0, backupPower, 0, standardPower.length);
                                    step = SignalType.WRITE_STAND;
                                    // standardPower now equals the backup, so the standard region
                                    // is rewritten with its own values.
                                    nxp_Send_1(standardPower);
                                    break;
                                case CLEAR:
                                    // Reads the field once into a local, so the null check and the
                                    // call act on the same reference.
                                    WriteBackupCallback callback = writeBackupCallback;
                                    if (callback != null) {
                                        callback.onWriteSuc();
                                    }
                                    sendDisconnectResponse();
                                    break;
                                default:
                                    break;
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
        }
    }

    // 备份区是否有非零数据
    private boolean hasData(byte[] bytes) {
        // Returns at the first non-zero byte; an empty array yields false.
        for (byte b : bytes) {
            if (b != 0) {
                return true;
            }
        }
        return false;
    }

    private void reportSignalStrength() {
        if (readParamCallback != null) {
            int strength = getStrengthPercent();
            readParamCallback.didReadSignalStrengthValue(strength);
        }
    }

    // 当前强度相对备份强度的百分比
    private int getStrengthPercent() {
        // Compares only the three-byte field at offset 2 of each block: percent = round((standard
        // - backup) / backup * 100), e.g. backup 10.0 with standard 12.0 gives 20, and with 8.0
        // gives -20.
        byte[] backupBytes = new byte[3];
        System.arraycopy(backupPower, 2, backupBytes, 0, 3);
        double backup = HexCodec.hexToDouble(HexCodec.bytesToHex(backupBytes));
        byte[] standardBytes = new byte[3];
        System.arraycopy(standardPower, 2, standardBytes, 0, 3);
        return (int) Math.round((HexCodec.hexToDouble(HexCodec.bytesToHex(standardBytes)) - backup) / backup * 100.0);
    }

    private void nxp_Send_0(byte[] cmd) {
        if (remoteGeneratorManager != null) {
            remoteGeneratorManager.sendCommand("", cmd);
        }
    }

    // 写入标准区
    private void nxp_Send_1(byte[] writBytes) {
        // Builds a 31-byte frame of five header bytes, the last being the payload length 26,
        // followed by the block. It differs from clear() only in the third header byte, which
        // picks the standard region over the backup one. A block longer than 26 bytes throws.
        byte[] bytes = new byte[31];
        bytes[0] = 0x2B;
        bytes[1] = 0x7F;
        bytes[2] = (byte) 0x80;
        bytes[3] = 0x00;
        bytes[4] = (byte) 0x1A;// 26
        System.arraycopy(writBytes, 0, bytes, 5, writBytes.length);
        if (remoteGeneratorManager != null) {
            remoteGeneratorManager.sendCommand("", bytes);
        }
    }


    private void sendHandshake() {
        // 0x02 建立连接
        nxp_Command(new byte[]{0x02});
    }

    /**
     * Used both to close a finished operation and to abandon one after a failed status.
     */
    private void sendDisconnectResponse() {
        // 0x03 断开连接
        nxp_Command(new byte[]{0x03});
    }

    // 写入备份区
    private void clear(byte[] writBytes) {
        // Writes the given block to the backup region: CLEAR passes 26 zeros, and the read chain
        // passes standardPower to seed an empty backup.
        byte[] bytes = new byte[31];
        bytes[0] = 0x2B;
        bytes[1] = 0x7F;
        bytes[2] = (byte) 0xC8;
        bytes[3] = 0x00;
        bytes[4] = (byte) 0x1A;// 26
        System.arraycopy(writBytes, 0, bytes, 5, writBytes.length);
        nxp_Send_0(bytes);
    }

    /*****************************************************************************************/
    private byte[] getBackPowerWithRate() {
        // 待写入的数据
        byte[] writBytes = new byte[26];
        // 截取各段数值
        byte[] temperatureBytes1 = new byte[3];
        // Six three-byte fields sit at offsets 2, 6, 10, 14, 18 and 22 of the backup block; each
        // is decoded through HexCodec, multiplied by the rate and encoded again.
        System.arraycopy(backupPower, 2, temperatureBytes1, 0, 3);
        byte[] temperatureBytes2 = new byte[3];
        System.arraycopy(backupPower, 6, temperatureBytes2, 0, 3);
        byte[] temperatureBytes3 = new byte[3];
        System.arraycopy(backupPower, 10, temperatureBytes3, 0, 3);
        double temperature1 = HexCodec.hexToDouble(HexCodec.bytesToHex(temperatureBytes1));
        double temperature2 = HexCodec.hexToDouble(HexCodec.bytesToHex(temperatureBytes2));
        double temperature3 = HexCodec.hexToDouble(HexCodec.bytesToHex(temperatureBytes3));
        // rate = intensity / 100 + 1, so intensity 20 gives 1.2, -20 gives 0.8 and 0 leaves the
        // values unchanged.
        float rate1 = intensity / 100.0F + 1.0F;
        temperature1 *= rate1;
        temperature2 *= rate1;
        temperature3 *= rate1;

        // 截取各段数值
        byte[] temperatureBytes4 = new byte[3];
        System.arraycopy(backupPower, 14, temperatureBytes4, 0, 3);
        byte[] temperatureBytes5 = new byte[3];
        System.arraycopy(backupPower, 18, temperatureBytes5, 0, 3);
        byte[] temperatureBytes6 = new byte[3];
        System.arraycopy(backupPower, 22, temperatureBytes6, 0, 3);
        double temperature4 = HexCodec.hexToDouble(HexCodec.bytesToHex(temperatureBytes4));
        double temperature5 = HexCodec.hexToDouble(HexCodec.bytesToHex(temperatureBytes5));
        double temperature6 = HexCodec.hexToDouble(HexCodec.bytesToHex(temperatureBytes6));
        // Uses the same formula as rate1, so all six fields get one factor.
        float rate2 = intensity / 100.0F + 1.0F;
        temperature4 *= rate2;
        temperature5 *= rate2;
        temperature6 *= rate2;

        byte[] standardTemperatureBytes1 = HexCodec.doubleToHalf(temperature1);
        byte[] standardTemperatureBytes2 = HexCodec.doubleToHalf(temperature2);
        byte[] standardTemperatureBytes3 = HexCodec.doubleToHalf(temperature3);
        byte[] standardTemperatureBytes4 = HexCodec.doubleToHalf(temperature4);
        byte[] standardTemperatureBytes5 = HexCodec.doubleToHalf(temperature5);
        byte[] standardTemperatureBytes6 = HexCodec.doubleToHalf(temperature6);

        // Copies the whole backup first so the bytes between fields (0, 1, 5, 9, 13, 17, 21 and
        // 25) carry over, and the scaled fields then overwrite their slots.
        System.arraycopy(backupPower, 0, writBytes, 0, 26);

        System.arraycopy(standardTemperatureBytes1, 0, writBytes, 2, 3);
        System.arraycopy(standardTemperatureBytes2, 0, writBytes, 6, 3);
        System.arraycopy(standardTemperatureBytes3, 0, writBytes, 10, 3);

        System.arraycopy(standardTemperatureBytes4, 0, writBytes, 14, 3);
        System.arraycopy(standardTemperatureBytes5, 0, writBytes, 18, 3);
        System.arraycopy(standardTemperatureBytes6, 0, writBytes, 22, 3);
        return writBytes;
    }

    // 命令执行步骤
    public enum SignalType {
        READ_STAND,// 读取当前强度
        READ_BACKUP,// 读取备份强度
        WRITE_STAND,// 写入当前强度
        WRITE_BACKUP// 写入备份强度
    }

    // 功能类型
    public enum FuncType {
        /**
         * Picks which branch each handler takes when a reply arrives; CLEAR is the only value that
         * skips both reads.
         */
        READ,
        WRITE,
        RESTORE,
        CLEAR,
        GENERATE
    }
}
