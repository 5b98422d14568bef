/*
 * Loads an image from a URL into an ImageView with Glide and logs the URL first. One overload also
 * shows a placeholder resource while the image loads.
 */
package ru.sytevio.utils.glide;

import android.widget.ImageView;

import ru.sytevio.network.GlideApp;

import timber.log.Timber;

public class GlideImageLoader {

	public static void load(ImageView imageView, String url, int placeholderResId) {
		url = urlToDebug(url);

		Timber.d("loadImageByUrl %s", url);
		// Glide scopes the request to the view's own context.
		GlideApp.with(imageView.getContext())
				.load(url)
				.placeholder(placeholderResId)
				.into(imageView);
	}

	public static void load(ImageView imageView, String url) {
		url = urlToDebug(url);

		Timber.d("loadImageByUrl %s", url);
		GlideApp.with(imageView.getContext())
				.load(url)
				.into(imageView);
	}

	// Currently returns the URL unchanged
	private static String urlToDebug(String url) {
		return url;
	}
}
