/*
 * Thin logging facade that forwards debug, error, info and verbose calls to LogUtils. The Object
 * overload of d serializes its argument to JSON with a new Gson on each call and logs nothing for
 * null.
 */
package com.quariria.nokeeu.key.util;

import com.google.gson.Gson;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;

public class DLog {

    //debug
    public static void d(String tag,String msg){
        LogUtils.d(tag,msg);
    }

    public static void d(String tag,Object obj){
        if (obj == null){
            return;
        }
        LogUtils.d(tag, new Gson().toJson(obj));
    }

    public static void e(String tag,String msg){
        LogUtils.e(tag,msg);
    }

    public static void i(String tag,String msg){
        LogUtils.i(tag,msg);
    }

    public static void v(String tag,String msg){
        LogUtils.v(tag,msg);
    }
}
