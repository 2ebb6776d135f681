/*
 * Static byte-array helpers: emptiness checks that treat null as empty, a success test for exactly
 * two zero bytes, and a reader for the value part of a TLV with a one-byte length.
 */
package com.quariria.nokeeu.key.xplan.tool;

public class DByteTool {
    //判断返回数据是否是成功数据
    public static boolean isSuccessData(byte[] data){
        if (isEmpty(data)){
            return false;
        }

        if (data.length != 2) {
            return false;
        }

        return  data[0] == 0x00 && data[1] == 0x00 ;
    }

    //读取TLV的V
    public static byte[] readTLVValue(byte[] data){
        if (data == null) {
            return new byte[0];
        }

        if (data.length < 3) {
            return new byte[0];
        }

        // The value length is byte 1 read unsigned; if fewer bytes follow, the rest stay zero. For
        // example, {0x01,0x05,0x0A,0x0B} gives {0x0A,0x0B,0,0,0}.
        byte[] value = new byte[data[1] & 0xFF];
        System.arraycopy(data, 2, value, 0, Math.min(value.length, data.length - 2));

        return value;
    }

    //判断字节数据是否为空
    public static boolean isEmpty(byte[] data){
        return (data == null || data.length == 0);
    }

    //判断字节数据是否不为空
    public static boolean isNotEmpty(byte[] data){
        return (data != null && data.length > 0);
    }
}
