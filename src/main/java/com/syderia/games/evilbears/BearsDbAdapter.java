/*
 * Keeps run scores in one SQLite table of date text, bear count and points. Construct it with a
 * Context, call open() before createScore or fetchAllScores, and call close() when done. The
 * helper creates the table on first open. On a version change it drops and recreates the table, so
 * stored rows are lost.
 */
package com.syderia.games.evilbears;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the final score of each run in the scores table.
 */
public class BearsDbAdapter 
{
	private static final String DATABASE_NAME = "evilbears";
	private static final String DATABASE_TABLE = "scores";
	private static final int DATABASE_VERSION = 1;

	private final Context mCtx;
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	private static class DatabaseHelper extends SQLiteOpenHelper 
	{
		DatabaseHelper(Context context) 
		{
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
			db.execSQL("create table " + DATABASE_TABLE + " (_id integer primary key autoincrement, "
					+ "ds text not null, bears integer not null, score integer not null);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
			db.execSQL("drop table if exists " + DATABASE_TABLE);
			onCreate(db);
		}
	}

	public BearsDbAdapter(Context ctx) 
	{
		this.mCtx = ctx;
	}

	public BearsDbAdapter open() 
	{
		mDbHelper = new DatabaseHelper(mCtx);
		// getWritableDatabase runs onCreate on first use; mDb stays null until this call.
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	public void close() 
	{
		mDbHelper.close();
	}

	public long createScore(int bears, int score, String ds) 
	{
		ContentValues values = new ContentValues();
		values.put("ds", ds);
		values.put("bears", bears);
		values.put("score", score);
		// Returns the new row id, or -1 if the insert fails.
		return mDb.insert(DATABASE_TABLE, null, values);
	}

	/** Every stored score, best first. */
	public Cursor fetchAllScores() 
	{
		// Orders only by score, so rows with equal scores come back in no set order.
		return mDb.query(DATABASE_TABLE, new String[] {"_id", "ds", "bears", "score"}, 
				null, null, null, null, "score desc");
	}
}
