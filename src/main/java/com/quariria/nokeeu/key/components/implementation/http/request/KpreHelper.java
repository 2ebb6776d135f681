/*
 * Formats the kpre of a shared secure key as a 12-digit hex string. It tries the long field first,
 * then the byte array, and returns "FFFFFFFFFFFF" as the unset marker when both hold that value or
 * the key is null.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import com.quariria.nokeeu.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.nokeeu.key.tools.ByteTools;
import com.quariria.nokeeu.key.tools.DKString;

public class KpreHelper {

    public static String getKpreHexString(QuaririaSharedSecureKey quaririaSharedSecureKey) {
        if (quaririaSharedSecureKey != null && quaririaSharedSecureKey.getKpre() != DKString.toLong("FFFFFFFFFFFF", 16)) {
            return DKString.longToHexString(quaririaSharedSecureKey.getKpre(), 12);
        } else if (quaririaSharedSecureKey != null && !ByteTools.hexBytes2String(quaririaSharedSecureKey.getKpreArray()).equalsIgnoreCase("FFFFFFFFFFFF")) {
            String kpre = ByteTools.hexBytes2String(quaririaSharedSecureKey.getKpreArray());
            // Longer hex strings are cut to their first 12 characters; shorter ones are returned
            // unpadded.
            if (kpre.length() > 12) {
                return kpre.substring(0, 12);
            } else {
                return kpre;
            }
        } else {
            return "FFFFFFFFFFFF";
        }
    }
    /**
     * Parses the hex text back into a long in base 16, the reverse of the long branch of
     * getKpreHexString.
     */
    public static long transStringKpreToLong(String kpre){
       return DKString.toLong(kpre, 16);

    }
}
