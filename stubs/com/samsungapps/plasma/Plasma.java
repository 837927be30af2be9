// Stand-in for the Samsung Apps in-app purchase SDK (com.samsungapps.plasma; not served by any registry here).
// There is no Samsung Apps client to reach: requestPurchaseItem accepts the request and then answers
// onPurchaseItemFinished with a failure code (neither 0 = success nor 100 = cancelled), so the app runs
// its "Failed to purchase the item" path. Only a test may set paid = true: the answer is then 0 with a
// PurchasedItemInformation. Answers are posted to the main looper, like the real SDK's UI-thread callbacks.
package com.samsungapps.plasma;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Plasma {

	/** Test hook, set only by tests (default false: unpaid). When true a purchase request succeeds. */
	public static boolean paid;

	private static final int STATUS_SUCCESS = 0;
	/** Not a code of the real service: the stand-in's "service not reachable". */
	private static final int STATUS_SERVICE_NOT_REACHABLE = -1;

	private PlasmaListener mListener;

	public Plasma(String itemGroupId, Activity activity) {
	}

	public void setPlasmaListener(PlasmaListener listener) {
		mListener = listener;
	}

	public boolean requestPurchaseItem(final int transactionId, final String itemId) {
		final boolean success = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				PlasmaListener listener = mListener;
				if (listener == null) {
					return;
				}
				if (success) {
					listener.onPurchaseItemFinished(transactionId, STATUS_SUCCESS,
							new PurchasedItemInformation(itemId, System.currentTimeMillis()));
				} else {
					listener.onPurchaseItemFinished(transactionId, STATUS_SERVICE_NOT_REACHABLE, null);
				}
			}
		});
		return true;
	}
}
