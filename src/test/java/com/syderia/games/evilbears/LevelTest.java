/*
 * Robolectric tests that start a level from LevelEngine's new-game button, take the intent it
 * starts for a result, and build Game from it. Before each test the shared dice is pinned so
 * nextInt always returns 0, and LivesLeft is reset to 7. Tests then advance the main looper's
 * clock so CellMap's ticks run, and hand Game's result back to LevelEngine by hand. The dice is a
 * static used by every test, so it is restored afterwards.
 */
package com.syderia.games.evilbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.time.Duration;
import java.util.Random;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A level played from LevelEngine's start button, its result handed back as the app does. */
@RunWith(RobolectricTestRunner.class)
public class LevelTest
{
	private ActivityController<LevelEngine> engine;
	private ActivityController<Game> game;
	private Intent gameIntent;

	@Before
	public void startLevel()
	{
		// The first move of the catalog, Kick, comes up every time.
		Constants.TheDice = new Random() { public int nextInt(int bound) { return 0; } };
		CellMap.LivesLeft = 7;
		engine = Robolectric.buildActivity(LevelEngine.class).setup();
		engine.get().findViewById(R.id.btn_main_new).performClick();
		gameIntent = shadowOf(engine.get()).getNextStartedActivityForResult().intent;
		// The engine is paused as it would be while Game covers it, so returnToEngine can resume
		// it.
		engine.pause();
		game = Robolectric.buildActivity(Game.class, gameIntent).setup();
	}

	@After
	public void resetDice()
	{
		Constants.TheDice = new Random();
	}

	private static void idle(int ms)
	{
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	private CellMap map()
	{
		LinearLayout layout = game.get().findViewById(R.id.evil_bears);
		return (CellMap) layout.getChildAt(layout.getChildCount() - 1);
	}

	/** Draws the gesture of a move's library on the pad as a finger would. */
	private void draw(int rawId)
	{
		GestureLibrary lib = GestureLibraries.fromRawResource(game.get(), rawId);
		assertTrue(lib.load());
		// Replays the first stroke of the first gesture in the raw library.
		float[] pts = lib.getGestures(lib.getGestureEntries().iterator().next()).get(0).getStrokes().get(0).points;
		View pad = game.get().findViewById(R.id.gestures);
		long t = SystemClock.uptimeMillis();
		int last = pts.length - 2;
		for (int i = 0; i <= last; i += 2)
		{
			// A finger never draws the library's stroke exactly: this one comes out a little wider.
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			// Each x,y pair becomes one event, with x scaled by 1.1 and moved 5 px, and the event
			// time stepping by the pair's index.
			pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, pts[i] * 1.1f + 5, pts[i + 1], 0));
		}
		pad.dispatchTouchEvent(MotionEvent.obtain(t, t + pts.length, MotionEvent.ACTION_UP,
				pts[last] * 1.1f + 5, pts[last + 1], 0));
		idle(600);
	}

	/** Hands Game's result back to LevelEngine, which then resumes. */
	private void returnToEngine()
	{
		// Delivers Game's result code and intent for the pending request, as the framework does
		// when Game finishes.
		shadowOf(engine.get()).receiveResult(gameIntent, shadowOf(game.get()).getResultCode(),
				shadowOf(game.get()).getResultIntent());
		engine.resume();
	}

	@Test
	public void drawingTheMoveWinsTheLevel()
	{
		assertEquals(0, gameIntent.getIntExtra("l", -1));
		assertEquals(3, gameIntent.getIntExtra("b", -1));
		// Keeps drawing until Game finishes, at most 30 times; each try advances the clock 1 s.
		for (int i = 0; i < 30 && !game.get().isFinishing(); i++)
		{
			draw(R.raw.bear1);
			idle(400);
		}
		assertTrue(map().Toast.startsWith("Kick@"));
		assertEquals(Activity.RESULT_OK, shadowOf(game.get()).getResultCode());
		assertEquals(3, shadowOf(game.get()).getResultIntent().getIntExtra("k", -1));
		assertEquals(7, CellMap.LivesLeft);

		returnToEngine();
		assertEquals("Level: 1\t\tLives:8\t\tScore:33\n\nBears:5",
				((TextView) engine.get().findViewById(R.id.txv_screen_title)).getText().toString());
	}

	@Test
	public void bearsLeftAloneEndTheRun()
	{
		CellMap.LivesLeft = 2;
		// 20 s is 400 ticks, plenty for bears to walk down and take both lives at level 0.
		idle(20000);
		assertEquals(0, CellMap.LivesLeft);
		assertEquals(999, shadowOf(game.get()).getResultCode());
		assertEquals(0, shadowOf(game.get()).getResultIntent().getIntExtra("k", -1));

		returnToEngine();
		assertEquals(View.VISIBLE, engine.get().findViewById(R.id.btn_game_over).getVisibility());
		assertEquals(View.GONE, engine.get().findViewById(R.id.btn_main_new).getVisibility());
	}

	@Test
	public void anotherShapeMissesAndBackLeaves()
	{
		draw(R.raw.wavex);
		assertEquals("Miss!", map().Toast);
		assertEquals(7, CellMap.LivesLeft);

		game.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Activity.RESULT_CANCELED, shadowOf(game.get()).getResultCode());
		returnToEngine();
		assertTrue(engine.get().isFinishing());
	}

	@Test
	public void bearsComeInOneAtATimeAndDieOnce()
	{
		CellMap map = map();
		// The first bear comes in as the level starts.
		assertEquals(2, CellMap.TotalBears);
		assertTrue(map.anyBearsLeft());
		assertEquals(1, map.KillOneBear(5));
		// The dying bear is not counted again, so a second call kills nothing.
		assertEquals(0, map.KillOneBear(5));
		assertFalse(map.anyBearsLeft());
		// This runs 42 more ticks: the 12-tick stuffing ends, and the second bear comes in on tick
		// 41, 2 s after the first.
		idle(2100);
		assertEquals(1, CellMap.TotalBears);
		assertEquals(1, map.KillOneBear(5));
	}
}
