/*
 * Starts a single in-app purchase through the Plasma library as soon as the activity is created.
 * It uses a group id and an item id read from string resources. Plasma reports back through the
 * PlasmaListener callbacks on this instance. On success, onPurchaseItemFinished shows the purchase
 * details, records the purchase by inserting a "yes" row into the Status table via
 * SetPurchasedState, and closes the activity; a cancel or an error also closes it. The two list
 * callbacks handle item-list and purchase-list responses, and the price helper formats an item's
 * price with its currency unit.
 */
package com.vellanex.learnenglishforportugese;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.samsungapps.plasma.ItemInformation;
import com.samsungapps.plasma.Plasma;
import com.samsungapps.plasma.PlasmaListener;
import com.samsungapps.plasma.PurchasedItemInformation;

import java.util.ArrayList;

public class MasterClassInAppSamsung extends Activity implements PlasmaListener {
	private static final String __CR_LF = "\n";
	private static final int __ITEM_LIST_REQUEST_COUNT = 1;
	private static final int DIALOG_REPORT_CARD = 1;
	private AlertDialog alertDialog;
	private Context mContext;
	private Activity mActivity;
	double screenInches;

	private String ActivityName="MasterClassInApp";
	// Both ids are read from string resources in onCreate
	private static String __ITEM_GROUP_ID ;
	private static String __ITEM_ID ;
	private Plasma __plasma = null;
	/**
	 * Transaction id for the next Plasma request; onCreate passes 0 and leaves 1 here because of
	 * the post-increment.
	 */
	private int __transactionId = 0;
	private ItemInformationListAdapter __itemInformationListAdapter = null;
	@SuppressWarnings("unused")
	private PurchasedItemInformationListAdapter __purchasedItemInformationListAdapter = null;
	public static final String PREFS_NAME = "MyPrefs";

	private static Context mCtx;
	private static DatabaseHelper myDBHelper = null;
	private static boolean purchase_state = false;
	private static String state;

