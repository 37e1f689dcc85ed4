/*
 * Drives a game across levels. Each tap on the new-level button starts Game for a result, passing
 * the current level and a bear count of 2 * level + 3, and onActivityResult folds the returned
 * kill count into the running score. onResume then shows a random bear tip and either the
 * next-level summary or, once CellMap's static lives reach zero, a game-over summary. The
 * game-over summary is saved to the scores database only once. A cancelled Game closes this screen
 * too.
 */
package com.syderia.games.evilbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LevelEngine extends Activity
{
	public static final int ACTIVITY_GAME_LEVEL = 1;	

	/**
	 * Level, score and bear total live only in this instance and start at zero, so each new
	 * LevelEngine begins a fresh game.
	 */
	private int CurrentGameLevel = 0;
	private int CurrentScore = 0;
	private int TotalBears = 0;
	/**
	 * Guards the single save of the final score, since onResume can run many times after lives run
	 * out.
	 */
	private boolean gameIsScored = false;

    private static final String BEAR_TIPS[] = {"If you plan on wandering around the tundra and remnant boreal forest for any reason, you need to consider options for self-defense.",
    	"You may be an artist, a poet, a great scientist, a fine all-round human being, but to a bear, you are delicious.",
    	"Bears eat an estimated* 1 million people worldwide each year.",
    	"There is no known cure for Bears",
    	"Do not try to run away from a bear. They can outrun a human. Seeing an animal fleeing from them arouses their instincts to chase. They think you are prey.",
    	"Do not stare at them directly. Direct eye contact, to them, is a sign of aggression.",
    	"By this time of year, their appetites are already whetted and they could really use a good meal, or at least a snack.",
    	"Bears are horrible stenchy creatures full of malice and fury.",
    	"Grizzly means grayish and implies horror. Both meanings are appropriate.",
    	"NEVER approach a bear, especially a bear cub. A protective mother is usually nearby and may attack if she thinks her cub is in danger.",
    	"Do not run. Most bears can run as fast as a racehorse. A scream or sudden movement can trigger an attack.",
    	"Do no throw things at bears.  It will only make them throw back knives.",
    	"Bears are an important part of the park ecosystem and worthy of abject fear. With your cooperation, bears can be eliminated.",
    	"The black bear population does not have the ability to increase rapidly.  Be afraid.",
    	"Bears kill without warning and seem to enjoy it."
    };

	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setContentView(R.layout.level);
    }

    /* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() 
	{
		super.onPause();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
    @Override
    protected void onResume() {
		Log.d("EB", "onResume");
    	super.onResume();

		((TextView)this.findViewById(R.id.bear_fact)).setText(BEAR_TIPS[Constants.TheDice.nextInt(BEAR_TIPS.length)]);

		// The game-over branch keys on CellMap.LivesLeft, which Menu sets to 7 before this screen
		// starts and each won level raises by one.
		if (CellMap.LivesLeft <= 0)
        {
            TextView tv = this.findViewById(R.id.txv_screen_title);
            tv.setText("Level: "+ CurrentGameLevel + "\t\tScore:" +
            		CurrentScore + "\n\nTotal Bears:" + TotalBears);
            this.findViewById(R.id.ImageView01).setBackgroundResource(R.drawable.game_over_9p);
            this.findViewById(R.id.btn_game_over).setVisibility(View.VISIBLE);
            this.findViewById(R.id.btn_main_new).setVisibility(View.GONE);
            
            if (!gameIsScored)
            {
                BearsDbAdapter bearsDb = new BearsDbAdapter(this);
                bearsDb.open();

                // The date is stored as formatted text, and the Scores screen shows it as it is.
                SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
                Date today = new Date();

                bearsDb.createScore(TotalBears, CurrentScore, df.format(today));
                bearsDb.close();

                gameIsScored = true;
            }
        }
        else
        {
        	TextView tv = this.findViewById(R.id.txv_screen_title);
        	// Shows the bears btn_main_new_click sends: level 3 shows 2*3+3 = 9.
        	tv.setText("Level: "+ CurrentGameLevel + "\t\tLives:" + CellMap.LivesLeft + "\t\tScore:" +
        			CurrentScore + "\n\nBears:" + (CurrentGameLevel * 2 + 3));
        	this.findViewById(R.id.btn_game_over).setVisibility(View.GONE);
        	this.findViewById(R.id.btn_main_new).setVisibility(View.VISIBLE);
        }
    }

    
	/**
	 * Android calls this before onResume when Game returns, so the summary drawn in onResume
	 * already shows the updated level and score.
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		Log.d("EB", "onActivityResult");
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_CANCELED comes from Back in Game and closes this screen as well.
		if (resultCode == RESULT_CANCELED)
		{
			this.finish();
		}
		else if (resultCode == 999)
		{
			ImageView iv1 = this.findViewById(R.id.ImageView01);
			iv1.setImageResource(R.drawable.game_over_9p);

			Bundle retData = data.getExtras();

			// Each kill is worth 10 plus the level, so losing at level 2 with 4 kills adds 12 * 4
			// = 48.
			this.CurrentScore += (10 + this.CurrentGameLevel) * retData.getInt("k");
			this.TotalBears += retData.getInt("k");
		}
		else if (resultCode == RESULT_OK && requestCode == ACTIVITY_GAME_LEVEL)
		{
			Bundle retData = data.getExtras();
			// A win only counts while lives remain; otherwise the kills are dropped and onResume
			// shows game over.
			if (CellMap.LivesLeft > 0)
			{
				// The level rises before scoring, so a win at level 2 with 9 kills pays at level
				// 3: 13 * 9 = 117.
				this.CurrentGameLevel++;
				CellMap.LivesLeft++;

				this.CurrentScore += (10 + this.CurrentGameLevel) * retData.getInt("k");
				this.TotalBears += retData.getInt("k");
			}
		}
    
        System.gc();
        
	}

    /**
     * Level 0 sends 3 bears, and the level shown in onResume is the value Game receives as "l".
     */
    public void btn_main_new_click(View view)
    {        
        Intent mI = new Intent(this,Game.class);
        mI.putExtra("l", this.CurrentGameLevel);
        mI.putExtra("b", this.CurrentGameLevel * 2 + 3);
        this.startActivityForResult(mI,ACTIVITY_GAME_LEVEL);
    }

    public void btn_game_over(View view)
    {        
    	this.finish();
    }
}
