/*
 * Gives access to a riddle table in a SQLite database file that is copied from a raw resource into
 * the app's databases directory the first time it is needed. The two query methods each call
 * openDatabase themselves. Each runs one query filtered by typeid, then closes its cursor and
 * database before returning. Pages are 1-based and share one page size between getPageCount and
 * getMiyu.
 */
package com.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralberen.byzm.oppo.R;
import com.models.Miyu;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class MiyuService {
	private Context con=null;
	String DATABASE_FILENAME;
	String DATABASE_PATH;
	public MiyuService(Context con){
		this.con=con;
		// The directory is the parent of the app's files directory plus "databases/". The path
		// already ends with a slash, so the path joined below contains a doubled separator.
		DATABASE_PATH = con.getFilesDir().getParentFile().getAbsolutePath() + "/databases/";
		DATABASE_FILENAME = "data.db";
	}
	
	public SQLiteDatabase openDatabase() {
        try {
            //为数据库创建数据库文件存放目录
            File databaseDir = new File(DATABASE_PATH);
            // mkdir creates only the last directory level; its parent is the app data directory
            // that getFilesDir was derived from.
            if (!databaseDir.exists()) {
                databaseDir.mkdir();
            }

            //数据库文件路径
            String databaseFilename = DATABASE_PATH + "/" +  DATABASE_FILENAME;
            File dbf = new File(databaseFilename);
            // The copy runs only when the file is absent, so a changed raw resource never replaces
            // an already copied database. It is written under a temporary name and renamed when
            // complete, so a copy cut off midway leaves no partial database behind.
            if (!dbf.exists()) {
                //拷贝RAW文件
                InputStream is = con.getResources().openRawResource(
                        R.raw.miyudata);
                File tmp = new File(databaseFilename + ".tmp");
                FileOutputStream fos = new FileOutputStream(tmp);
                byte[] buffer = new byte[8192];
                int count = 0;
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.close();
                is.close();
                tmp.renameTo(dbf);
            }

            //打开数据库
            return SQLiteDatabase.openOrCreateDatabase(
                    databaseFilename, null);
        } catch (Exception e) {
            // Any failure while creating the directory, copying or opening is printed and the
            // method falls through to return null. Callers get null instead of an exception.
            System.out.println(e.toString());
        }
        return null;
    }
	
	public int getPageCount(int pagesize,int typeid){
		SQLiteDatabase db = openDatabase();
		// count(*) yields a single row, so the loop reads one value; count stays 0 only if no row
		// comes back.
		Cursor cur = db.rawQuery("select count(*) from miyu where typeid="+typeid,null);
		int count = 0;
		while(cur.moveToNext())
		{
			count = cur.getInt(0);
		}
		// Ceiling division by page size. For example, 19 rows with pagesize 9 gives 19/9 = 2, and
		// remainder 1 raises it to 3. 18 rows gives exactly 2 and 0 rows gives 0. A pagesize of 0
		// throws ArithmeticException here.
		int fenye = count / pagesize ;
		if (count % pagesize > 0) fenye++;
		cur.close();
		db.close();
		return fenye;
	}
	
	public List<Miyu> getMiyu(int pagesize,int pageIndex,int typeid){
		List<Miyu> list = new ArrayList<Miyu>();
		SQLiteDatabase db = openDatabase();
		// LIMIT offset,count takes an offset of (pageIndex-1)*pagesize, so page 2 of size 9 reads
		// rows 9 to 17. A page past the end yields an empty list.
		Cursor cur = db.rawQuery("select mimian,midi,id from miyu where typeid="+typeid+" limit "+(pageIndex-1)*pagesize+","+pagesize,null);
		while(cur.moveToNext())
		{
			Miyu m = new Miyu();
			m.setMimian(cur.getString(0));
			m.setMidi(cur.getString(1));
			m.setTypeid(cur.getInt(2));
			
			list.add(m);
		}
		cur.close();
		db.close();
		return list;
	}
}
