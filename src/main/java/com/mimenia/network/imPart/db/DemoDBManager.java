package com.mimenia.network.imPart.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.mimenia.network.imPart.ui.DemoHelper;

/**
 * The chat's local database, one per chat account ("<account>_demo.db"): the contact profiles
 * (UserDao) and the unread count of friend requests (InviteMessgeDao). closeDB() before switching
 * accounts, so the next account opens its own file.
 */
public class DemoDBManager {
    static final String USER_TABLE = "users";
    static final String UNREAD_TABLE = "unread_msg_count";
    private static final DemoDBManager dbMgr = new DemoDBManager();
    private SQLiteOpenHelper dbHelper;

    private DemoDBManager() {
    }

    public static DemoDBManager getInstance() {
        return dbMgr;
    }

    synchronized SQLiteDatabase getDb(Context context) {
        if (dbHelper == null) {
            String account = DemoHelper.getInstance().getCurrentUserName();
            dbHelper = new SQLiteOpenHelper(context.getApplicationContext(), (account == null ? "" : account) + "_demo.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    db.execSQL("CREATE TABLE " + USER_TABLE + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT, remark TEXT, company TEXT)");
                    db.execSQL("CREATE TABLE " + UNREAD_TABLE + " (count INTEGER)");
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return dbHelper.getWritableDatabase();
    }

    public synchronized void closeDB() {
        if (dbHelper != null) {
            dbHelper.close();
            dbHelper = null;
        }
    }
}
