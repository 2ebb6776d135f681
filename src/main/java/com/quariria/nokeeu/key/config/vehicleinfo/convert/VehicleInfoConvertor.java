/*
 * Turns a raw vehicle-info packet into VehicleInfoItems keyed by item key, and separately collects
 * warning types, using a Regulation's items as an ordered bit layout. Both entry points reject
 * empty or short input, and packets with nothing after the header or only 0xFF bytes there. They
 * then start at headerLength bits and advance by each item's length.
 */
package com.quariria.nokeeu.key.config.vehicleinfo.convert;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.SDKConfigManager;
import com.quariria.nokeeu.key.config.vehicleinfo.VehicleInfoItem;
import com.quariria.nokeeu.key.tools.ByteTools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VehicleInfoConvertor {

   private static final String TAG="VehicleInfoConvertor";
    public static Map<String, VehicleInfoItem> convertVehicleInfo(byte[] data, Regulation regulation) {
        Map<String, VehicleInfoItem> vehicleInfoItemMap = new HashMap<>();

        if (data == null || data.length == 0 || regulation == null || !regulation.isValid()) {
            return vehicleInfoItemMap;
        }
        // minLength is in bits and is compared with the packet size in bits.
        if (data.length << 3 < regulation.getMeta().minLength) {
            return vehicleInfoItemMap;
        }

        if(data.length> SDKConfigManager.getMTUSize()){
            return vehicleInfoItemMap;
        }

        if(isInvalidData(data,regulation.getMeta().headerLength/8)){
            LogUtils.e(TAG,"discard invalid vehicle info");
            return vehicleInfoItemMap;
        }

        int startIndex = 0;
        startIndex += regulation.getMeta().headerLength;

        int littleEndian = regulation.getMeta().littleEndian;

        ArrayList<Regulation.Item> itemList = regulation.getItems();
        // Null items are skipped without moving the offset, and placeholders only move it. For
        // example, with a 16-bit header and items of 8, placeholder 4 and 4 bits, the real items
        // are read at bits 16 and 28. Duplicate keys keep the later item.
        for (Regulation.Item item : itemList) {
            if (item == null) {
                continue;
            }
            if (item.isPlaceholder()) {
                startIndex += item.length;
                continue;
            }
            VehicleInfoItem vehicleInfoItem = item.transformToItem(data, startIndex, littleEndian);
            vehicleInfoItemMap.put(vehicleInfoItem.key, vehicleInfoItem);

            // Unsupported and out-of-range items still consume their length, so following fields
            // stay aligned.
            startIndex += item.length;

        }

        return vehicleInfoItemMap;
    }

    /**
     * offset is in bytes. Returns true when nothing follows the header, or when the hex text of
     * the remaining bytes equals a run of 'f', two per byte, ignoring case.
     */
    public static boolean isInvalidData(byte[] data,int offset){
        if(data.length<=offset){
            return true;
        }

        int length=data.length-offset;
        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0;i<length<<1;i++){
            stringBuilder.append("f");
        }
        byte[] vehicle = new byte[length];
        System.arraycopy(data, offset, vehicle, 0, length);

        String vehicleString=ByteTools.hexBytes2String(vehicle);

        return vehicleString.equalsIgnoreCase(stringBuilder.toString());
    }

    public static ArrayList<Integer> getWarnResult(byte[] data, Regulation regulation) {

        ArrayList<Integer> warnList = new ArrayList<>();
        if (data == null || data.length == 0 || regulation == null || !regulation.isValid()) {
            return warnList;
        }

        // Here the full Meta length, not minLength, is the required bit size, and no MTU limit is
        // applied.
        if (data.length << 3 < regulation.getMeta().length) {
            return warnList;
        }

        if(isInvalidData(data,regulation.getMeta().headerLength/8)){
            LogUtils.e(TAG,"discard invalid vehicle info");
            return warnList;
        }

        int startIndex = 0;
        startIndex += regulation.getMeta().headerLength;

        ArrayList<Regulation.Item> itemList = regulation.getItems();
        for (Regulation.Item item : itemList) {
            if (item.isPlaceholder()) {
                startIndex += item.length;
                continue;
            }
            int warnResult = item.getWarnResult(data, startIndex);
            // Only positive warning types are kept, each once, in first-seen order; -1 means no
            // warning.
            if (warnResult > 0) {
                if (!warnList.contains(warnResult)) {
                    warnList.add(warnResult);
                }
            }

            startIndex += item.length;
        }

        return warnList;
    }



}
