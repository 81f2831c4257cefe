package com.ixsaza.pokemon.fights;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
