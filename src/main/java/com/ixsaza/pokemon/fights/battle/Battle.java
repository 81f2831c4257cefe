/*
 * Final fields set once; the adapter labels rows with name and builds thumbnail URLs from videoId.
 */
package com.ixsaza.pokemon.fights.battle;

/**
 * One battle of the list: its title and the id of its YouTube video.
 */
public class Battle {
	public final String name;
	public final String videoId;

	public Battle(String name, String videoId) {
		this.name = name;
		this.videoId = videoId;
	}
}
