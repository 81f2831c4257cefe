/*
 * Feeds a list of battles to a ListView. Each row gets the battle's name, a thumbnail fetched
 * through one ImageLoader shared by all rows, and a click handler that plays that battle's video.
 * The list is held by reference, so later changes to it appear once notifyDataSetChanged is
 * called.
 */
package com.ixsaza.pokemon.fights.battle;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixsaza.pokemon.fights.R;
import com.ixsaza.pokemon.fights.main.MainActivity;
import com.ixsaza.pokemon.fights.utils.ImageLoader;
import com.ixsaza.pokemon.fights.utils.Values;

import java.util.ArrayList;

public class BattleAdapter extends BaseAdapter {

	/**
	 * The %s receives the video id. The field is static and not final, so tests point it at a
	 * local server, and a new value applies only to rows bound afterwards.
	 */
	public static String thumbnailUrl = "http://img.youtube.com/vi/%s/0.jpg";

	private ArrayList<Battle> battles;
	public ImageLoader imageLoader;

	public BattleAdapter(Activity activity, ArrayList<Battle> battles) {
		this.battles = battles;
		imageLoader = new ImageLoader(activity);
	}

	public int getCount() {
		return battles.size();
	}

	public Object getItem(int position) {
		return battles.get(position);
	}

	public long getItemId(int position) {
		// The id is just the position, so it does not identify which battle sits there.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		// A recycled row is reused as is. Text, image and listener are all set again below, so
		// nothing from its previous battle stays.
		if (view == null)
			view = Values.inflater.inflate(R.layout.battle, parent, false);
		final Battle battle = battles.get(position);
		((TextView)view.findViewById(R.id.name)).setText(battle.name);
		// Binding registers this URL for the ImageView, so any earlier fetch still running for the
		// recycled view drops its result.
		imageLoader.displayImage(String.format(thumbnailUrl, battle.videoId), view.findViewById(R.id.photo));
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				MainActivity.showVideo(battle.videoId);
			}
		});
		return view;
	}
}
