/*
 * Robolectric checks for three small screens. Help loads the shipped help.html, Advertise's button
 * fires a store search intent, and Toaster.ShowMoveToast shows a custom-layout toast carrying the
 * given bitmap.
 */
package com.syderia.games.evilbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;
import java.io.InputStream;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	@Test
	public void helpShowsTheShippedPage() throws Exception
	{
		Help help = Robolectric.buildActivity(Help.class).setup().get();
		WebView page = help.findViewById(R.id.webview);
		assertEquals("file:///android_asset/help.html", shadowOf(page).getLastLoadedUrl());
		try (InputStream in = help.getAssets().open("help.html"))
		{
			// The \A delimiter makes Scanner return the whole stream as one token, so the check
			// reads the full page.
			assertTrue(new Scanner(in).useDelimiter("\\A").next().contains("ULTRA!!!"));
		}
	}

	@Test
	public void startradersButtonOpensTheStore()
	{
		Advertise ad = Robolectric.buildActivity(Advertise.class).setup().get();
		ad.findViewById(R.id.btn_startraders).performClick();
		Intent store = shadowOf(ad).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://search?q=Star%20Traders", store.getDataString());
	}

	@Test
	public void moveToastStaysUpWithTheIcon()
	{
		Context app = RuntimeEnvironment.getApplication();
		// Any bitmap will do; assertSame below checks that the toast shows this very instance.
		Bitmap icon = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
		Toaster.ShowMoveToast(app, "Kick", icon);
		Toast toast = ShadowToast.getLatestToast();
		// Not cancelled means the toast is still up after ShowMoveToast returns.
		assertFalse(shadowOf(toast).isCancelled());
		// The gravity flags are combined with |, so the toast is pinned to the left and centred
		// vertically.
		assertEquals(Gravity.CENTER_VERTICAL | Gravity.LEFT, toast.getGravity());
		// The toast's view is the inflated custom layout, identified by its root id.
		assertEquals(R.id.toast_layout_root, toast.getView().getId());
		ImageView image = toast.getView().findViewById(R.id.toast_image);
		assertSame(icon, ((BitmapDrawable) image.getDrawable()).getBitmap());
	}
}
