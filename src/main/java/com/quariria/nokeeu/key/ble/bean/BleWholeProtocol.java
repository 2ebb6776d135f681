/*
 * Frames one BLE message as a six-byte header followed by a body: message id, packing flag, a
 * two-byte body length and a two-byte serial number. Incoming bytes go through byte2proto, which
 * fills the header fields and creates the given IBaseProtocol class to parse the body. Outgoing
 * messages first take setProto, which serializes the body and looks up the id from the class's
 * ProtocolSpec annotation, then proto2byte, which writes the header and appends that body. Header
 * fields persist on the object between calls.
 */
package com.quariria.nokeeu.key.ble.bean;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.business.command.CommandByteLookup;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

/**
 * 低功耗蓝牙整包协议.
 */
public class BleWholeProtocol {

    /*
     * ===========================================================================================
     *                      静态变量
     * ===========================================================================================
     */
    /**
     * 头部长度.
     */
    public final static int HEAD_LENGTH= 6;
    /**
     * 尾部长度.
     */
    public final static int TAIL_LENGTH= 0;
    /**
     * 不分包标识.
     */
    public final static byte NO_PACK_UNICODE     = (byte)0xA1;
    /**
     * 分包最后一包标识.
     */
    public final static byte PACK_LAST_UNICODE   = (byte)0x01;
    /**
     * 分包第一包标识.
     */
    public final static byte PACK_START_UNICODE  = (byte)0xF0;

    /*
     * ===========================================================================================
     *                      私有属性
     * ===========================================================================================
     */
    /**
     * 日志Tag.
     */
    private static final String TAG = "BleWholeProtocol";
    /**
     * result的MsgId.
     */
    private static final byte ANSWER_MSG_ID = (byte)0x90;
    /**
     * protocol类对象.
     */
    private IBaseProtocol proto = null;
    /**
     * 对应的MsgId类型.
     */
    private byte msgId = 0;
    /**
     * 消息序列号.
     */
    private byte msgUnicode = NO_PACK_UNICODE;
    /**
     * 回复body的长度.
     */
    private short bodyLen = 0;
    /**
     * 消息流水号.
     */
    private short msgSerialCode = 0;
    /**
     * 回复信息内容.
     */
    private byte[] messageBody = new byte[0];

    /*
     * ===========================================================================================
     *                      构造器
     * ===========================================================================================
     */
    public BleWholeProtocol() {
    }

    /*
     * ===========================================================================================
     *                      方法
     * ===========================================================================================
     */

    /**
     * 二进制解析.
     *
     * @param message  回复内容
     * @param bodyProto 回复内容对应的protocol
     */
    public void byte2proto(byte[] message, Class<? extends IBaseProtocol> bodyProto, String vin) throws BleBizException {
        // Every failure, including a null body class, leaves as BleBizException code 302, so
        // callers see a single error code.
        try {
            LogUtils.v(TAG, "收到的数据包为: " + ByteTools.hexBytes2String(message)
                    + "\n接受对象类类为: " + ((bodyProto == null) ? "未知" : bodyProto.getSimpleName())
                    + "\nVin号为: " + DKString.captchaString(vin)
            );
            // 消息类型
            msgId = message[0];
            // 是否分包
            msgUnicode = message[1];
            // 消息长度
            bodyLen = ByteTools.getShort(message, 2);
            // 流水号
            msgSerialCode = ByteTools.getShort(message, 4);
            if (bodyProto == null) {
                throw new BleBizException(302);
            }
            // newInstance needs an accessible no-argument constructor; reflection errors fall
            // through to the generic catch.
            proto = bodyProto.newInstance();
            // The whole packet is passed with offset HEAD_LENGTH, so the body parser starts
            // reading at index 6.
            proto.byte2proto(message, HEAD_LENGTH, vin);
        } catch (BleBizException e) {
            LogUtils.e(TAG, "byte2proto发生了异常: " + e);
            // Re-wrapping forces code 302 on a body-level error while keeping its message text.
            BleBizException exception = new BleBizException(302);
            exception.setErrorMessage(e.getErrorMessage());
            throw exception;
        } catch (Exception e) {
            LogUtils.e(TAG, "byte2proto发生了异常: " + e.getMessage());
            throw new BleBizException(302);
        }
    }

    /**
     * 设置协议，生成消息内容并根据协议注解获取MsgId.
     *
     * @param msgProtoIndex  获取MsgId所用的索引
     */
    public void setProto(IBaseProtocol proto, int msgProtoIndex) {
        // The proto is stored even when null; messageBody and msgId then keep their earlier
        // values.
        this.proto = proto;
        if (proto == null) {
            LogUtils.e(TAG, "发送的数据没有协议");
            return;
        }
        messageBody = proto.proto2byte();
        // A null body becomes an empty array so that proto2byte can read its length and copy it.
        if (messageBody == null) {
            messageBody = new byte[0];
        }
        ProtocolSpec protocolSpec = proto.getClass().getAnnotation(ProtocolSpec.class);
        // Without the annotation the body is set but msgId stays as before, which is 0 on a new
        // object.
        if (protocolSpec == null) {
            LogUtils.e(TAG, "发送的数据没有协议注解，无法获取MsgId");
            return;
        }
        // CommandByteLookup turns the annotation and msgProtoIndex into the id byte that
        // proto2byte writes at index 0.
        this.msgId = CommandByteLookup.lookupByte(protocolSpec, msgProtoIndex);
    }

