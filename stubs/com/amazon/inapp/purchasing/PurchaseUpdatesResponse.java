// Stand-in for the Amazon In-App Purchasing SDK's PurchaseUpdatesResponse (not served by any registry here).
// The app never asks for purchase updates, so PurchasingManager never sends one; a restore would find nothing.
package com.amazon.inapp.purchasing;

public class PurchaseUpdatesResponse {

	public enum PurchaseUpdatesRequestStatus {
		FAILED
	}

	private final String mRequestId;
	private final PurchaseUpdatesRequestStatus mStatus;

	PurchaseUpdatesResponse(String requestId, PurchaseUpdatesRequestStatus status) {
		mRequestId = requestId;
		mStatus = status;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public PurchaseUpdatesRequestStatus getPurchaseUpdatesRequestStatus() {
		return mStatus;
	}
}
