/*
 * Runs one level as a View that reschedules a tick every 50 ms. A tick may bring in a bear while
 * the static TotalBears is positive, moves live bears down, counts down dying ones, and takes a
 * life from the static LivesLeft for each bear that reaches the bottom. Callers kill bears between
 * ticks with KillOneBear, and onDraw paints the current state. Ticking starts on attach and stops
 * on detach, when lives run out, or when no bear is queued or on the map.
 */
package com.syderia.games.evilbears;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The map of one level. Bears come in one at a time and walk down at the player, who stands at the
 * bottom edge; a bear that gets there takes a life. Runs itself on a tick while the level lasts.
 */
public class CellMap extends View
{
	/** Lives of the whole run: Menu sets them, LevelEngine and Game read them. */
	public static int LivesLeft = 7;
	/** Bears still to come this level; one less as each comes in. */
	public static int TotalBears = 0;
	/** Game's last message, drawn on the map. */
	public String Toast = "";

	/**
	 * With 50 ms ticks, 40 ticks put 2 s between bears, and a dying bear shows stuffing for 12
	 * ticks, 0.6 s.
	 */
	private static final int TICK_MS = 50;
	private static final int TICKS_BETWEEN_BEARS = 40;
	private static final int TICKS_DYING = 12;
	// Three walking frames a kind; higher levels bring more kinds.
	private static final int[][] BEAR_KINDS = {
		{R.drawable.bear_standard_0, R.drawable.bear_standard_1, R.drawable.bear_standard_2},
		{R.drawable.bluebear_standard_0, R.drawable.bluebear_standard_1, R.drawable.bluebear_standard_2},
		{R.drawable.fatbear_standard_0, R.drawable.fatbear_standard_1, R.drawable.fatbear_standard_2},
		{R.drawable.greenbeararmless_standard_0, R.drawable.greenbeararmless_standard_1, R.drawable.greenbeararmless_standard_2},
		{R.drawable.yellowbeararmless_standard_0, R.drawable.yellowbeararmless_standard_1, R.drawable.yellowbeararmless_standard_2},
		{R.drawable.purplebear_standard_0, R.drawable.purplebear_standard_1, R.drawable.purplebear_standard_2},
		{R.drawable.bluebeareyeless_standard_0, R.drawable.bluebeareyeless_standard_1, R.drawable.bluebeareyeless_standard_2},
		{R.drawable.fatredbear_standard_0, R.drawable.fatredbear_standard_1, R.drawable.fatredbear_standard_2},
		{R.drawable.purplebear_cleaver_0, R.drawable.purplebear_cleaver_1, R.drawable.purplebear_cleaver_2},
		{R.drawable.patchwork_boss_0, R.drawable.patchwork_boss_1, R.drawable.patchwork_boss_2},
		{R.drawable.choppy_boss_0, R.drawable.choppy_boss_1, R.drawable.choppy_boss_2}
	};
	private static final int[] STUFFING = {R.drawable.stuffing1, R.drawable.stuffing2, R.drawable.stuffing3};

	private static class Bear
	{
		int kind;
		float across;	// 0 left edge to 1 right edge
		float way;		// 0 where it comes in to 1 at the player
		int dying;		// ticks of stuffing left, 0 while alive
	}

	private final ArrayList<Bear> bears = new ArrayList<Bear>();
	/**
	 * Only the first kinds rows are decoded; the rest stay null and are never read, since a bear's
	 * kind is always below kinds.
	 */
	private final Bitmap[][] bearBits = new Bitmap[BEAR_KINDS.length][3];
	private final Bitmap[] stuffBits = new Bitmap[STUFFING.length];
	private final Bitmap background;
	private final Bitmap heart;
	private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Rect dst = new Rect();
	private final float step;
	private final int kinds;
	private int ticks = 0;
	private int nextBearTick = 0;