    /**
     * 二进制生成.
     *
     * @param msgSerialCode 消息流水号
     * @return 二进制
     */
    public byte[] proto2byte(short msgSerialCode) {
        // -1 is the sentinel that makes the header length follow the actual body size.
        return proto2byte(msgSerialCode, (short)-1);
    }

    /**
     * 二进制生成.
     *
     * @param msgSerialCode 消息流水号
     * @return 二进制
     */
    public byte[] proto2byte(short msgSerialCode, short bodyLen) {
        // For a 10-byte body and bodyLen -1 the header says 10 and the frame is 16 bytes; a
        // non-negative bodyLen changes only the header value, and the whole body is still
        // appended.
        if (bodyLen < 0) {
            // The cast wraps bodies over 32767 bytes: 40000 becomes -25536, which toString shows
            // as 40000 through & 0xFFFF.
            this.bodyLen = (short) messageBody.length;
        } else {
            this.bodyLen = bodyLen;
        }
        this.msgSerialCode = msgSerialCode;
        // 头部准备
        byte[] just = new byte[HEAD_LENGTH + messageBody.length];

        // msgUnicode is NO_PACK_UNICODE (0xA1) unless setMsgUnicode or a parsed packet changed it.
        just[0] = this.msgId;
        just[1] = this.msgUnicode;
        ByteTools.putShort(just, this.bodyLen, 2);
        ByteTools.putShort(just, this.msgSerialCode, 4);
        // Body bytes start right after the header, at index HEAD_LENGTH.
        System.arraycopy(messageBody, 0, just, HEAD_LENGTH, messageBody.length);

        return just;
    }

    //==============================================================================================
    // 常用方法
    //==============================================================================================

    /**
     * 为了显示对应内容.
     *
     * @return 内容
     */
    @NonNull
    @Override
    public String toString() {
        String name = "";
        if (proto != null) {
            name = proto.getClass().getSimpleName();
        }
        return "BleWholeProtocol：\n"
                + "解析协议类 = " + name + "\n"
                + "消息ID = " + ByteTools.hexBytes2String(new byte[] {msgId}) + "\n"
                + "消息序列号 = " + ByteTools.hexBytes2String(new byte[] {msgUnicode}) + "\n"
                + "回复内容长度 = " + (bodyLen & 0xFFFF) + "\n"
                + "消息流水号 = " + msgSerialCode;
    }
    //==============================================================================================
    // 个性方法
    //==============================================================================================

    /**
     * 是否为回复的ID.
     *
     * @return 是否为回复的ID.
     */
    public boolean is90MsgId() {
        // Only 0x90 counts as the reply id; any other msgId returns false.
        return (getMsgId() == ANSWER_MSG_ID);
    }

    //==============================================================================================
    // 生成方法
    //==============================================================================================

    /**
     * 获取BodyLen.
     *
     * @return bodyLen
     */
    public short getBodyLen() {
        return bodyLen;
    }

    /**
     * MessageBody.
     *
     * @return messageBody
     */
    public byte[] getMessageBody() {
        // Returns the stored array itself, so changes made by the caller alter the body sent by
        // later proto2byte calls.
        return messageBody;
    }

    /**
     * 消息类型.
     *
     * @return msgId
     */
    public byte getMsgId() {
        return msgId;
    }

    /**
     * 消息流水号.
     *
     * @return 消息流水号
     */
    public short getMsgSerialCode() {
        return msgSerialCode;
    }

    /**
     * 分包序列.
     *
     * @return msgUnicode
     */
    public byte getMsgUnicode() {
        return msgUnicode;
    }

    /**
     * Protocol.
     *
     * @return proto
     */
    public IBaseProtocol getProto() {
        return proto;
    }

    /**
     * BodyLen.
     *
     * @param bodyLen 设置
     */
    public void setBodyLen(short bodyLen) {
        this.bodyLen = bodyLen;
    }

    /**
     * MessageBody.
     *
     * @param messageBody 设置
     */
    public void setMessageBody(byte[] messageBody) {
        this.messageBody = ByteTools.cloneBytes(messageBody);
    }

    /**
     * 消息类型.
     *
     * @param msgId 设置
     */
    public void setMsgId(byte msgId) {
        this.msgId = msgId;
    }

    /**
     * 消息流水号.
     *
     * @param msgSerialCode 设置
     */
    public void setMsgSerialCode(short msgSerialCode) {
        this.msgSerialCode = msgSerialCode;
    }

    /**
     * 是否分包序列.
     *
     * @param msgUnicode 设置
     */
    public void setMsgUnicode(byte msgUnicode) {
        this.msgUnicode = msgUnicode;
    }

    /**
     * Protocol.
     *
     * @param proto 设置
     */
    public void setProto(IBaseProtocol proto) {
        // Unlike the two-argument setProto, this leaves messageBody and msgId untouched.
        this.proto = proto;
    }

}
