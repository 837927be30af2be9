// Stand-in for the Amazon In-App Purchasing SDK's PurchaseResponse (not served by any registry here).
// PurchasingManager answers FAILED with no receipt unless a test set PurchasingManager.paid.
package com.amazon.inapp.purchasing;

public class PurchaseResponse {

	public enum PurchaseRequestStatus {
		SUCCESSFUL, FAILED, ALREADY_ENTITLED, INVALID_SKU
	}

	private final String mRequestId;
	private final PurchaseRequestStatus mStatus;
	private final Receipt mReceipt;

	PurchaseResponse(String requestId, PurchaseRequestStatus status, Receipt receipt) {
		mRequestId = requestId;
		mStatus = status;
		mReceipt = receipt;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public PurchaseRequestStatus getPurchaseRequestStatus() {
		return mStatus;
	}

	/** Null unless the purchase succeeded. */
	public Receipt getReceipt() {
		return mReceipt;
	}
}
