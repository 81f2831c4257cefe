package com.ixsaza.pokemon.fights.main;

/**
 * Static container class for holding a reference to the your YouTube Developer
 * Key.
 */
public class DeveloperKey {

	/**
	 * The YouTube Developer key.
	 */
	public static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
}
