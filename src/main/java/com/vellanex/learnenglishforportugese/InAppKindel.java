/*
 * Runs a purchase flow for one in-app item. onCreate opens a Yes/No confirm dialog, and Yes sends
 * a purchase request for the SKU in the kindleinappid string resource. Responses come back through
 * MyObserver, which onStart registers, and each response goes to an AsyncTask that logs it or
 * records state. A successful purchase adds a "yes" row to the Status table through the static
 * DatabaseHelper. When Global.inapptype is "serverside", it also starts WebServiceAsyncTask, which
 * downloads a zip to external storage and unpacks it next to itself while a progress dialog is
 * shown.
 */
package com.vellanex.learnenglishforportugese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.amazon.inapp.purchasing.BasePurchasingObserver;
import com.amazon.inapp.purchasing.GetUserIdResponse;
import com.amazon.inapp.purchasing.ItemDataResponse;
import com.amazon.inapp.purchasing.PurchaseResponse;
import com.amazon.inapp.purchasing.PurchaseUpdatesResponse;
import com.amazon.inapp.purchasing.PurchasingManager;
import com.amazon.inapp.purchasing.Receipt;
import com.vellanex.learnenglishforportugese.tab.Global;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class InAppKindel extends Activity {
	/**
	 * Dialog ids passed to showDialog and matched in onCreateDialog.
	 */
	private static final int DIALOG_DOWNLOADING = 2;
	private static final String TAG = "InAppKindel.JAVA";
	private static final int PURCHASE_CONFIRM = 1;
	/**
	 * Filled in by GetUserIdAsyncTask once a user-id request succeeds; stays null until then.
	 */
	public String currentUser;
	/**
	 * Alias of the activity, used by PurchaseAsyncTask to reach currentUser.
	 */
	private InAppKindel hrd = this;
	Context mContext = this;
	private MyObserver myobsr;
	private PurchaseResponse.PurchaseRequestStatus pr, purchaseUpdateRsp;
	private ItemDataResponse idataResponse;
	private PurchaseResponse presponse;
	private GetUserIdResponse userIDResponse;
	private String userID;
	private boolean maintain_purchase;
	public static String mProductId;
	/**
	 * Static, so every callback and task reaches the same helper; assigned in onCreate, which must
	 * run before any purchase callback writes.
	 */
	public static DatabaseHelper dbhelper;

	/**
	 * Adds a new Status row with _state "yes" and does not check for existing rows. A successful
	 * ENTITLED purchase reaches this both from onPurchaseResponse and from PurchaseAsyncTask, so
	 * it can add more than one row.
	 */
	private void SetPurchasedState() {
		SQLiteDatabase db = dbhelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("_state", "yes");

		db.insert("Status", null, values);
		db.close();

	}

	// ////////////////// on-Create Method of Main Activity////////////////////////
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.inapplayout);
		// The application context keeps the helper from holding this activity.
		dbhelper = new DatabaseHelper(getApplicationContext());
		// On its first use for this id, triggers onCreateDialog with PURCHASE_CONFIRM, so the user
		// is asked before any purchase starts.
		showDialog(PURCHASE_CONFIRM);
	}

	// //////////////////// on-Create Method Completed
	// here//////////////////////

	// /////////////////////Call Back Methods for Activity Life Cycle Start
	// Here////////////////
	@Override
	protected void onStart() {
		super.onStart();

		// A fresh observer is registered on each onStart; every SDK response below is delivered
		// through it.
		MyObserver myobr = new MyObserver();
		PurchasingManager.registerObserver(myobr);
		// The returned string is stored in userID. The actual user id arrives later through
		// onGetUserIdResponse and lands in currentUser.
		userID = PurchasingManager.initiateGetUserIdRequest();

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Requests the user id again, so currentUser is refreshed each time the activity returns
		// to the foreground.
		PurchasingManager.initiateGetUserIdRequest();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		Log.i("In ", "Destroy method");
	}

	@Override
	protected void onPause() {
		super.onPause();

		Log.i("In ", "Pause method");
	}

	// ///////////////////Call Back Methods for Activity Life Cycle End
	// Here/////////////////

	// ///////////////// Creating the Dialog on UI
	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog adialog = null;
		// Any id other than the two constants falls through and returns null.
		switch (id) {
		case PURCHASE_CONFIRM:

			adialog = new AlertDialog.Builder(mContext)
					.setMessage(getString(R.string.PURCHASE_MESSAGE))
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {

									try {

										// The SKU comes from a string resource. The purchase
										// result arrives asynchronously in
										// MyObserver.onPurchaseResponse, not from this call.
										String inappid = getString(R.string.kindleinappid);
										String reqid = PurchasingManager
												.initiatePurchaseRequest(inappid);
										Log.i("Value if reqid here ", reqid
												+ "  _____  "
												+ purchaseUpdateRsp);

										String userid = PurchasingManager
												.initiateGetUserIdRequest();

										Log.i("User Id ", userid + " got here");

									} catch (Exception ex) {
										ex.printStackTrace();

									}

								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							Toast.makeText(mContext, "Purchase Cancelled!",
									Toast.LENGTH_LONG).show();
							// Declining ends the activity, so no purchase callback follows.
							finish();
						}
					}).create();
			break;
		case DIALOG_DOWNLOADING: {

			ProgressDialog progress_dialog = new ProgressDialog(this);
			adialog = progress_dialog;
			progress_dialog
					.setMessage("Downloading Data Please Wait for few seconds .....!");
			progress_dialog.setCancelable(false);
			progress_dialog.show();
			break;
		}
		}
		return adialog;
	}

	// //Call Made For User Id
	private class GetUserIdAsyncTask extends
			AsyncTask<GetUserIdResponse, Void, Boolean> {

		@Override
		protected Boolean doInBackground(GetUserIdResponse... params) {
			// Only the first response passed to execute is read.
			GetUserIdResponse response = params[0];
			boolean success;
			// On success the id is written to the outer currentUser from the background thread. On
			// failure currentUser keeps its previous value, which the log line prints.
			if (response.getUserIdRequestStatus() == GetUserIdResponse.GetUserIdRequestStatus.SUCCESSFUL) {
				String userId = response.getUserId();
				currentUser = userId;
				success = true;
			} else {
				Log.v(TAG, "onGetUserIdResponse: Unable to get user ID."
						+ currentUser);
				success = false;
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean success) {
			super.onPostExecute(success);

		}
	}

	// ///////////////////Get item Call Back Methods Start Here
	private class ItemDataAsyncTask extends
			AsyncTask<ItemDataResponse, Void, Void> {
		@Override
		protected Void doInBackground(ItemDataResponse... params) {
			ItemDataResponse idresponse = params[0];

			// Each branch only logs; item data changes no stored state.
			switch (idresponse.getItemDataRequestStatus()) {
			case SUCCESSFUL:
				Log.i("Item available here  ", " Sampleco test for item here ");

				break;
			case FAILED:

				Log.i("Item not found  ", " Sampleco test for item here ");
				break;

			case SUCCESSFUL_WITH_UNAVAILABLE_SKUS:
				// Logs every SKU the store reported as unavailable, then treats the rest as
				// available.
				for (final String sku : idresponse.getUnavailableSkus()) {
					Log.v(TAG, "Unavailable SKU:" + sku);
					Log.i("Item unavailable  sku ", " Sampleco test for item here ");
				}

				Log.i("Item available here  ", " Sampleco test for item here ");
				break;
			default:
				break;
			}

			return null;

		}
	}

	// ////////// MyObserver for InAppPurchasing ///////////
	private class MyObserver extends BasePurchasingObserver {
		public MyObserver() {
			// The base observer is built with the activity context.
			super(mContext);
		}

		@Override
		public void onSdkAvailable(boolean isSandBoxMode) {

			Log.v(TAG, "onSdkAvailable recieved: Response hgghhgghhghg-"
					+ isSandBoxMode);

			// Once the SDK reports it is ready, a user-id request is sent; its returned string is
			// not kept.
			String userid = PurchasingManager.initiateGetUserIdRequest();

		}

		@Override
		public void onGetUserIdResponse(GetUserIdResponse response) {
			Log.v(TAG, "onGetUserIdResponse recieved: Response -" + response);
			Log.v(TAG, "RequestId:" + response.getRequestId());
			Log.v(TAG,
					"IdRequestStatus:"
							+ response.getUserIdRequestStatus());
			// The status check and the currentUser update happen in GetUserIdAsyncTask.
			new GetUserIdAsyncTask().execute(response);
		}

		@Override
		public void onItemDataResponse(ItemDataResponse itemDataResponse) {
			Log.v(TAG, "onItemDataResponse recieved");
			Log.v(TAG,
					"ItemDataRequestStatus"
							+ itemDataResponse.getItemDataRequestStatus());
			Log.v(TAG,
					"ItemDataRequestId" + itemDataResponse.getRequestId());
			new ItemDataAsyncTask().execute(itemDataResponse);
		}

		@Override
		public void onPurchaseResponse(PurchaseResponse resp) {

			Log.v(TAG, "onPurchaseResponse recieved");
			Log.v(TAG, "PurchaseRequestStatus:"
					+ resp.getPurchaseRequestStatus());
			// Starts the receipt handling in the background, while the direct check below runs at
			// the same time on the callback thread.
			new PurchaseAsyncTask().execute(resp);

			pr = resp.getPurchaseRequestStatus();

			// Only SUCCESSFUL writes the Status row here. ALREADY_ENTITLED, FAILED and INVALID_SKU
			// leave the database untouched.
			if (pr == PurchaseResponse.PurchaseRequestStatus.SUCCESSFUL) {
				Log.i("InAppKindel.JAVA", "onPurchaseStateChange() itemId: "
						+ " Purchased");
				SetPurchasedState();
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				Log.i("Bram", "testing");
				// The zip download runs only when Global.inapptype equals "serverside", ignoring
				// case; otherwise the purchase ends after the Status row.
				if( Global.inapptype.equalsIgnoreCase("serverside"))
				{
				download();
				}
			}
		}

		private void download() {
			Log.i("Control ini ", "download ");

			// This string resource is the download address.
			String WEB_SERVICE_URL = getString(R.string.URL);

			WebServiceAsyncTask webServiceTask = new WebServiceAsyncTask();
			// The observer is passed along, but doInBackground reads the URL resource itself and
			// ignores its arguments.
			webServiceTask.execute(WEB_SERVICE_URL, this);
			
			
		}

		@Override
		public void onPurchaseUpdatesResponse(PurchaseUpdatesResponse response) {

			Log.v(TAG, "onPurchaseUpdatesRecived recieved: Response -"
					+ response);
			Log.v(TAG, "PurchaseUpdatesRequestStatus:"
					+ response.getPurchaseUpdatesRequestStatus());
			Log.v(TAG, "RequestID:" + response.getRequestId());

		}

	}

	// /// Purchase Request Call Back
	private class PurchaseAsyncTask extends
			AsyncTask<PurchaseResponse, Void, Boolean> {
		@Override
		protected Boolean doInBackground(PurchaseResponse... params) {
			PurchaseResponse response = params[0];
			boolean success;
			String currentUser = InAppKindel.this.hrd.currentUser;
			switch (response.getPurchaseRequestStatus()) {
			case SUCCESSFUL:

				final Receipt receipt = response.getReceipt();
				// Only ENTITLED receipts write the Status row in this branch; other item types
				// still count as success.
				switch (receipt.getItemType()) {
				case ENTITLED:
					final String itemId = receipt.getSku();

					SetPurchasedState();
					break;
				default:
					break;
				}
				success = true;
				break;
			case FAILED:
			// ALREADY_ENTITLED is logged and returned as false, like FAILED, with no Status row
			// written.
			case ALREADY_ENTITLED:
				Log.v(TAG, "Failed purchase for request"
						+ response.getRequestId());

				success = false;
				break;
			case INVALID_SKU:
				Log.v(TAG, "Invalid Sku for request "
						+ response.getRequestId());

				success = false;
				break;
			default:
				success = false;
				break;
			}
			return success;
		}

		@Override
		protected void onPostExecute(Boolean success) {
			super.onPostExecute(success);
			success.booleanValue();
		}
	}


	///------------------------web service on ServerSide----------------------///
	  public class WebServiceAsyncTask extends
      AsyncTask<Object, Boolean, Long> {
		 
		/**
		 * Sets both the extraction read size and the BufferedOutputStream size; the download loop
		 * uses its own 1024-byte buffer.
		 */
		private int BUFFER=2048;

	@Override
	protected Long doInBackground(Object... params) {
		// Never changes, so a successful run returns 0 and any failure returns -1.
		long totalSize = 0L;
		try {
			Log.i("", "inside do in background bram");
			Log.i("", "Location"+Environment.getExternalStorageDirectory());
			URL url = new URL(getString(R.string.URL));
			// The length comes from one connection and the bytes from a second one opened by
			// openStream. A length of -1 means the server sent none.
			int lenghtOfFile = url.openConnection().getContentLength();
			InputStream input = url.openStream();
			File testDirectory = new File(Environment
					.getExternalStorageDirectory()
					+ "/"
					+ getString(R.string.sdcardloc));
			// mkdir creates only the last path element, so the folder named by sdcardloc is
			// created directly under the external storage root.
			if (!testDirectory.exists()) {
				testDirectory.mkdir();
				Log.i("inside", "if");
				if (testDirectory.mkdir()) {
					Log.i("inside", "folder created");
				} else {
					try {
						testDirectory.mkdir();
						Log.i("inside", "folder not created ");
					} catch (Exception e) {
					}
				}
			}
			// Overwrites any earlier zip of the same name.
			FileOutputStream fos = new FileOutputStream(testDirectory
					+ "/"+ getString(R.string.ZIP_FILE));
			byte[] data = new byte[1024];
			long total = 0;
			int progress = 0;
			int count;
			while ((count = input.read(data)) != -1) {
				total += count;
				// Percentage done. For example, 512 bytes read of 2048 gives 512*100/2048 = 25. A
				// zero length makes this division throw, which the catch turns into -1.
				int progress_temp = (int) total * 100 / lenghtOfFile;
				// Stores the value only on a new multiple of ten. With reads reaching 25 and then
				// 30, only 30 is kept.
				if (progress_temp % 10 == 0 && progress != progress_temp) {
					progress = progress_temp;
				}
				fos.write(data, 0, count);

			}
			System.out.println("Download complete: ");
			input.close();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
			return -1L;
		}

		
		 try{
		// Rebuilds the path the download wrote to, relative to the external storage root.
		String name=("/"+getString(R.string.sdcardloc)+"/"+getString(R.string.ZIP_FILE));
		Log.i("the final path ","is here&&&&&&&&&&&&&"+name);
		File f = new File(Environment.getExternalStorageDirectory()+name);
		FileInputStream fis = new FileInputStream(f);
		ZipInputStream zis = new ZipInputStream(new BufferedInputStream(fis));
		ZipEntry ze = null;
		// Entries are unpacked into the folder that holds the zip.
		File outDir = f.getParentFile();
		// The trailing separator keeps a sibling folder with the same prefix from passing the
		// check below. For example, "/sd/app2/x" does not start with "/sd/app/".
		String targetDir = outDir.getCanonicalPath() + File.separator;

		while ((ze = zis.getNextEntry()) != null) {

			System.out.println("Extracting: "+ze);
			byte[] data = new byte[BUFFER];
			File outFile = new File(outDir, ze.getName());
			// An entry such as "../x" resolves outside the target folder. It aborts the whole
			// extraction with an IOException, which the catch returns as -1.
			if (!outFile.getCanonicalPath().startsWith(targetDir)) {
				throw new IOException("Entry outside target folder: " + ze.getName());
			}
			if (ze.isDirectory()) {
				outFile.mkdirs();
				continue;
			}
			// Parent folders are created here because a zip may list a file without a separate
			// entry for its directory.
			outFile.getParentFile().mkdirs();
			FileOutputStream fos = new FileOutputStream(outFile);
			Log.i("Taking", ""+ze.getName());
			BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
			int count;

			// Reads until the current entry ends; getNextEntry then moves on to the next one.
			while ((count = zis.read(data, 0, BUFFER)) != -1) {

				dest.write(data, 0, count);

			}

			// Each entry's output is flushed and closed before the next entry opens, while zis
			// stays open until every entry has been read.
			dest.flush();
			dest.close();
		}
		System.out.println("Extract complete: ");
		zis.close();
		 }
		 catch(Exception e) {
			e.printStackTrace();
			return -1L;
		 }

		return totalSize;
	}

	@Override
	protected void onPreExecute() {

		super.onPreExecute();

		// Runs on the UI thread, so the progress dialog is showing before the download begins.
		showDialog(DIALOG_DOWNLOADING);

	}

	@Override
	protected void onPostExecute(Long response) {

		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		Log.i("Cato", "Bram");
		
		super.onPostExecute(response);

		// The dialog is dismissed after both success and failure.
		dismissDialog(DIALOG_DOWNLOADING);
		// Only a negative result, which the catch blocks return, shows the failure toast.
		if (response != null && response < 0) {
			Toast.makeText(mContext, "Download failed!",
					Toast.LENGTH_LONG).show();
		}
	}

}// AsyncTask

}
