/*
 * Sells the full version through a BillingService and records the result in the SQLite Status
 * table. onCreate reads the product id and builds the database helper. It then runs init, which
 * creates the service and registers a CPurchaseObserver with ResponseHandler, and opens the
 * purchase confirmation dialog. Pressing Yes sends a purchase request and, when that succeeds, a
 * restore request. Responses come back through the observer, whose success paths call
 * SetPurchasedState and finish the activity. The static getStatus lets any caller check whether at
 * least one "yes" row has been stored.
 */
package com.vellanex.learnenglishforportugese;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.vellanex.billing.BillingService;
import com.vellanex.billing.Consts;
import com.vellanex.billing.PurchaseObserver;
import com.vellanex.billing.ResponseHandler;

public class MasterInAppClass extends Activity 
{
	private BillingService mBillingService;
	private CPurchaseObserver mCPurchaseObserver;
	private Handler mHandler;
    /**
     * Used for logging
     */
    private static final String TAG = "MENU1.JAVA";


    /**
     * Product id for the in-app product
     */
    private String mProductId ;
    private static final int DIALOG_DOWNLOADING = 2;

    
    private ProgressDialog prodialog;
    /**
     * The application context
     */
    private Context mContext;
/**
 * Holds the result of the second requestPurchase call; true makes the request path also ask for
 * restoreTransactions.
 */
private boolean maintain_purchase;
    /**
     * Dialog used when the in-app
     * billing service is not installed or if the version is incompatible
     */
    private static final int DIALOG_BILLING_NOT_SUPPORTED_ID = 1;

    /**
     * Generated id for the dialog for confirming the purchase
     */
    private static final int PURCHASE_CONFIRM = 3;

    /**
     * Shared by getStatus and SetPurchasedState; getStatus replaces it with a helper built on the
     * caller's context.
     */
    private static DatabaseHelper mDBHelper;

    private static String state;

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;

        // Must be set before the Yes handler passes it to requestPurchase.
        mProductId = (String)getText(R.string.inappid);

        mDBHelper = new DatabaseHelper(getApplicationContext());
        
        
        Log.i("here product id is ","control is ");
        init();
        // 3 equals PURCHASE_CONFIRM, so onCreateDialog builds the Yes/No confirmation. init has
        // already run at this point, and the Yes handler relies on that for mBillingService.
        showDialog(3);
    }

    /**
     * Returns "yes" when the Status table holds at least one row and "no" when it is empty,
     * ignoring the stored column values. Example: after one SetPurchasedState call the count is 1
     * and the answer is "yes"; on a fresh table the count is 0 and the answer is "no". The result
     * is also kept in the static state field.
     */
    public static String getStatus(Context mCtx)
{
	 mDBHelper = new DatabaseHelper(mCtx);
	  SQLiteDatabase db = mDBHelper.getWritableDatabase();
  
        Cursor cur = db.query("Status", new String[] {
        		"_state"}, null, null, null, null, null);
       
        if (cur.getCount()<=0) {
        	state="no";
       }
        else
        {
        	state="yes";
        }
        Log.i("the sataic DB value is here","aaegi"+state);
	
return state;


}
    
    /**
     * Sends the same request sequence as the Yes button in PURCHASE_CONFIRM. A first
     * requestPurchase decides whether billing is available, and a second one's result is stored in
     * maintain_purchase; a true result also triggers restoreTransactions. A false first result
     * shows the billing-not-supported dialog.
     */
    private void mainInAppActivity()
    {
		if (mBillingService.requestPurchase(mProductId, null)) 
		{
			maintain_purchase=mBillingService.requestPurchase(mProductId, null);
			Log.i("value of","hte"+maintain_purchase);				
			Log.i("value of","hte"+maintain_purchase);				
			Log.i("value of","hte"+maintain_purchase);				
			Log.i("value of","hte"+maintain_purchase);				
			Log.i("value of","hte"+maintain_purchase);				
			if(maintain_purchase){
				mBillingService.restoreTransactions();
			}
			Log.i("inside","dialog");
		} 
		else 
		{
			// Billing is not supported
			showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
		}
		}
    /**
     * Initialize the in-app billing service
     */
    private void init() {
        // The Handler is created on the thread running onCreate and handed to the observer's base
        // class together with this activity.
        mHandler = new Handler();
        mCPurchaseObserver = new CPurchaseObserver(mHandler);

        mBillingService = new BillingService();
        // The service gets this activity as its context before any request can be sent from the
        // confirmation dialog.
        mBillingService.setContext(this);
        ResponseHandler.register(mCPurchaseObserver);
    }

    /**
     * A {@link PurchaseObserver} is used to get callbacks when Android Market sends
     * messages to this application so that we can record the purchase.
     */
    private class CPurchaseObserver extends PurchaseObserver {
        public CPurchaseObserver(Handler handler) {
            super(MasterInAppClass.this, handler);
        }

        @Override
        public void onBillingSupported(boolean supported) {
            // A false value opens the billing-not-supported dialog; true is only logged.
            Log.i(TAG, "supported: " + supported);
            if (supported) {
            	
            	Log.i(TAG, "**************** Billing Supported ****************");
            } else {
                showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
            }
            
        }

        @Override
        public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
                int quantity, long purchaseTime, String developerPayload) {
        	
        	Log.i("Jon","onPurchaseStateChange");
        	Log.i("Jon","onPurchaseStateChange");
        	Log.i("Jon","onPurchaseStateChange");
        	Log.i("Jon","onPurchaseStateChange");

            // Only PURCHASED changes state, and any item id counts; other purchase states are only
            // logged.
            if (purchaseState == Consts.PurchaseState.PURCHASED) {
            	Log.i(TAG, "onPurchaseStateChange() itemId: " + itemId + " " + "Purchased");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            	Log.i("Jon","testing");
            
                // Storing the row before finish() keeps the purchase recorded for later getStatus
                // calls after this activity closes.
                SetPurchasedState();
                finish();
            }
        }

        @Override
        public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode) {
      	
        	// RESULT_DEVELOPER_ERROR is checked first: it records the purchase and finishes the
        	// activity. The logging chain below still runs for that code and lands in the final
        	// else branch.
        	if(responseCode==responseCode.RESULT_DEVELOPER_ERROR)
        	{
        		Log.i("%%%%%%%%%%%%%%%%%% ###### ","to maja aega ");
        		Log.i("%%%%%%%%%%%%%%%%%% ###### ","to maja aega ");
        		Log.i("%%%%%%%%%%%%%%%%%% ###### ","to maja aega ");
        		SetPurchasedState();
        		finish();
        	}
            Log.d(TAG, request.mProductId + ": " + responseCode);
            // The remaining codes are only logged: RESULT_OK as sent to the server,
            // RESULT_USER_CANCELED as a cancel, anything else as a failure.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
            	Log.i("onRequestPurchaseResponse ###### ","to maja aega ");
                Log.i(TAG, "purchase was successfully sent to server");
            }
            
            
            else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
                Log.i(TAG, "user canceled purchase");
        
            } else {
                Log.i(TAG, "purchase failed");
                
            }
            


        }

        @Override
        public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
                Consts.ResponseCode responseCode) {
            // A RESULT_OK restore response records the purchase and finishes the activity; any
            // other code is only logged.
            if (responseCode == Consts.ResponseCode.RESULT_OK) {
                SetPurchasedState();
                finish();
                Log.d(TAG, "completed RestoreTransactions request");
            } else {
                Log.d(TAG, "RestoreTransactions error: " + responseCode);
            }
        }
    }
