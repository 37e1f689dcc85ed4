/*
 * Lists every saved score. It opens the scores database, walks the cursor from fetchAllScores, and
 * adds one inflated score_line row per record to the ScrollView02 container, showing the record's
 * date text, bear count and points.
 */
package com.syderia.games.evilbears;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

public class Scores extends Activity
{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.scores);

        BearsDbAdapter bearsDb = new BearsDbAdapter(this);
        bearsDb.open();
        
        Cursor scoresC = bearsDb.fetchAllScores();
        // The check skips the loop when the cursor is already past its last row, as an empty
        // result is.
        if (!scoresC.isAfterLast())        
        {
        	scoresC.moveToFirst();
	        while (!scoresC.isAfterLast())
	        {
	        	View itemV = LayoutInflater.from(this).inflate(R.layout.score_line, null);
	        	
	        	TextView dv = itemV.findViewById(R.id.score_date);
	        	dv.setText(scoresC.getString(scoresC.getColumnIndex("ds")));

	        	TextView bv = itemV.findViewById(R.id.score_bears);
	        	bv.setText("Bears: " +scoresC.getInt(scoresC.getColumnIndex("bears")));

	        	TextView pv = itemV.findViewById(R.id.score_points);
	        	pv.setText("Pnts: " +scoresC.getInt(scoresC.getColumnIndex("score")));

	        	// The view with id ScrollView02 must be a LinearLayout in the scores layout, or
	        	// this assignment fails with a ClassCastException.
	        	LinearLayout viewN = this.findViewById(R.id.ScrollView02);
	        	viewN.addView(itemV);
	        	
	        	scoresC.moveToNext();
	        }
		}
        
        // Every row is read before the cursor and the adapter are closed.
        scoresC.close();
        bearsDb.close();       
    }
}
