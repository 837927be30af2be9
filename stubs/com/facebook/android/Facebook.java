// Stand-in for the old Facebook Android SDK (com.facebook.android, before 3.0; not served by any registry here).
// No sign-in service is rebuilt: the session is never signed in and the Graph API can't be reached,
// so request(...) fails through the IOException path that the app's callers catch.
package com.facebook.android;

import android.os.Bundle;

import java.io.IOException;

public class Facebook {

	public Facebook(String appId) {
	}

	/** Used by the app's SessionStore helper. The stand-in keeps no session, so the token is dropped. */
	public void setAccessToken(String token) {
	}

	/** Used by the app's SessionStore helper. The stand-in keeps no session, so the expiry is dropped. */
	public void setAccessExpires(long time) {
	}

	/** Always false: nobody is signed in. */
	public boolean isSessionValid() {
		return false;
	}

	/** Always throws: the service can't be reached. */
	public String request(String graphPath, Bundle params, String httpMethod) throws IOException {
		throw new IOException("Facebook service not reachable");
	}

	public static interface DialogListener {

		public void onComplete(Bundle values);

		public void onFacebookError(FacebookError e);

		public void onError(DialogError e);

		public void onCancel();
	}
}
