// Stand-in for the Amazon In-App Purchasing SDK's ItemDataResponse (not served by any registry here).
// The app never asks for item data, so PurchasingManager never sends one.
package com.amazon.inapp.purchasing;

import java.util.Set;

public class ItemDataResponse {

	public enum ItemDataRequestStatus {
		SUCCESSFUL, FAILED, SUCCESSFUL_WITH_UNAVAILABLE_SKUS
	}

	private final String mRequestId;
	private final ItemDataRequestStatus mStatus;
	private final Set<String> mUnavailableSkus;

	ItemDataResponse(String requestId, ItemDataRequestStatus status, Set<String> unavailableSkus) {
		mRequestId = requestId;
		mStatus = status;
		mUnavailableSkus = unavailableSkus;
	}

	public String getRequestId() {
		return mRequestId;
	}

	public ItemDataRequestStatus getItemDataRequestStatus() {
		return mStatus;
	}

	public Set<String> getUnavailableSkus() {
		return mUnavailableSkus;
	}
}