	public CellMap(Context context, int level, ProgressDialog diag)
	{
		super(context);
		Resources res = context.getResources();
		// Level 0 uses two kinds, level 1 three, and level 9 and up all eleven.
		kinds = Math.min(BEAR_KINDS.length, level + 2);
		for (int k = 0; k < kinds; k++)
			for (int f = 0; f < 3; f++)
				bearBits[k][f] = BitmapFactory.decodeResource(res, BEAR_KINDS[k][f]);
		for (int s = 0; s < STUFFING.length; s++)
			stuffBits[s] = BitmapFactory.decodeResource(res, STUFFING[s]);
		background = BitmapFactory.decodeResource(res, R.drawable.background);
		heart = BitmapFactory.decodeResource(res, R.drawable.heart);

		// A bear walks the map in 8 s at level 0, in 4 s at level 5.
		step = (1 + level / 5f) * TICK_MS / 8000f;
		textPaint.setColor(Color.BLACK);
		textPaint.setTextSize(20);
		diag.dismiss();
	}

	/** Kills up to n bears on the map, nearest to the player first; returns how many died. */
	public int KillOneBear(int n)
	{
		// Only live bears count, so a bear already showing stuffing is never killed twice or
		// counted in the result.
		ArrayList<Bear> alive = new ArrayList<Bear>();
		for (Bear b : bears)
			if (b.dying == 0) alive.add(b);
		// Furthest down first: bears at way 0.9, 0.3 and 0.6 are killed in the order 0.9, 0.6,
		// 0.3.
		Collections.sort(alive, (a, b) -> Float.compare(b.way, a.way));
		int killed = Math.min(n, alive.size());
		for (int i = 0; i < killed; i++)
			alive.get(i).dying = TICKS_DYING;
		invalidate();
		return killed;
	}

	/** True while a live bear is on the map. */
	public boolean anyBearsLeft()
	{
		for (Bear b : bears)
			if (b.dying == 0) return true;
		return false;
	}

	private final Runnable tick = new Runnable() {
		public void run()
		{
			ticks++;
			// nextBearTick starts at 0, so the first tick brings a bear; after that one comes
			// every 40 ticks until TotalBears reaches 0.
			if (TotalBears > 0 && ticks >= nextBearTick)
			{
				Bear b = new Bear();
				b.kind = Constants.TheDice.nextInt(kinds);
				b.across = Constants.TheDice.nextFloat();
				bears.add(b);
				TotalBears--;
				nextBearTick = ticks + TICKS_BETWEEN_BEARS;
			}
			// Walks backwards so remove(i) skips no element.
			for (int i = bears.size() - 1; i >= 0; i--)
			{
				Bear b = bears.get(i);
				if (b.dying > 0)
				{
					if (--b.dying == 0) bears.remove(i);
				}
				else if ((b.way += step) >= 1)
				{
					LivesLeft--;
					bears.remove(i);
				}
			}
			invalidate();
			// Skipping the repost here is what ends the level's ticking once lives are gone or no
			// bear is queued or on the map.
			if (LivesLeft > 0 && (TotalBears > 0 || !bears.isEmpty()))
				postDelayed(this, TICK_MS);
		}
	};

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		post(tick);
	}

	@Override
	protected void onDetachedFromWindow()
	{
		// Drops the pending tick so a detached map no longer changes LivesLeft.
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		int w = getWidth(), h = getHeight(), size = Math.max(w, h) / 8;
		dst.set(0, 0, w, h);
		canvas.drawBitmap(background, null, dst, null);
		for (Bear b : bears)
		{
			// Positions scale by the room left after the sprite, which keeps it inside the view:
			// on 480x800 the sprite is 100 px, and way 0.5 gives top (800-100)*0.5 = 350.
			int left = (int)(b.across * (w - size)), top = (int)(b.way * (h - size));
			dst.set(left, top, left + size, top + size);
			// Walking frames change every 4 ticks, 200 ms; stuffing frames follow the countdown,
			// so dying 12 shows frame 0.
			Bitmap bit = b.dying > 0 ? stuffBits[b.dying % STUFFING.length] : bearBits[b.kind][(ticks / 4) % 3];
			canvas.drawBitmap(bit, null, dst, null);
		}
		for (int i = 0; i < LivesLeft; i++)
			canvas.drawBitmap(heart, 4 + i * (heart.getWidth() + 4), 4, null);
		canvas.drawText(Toast, 4, h - 8, textPaint);
	}
}
