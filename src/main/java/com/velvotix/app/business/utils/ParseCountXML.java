/*
 * Streams the ChinaArea.xml asset through a pull parser into a three-level tree of provinces,
 * cities and areas. Each start tag creates an object at its level and reads its name from an
 * attribute named like the tag. Each end tag attaches the finished child list to its parent and
 * adds the parent one level up. The current province, city and their lists persist across
 * iterations, so tags must nest as province, then City, then Piecearea.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Xml;

import com.velvotix.app.business.bean.CityEntity;
import com.velvotix.app.business.bean.PieceArea;
import com.velvotix.app.business.bean.Provice;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class ParseCountXML {
    public static List<Provice> parseProvince(Context context) {
        List<Provice> provices = null;
        AssetManager manager=context.getAssets();
        Provice provice = null;

        PieceArea pieceArea = null;
        List<PieceArea> pieceAreas = null;

        List<CityEntity> cityEntitys = null;
        CityEntity cityEntity = null;

        XmlPullParser parserXML = Xml.newPullParser();

        try {
            parserXML.setInput(manager.open("ChinaArea.xml"),
                    "UTF-8");
            //解析事件
            int eventCode = parserXML.getEventType();
            while (eventCode != XmlPullParser.END_DOCUMENT) {
                switch (eventCode) {
                    case XmlPullParser.START_DOCUMENT:
                        // The list is only created on START_DOCUMENT. If opening the asset fails,
                        // the method returns null; after an error mid-file, it returns the
                        // provinces completed so far.
                        provices = new ArrayList<Provice>();
                        break;
                    case XmlPullParser.START_TAG:
                        // Tag names are compared case-sensitively: province is lower case, while
                        // City and Piecearea are capitalised.
                        if ("province".equals(parserXML.getName())) {
                            provice = new Provice();
                            cityEntitys = new ArrayList<CityEntity>();
                            //取出province标签下的属性province,返回为Sring类型
                            String proviceName = parserXML.getAttributeValue(null, "province");
                            provice.setProvinceName(proviceName);
                        } else if ("City".equals(parserXML.getName())) {
                            cityEntity = new CityEntity();
                            pieceAreas = new ArrayList<PieceArea>();
                            String cityName = parserXML.getAttributeValue(null, "City");
                            cityEntity.setCityName(cityName);
                        } else if ("Piecearea".equals(parserXML.getName())) {
                            pieceArea = new PieceArea();
                            String pieceAreaName = parserXML.getAttributeValue(null, "Piecearea");
                            pieceArea.setAreaName(pieceAreaName);
                            // Areas have no children, so they are added on their start tag and
                            // their end tag does nothing.
                            pieceAreas.add(pieceArea);

                        }
                        break;
                    case XmlPullParser.END_TAG:

                        // Clearing the province and its city list after adding means the next
                        // province starts with a fresh list.
                        if ("province".equals(parserXML.getName())&&provice != null) {
                            provice.setCityEntitys(cityEntitys);

                            provices.add(provice);
                            //执行完一个实体类的数据加载就要把它赋空
                            provice=null;
                            cityEntitys=null;
                        } else if ("City".equals(parserXML.getName())) {
                            cityEntity.setPieceAreas(pieceAreas);
                            cityEntitys.add(cityEntity);
                            cityEntity=null;
                            pieceAreas=null;
                        } else if ("Piecearea".equals(parserXML.getName())) {

                        }
                        break;

                }
                //取得当前事件码
                eventCode = parserXML.next();
            }


        } catch (XmlPullParserException e) {
            // Errors are printed, not rethrown, so callers cannot tell a partial tree from a full
            // one.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return provices;
    }
}
