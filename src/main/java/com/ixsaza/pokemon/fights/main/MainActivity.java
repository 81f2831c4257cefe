/*
 * Lists a fixed set of video entries in a NowLayout through BattleAdapter and plays a selected one
 * in the YouTube standalone player, opening the watch page in a browser if that fails. onCreate
 * must fill Values.inflater and Values.context before the adapter is built, because the static
 * showVideo and openBrowser launch intents through Values.context. The static videoPath links
 * showVideo to the browser fallback and is saved and restored with the instance state.
 */
package com.ixsaza.pokemon.fights.main;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.ixsaza.pokemon.fights.R;
import com.ixsaza.pokemon.fights.battle.Battle;
import com.ixsaza.pokemon.fights.battle.BattleAdapter;
import com.ixsaza.pokemon.fights.ui.NowLayout;
import com.ixsaza.pokemon.fights.utils.Values;
import com.google.android.youtube.player.YouTubeStandalonePlayer;

import java.util.ArrayList;

public class MainActivity extends Activity {
	
	private ArrayList<Battle> battles = new ArrayList<Battle>();
	private BattleAdapter adapter;
	private NowLayout list;
	private static final int REQ_START_STANDALONE_PLAYER = 1;
	/**
	 * Static so the static showVideo and openBrowser can share it; it holds the full watch URL of
	 * the last requested video, or null before any.
	 */
	private static String videoPath;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Restored only when the activity is recreated; on a first launch the static value is kept
		// as is.
		if (savedInstanceState != null)
			videoPath = savedInstanceState.getString("videoPath");
		list = findViewById(R.id.battles_list);
		Values.inflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Static methods below start activities from this context, so it must be set before any
		// row can call showVideo.
		Values.context = MainActivity.this;
		addBattles();
		adapter = new BattleAdapter(MainActivity.this, battles);
        list.setAdapter(adapter);
        findViewById(R.id.refresh).setOnClickListener(refreshListener);
        findViewById(R.id.rate).setOnClickListener(rateListener);
        findViewById(R.id.title_container).setOnClickListener(containerListener);
	}
	
	@Override
	public void onDestroy(){
		list.setAdapter(null);
		super.onDestroy();
	}
	
	public View.OnClickListener refreshListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Clearing the cache first makes the following redraw fetch row images again instead
			// of reusing cached ones.
			adapter.imageLoader.clearCache();
			adapter.notifyDataSetChanged();
		}
	};
	
public View.OnClickListener containerListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			list.smoothScrollToPosition(0);
		}
	};
	
	public View.OnClickListener rateListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try {
			    // Tries the web store page first and uses the market scheme only if no activity
			    // handles that intent.
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.ixsaza.pokemon.fights")));
			} catch (ActivityNotFoundException anfe) {
			    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.ixsaza.pokemon.fights")));
			}
		}
	};

	private void addBattles() {
		Battle b = new Battle("Pokemon Season 2 - Orange islands", "IAYn2-6mL7M");
		battles.add(b);
		
		b = new Battle("Pokemon Season 3,4 & 5 - Jhoto Journeys", "hsQyAto07PE");
		battles.add(b);
		
		b = new Battle("Pokemon Hoenn - All Contest Battles and Grand Finale", "fbqroXApgaQ");
		battles.add(b);
		
		b = new Battle("Pokemon Season 9 - Battle Frontier", "Uj8Ey0FRZBQ");
		battles.add(b);
		
		b = new Battle("Pokemon Season 10,11,12 & 13 - Sinnoh Journeys", "wDvQMNM2gdU");
		battles.add(b);
	}
	
	public static void showVideo(String video){
		videoPath = "http://www.youtube.com/watch?v=" + video;
		// Starts at 0 ms with autoplay on and lightbox mode off.
		Intent intent = YouTubeStandalonePlayer.createVideoIntent(Values.context, 
				DeveloperKey.DEVELOPER_KEY, video, 0, true, false);
		try{
			Values.context.startActivityForResult(intent, REQ_START_STANDALONE_PLAYER);
		} catch(Exception e){
			openBrowser();
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQ_START_STANDALONE_PLAYER) {
			// Any result other than RESULT_OK for the player request falls back to the browser.
			if (resultCode != RESULT_OK) {
				openBrowser();
			}
		}
		
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("videoPath", videoPath);
	}

	private static void openBrowser() {
		// Depends on showVideo or a restored state having set videoPath first.
		Uri uri = Uri.parse(videoPath);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		Values.context.startActivity(intent);
	}

}
