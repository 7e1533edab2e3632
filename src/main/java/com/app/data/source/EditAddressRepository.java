/*
 * Reads province and city rows from the local address database through AddressDBManager and posts
 * them on EventBus as CityBean lists. Both methods run synchronously on the calling thread: open
 * the database, query, build one CityBean per row, close the cursor and database, then post. Each
 * CityBean takes its pcode from the code column and its name from the GBK-decoded blob at column
 * index 2. A list is posted in every case, and it is empty when no database is available.
 */
package com.app.data.source;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.base.data.AddressDBManager;
import com.app.data.entity.CityBean;
import com.app.event.EventMessage;

import java.nio.charset.Charset;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户地址
 */
public final class EditAddressRepository {
    public static final Companion Companion = new Companion();

    public static String ON_EDITADDRESS_CITY = "on_editaddress_city";
    public static String ON_EDITADDRESS_PROVINCE = "on_editaddress_province";

    public static final class Companion {
        public Companion() {
        }

        public final String getON_EDITADDRESS_CITY() {
            return EditAddressRepository.ON_EDITADDRESS_CITY;
        }

        public final String getON_EDITADDRESS_PROVINCE() {
            return EditAddressRepository.ON_EDITADDRESS_PROVINCE;
        }
    }

    //获取市的数据
    public final void getCityData(Context mContext, String pcode) {

        AddressDBManager manager = new AddressDBManager(mContext);
        manager.openDatabase();

        SQLiteDatabase db = manager.getDatabase();
        Cursor cursor = null;
        CityBean item;
        ArrayList<CityBean> cityList = new ArrayList<>();
        // When no database is available the query is skipped and an empty list is still posted.
        if (db != null) {
            try {
                cursor = db.rawQuery("select * from city where pcode=?", new String[]{pcode});
                cursor.moveToFirst();
                // Every row except the last is read inside the loop, which stops once the cursor
                // sits on the last row; that row is read after the loop. For three rows, the loop
                // adds rows one and two and the code below adds row three.
                while (true) {
                    if (!cursor.isLast()) {
                        //放入城市的数据
                        String pcodename = cursor.getString(cursor.getColumnIndex("code"));
                        byte[] bytes = cursor.getBlob(2);
                        // Column index 2 is read as raw bytes and decoded as GBK to become the
                        // display name, so the column's position in the table must not change.
                        Charset charset = Charset.forName("gbk");
                        String value = new String(bytes, charset);
                        item = new CityBean();
                        item.setName(value);
                        item.setPcode(pcodename);
                        cityList.add(item);
                        cursor.moveToNext();
                        continue;
                    }
                    break;
                }
                //放入最后一条数据
                String pcodename = cursor.getString(cursor.getColumnIndex("code"));
                byte[] bytes = cursor.getBlob(2);
                Charset charset = Charset.forName("gbk");
                String value = new String(bytes, charset);
                item = new CityBean();
                item.setName(value);
                item.setPcode(pcodename);
                cityList.add(item);
            } catch (Exception e) {
                // 读取失败时保留已读取的数据
            }
            // The cursor is closed before the database and the manager, and this also runs after a
            // caught exception, so items already added are still posted.
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        manager.closeDatabase();

        EventBus.getDefault().post(new EventMessage<>(ON_EDITADDRESS_CITY, cityList));
    }

    //获取省的数据
    public final void getProvinceData(Context mContext) {

        //用于获取省级和城市的名称
        AddressDBManager manager = new AddressDBManager(mContext);
        //打开数据库
        manager.openDatabase();
        Cursor cursor = null;
        CityBean item = null;

        //整个省的数据列表
        ArrayList<CityBean> provinceList = new ArrayList<>();

        SQLiteDatabase db = manager.getDatabase();
        if (db != null) {
            try {
                // Reads every province row with no filter; code and column index 2 are read the
                // same way as in the city table.
                cursor = db.rawQuery("select * from province", null);
                cursor.moveToFirst();
                while (true) {
                    if (!cursor.isLast()) {
                        //放入省份的数据
                        String pcode = cursor.getString(cursor.getColumnIndex("code"));
                        byte[] bytes = cursor.getBlob(2);
                        Charset charset = Charset.forName("gbk");
                        String value = new String(bytes, charset);

                        item = new CityBean();
                        item.setName(value);
                        item.setPcode(pcode);
                        provinceList.add(item);
                        cursor.moveToNext();
                        continue;
                    }
                    break;
                }
                //放入最后一条数据
                String pcode = cursor.getString(cursor.getColumnIndex("code"));
                byte[] bytes = cursor.getBlob(2);
                Charset charset = Charset.forName("gbk");
                String value = new String(bytes, charset);
                item = new CityBean();
                item.setName(value);
                item.setPcode(pcode);

                provinceList.add(item);
            } catch (Exception e) {
                // 读取失败时保留已读取的数据
            }
            if (cursor != null) {
                cursor.close();
            }
            db.close();
        }
        manager.closeDatabase();
        // The event is posted on the calling thread only after the cursor, the database and the
        // manager are all closed.
        EventBus.getDefault().post(new EventMessage<>(ON_EDITADDRESS_PROVINCE, provinceList));
    }
}
