// Stand-in for the Google Market in-app billing client (the "Dungeons" sample's BillingService; not served by
// any registry here). There is no Market billing service to bind to: requestPurchase and restoreTransactions
// return false and send no answer, so the app shows its "billing not supported" dialog. This never sends
// RESULT_DEVELOPER_ERROR, nor a restore answer. Only a test may set paid = true: requestPurchase then returns
// true and posts, on the main looper, onRequestPurchaseResponse(RESULT_OK) and then
// onPurchaseStateChange(PURCHASED) to the observer given to ResponseHandler.register.
package com.vellanex.billing;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

public class BillingService extends Service {

	/** Test hook, set only by tests (default false: unpaid). When true a purchase request succeeds. */
	public static boolean paid;

	public static class RequestPurchase {
		public final String mProductId;

		RequestPurchase(String productId) {
			mProductId = productId;
		}
	}

	public static class RestoreTransactions {
	}

	/** Nothing to bind to: the context is not kept. */
	public void setContext(Context context) {
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/** False (no billing service to reach) unless a test set paid. */
	public boolean requestPurchase(final String productId, final String developerPayload) {
		if (!paid) {
			return false;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				PurchaseObserver observer = ResponseHandler.sPurchaseObserver;
				if (observer == null) {
					return;
				}
				observer.onRequestPurchaseResponse(new RequestPurchase(productId),
						Consts.ResponseCode.RESULT_OK);
				observer.onPurchaseStateChange(Consts.PurchaseState.PURCHASED, productId, 1,
						System.currentTimeMillis(), developerPayload);
			}
		});
		return true;
	}

	/** Always false with no answer: there is no billing service, so a restore finds nothing. */
	public boolean restoreTransactions() {
		return false;
	}
}
