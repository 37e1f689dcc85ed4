/*
 * Runs one level of the bear game. It loads a gesture library and a thumbnail for every catalog
 * move, then shows one randomly drawn move as the background of the gesture overlay. Each stroke
 * is scored only against that move's library; a hit tells the CellMap to kill bears and draws the
 * next move. A Handler poll started in onResume watches CellMap's static lives and bear counts,
 * and once the player is dead or every bear is gone it finishes the activity, returning lives left
 * and bears killed. The starting Intent must carry the int extras "b" and "l", because onCreate
 * reads them before anything else uses them.
 */
package com.syderia.games.evilbears;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class Game extends Activity
{
	private GestureLibrary gLib;
	private GestureOverlayView gestures;
	private TextView scoretv;
	private ProgressDialog mDiag;
	private CellMap _map;
	private int mPathColor;
	private int mThumbnailSize;
	private int mThumbnailInset;
	
	private int moveID;
	private MoveModel mV;
	
	/**
	 * A prediction must score above MinimumScore to count, and MaximumScore caps the integer bonus
	 * added to a move's bear kills.
	 */
	private static final double MinimumScore=1.5;
	private static final double MaximumScore=4.5;
	
	private int MoveCount = 0;
	/**
	 * Sent back as extra "p" in both end results.
	 */
	private int LifesLeft = 10;
	private int bearsKilled = 0;
	private int gameLevel;
	private int totalBears;

	/**
	 * How many entries at the end of MoveCatalog.GAME_MOVES are left out of the random draw;
	 * onCreate sets it from the level.
	 */
	private int skip=0; 
	
	/**
	 * Both arrays are indexed by MoveModel.Id, not by catalog position, so they rely on the Ids
	 * covering 0 to length-1.
	 */
	BitmapDrawable[] gesBits = new BitmapDrawable[MoveCatalog.GAME_MOVES.length];
	private GestureLibrary[] gLibs = new GestureLibrary[MoveCatalog.GAME_MOVES.length];
	
	public int MovesCompleted = 0;
	Handler mHandler = new Handler();

    @Override
    public void onCreate(Bundle icicle) 
    {
        super.onCreate(icicle);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        //Setup progress dialog
        mDiag = new ProgressDialog(this);
        mDiag.setIndeterminate(true);
        mDiag.setTitle("Evil Bears Are Everywhere");
        mDiag.setMessage("Here They Come!!!");
        mDiag.show();
        setContentView(R.layout.evil_bears);
        scoretv = this.findViewById(R.id.bear_fact);
        
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        //Get Intent
        
        Bundle extras = this.getIntent().getExtras();
        totalBears = extras.getInt("b");
        gameLevel = extras.getInt("l");
        Resources resources = getResources();

        // The colour and sizes are read before InitMoves, which draws the thumbnails with them.
        mPathColor = resources.getColor(R.color.gesture_color);
        mThumbnailInset = (int) resources.getDimension(R.dimen.gesture_thumbnail_inset);
        mThumbnailSize = (int) resources.getDimension(R.dimen.gesture_thumbnail_size);
                
        //Wire up gestures
        gestures = this.findViewById(R.id.gestures);	
        _map = new CellMap(this, gameLevel,mDiag);
        
        CellMap.TotalBears = totalBears;

        ((LinearLayout)this.findViewById(R.id.evil_bears)).addView(_map);
        
        // Lower levels only draw from the first moves of the catalog
        if(gameLevel > 6)
        {
        	skip = 0;
        }
        else
        {
        	// Level 3 gives skip 4, so readyMove draws from catalog positions 0 to 9 of the 14
        	// moves; level 0 limits it to 0 to 6.
        	skip = 7-gameLevel;
        }

        // InitMoves must fill gLibs and gesBits before readyMove reads them for the first move.
        InitMoves();
        
        readyMove();
        
        //Add gestures listener
        gestures.addOnGesturePerformedListener(handleGestureListener);
    }

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
    @Override
    protected void onResume() {
    	super.onResume();
    	// Clearing first keeps a single polling chain even when the activity resumes repeatedly.
    	mHandler.removeCallbacks(finishLevel);
    	mHandler.postDelayed(finishLevel, 1000);

    }

    /**
     * Loads each move's raw gesture file into gLibs and renders a thumbnail into gesBits; when a
     * library holds several gestures, the last one drawn replaces the earlier thumbnails. A failed
     * load logs and calls finish(), which only schedules the close, so the loop goes on to the
     * remaining moves.
     */
    private void InitMoves()
    {
		for (MoveModel mV : MoveCatalog.GAME_MOVES) 
		{
			gLibs[mV.Id] = GestureLibraries.fromRawResource(this, mV.ResourceId); 
			if (!gLibs[mV.Id].load()) 
			{
				Log.w("SS", "could not load gesture library");
				finish();
			}
			for (String name : gLibs[mV.Id].getGestureEntries())
			{
				for (Gesture ges : gLibs[mV.Id].getGestures(name)) 
				{
					gesBits[mV.Id] = new BitmapDrawable(ges.toBitmap(mThumbnailSize,
							mThumbnailSize, mThumbnailInset, mPathColor));
				}
			}
		}
    }
    
    /**
     * Points gLib and the overlay background at a newly drawn move. Does nothing once
     * CellMap.TotalBears is zero or less, or after onDestroy cleared gLibs, so the previous move
     * stays in place.
     */
    private void readyMove()
    {
    	if (gLibs == null || CellMap.TotalBears <= 0) return;
    	
    	this.MoveCount++;
    	// The bound is 14 - skip, so a skip of 0 can return any catalog position.
    	this.moveID = Constants.TheDice.nextInt(MoveCatalog.GAME_MOVES.length-this.skip);
    	this.mV = MoveCatalog.GAME_MOVES[this.moveID];
    	this.gLib = gLibs[mV.Id];
    	this.gestures.setBackgroundDrawable(gesBits[mV.Id]);
    }
    /* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
    @Override
    protected void onPause() {
    	super.onPause();
    	// Dropping all three pending callbacks stops the poll and any scheduled finish while
    	// paused; onResume restarts the poll.
    	mHandler.removeCallbacks(endActivityWin);
    	mHandler.removeCallbacks(endActivityLoose);
    	mHandler.removeCallbacks(finishLevel);
    }
    /* (non-Javadoc)
	 * @see android.app.Activity#onDestroy()
	 */
    @Override
    protected void onDestroy() 
    {
    	super.onDestroy();
    	gLib = null;
    	gLibs = null;
    	gesBits = null;
    	_map = null;
    	mDiag = null;
    	mHandler = null;

    	System.gc();
    }
    
    /**
     * Handles each finished stroke by comparing it with the current move's library alone. A hit
     * adds a toast text and the kill request to the map; a miss sets "Miss!" while lives remain.
     */
    private GestureOverlayView.OnGesturePerformedListener handleGestureListener = new GestureOverlayView.OnGesturePerformedListener() 
    {

		public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) 
		{
			//Get prediction
			//If greater than N then success
			//Else failure
			double datScore = 0;
			if (gLib == null || gesture==null)
			{
				readyMove();
				return;
			}
			
			ArrayList<Prediction> predictions = gLib.recognize(gesture);
			int winner = 0;
			Prediction myPrediction;
			
			// Only the first prediction above MinimumScore is taken. A score of 3.7 gives winner 3
			// and datScore 3.7; 6.2 casts to 6 and is capped to 4; 1.8 gives 1, which still counts
			// as a hit.
			for (int i=0;predictions.size() > i;i++)
			{
				myPrediction = predictions.get(i);
				if (myPrediction.score > MinimumScore && myPrediction.score > winner)
				{
					winner = (int)myPrediction.score;
					datScore = myPrediction.score;
					if (winner > MaximumScore)
						winner = (int) MaximumScore;
	
					break;
				}
			}

			if (winner > 0)
			{
				// The kill request is the move's KillsThisManyBears plus winner, so Wave at 3.7
				// asks for 2 + 3 = 5. bearsKilled grows by whatever count KillOneBear returns.
				MovesCompleted++;
				_map.Toast = MoveCatalog.GAME_MOVES[moveID].DisplayName+ "@" + 
							 String.format("%.2f",datScore) +"!  Bears: " + MovesCompleted;
				
				//Kill stuff
				bearsKilled += _map.KillOneBear(MoveCatalog.GAME_MOVES[moveID].KillsThisManyBears+winner);
				//Clear current message, send new message
				readyMove();
			}
			else
			{
				if (LifesLeft > 0)
				{
					_map.Toast = "Miss!";
					readyMove();
				}
				else
				{
					// Result code 999 is the loss code LevelEngine checks; only the kill count
					// goes back here, without the "p" extra.
					Intent returnData = new Intent();
					returnData.putExtra("k", bearsKilled);
					setResult(999, returnData);
					finish();		
				}
			}
		}
    };
    
    /**
     * Returns 999 with lives and kills, and LevelEngine adds the kills to the score without
     * raising the level.
     */
    private Runnable endActivityLoose = new Runnable() 
    {
		@Override
		public void run() {
			mHandler.removeCallbacks(endActivityLoose);
			Intent returnData = new Intent();
			returnData.putExtra("p", LifesLeft);
			returnData.putExtra("k", bearsKilled);
			setResult(999, returnData);
			finish();
		}   	
    };

    /**
     * Returns RESULT_OK with lives and kills, and LevelEngine raises the level on this code while
     * CellMap still has lives.
     */
    private Runnable endActivityWin = new Runnable() 
    {
		@Override
		public void run() {
			mHandler.removeCallbacks(endActivityWin);
			Log.d("EB", "Player wins");
			Intent returnData = new Intent();
			returnData.putExtra("p", LifesLeft);
			returnData.putExtra("k", bearsKilled);
			setResult(Activity.RESULT_OK, returnData);
			finish();
		}   	
    };

    /**
     * Polls every 600 ms until checkLevelFinished reports an outcome, then stops; the check itself
     * schedules the matching end runnable 1300 ms later.
     */
    private Runnable finishLevel = new Runnable() {
		public void run() 
		{
			Log.d("EB", "finishLevelCheck");
			if (checkLevelFinished())
				mHandler.removeCallbacks(finishLevel);
			else
			{
				mHandler.removeCallbacks(finishLevel);
				mHandler.postDelayed(finishLevel, 600);
			}
		}
		
		private boolean checkLevelFinished()
		{
			// Death is checked first, so running out of lives ends as a loss even when no bears
			// are left.
			if (CellMap.LivesLeft <= 0)
			{
				Log.d("EB", "Player Dead");
				mHandler.postDelayed(endActivityLoose, 1300);
				return true;
			}
			else if (CellMap.TotalBears == 0 && _map != null && !_map.anyBearsLeft()) 
			{
				mHandler.postDelayed(endActivityWin, 1300);
				return true;
			}
			return false;
		}
    };	
    
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		// A first press of Back returns RESULT_CANCELED, which makes LevelEngine finish as well.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0)
		{
			setResult(RESULT_CANCELED);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}	
}
