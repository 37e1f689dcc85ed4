/*
 * Main menu whose buttons open the other screens. A new game resets CellMap's static lives to 7
 * and its bear counter to 0 before LevelEngine runs, since those statics carry over between games
 * in the same process.
 */
package com.syderia.games.evilbears;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class Menu extends Activity 
{
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState); 
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.screen_main);
	}
	
    public void btn_main_load_click(View view)
    {           
        Intent mI = new Intent(this,Game.class);
        this.startActivity(mI);
    }

    public void btn_main_help_click(View view)
    {    
    	Intent mI = new Intent(this,Help.class);
        this.startActivity(mI);
    }	

    public void btn_main_scores_click(View view)
    {    
        Intent mI = new Intent(this,Scores.class);
        this.startActivity(mI);
    }	
	
    /**
     * System.exit ends the whole process, not just this activity, so every open screen closes with
     * it.
     */
    public void btn_main_quit_click(View view)
    {    
        System.gc();
        System.exit(1);
    }
    
    public void btn_main_new_click(View view)
    {        
    	CellMap.LivesLeft = 7;
    	CellMap.TotalBears = 0;
    	
        Intent mI = new Intent(this,LevelEngine.class);
        this.startActivity(mI);
    }

    public void btn_main_games_click(View view)
    {        
        Intent mI = new Intent(this,Advertise.class);
        this.startActivity(mI);
    }
}
