// Stand-in for the Google Market in-app billing client's PurchaseObserver (the "Dungeons" sample; not served by
// any registry here). BillingService calls these on the main looper.
package com.vellanex.billing;

import android.app.Activity;
import android.os.Handler;

public abstract class PurchaseObserver {

	public PurchaseObserver(Activity activity, Handler handler) {
	}

	public abstract void onBillingSupported(boolean supported);

	public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
			int quantity, long purchaseTime, String developerPayload);

	public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
			Consts.ResponseCode responseCode);

	public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
			Consts.ResponseCode responseCode);
}
