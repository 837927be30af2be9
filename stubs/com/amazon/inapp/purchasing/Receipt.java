// Stand-in for the Amazon In-App Purchasing SDK's Receipt (not served by any registry here).
// Only made for a purchase that a test let succeed (PurchasingManager.paid).
package com.amazon.inapp.purchasing;

public class Receipt {

	public enum ItemType {
		ENTITLED
	}

	private final String mSku;
	private final ItemType mItemType;

	Receipt(String sku, ItemType itemType) {
		mSku = sku;
		mItemType = itemType;
	}

	public String getSku() {
		return mSku;
	}

	public ItemType getItemType() {
		return mItemType;
	}
}
