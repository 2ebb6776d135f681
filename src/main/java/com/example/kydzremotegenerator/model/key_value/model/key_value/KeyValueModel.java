/*
 * Reads a board's key configuration from the greenDAO database in steps. The board row found by
 * board id supplies a record id, and the config parameter row with that id supplies the
 * parameters, pressed-key data and picture id. The picture row then yields an image file name.
 * Both board lookups return null when either the board row or its parameter row is missing. Each
 * uses only the first row of every query.
 */
package com.example.kydzremotegenerator.model.key_value.model.key_value;

import com.example.kydzremotegenerator.entity.KbjPic;
import com.example.kydzremotegenerator.entity.KyBoardConfigParamInfo;
import com.example.kydzremotegenerator.entity.KyBoardinfo;
import com.example.kydzremotegenerator.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import kydz.com.generator.greendao.DaoSession;
import kydz.com.generator.greendao.KbjPicDao;
import kydz.com.generator.greendao.KyBoardConfigParamInfoDao;
import kydz.com.generator.greendao.KyBoardinfoDao;

public class KeyValueModel {
    /**
     * Builds the name from the id, 0 and the picture version joined by underscores, so id 12 with
     * version 3 gives 12_0_3.jpg. Returns an empty string when no picture row has that id.
     */
    public static String getImgPath(DaoSession daoSession, int id){
        List<KbjPic> kyPicList = daoSession.getKbjPicDao()
                .queryBuilder()
                .where(KbjPicDao.Properties.Id.eq(id))
                .list();
        if (kyPicList.isEmpty()) {
            LogUtils.e("kyPicList is empty!");
            return "";
        }

        String fileName = kyPicList.get(0).getId()
                + "_" + "0" + "_"
                + kyPicList.get(0).getPicVer() + ".jpg";

        return fileName;
    }

    /**
     * Despite the list return type, the result holds exactly one entry when found, and callers
     * must handle null when the board or its parameters are missing. Every matching row is logged,
     * but only the first row of each query is used.
     */
    public static List<KyBoardSwitchKeyInfo> getKeyValueList(DaoSession daoSession, int boardID){
        List<KyBoardSwitchKeyInfo> rstList = new ArrayList<>();
        List <KyBoardinfo> kyBoardInfoList = daoSession.getKyBoardinfoDao()
                .queryBuilder()
                .where(KyBoardinfoDao.Properties.BoardId.eq(boardID))
                .list();

        if (kyBoardInfoList.isEmpty()) {
            LogUtils.e("kyBoardInfoList is empty");
            return null;
        }
        LogUtils.e("getKeyValueList->版型信息\t size=" + kyBoardInfoList.size());
        for(int i=0;i<kyBoardInfoList.size();i++){
            LogUtils.i(kyBoardInfoList.get(i).toString());
        }

        List <KyBoardConfigParamInfo> kyBoardConfigParamInfoList =
                daoSession.getKyBoardConfigParamInfoDao()
                        .queryBuilder()
                        .where(KyBoardConfigParamInfoDao.Properties.Id.eq(kyBoardInfoList.get(0).getId()))
                        .list();
        if (kyBoardConfigParamInfoList.isEmpty()) {
            LogUtils.e( "kyBoardConfigParamInfoList is empty");
            return null;
        }
        LogUtils.e("getKeyValueList->相关版型信息\t size=" + kyBoardConfigParamInfoList.size());
        for(int i=0;i<kyBoardConfigParamInfoList.size();i++){
            LogUtils.i(kyBoardConfigParamInfoList.get(i).toString());
        }

        int picId = kyBoardConfigParamInfoList.get(0).getPicId();
        // A missing picture row does not stop the lookup; the image name is then an empty string.
        String fileName = getImgPath(daoSession, picId);

        KyBoardSwitchKeyInfo kyBoardSwitchKeyInfo = new KyBoardSwitchKeyInfo(
                kyBoardConfigParamInfoList.get(0).getId(),
                boardID,
                kyBoardConfigParamInfoList.get(0).getConfigParam(),
                kyBoardConfigParamInfoList.get(0).getConfigPresskeyDatas(),
                fileName,
                kyBoardConfigParamInfoList.get(0).getCreateTime()
                );

        rstList.add(kyBoardSwitchKeyInfo);

        LogUtils.e("getKeyValueList->版型键值返回信息：->rstList\tsize=" + rstList.size());
        for(int i=0; i < rstList.size(); i++){
            LogUtils.i(rstList.get(i).toString());
        }
        return rstList;
    }

    /**
     * Follows the same lookup chain as getKeyValueList, without logging, and returns the single
     * object instead of a list. Integer.parseInt throws NumberFormatException for text that is not
     * a decimal int, before any query runs.
     */
    public static KyBoardSwitchKeyInfo getKyBoardSwitchKeyInfo(DaoSession daoSession, String boardIdString){
        List <KyBoardinfo> kyBoardInfoList = daoSession.getKyBoardinfoDao()
                .queryBuilder()
                .where(KyBoardinfoDao.Properties.BoardId.eq(Integer.parseInt(boardIdString)))
                .list();
        if (kyBoardInfoList.isEmpty()) {
            /** 根据版型id查询数据库，没有找到数据*/
            LogUtils.e("没有查询到相应版型数据: " + boardIdString);
            return null;
        }

        /** 去看参数表*/
        List <KyBoardConfigParamInfo> kyBoardConfigParamInfoList = daoSession.getKyBoardConfigParamInfoDao()
                .queryBuilder()
                .where(KyBoardConfigParamInfoDao.Properties.Id.eq(kyBoardInfoList.get(0).getId()))
                .list();
        if (kyBoardConfigParamInfoList.isEmpty()) {
            /** 没有找到参数数据*/
            LogUtils.e("没有查询到相应版型Param数据: " + boardIdString);
            return null;
        }

        return new KyBoardSwitchKeyInfo(
                kyBoardConfigParamInfoList.get(0).getId(),
                Integer.parseInt(boardIdString),
                kyBoardConfigParamInfoList.get(0).getConfigParam(),
                kyBoardConfigParamInfoList.get(0).getConfigPresskeyDatas(),
                getImgPath(daoSession, kyBoardConfigParamInfoList.get(0).getPicId()),
                kyBoardConfigParamInfoList.get(0).getCreateTime()
        );

    }
}
