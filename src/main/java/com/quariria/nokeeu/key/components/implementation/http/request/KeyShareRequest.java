/*
 * Builds the operation "10" request that shares a key. The constructor copies the VIN, receiver
 * mobile, style, start and end timestamps, parking coordinates, ext and a KpreHelper-derived kpre
 * string from QuaririaSharedSecureKey into a ParametersBean. That bean's Gson JSON is encrypted
 * through CipherUtils. The VIN, receiver mobile and end timestamp are also kept in clear in a
 * PublicDataBean. toString serialises the whole object with Gson, so the field names become the
 * JSON keys.
 */
package com.quariria.nokeeu.key.components.implementation.http.request;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.business.bean.QuaririaSharedSecureKey;
import com.quariria.nokeeu.key.security.CipherUtils;

/**
 * 钥匙分享对象
 */
public class KeyShareRequest {
    private String operation;

    private String parameters;

    private PublicDataBean publicData;

    public KeyShareRequest(QuaririaSharedSecureKey key) {
        // The code is fixed here, and the class has no setOperation.
        this.operation = "10";

        ParametersBean bean = new ParametersBean(key);
        // Gson later writes this ciphertext as an escaped JSON string.
        this.parameters = bean.toString();

        // The receiver mobile and end time are sent in clear and also inside the encrypted
        // parameters.
        this.publicData = new PublicDataBean(key.getVin(), key.getReceiverMobile(), key.getEndTimestamp());
    }

    public String getOperation() {
        return operation;
    }

    public String getParameters() {
        return parameters;
    }

    public PublicDataBean getPublicData() {
        return publicData;
    }

    @NonNull
    @Override
    public String toString() {
        // Gson reads fields directly, so publicData is serialised field by field as a nested
        // object, not through its toString. With default Gson settings, null fields are left out.
        return new Gson().toJson(this);
    }

    public static class ParametersBean {
        private String vin;
        private String recMobileNo;
        private int style;
        private String kpre;
        private long startDate;
        private long endDate;
        private String parkingLat;
        private String parkingLng;
        private String ext;

        public ParametersBean(QuaririaSharedSecureKey key) {
            this.vin = key.getVin();
            this.recMobileNo = key.getReceiverMobile();
            this.style = key.getStyle();
            // kpre is computed from the whole key object by KpreHelper, not from a single field.
            this.kpre = KpreHelper.getKpreHexString(key);
            this.startDate = key.getStartTimestamp();
            this.endDate = key.getEndTimestamp();

            this.parkingLat = key.getLatitude();
            this.parkingLng = key.getLongitude();
            this.ext = key.getExt();
        }

        @NonNull
        @Override
        public String toString() {
            // The plaintext keys match the field names: vin, recMobileNo, style, kpre, startDate,
            // endDate, parkingLat, parkingLng, ext. The long timestamps become JSON numbers.
            String parameter = new Gson().toJson(this);
            return CipherUtils.getInstance().encrypt(parameter);
        }

        public long getEndDate() {
            return endDate;
        }

        public String getExt() {
            return ext;
        }

        public String getKpre() {
            return kpre;
        }

        public String getParkingLat() {
            return parkingLat;
        }

        public String getParkingLng() {
            return parkingLng;
        }

        public String getRecMobileNo() {
            return recMobileNo;
        }

        public long getStartDate() {
            return startDate;
        }

        public int getStyle() {
            return style;
        }

        public String getVin() {
            return vin;
        }
    }

    public static class PublicDataBean {
        private String vin;
        private String recMobileNo;
        private long endDate;

        public PublicDataBean(String vin, String recMobileNo, long endDate) {
            this.vin = vin;
            this.recMobileNo = recMobileNo;
            this.endDate = endDate;
        }

        public void setEndDate(long endDate) {
            this.endDate = endDate;
        }

        public void setRecMobileNo(String recMobileNo) {
            this.recMobileNo = recMobileNo;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @NonNull
        @Override
        public String toString() {
            // Produces keys vin, recMobileNo and endDate; unlike ParametersBean, this output is
            // not encrypted.
            return new Gson().toJson(this);
        }
    }
}
