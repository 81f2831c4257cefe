/*
 * Shared statics, set by MainActivity.onCreate before showVideo reads them.
 */
package com.ixsaza.pokemon.fights.utils;

import android.app.Activity;
import android.view.LayoutInflater;

public class Values {
	public static LayoutInflater inflater = null;
	public static Activity context = null;
}
