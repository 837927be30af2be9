// Stand-in for the Google Market in-app billing client's ResponseHandler (the "Dungeons" sample; not served by
// any registry here). It keeps the registered observer that BillingService answers.
package com.vellanex.billing;

public class ResponseHandler {

	static PurchaseObserver sPurchaseObserver;

	public static synchronized void register(PurchaseObserver observer) {
		sPurchaseObserver = observer;
	}
}
