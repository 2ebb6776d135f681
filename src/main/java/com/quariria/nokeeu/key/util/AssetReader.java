/*
 * Loads a text asset through the app's AssetManager as UTF-8 and returns its lines joined with no
 * separators, because readLine drops line terminators. A null or empty name returns "" without
 * touching assets. If opening or reading fails, the error is logged and whatever was read so far
 * is returned.
 */
package com.quariria.nokeeu.key.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class AssetReader {

    public static String read(@NonNull Context context, String fileName){

        if (TextUtils.isEmpty(fileName)){
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try {
            InputStream input = context.getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine())!=null){
                sb.append(line);
            }
            reader.close();
        } catch (Exception e) {
            LogUtils.e(AssetReader.class, "读取json配置文件出错");

        }
        return sb.toString();
    }
}
