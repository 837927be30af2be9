// Stand-in for the Samsung Apps in-app purchase SDK's PurchasedItemInformation (not served by any registry here).
// Only made for a purchase that a test let succeed (Plasma.paid); it carries the requested item id.
package com.samsungapps.plasma;

public class PurchasedItemInformation extends ItemInformation {

	private final String mItemId;
	private final long mPurchaseDate;

	PurchasedItemInformation(String itemId, long purchaseDate) {
		mItemId = itemId;
		mPurchaseDate = purchaseDate;
	}

	public String getItemName() {
		return mItemId;
	}

	public String getItemId() {
		return mItemId;
	}

	public String getPaymentId() {
		return "";
	}

	public long getPurchaseDate() {
		return mPurchaseDate;
	}

	public String getItemImageUrl() {
		return "";
	}
}
