/*
 * Shows a short custom toast with a given bitmap icon, placed at the vertical centre of the
 * screen's left edge.
 */
package com.syderia.games.evilbears;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

public class Toaster {
	public static final void ShowMoveToast( Context ctx, String message, Bitmap Icon ) {
		View layout = LayoutInflater.from(ctx).inflate(R.layout.move_toast, null);

		ImageView image = layout.findViewById(R.id.toast_image);
		image.setImageDrawable(new BitmapDrawable(Icon));

		final Toast toast = new Toast(ctx);
		// The offsets move the toast 10 pixels in from the left edge and 10 pixels down from the
		// vertical centre.
		toast.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT, 10, 10);
		toast.setDuration(Toast.LENGTH_SHORT);
		toast.setView(layout);
		toast.show();
	}
}
