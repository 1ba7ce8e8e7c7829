/*
 * Holds the title text and the icon, resolved once from resource ids, that TitlePopup.addAction
 * turns into one menu row; the resource-id constructor only reads the string and hands over.
 */
package com.velvotix.app.business.view.TitleMenu;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One entry of a TitlePopup: its title and an optional icon (drawable id 0 = no icon).
 */
public class ActionItem {

    public CharSequence mTitle;

    /**
     * Null when drawableId was 0; addAction passes it as the left compound drawable, so such a row
     * shows text only.
     */
    public Drawable mDrawable;

    public ActionItem(Context context, int titleId, int drawableId) {
        this(context, context.getResources().getText(titleId), drawableId);
    }

    public ActionItem(Context context, CharSequence title, int drawableId) {
        this.mTitle = title;
        if (drawableId != 0) {
            this.mDrawable = context.getResources().getDrawable(drawableId);
        }
    }
}
