/*
 * Stateless helpers. The popup position comes from the anchor's on-screen location and the
 * content's unconstrained measured size, and the other helpers wrap ContextCompat and a regex.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;

/**
 * Small shared helpers: where a popup goes beside its anchor, drawables by id and the check of
 * the site's K code characters.
 */
public class CommonUtil {

	/**
	 * Screen position {x, y} for a popup with the given content: right-aligned on the screen,
	 * below the anchor, or above it when there is not room enough below.
	 */
	public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
		final int[] windowPos = new int[2];
		final int[] anchorLoc = new int[2];
		anchorView.getLocationOnScreen(anchorLoc);
		final int anchorHeight = anchorView.getHeight();
		final int screenHeight = anchorView.getContext().getResources().getDisplayMetrics().heightPixels;
		final int screenWidth = anchorView.getContext().getResources().getDisplayMetrics().widthPixels;
		// The content has no layout size before it is shown, so it is measured unconstrained to
		// get its natural width and height.
		contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
		final int windowHeight = contentView.getMeasuredHeight();
		final int windowWidth = contentView.getMeasuredWidth();
		// Example: on a screen 1920 high, an anchor at y 1700 that is 100 high leaves 120 below
		// it. A 300-high popup does not fit there, so it goes at y 1400.
		final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
		// The popup's right edge sits on the screen's right edge, whatever the anchor's x.
		windowPos[0] = screenWidth - windowWidth;
		if (isNeedShowUp) {
			windowPos[1] = anchorLoc[1] - windowHeight;
		} else {
			windowPos[1] = anchorLoc[1] + anchorHeight;
		}
		return windowPos;
	}

	public static Drawable getDrawable(Context context, int id) {
		return ContextCompat.getDrawable(context, id);
	}

	/** One or more ASCII letters or digits, as the K code boxes need. Null fails. */
	public static boolean is_number(String number) {
		if (number == null) {
			return false;
		}
		// String.matches tests the whole string, so "ab1" passes while "ab 1" and "" fail.
		return number.matches("^[a-zA-Z0-9]+");
	}
}
