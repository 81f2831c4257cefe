/*
 * A ListView with only the constructor that XML inflation calls, adding no behaviour.
 */
package com.ixsaza.pokemon.fights.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class NowLayout extends ListView {

	public NowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
