// Stand-in for the Samsung Apps in-app purchase SDK's ItemInformation (not served by any registry here).
// The stand-in knows no prices: price 0, no currency unit.
package com.samsungapps.plasma;

public class ItemInformation {

	ItemInformation() {
	}

	public boolean getCurrencyUnitHasPenny() {
		return false;
	}

	public double getItemPrice() {
		return 0;
	}

	public boolean getCurrencyUnitPrecedes() {
		return false;
	}

	public String getCurrencyUnit() {
		return "";
	}
}
