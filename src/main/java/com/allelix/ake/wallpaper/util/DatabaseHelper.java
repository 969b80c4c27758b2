/*
 * Gives read access to a prebuilt SQLite database shipped as the asset data.db. openDatabase
 * copies the asset into the app's database folder on first use and then opens that copy.
 * App.onCreate calls it once at startup. Each static query opens its own handle through
 * App.getInstance(), reads the img column of matching bzmodel rows into a list and closes cursor
 * and database.
 */
package com.allelix.ake.wallpaper.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.allelix.ake.fkl.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {

    /**
     * offset and count go to LIMIT offset,count. For example, offset=20, count=10 returns rows 21
     * to 30 of the given type. Every call opens a new database handle and closes it again.
     */
    public static List<String> queryImages(String type, int offset, int count) {
        SQLiteDatabase sqLiteDatabase = new DatabaseHelper().openDatabase(App.getInstance());
        // rawQuery accepts only string arguments, so offset and count are appended to "" to pass
        // them as text.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from bzmodel where type=? limit ?,?", new String[]{type, offset + "", count + ""});
        List<String> imageList = new ArrayList<>();
        // moveToFirst is false when no row matches, so the method then returns an empty list.
        if (cursor.moveToFirst()) {
            do {
                imageList.add(
                        cursor
                                .getString(
                                        cursor.getColumnIndex("img")
                                )
                );
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return imageList;
    }

    public static List<String> queryCartoonImages() {
        SQLiteDatabase sqLiteDatabase = new DatabaseHelper().openDatabase(App.getInstance());
        // The type value is fixed in the SQL text and there is no LIMIT, so every row of that type
        // is read.
        Cursor cursor = sqLiteDatabase.rawQuery("select * from bzmodel where type=\'动漫\' ", null);
        List<String> imageList = new ArrayList<>();
        if (cursor.moveToFirst()) {
            do {
                imageList.add(
                        cursor
                                .getString(
                                        cursor.getColumnIndex("img")
                                )
                );
            } while (cursor.moveToNext());
        }
        cursor.close();
        sqLiteDatabase.close();
        return imageList;
    }

    /**
     * Returns an open handle, or null when the asset cannot be read or written. After a successful
     * copy the method calls itself once more, and that call takes the exists branch.
     */
    public SQLiteDatabase openDatabase(Context context) {

        SQLiteDatabase db;
        String data_name = "data.db";
        String packageName = context.getPackageName();
        // The folder is the context's database folder, and both the existence check and the copy
        // use this same location.
        String filePath = context.getDatabasePath(data_name).getParent();
        String absoluteFilePath = filePath + "/" + data_name;
        //判断路径是否存在
        File dbFile = new File(absoluteFilePath);
        // Once the file exists the asset is never copied again, so a later change to the asset
        // does not replace an installed copy.
        if (dbFile.exists()) {
            //存在直接打开
            Log.i("test", "存在数据库");
            db = SQLiteDatabase.openOrCreateDatabase(dbFile, null);//获取到数据库实例
            return db;
        } else {
            //先创建存放数据库的文件夹
            File pathStr = new File(filePath);
            Log.i("test", "pathStr=" + pathStr);
            // mkdir creates only the last folder level; its result is only logged, and the copy is
            // attempted either way.
            boolean mkdir = pathStr.mkdir();//创建文件夹
            Log.i("test", mkdir ? "创建成功" : "创建失败");
            //将数据库文件data.db以流的形式读取到本地
            try {
                InputStream inputStream = context.getAssets().open("data.db");
                Log.i("test", inputStream + "");
                //将获取到的文件流输出到本地
                FileOutputStream fileOutputStream = new FileOutputStream(dbFile);
                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of stream, which ends the loop; a 2500-byte asset is
                // written as 1024, 1024 and 452 bytes.
                while ((read = inputStream.read(buffer)) > 0) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On failure no handle is opened and the caller receives null.
                return null;
            }
        }
        //数据库文件拷贝完成后重新递归调用
        return openDatabase(context);
    }
}
