package com.valtevex.spectra;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
