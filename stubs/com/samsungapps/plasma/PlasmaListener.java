// Stand-in for the Samsung Apps in-app purchase SDK's PlasmaListener (not served by any registry here).
// Plasma calls these on the main looper.
package com.samsungapps.plasma;

import java.util.ArrayList;

public interface PlasmaListener {

	public void onItemInformationListReceived(int transactionId, int statusCode,
			ArrayList<ItemInformation> itemInformationList);

	public void onPurchasedItemInformationListReceived(int transactionId, int statusCode,
			ArrayList<PurchasedItemInformation> purchasedItemInformationList);

	public void onPurchaseItemFinished(int transactionId, int statusCode,
			PurchasedItemInformation purchasedItemInformation);
}
