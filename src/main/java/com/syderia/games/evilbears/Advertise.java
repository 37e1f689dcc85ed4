/*
 * Shows a screen with no title bar whose button sends a view intent for a market search on the
 * star_traders string, so whatever app handles market links opens that search.
 */
package com.syderia.games.evilbears;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

/**
 * Points to another game; its button opens that game in the app store.
 */
public class Advertise extends Activity
{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.screen_advertise);
    }

    public void btn_startraders_click(View view)
    {
        // Uri.encode escapes the title for the query, so a title of Star Traders becomes
        // q=Star%20Traders.
        Intent mI = new Intent(Intent.ACTION_VIEW,
        		Uri.parse("market://search?q=" + Uri.encode(getString(R.string.star_traders))));
        this.startActivity(mI);
    }
}
