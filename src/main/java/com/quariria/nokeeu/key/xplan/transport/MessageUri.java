/*
 * Holds a URI as a byte array and compares it with raw bytes by their first two bytes only; it
 * also offers a hex string form.
 */
package com.quariria.nokeeu.key.xplan.transport;

import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.xplan.tool.DByteTool;

public class MessageUri {
    /**
     * URI地址
     */
    private byte[] uri;

    /**
     * 比较两个Uri是否相同
     *
     * @param source 被比较的Uri
     * @return true:相同
     */
    public boolean equal(byte[] source) {
        // A null, empty or one-byte array on either side gives false. Extra bytes are ignored, so
        // {0x00,0x23,0x07} matches a URI of {0x00,0x23}.
        if (DByteTool.isEmpty(source)) {
            return false;
        }
        if (source.length < 2) {
            return false;
        }
        if (DByteTool.isEmpty(this.uri)) {
            return false;
        }
        if (this.uri.length < 2) {
            return false;
        }

        if (this.uri[0] != source[0]) {
            return false;
        }
        if (this.uri[1] != source[1]) {
            return false;
        }

        return true;
    }

    /**
     * 设置URI值
     *
     * @param uri 源数据
     */
    public MessageUri(byte[] uri) {
        this.uri = uri;
    }

    public MessageUri() {
        super();
    }

    /**
     * 读取URI
     *
     * @return URI
     */
    public byte[] getUri() {
        return uri;
    }

    /**
     * 读取URI的String值
     *
     * @return 16进制的URI的String值
     */
    public String getUriInString() {
        return ByteTools.hexBytes2String(this.uri);
    }
}
