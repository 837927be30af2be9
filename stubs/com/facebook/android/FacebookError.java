// Stand-in for com.facebook.android.FacebookError of the old Facebook Android SDK (not served by any registry here).
// The app only names it as the parameter type of Facebook.DialogListener.onFacebookError.
package com.facebook.android;

public class FacebookError extends RuntimeException {
	private static final long serialVersionUID = 1L;
}