/**
 * Appends a row with _state = "yes" to the Status table on every call; since getStatus only counts
 * rows, repeated calls leave its answer at "yes".
 */
private void SetPurchasedState()
{
	Log.i("call set purchase","state here");

	SQLiteDatabase db = mDBHelper.getWritableDatabase();
	ContentValues values = new ContentValues();
	values.put("_state", "yes");
	db.insert("Status", null, values);
			
			db.close();
	
}

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        AlertDialog.Builder builder;
        // Reached through showDialog with one of the dialog id constants; an unknown id returns
        // null.
        switch (id) {
           
            case DIALOG_BILLING_NOT_SUPPORTED_ID:
            	final String helpUrl ;
                helpUrl = getString(R.string.help_url);
                Log.i(TAG, helpUrl);
                final Uri helpUri = Uri.parse(helpUrl);
                // OK only dismisses the dialog; Learn more opens help_url in whichever app handles
                // ACTION_VIEW for that URI.
                builder = new AlertDialog.Builder(mContext)
                    .setTitle(R.string.billing_not_supported_title)
                    .setIcon(android.R.drawable.stat_sys_warning)
                    .setMessage(R.string.billing_not_supported_message)
                    .setCancelable(false)
                    
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(R.string.learn_more, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
   	
                            Intent intent = new Intent(Intent.ACTION_VIEW, helpUri);
                            startActivity(intent);
                           
                        }
                    });
        
                
                dialog = builder.create();
                break;
            
                case DIALOG_DOWNLOADING:
                	// This case shows the progress dialog itself before returning it, and the user
                	// cannot cancel it.
                	prodialog = new ProgressDialog(this);
                	prodialog.setMessage("Downloading Data Please Wait for few seconds .....!");
                prodialog.setCancelable(false);
                prodialog.show();
                dialog=prodialog;
                	break;
                case PURCHASE_CONFIRM:
               	
                	
                	// Yes sends the purchase request, and No shows a toast and closes the
                	// activity. Neither button records a purchase directly; that happens only in
                	// the observer callbacks.
                	dialog = new AlertDialog.Builder(mContext).setMessage("Purchase full version for $0.99. If you have already purchased the application, please click Yes. You will not be charged again!")

                              .setPositiveButton("Yes", new DialogInterface.OnClickListener() 
                              {
                                  public void onClick(DialogInterface dialog, int which) 
                                  {
                                  	// null developer payload for managed items
                                  		if (mBillingService.requestPurchase(mProductId, null)) 
                                  		{
                                  			maintain_purchase=mBillingService.requestPurchase(mProductId, null);
                                  			Log.i("value of","hte"+mProductId);				
                                  			Log.i("value of","hte"+mProductId);				
                                  			Log.i("value of","hte"+mProductId);				
                                  			Log.i("value of","hte"+maintain_purchase);				
                                  			Log.i("value of","hte"+maintain_purchase);				
                                  			if(maintain_purchase){
                                  				Log.i("value of","hte"+maintain_purchase);				
                                  				mBillingService.restoreTransactions();
                                  				}
                                  			Log.i("inside","dialog");
                                  		} 
                                  		else 
                                  		{
                                  			// Billing is not supported
                                  			showDialog(DIALOG_BILLING_NOT_SUPPORTED_ID);
                                  		}

                                  		// This log runs whether or not the request was sent.
                                  		Log.i(TAG, "Requested purchase for product " + mProductId);
                                  }
                              })

                    .setNegativeButton("No", new DialogInterface.OnClickListener() {

                     public void onClick(DialogInterface dialog, int which) {


                       Toast.makeText(mContext, "Purchase Cancelled!", 
                        Toast.LENGTH_LONG).show();
                 finish();

                     }
                     }).create();

                	break;
            

            default:
                dialog = null;
        }
        return dialog;
    }
   }
