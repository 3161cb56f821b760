/*
 * Static wrappers over android.util.Log that write under the tag App, or a caller's tag. They drop
 * every message while the public DEBUG flag, which any code can change, is false.
 */
package com.code.clkj.datausermember.base;

import android.util.Log;

public class TLog {

	public static final String LOG_TAG = "App";
	
	/**打印开关**/
	public static boolean DEBUG = true;
	
	public static final void logv(String log) {
		if (DEBUG)
			Log.v(LOG_TAG, log);
	}
	
	public static final void error(String log) {
		// Concatenation turns a null argument into the text null.
		if (DEBUG)
			Log.e(LOG_TAG, "" + log);
	}
	
	public static final void warn(String log) {
		if (DEBUG)
			Log.w(LOG_TAG, log);
	}
	
	public static final void analytics(String log) {
		if (DEBUG)
			Log.d(LOG_TAG, log);
	}
	
	public static final void log(String log) {
		if (DEBUG)
			Log.i(LOG_TAG, log);
	}
	
	public static final void log(String tag,String log) {
		if (DEBUG)
			Log.i(tag, log);
	}
}
