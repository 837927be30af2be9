// Stand-in for the Google Market in-app billing client's Consts (the "Dungeons" sample; not served by any
// registry here). BillingService sends RESULT_OK and PURCHASED only for a purchase a test let succeed.
package com.vellanex.billing;

public class Consts {

	public enum ResponseCode {
		RESULT_OK, RESULT_USER_CANCELED, RESULT_DEVELOPER_ERROR
	}

	public enum PurchaseState {
		PURCHASED
	}
}
