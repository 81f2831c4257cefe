/*
 * Every displayImage call first records which URL the view now wants. It then either sets a cached
 * bitmap at once, or shows the stub and starts a new thread that downloads, decodes and caches the
 * image. That thread posts the bitmap back through the activity's UI thread.
 */
package com.ixsaza.pokemon.fights.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.ixsaza.pokemon.fights.R;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Shows images from the web, fetched off the main thread and kept in a memory cache.
 */
public class ImageLoader {

	/**
	 * Written by worker threads and read on the UI thread, hence synchronized. Entries stay until
	 * clearCache.
	 */
	private Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());
	/**
	 * Holds the latest URL asked for per view. Weak keys let discarded views drop out.
	 */
	private Map<ImageView, String> imageViews = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private Activity activity;

	public ImageLoader(Activity activity) {
		this.activity = activity;
	}

	public void displayImage(final String url, final ImageView imageView) {
		imageViews.put(imageView, url);
		Bitmap bitmap = cache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		imageView.setImageResource(R.drawable.stub);
		new Thread(new Runnable() {

			@Override
			public void run() {
				final Bitmap bitmap;
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in);
				} catch (Exception e) {
					// The stub stays.
					return;
				}
				// A body that is not an image decodes to null and is never cached, so the next
				// bind fetches it again.
				if (bitmap == null)
					return;
				cache.put(url, bitmap);
				activity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// Rows are reused: the view may show another battle by now.
						if (url.equals(imageViews.get(imageView)))
							imageView.setImageBitmap(bitmap);
					}
				});
			}
		}).start();
	}

	public void clearCache() {
		cache.clear();
	}
}
