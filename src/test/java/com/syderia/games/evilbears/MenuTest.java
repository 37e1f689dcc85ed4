/*
 * Robolectric test that resolves the package's launcher intent, checks that it targets Menu, and
 * clicks each Menu button in turn, checking its label and the activity it starts.
 */
package com.syderia.games.evilbears;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuTest
{
	@Test
	public void launcherStartsMenuWhoseButtonsOpenTheScreens()
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(Menu.class.getName(), launch.getComponent().getClassName());
		Menu menu = Robolectric.buildActivity(Menu.class, launch).setup().get();

		assertEquals("Quit", ((Button) menu.findViewById(R.id.btn_main_quit)).getText().toString());
		int[] buttons = {R.id.btn_main_new, R.id.btn_main_help, R.id.btn_main_scores, R.id.btn_main_games};
		String[] labels = {"New", "Help", "Scores", "More games"};
		Class<?>[] screens = {LevelEngine.class, Help.class, Scores.class, Advertise.class};
		// LivesLeft is set to 0 first, so the last check shows that one of the button presses sets
		// it back to 7.
		CellMap.LivesLeft = 0;
		for (int i = 0; i < buttons.length; i++)
		{
			Button button = menu.findViewById(buttons[i]);
			assertEquals(labels[i], button.getText().toString());
			button.performClick();
			// getNextStartedActivity consumes each recorded intent, so every click is matched to
			// its own start.
			assertEquals(screens[i].getName(),
					shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
		}
		assertEquals(7, CellMap.LivesLeft);
	}
}
