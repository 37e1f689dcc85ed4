/*
 * Shows a screen with no title bar whose WebView loads help.html from the app's assets.
 */
package com.syderia.games.evilbears;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

/**
 * Shows the help page shipped in the assets.
 */
public class Help extends Activity
{
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.screen_help);

        WebView webview = this.findViewById(R.id.webview);
        webview.loadUrl("file:///android_asset/help.html");
    }
}