	private static String title;
	private int ratingtest;
	private int mLevel;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inapplayout);
		Log.i("The class","name is "+ActivityName);
		
		__ITEM_GROUP_ID = getString(R.string.ITEM_GROUP_ID);
		__ITEM_ID=getString(R.string.ITEM_ID);
		Log.i("this is the ","final value"+__ITEM_GROUP_ID);
		Log.i("this is the ","final value"+__ITEM_GROUP_ID);
		Log.i("this is the ","final value"+__ITEM_GROUP_ID);
		Log.i("this is the ","final value"+__ITEM_ID);
		Log.i("this is the ","final value"+__ITEM_ID);
		Log.i("this is the ","final value"+__ITEM_ID);
	
		Log.i("Test is", "MasterInAppClass");
		// The Plasma object is bound to the item group and to this activity; the listener is set
		// before the purchase request below, so this instance is registered when the request is
		// made.
		__plasma = new Plasma(__ITEM_GROUP_ID,this);

		mContext = getApplicationContext();
		__plasma.setPlasmaListener(this);

		// Requests the item with transaction id 0; the returned boolean is only logged, and the
		// outcome is handled in onPurchaseItemFinished.
		boolean m_in_app_test = __plasma.requestPurchaseItem( __transactionId++, __ITEM_ID);
		Log.i("jon","doe"+m_in_app_test);
		// SetPurchasedState reads myDBHelper and mContext, so both must be set before a successful
		// result is recorded.
		myDBHelper = new DatabaseHelper(getApplicationContext());
		mCtx = getApplicationContext();

	}

	@Override
	public void onItemInformationListReceived(final int transactionId,
			final int statusCode,
			final ArrayList<ItemInformation> itemInformationList) {
		// Status code 0 is treated as success; any other code opens an error dialog showing the
		// message with the code appended.
		switch (statusCode) {
		case 0: // success
			// Each adapter call sits in its own try block with an empty catch, so an exception
			// from clearing, adding or refreshing is ignored and the remaining steps still run.
			try {
				__itemInformationListAdapter.clear();
			} catch (Exception e) {
			}

			for (int i = 0; i < itemInformationList.size(); i++) {
				ItemInformation itemInformation = itemInformationList.get(i);

				try {
					__itemInformationListAdapter.add(itemInformation);
				} catch (Exception e) {
				}
			}

			try {
				__itemInformationListAdapter.notifyDataSetChanged();
			} catch (Exception e) {
			}

			break;
		default:
			String errorMessage = "Failed to retrieve the item list";
			showErrorDialog(statusCode, errorMessage);
			break;
		}
	}

	@Override
	public void onPurchasedItemInformationListReceived(final int transactionId,
			final int statusCode,
			final ArrayList<PurchasedItemInformation> purchasedItemInformationList) {
		switch (statusCode) {
		case 0: // success
			for (int i = 0; i < purchasedItemInformationList.size(); i++) {
				PurchasedItemInformation purchasedItemInformation = purchasedItemInformationList
						.get(i);
			}

			break;
		default:
			String errorMessage = "Failed to retrieve the purchase list";
			showErrorDialog(statusCode, errorMessage);
			break;
		}
	}

	/**
	 * Records the purchase by inserting a row with _state = "yes" into the Status table, then
	 * shows a toast on the application context. A new row is added on every call;
	 * MasterInAppClass.getStatus only checks for at least one row, so repeated calls do not change
	 * its answer.
	 */
	private void SetPurchasedState() 
	{
				Log.i("setpurchasemethod()","called from finished method");
				Log.i("setpurchasemethod()","called from finished method");
				Log.i("setpurchasemethod()","called from finished method");				
				Log.i("setpurchasemethod()","called from finished method");				
				Log.i("setpurchasemethod()","called from finished method");				
				Log.i("setpurchasemethod()","called from finished method");				
				Log.i("setpurchasemethod()","called from finished method");				
				Log.i("setpurchasemethod()","called from finished method");				
		SQLiteDatabase db = myDBHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_state", "yes");
		db.insert("Status", null, values);
		Toast.makeText(mContext, "Purchase Success.", Toast.LENGTH_LONG).show();
		db.close();

	}

	@Override
	public void onPurchaseItemFinished(final int transactionId,
			final int statusCode,
			final PurchasedItemInformation purchasedItemInformation) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		Log.i("finished", "activity called");
		Log.i("finished", "activity called");
		Log.i("finished", "activity called");
		Log.i("finished", "activity called");
		Log.i("finished", "activity called");
		Log.i("finished", "activity date");

		// 0 is success, 100 is cancel, and every other code is an error; all three paths finish
		// the activity.
		switch (statusCode) {
		case 0: // success
			Log.i("Jon Doe-------------STATUS_CODE_SUCCESS" ,"STATUS_CODE_SUCCESS");
			
			String itemName = purchasedItemInformation.getItemName();
			String itemId = purchasedItemInformation.getItemId();
			String paymentId = purchasedItemInformation.getPaymentId();
			String purchaseDate = String.valueOf(purchasedItemInformation
					.getPurchaseDate());
			String itemImageUrl = String.valueOf(purchasedItemInformation
					.getItemImageUrl());
			// PurchasedItemInformation is accepted where getPriceStringWithCurrencyUnit expects an
			// ItemInformation.
			String priceStringWithCurrencyUnit = getPriceStringWithCurrencyUnit(purchasedItemInformation);

			alertDialogBuilder.setTitle("Purchase information");
			alertDialogBuilder.setMessage("Item name: " + itemName + __CR_LF
					+ "Item ID: " + itemId + __CR_LF + "Payment ID: "
					+ paymentId + __CR_LF + "Purchase date: " + purchaseDate
					+ __CR_LF + "Item Logo : " + itemImageUrl + __CR_LF
					+ "Price: " + priceStringWithCurrencyUnit);

			alertDialogBuilder.show();

			Log.i("jon", "Master claqss0");
			// The purchase is stored before finish(), so the recorded state outlives this
			// activity.
			SetPurchasedState();
			finish();

			break;
		case 100: // cancelled
			finish();
			Log.i("Jon Doe================STATUS_CODE_CANCEL" , "STATUS_CODE_CANCEL");
			break;
		default:
			Log.i("defalut", "code");
			String errorMessage = "Failed to purchase the item";
			showErrorDialog(statusCode, errorMessage);
    		finish();
			break;
			

		}
	}

	private void showErrorDialog(final int errorCode,
			final String errorMessage) {
		// For example, message "Failed to purchase the item" with code 3 becomes "Failed to
		// purchase the item (3)".
		String errorMessageWithCode = String.format("%s (%d)", errorMessage,
				errorCode);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setTitle("Error");
		alertDialogBuilder.setMessage(errorMessageWithCode);

		alertDialogBuilder.show();
	}

	/**
	 * Builds the display price with two decimals when the currency has a minor unit and none
	 * otherwise, placing the unit before or after the number. Example: price 1.5 with penny and a
	 * preceding "$" gives "$1.50"; price 1500 without penny and a trailing "KRW" gives "1500KRW".
	 */
	private String getPriceStringWithCurrencyUnit(
			final ItemInformation itemInformation) {
		String priceStringFormatString = null;
		if (itemInformation.getCurrencyUnitHasPenny() == true) {
			priceStringFormatString = "%.2f";
		} else {
			// %.0f rounds rather than truncates, so 2.5 prints as "3".
			priceStringFormatString = "%.0f";
		}

		String priceString = String.format(priceStringFormatString,
				itemInformation.getItemPrice());

		StringBuffer priceStringWithCurrencyUnitBuffer = new StringBuffer();

		if (itemInformation.getCurrencyUnitPrecedes() == true) {
			priceStringWithCurrencyUnitBuffer.append(itemInformation
					.getCurrencyUnit());
			priceStringWithCurrencyUnitBuffer.append(priceString);
		} else {
			priceStringWithCurrencyUnitBuffer.append(priceString);
			priceStringWithCurrencyUnitBuffer.append(itemInformation
					.getCurrencyUnit());
		}

		return priceStringWithCurrencyUnitBuffer.toString();
	}

	private class ItemInformationListAdapter extends
			ArrayAdapter<ItemInformation> {
		private ArrayList<ItemInformation> __itemInformationList = null;

		public ItemInformationListAdapter(final Context context,
				final int textViewResourceId,
				final ArrayList<ItemInformation> objects) {
			super(context, textViewResourceId, objects);
			this.__itemInformationList = objects;
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			View v = convertView;

			if (v == null) {
				LayoutInflater inflater = getLayoutInflater();
				
			}

			return v;
		}
	}

	private class PurchasedItemInformationListAdapter extends
			ArrayAdapter<PurchasedItemInformation> {
		private ArrayList<PurchasedItemInformation> __purchasedItemInformationList = null;

		public PurchasedItemInformationListAdapter(
				final Context context,
				final int textViewResourceId,
				final ArrayList<PurchasedItemInformation> objects) {
			super(context, textViewResourceId, objects);
			this.__purchasedItemInformationList = objects;
		}

		@Override
		public View getView(final int position, final View convertView,
				final ViewGroup parent) {
			View v = convertView;

			if (v == null) {
				LayoutInflater inflater = getLayoutInflater();
				
			}

			PurchasedItemInformation purchasedItemInformation = this.__purchasedItemInformationList
					.get(position);

			
			return v;
		}
	}
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		

	}
}
