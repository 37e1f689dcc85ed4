/*
 * Robolectric tests that a lost run makes LevelEngine store exactly one score row. They also check
 * that the Scores screen lists stored rows best first, below a first child that is not a score
 * row.
 */
package com.syderia.games.evilbears;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest
{
	private static String text(View row, int id)
	{
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void gameOverStoresOneScoreAndScoresListsBestFirst()
	{
		CellMap.LivesLeft = 7;
		ActivityController<LevelEngine> engine = Robolectric.buildActivity(LevelEngine.class).setup();
		engine.pause();
		CellMap.LivesLeft = 0;
		// Feeds the engine a lost-run result directly: code 999 with k of 5, and no lives left.
		engine.get().onActivityResult(LevelEngine.ACTIVITY_GAME_LEVEL, 999, new Intent().putExtra("k", 5));
		// Resuming twice checks that a second resume does not store the run again; the count of 1
		// below depends on it.
		engine.resume().pause().resume();

		BearsDbAdapter db = new BearsDbAdapter(engine.get()).open();
		Cursor rows = db.fetchAllScores();
		assertEquals(1, rows.getCount());
		rows.moveToFirst();
		assertEquals(5, rows.getInt(rows.getColumnIndex("bears")));
		assertEquals(50, rows.getInt(rows.getColumnIndex("score")));
		String today = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
		// Only the date prefix is compared, since the stored text also carries a time, as in the
		// row added below.
		assertTrue(rows.getString(rows.getColumnIndex("ds")).startsWith(today));
		rows.close();
		db.createScore(9, 120, "2026/01/01 10:00:00");
		db.close();

		LinearLayout list = Robolectric.buildActivity(Scores.class).setup().get().findViewById(R.id.ScrollView02);
		// Child 0 is not a score row; the two rows follow it, 120 points before 50, from the score
		// desc order.
		assertEquals(3, list.getChildCount());
		View best = list.getChildAt(1), next = list.getChildAt(2);
		assertEquals("2026/01/01 10:00:00", text(best, R.id.score_date));
		assertEquals("Bears: 9", text(best, R.id.score_bears));
		assertEquals("Pnts: 120", text(best, R.id.score_points));
		assertEquals("Bears: 5", text(next, R.id.score_bears));
		assertEquals("Pnts: 50", text(next, R.id.score_points));
	}

	@Test
	public void noStoredScoreShowsNoRow()
	{
		LinearLayout list = Robolectric.buildActivity(Scores.class).setup().get().findViewById(R.id.ScrollView02);
		assertEquals(1, list.getChildCount());
	}
}
