/*
 * Both methods start an asynchronous Glide request tied to the given context and return at once.
 * The round variant decodes to a bitmap and sets a circular drawable itself, instead of letting
 * Glide set the picture.
 */
package com.velvotix.app.business.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads pictures (image URLs or local file paths) into image views with Glide; the given drawable
 * shows while loading and when the picture cannot be loaded.
 */
public class PhotoLoaderUtil {

	public static void display(Context context, ImageView imageView, String url, Drawable defaultDrawable) {
		Glide.with(context).load(url).placeholder(defaultDrawable).error(defaultDrawable).into(imageView);
	}

	/** The same as display, with the picture cropped to a circle (user heads). */
	public static void displayRoundImage(Context context, final ImageView imageView, String url,
			Drawable defaultDrawable) {
		// The resources for the round drawable are taken from the application context, which the
		// callback below keeps.
		final Context appContext = context.getApplicationContext();
		Glide.with(context).load(url).asBitmap().centerCrop().placeholder(defaultDrawable)
				.error(defaultDrawable).into(new BitmapImageViewTarget(imageView) {
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circular =
								RoundedBitmapDrawableFactory.create(appContext.getResources(), resource);
						// centerCrop above already cropped the bitmap to the view's size, and
						// setCircular then draws it as a circle whose diameter is the shorter
						// side.
						circular.setCircular(true);
						imageView.setImageDrawable(circular);
					}
				});
	}
}
