/*
 * Keeps one SharedPreferences handle and its editor in static fields, so every caller in the
 * process shares the same store. openPrefs must run first to fill both fields. readString and
 * saveString then reach them through getPrefs and getEditor. Those two getters hand out the field
 * only when a guard value allows it, and null otherwise.
 */
package app.ui;

import android.app.Activity;
import android.content.SharedPreferences;

import com.evtatec.verify.SafeApiWrappers;
import com.evtatec.verify.SystemHelper;

import app.text.StringDecoder;
import app.text.ViewHelper2;

import app.misc.ShimHelper;
import app.misc.WebCompat;

import app.compat.bridge.GuardedCalls;

public class PrefStore {
	/**
	 * Stays null until openPrefs runs; openPrefs replaces it together with the editor.
	 */
	private static SharedPreferences sp;
	private static SharedPreferences.Editor editor;

	public PrefStore() {
		// The constructor sets no state; it only prints a decoded value when the guard value is
		// non-negative.
		int zoneCode = WebCompat.webState();
		if (zoneCode >= 0)
		{
			Integer value = Integer.decode(StringDecoder.decodeText("dPf76sRNJZLg6d2ccZPXZXn9T"));
			System.out.println(value);
		}
	}

	public static final void openPrefs(Activity activity, String name) {
		sp = SafeApiWrappers.openSharedPrefs(activity, name, 0);

		// The editor comes from the store just opened, so a later openPrefs call with another name
		// replaces both fields together.
		editor = SafeApiWrappers.editPrefs(sp);
		int rankCode = ShimHelper.shimState();
		if (rankCode >= 0)
		{
			Integer value = Integer.valueOf(ViewHelper2.decodeLabel("HqS"));
			System.out.println(value);
		}
	}

	public static final String readString(String key, String defaultValue) {
		// getPrefs returns null when its guard value is positive, and that result goes straight to
		// the read call.
		return GuardedCalls.getPrefString(PrefStore.getPrefs(), (String)key, (String)defaultValue);
	}

	public static final boolean saveString(String key, String value) {
		SharedPreferences.Editor prefsEditor = null;
		SharedPreferences.Editor pendingEditor = null;
		// Stays false unless the commit step runs before the default case ends the loop.
		boolean committed = false;

		// State machine: fetch the editor, put the value, fetch the editor again and commit it
		String state = "\u06e3\u06e4\u06e2";
		while
		(true) {

			// Each case stores its result and sets the next state string. Any hash not listed
			// leaves the loop through the default case with the current committed value.
			switch (LocalCalls.textHash(state)) {
				case 1754377:
					committed = (boolean)SystemHelper.commitEditor((SharedPreferences.Editor)pendingEditor);
					state = "\u06e0\u06e6\u06e0";
					break;
				case 1747687:
					// Writes into the editor fetched by the earlier step; the returned editor is
					// the one that gets committed.
					pendingEditor = LocalCalls.putPrefString((SharedPreferences.Editor)prefsEditor, (String)key, (String)value);
					state = "\u06e0\u06e3\u06e1";
					break;
				case 1747774:
					pendingEditor = PrefStore.getEditor();
					state = "\u06e7\u06df\u06e1";
					break;
				case 1750689:
					prefsEditor = PrefStore.getEditor();
					state = "\u06e0\u06e0\u06e7";
					break;
				default:
					return (boolean)committed;
			}
		}
	}

	public static SharedPreferences.Editor getEditor(){
		int zoneId = GuardedCalls.guardState();
		// Hands out the shared editor only when the guard value is zero or less.
		if (zoneId <= 0)
		{
			return (SharedPreferences.Editor)PrefStore.editor;
		}
		return null;
	}

	public static SharedPreferences getPrefs(){
		int roomCode = ShimHelper.shimState();
		if (roomCode <= 0)
		{
			return (SharedPreferences)PrefStore.sp;
		}
		return null;
	}
}
