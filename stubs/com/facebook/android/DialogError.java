// Stand-in for com.facebook.android.DialogError of the old Facebook Android SDK (not served by any registry here).
// The app only names it as the parameter type of Facebook.DialogListener.onError.
package com.facebook.android;

public class DialogError extends Throwable {
	private static final long serialVersionUID = 1L;
}
