// Stand-in for the Amazon In-App Purchasing SDK (com.amazon.inapp.purchasing; not served by any registry here).
// There is no Amazon client to reach: onSdkAvailable and user id answers never come, and every purchase
// request answers FAILED through onPurchaseResponse, so the app never records a purchase.
// Only a test may set paid = true: a purchase request then answers SUCCESSFUL with an ENTITLED Receipt.
// Answers are posted to the main looper, as the real SDK delivers them on the main thread.
package com.amazon.inapp.purchasing;

import android.os.Handler;
import android.os.Looper;

public final class PurchasingManager {

	/** Test hook, set only by tests (default false: unpaid). When true a purchase request succeeds. */
	public static boolean paid;

	private static BasePurchasingObserver sObserver;
	private static int sRequestCount;

	private PurchasingManager() {
	}

	public static void registerObserver(BasePurchasingObserver observer) {
		sObserver = observer;
	}

	/** Returns a request id; no answer follows, as no Amazon client can be reached. */
	public static String initiateGetUserIdRequest() {
		return nextRequestId();
	}

	/** Returns a request id; onPurchaseResponse follows with FAILED (SUCCESSFUL only when a test set paid). */
	public static String initiatePurchaseRequest(final String sku) {
		final String requestId = nextRequestId();
		final boolean success = paid;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				PurchaseResponse response;
				if (success) {
					response = new PurchaseResponse(requestId,
							PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL,
							new Receipt(sku, Receipt.ItemType.ENTITLED));
				} else {
					response = new PurchaseResponse(requestId,
							PurchaseResponse.PurchaseRequestStatus.FAILED, null);
				}
				BasePurchasingObserver observer = sObserver;
				if (observer != null) {
					observer.onPurchaseResponse(response);
				}
			}
		});
		return requestId;
	}

	private static synchronized String nextRequestId() {
		sRequestCount++;
		return String.valueOf(sRequestCount);
	}
}
