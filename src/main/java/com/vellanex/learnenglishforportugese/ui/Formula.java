/*
 * Shows one formula, loaded from a database by the id in the launching intent, as rows of variable
 * name, radio button and number field, and solves for the variable whose radio button is checked.
 * Solving takes that variable's infix expression, converts it to postfix with InToPost, and
 * evaluates it with PostEval. PostEval resolves each operand letter through GetValue, which reads
 * the other rows' field text and the constant values. getFormulaData must run before
 * addVariableViews, because the rows are built from the formula it fills. mRadBtns, mEditTexts and
 * formula.vars share indexes.
 */
package com.vellanex.learnenglishforportugese.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.vellanex.learnenglishforportugese.R;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Formula extends Activity {
	private String phrase_title;
	/**
	 * Formula id taken from the "formulaid" extra; static, so it is shared by every instance of
	 * this activity.
	 */
	private static int id;
	private static String image;
	/**
	 * Copy of the formula id made in getFormulaData; addVariableViews reads it to decide which
	 * radio buttons stay usable.
	 */
	private static int mathId;
	/**
	 * Radio button i gets view id 1000 + i. radioonclicklistener subtracts the literal 1000 to get
	 * the row index back, so both values must change together.
	 */
	private static int RADIOID_START = 1000;
	private ArrayList<Integer> VarViewIds;
	private static int EDITTEXTID_START = 2000;
	/**
	 * getFormulaData treats rows of this type as variables and rows of any other type value as
	 * constants.
	 */
	private static int TYPE_VAR = 1;
	private static int TYPE_CONST = 2;
	private static int TYPE_QUAD = 3;
	private Context mCtx;
	private Activity mActivity;
	private LinearLayout mSV;
	/**
	 * Parallel to mEditTexts and formula.vars: index i in each refers to the same variable. Each
	 * view builder replaces both lists.
	 */
	private ArrayList<RadioButton> mRadBtns;
	private ArrayList<EditText> mEditTexts;
	private FormulaData formula;
	private double[] varValues;
	private double result = 0.0;
	private static int SIDE_LHS = 1;
	private static int SIDE_RHS = 2;
	private static int POSITION_NR = 1;
	private static int POSITION_DR = 2;
	/**
	 * Index of the row being solved for. Solve sets it to the last checked row; if no row is
	 * checked, the previous value is kept.
	 */
	private int checkedIndex = 0;
	private TextView mFormulaText;
	private Dialog dialog;
	
	private ImageView imgV ;
	private static final int DIALOG_SHARE_MENU1 = 1;
	private static String TAG = "Formula";
	/**
	 * Column positions in the elements cursor. They follow the order of the projection array in
	 * getFormulaData, so reordering either one means reordering the other.
	 */
	private static int NAME = 0;
	private static int CODE_NAME = 1;
	private static int TYPE= 2;
	private static int EXPRESSION = 3;
	private static int CONSTVALUE = 4;
	private static int UNITVALUE = 5;
	private String getparent;
	
	/**
	 * Reads the formulaid, image, phrase and testParent extras, sizes the header from the phrase,
	 * then wires the buttons, loads the formula, builds the rows, sets the small image and checks
	 * the first radio button. The phrase extra is required, because its length is read before
	 * anything else.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formula);
		id = getIntent().getIntExtra("formulaid", 0);
		image =getIntent().getStringExtra("image");
		phrase_title=getIntent().getStringExtra("phrase");
		int length =phrase_title.length();
		Log.e("Image name :", " :"+image);
		getparent  = getIntent().getStringExtra("testParent");
		
		Log.i("thteget", "parent"+getparent);
		
		length =phrase_title.length();
		
		TextView hdr = (TextView) findViewById(R.id.header);
   	 hdr.setText(phrase_title);
   	 // Titles longer than 18 characters get 14sp text, others 18sp; for example, a 20-character
   	 // phrase gets 14sp.
   	 if(length >18)
   	 {
   		 hdr.setTextSize(14.0f );
   	 }
		 else
		 {
			 hdr.setTextSize(18.0f);
		 }
		
		// The drawable name is the image extra plus "_small"; for example, "abc" becomes
		// "abc_small".
		String mView = image+"_small";
		
		Log.i("the image", "name is "+mView);
		
		
    	
        
		// finish() only marks the activity to close, so execution still continues through the rest
		// of onCreate.
		if (id == 0)
			finish();
		
		if(image == null)
			finish();
		mActivity = this;
		mCtx = this;
		// Any exception during setup is printed and the screen is left partly built. With zero
		// variables, get(0) below throws and lands here.
		try{
	        
		mSV = (LinearLayout) findViewById(R.id.linearlayout);
		
        ImageButton btn = (ImageButton) findViewById(R.id.solve);   
        btn.setOnClickListener(solveclicklistener);
        	
        ImageButton resetB = (ImageButton) findViewById(R.id.reset);
        resetB.setOnClickListener(resetclicklistener);
        
        ImageButton fdialog = (ImageButton) findViewById(R.id.formulaDialog);
        fdialog.setOnClickListener(displayFormulaListener);
        
        // Order matters: addVariableViews and the radio lookup read the formula and lists that
        // getFormulaData and addVariableViews create.
        getFormulaData(id);
        addVariableViews();
        setImage1(mView);
        mRadBtns.get(0).setChecked(true);
		}catch(Exception e){
			e.printStackTrace();
		}
		
		
	}

	/**
	 * Opens FormulaDisplay with the same image name and passes the parent extra on under the key
	 * "getparent1".
	 */
	View.OnClickListener displayFormulaListener = new View.OnClickListener() {
		public void onClick(View v) {
			
			Intent intent = new Intent();
	    	intent.putExtra("image", image);
	    	intent.putExtra("getparent1",getparent);
	    	intent.setClass(mCtx, FormulaDisplay.class);
	    	startActivity(intent);
			
		}
	};
	
	/**
	 * For DIALOG_SHARE_MENU1, inflates formulaimagedis into a title-less dialog of 50 by 100
	 * pixels, anchors it bottom-left 35 pixels up, shows it at once and keeps it in dialog for
	 * fDialogDismiss.
	 */
	protected Dialog onCreateDialog(int id) {

        switch (id) {

        case DIALOG_SHARE_MENU1:
        	Log.e("BLAH  :"," BLAH");
            final View textEntryView = ((LayoutInflater) mCtx
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.formulaimagedis, null);
        	
        	AlertDialog.Builder builder = new AlertDialog.Builder(this);
        	builder.setView(textEntryView);

        	dialog = builder.create();
        	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        	dialog.getWindow().setLayout(50,100);
            dialog.setCanceledOnTouchOutside(true);
                WindowManager.LayoutParams WMLP = dialog.getWindow().getAttributes();
                WMLP.x = 0;   //x position
                WMLP.y = 35;   //y position
                WMLP.gravity = Gravity.LEFT | Gravity.BOTTOM;
                dialog.getWindow().setAttributes(WMLP);
                dialog.show();
		
            break;

        default:
            break;
        }

        return null;
    }
	/**
	 * Closes the dialog stored by onCreateDialog, so that dialog must have been created before
	 * this runs.
	 */
	protected View.OnClickListener fDialogDismiss = new View.OnClickListener() {

	    public void onClick(View v) {

	    	dialog.dismiss();
	    	
	    }

	};
	/**
	 * Looks up the drawable id for the name and logs it with a "R.drawable." path string; no view
	 * is changed.
	 */
	private void setImage(String image)
	{
		int id1 = mCtx.getResources().getIdentifier(image, "drawable", mCtx.getPackageName());
		String temp = "R.drawable."+image;
		Log.i("Set Image", "id :"+id1+" Image :"+image +" Temp : "+temp);
		Drawable drawable = Drawable.createFromPath(temp);
		
	}
	/**
	 * Resolves the drawable by name at runtime in the app package, so the name must match a
	 * drawable resource name exactly.
	 */
	private void setImage1(String image1)
	{
		ImageView iv = (ImageView) findViewById(R.id.image);
		Log.i("inside", "methois");
		int id1 = mCtx.getResources().getIdentifier(image1, "drawable", mCtx.getPackageName());
		Log.i("the value of ", "id is "+id1);
		
		iv.setImageResource(id1);
	}
	/**
	 * Parses every field as a double (empty or non-numeric text throws NumberFormatException),
	 * then builds a fresh set of rows with those values, checks the first radio button and
	 * disables the field of the checked row.
	 */
	View.OnClickListener rebuildVariablesListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Collect all variable values
			for(int i=0; i<formula.nVariables; i++)
			{
				varValues[i] = Double.parseDouble (mEditTexts.get(i).getText().toString());
				Log.e("var Values", "var Values : "+varValues[i]);
			}
			LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			int id = RADIOID_START;
			VarViewIds = new ArrayList<Integer>();
			mRadBtns = new ArrayList<RadioButton>();
			mEditTexts = new ArrayList<EditText>();
			for(int i=0; i<formula.nVariables; i++)
			{
				
				// Add a view per variable, keeping its radio button and edit text
				View view = vi.inflate(R.layout.variableview, null);
				VarViewIds.add(new Integer(id+i));
				TextView tv = (TextView) view.findViewById(R.id.varname);
				tv.setText(Html.fromHtml(formula.vars.get(i).name));
				RadioButton rb = (RadioButton)view.findViewById(R.id.radio);
				rb.setOnClickListener(radioonclicklistener);
				rb.setId(RADIOID_START+i);
				mRadBtns.add(rb);
				EditText et = (EditText) view.findViewById(R.id.varform);
				et.setId(EDITTEXTID_START+i);
				
				// Double.toString keeps a trailing ".0"; for example, 3 shows as "3.0" and 2.5 as
				// "2.5".
				String s = Double.toString(varValues[i]);
				Log.e("var Values", "s : "+s);
				et.setText(s);
				
				mEditTexts.add(et);
				mSV.addView(view);
				if(i==0)
					rb.setChecked(true);
				rb.isChecked();
			}
			// The checked row is the output, so only its field is disabled and the input rows stay
			// editable.
			for(int i=0; i<formula.nVariables; i++)
			{
				if(mRadBtns.get(i).isChecked())
				{
					mEditTexts.get(i).setEnabled(false);
				}
				else
					mEditTexts.get(i).setEnabled(true);
			}
		}
	};
	
	/**
	 * The rows are inflated separately and do not share one radio group, so this keeps only one
	 * button checked by clearing every other row's button. The row index is the view id minus
	 * 1000; for example, 1002 gives row 2.
	 */
	View.OnClickListener radioonclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			RadioButton rb = (RadioButton)v;
			int radio_id = rb.getId() - 1000;
			Log.e(TAG, "radio button id " + radio_id);
			for(int i=0; i<formula.nVariables; i++)
			{
				if(i==radio_id)
					continue;
				if(mRadBtns.get(i).isChecked())
				{
					(mRadBtns.get(i)).setChecked(false);
				}
			}
		}
	};
	
	/**
	 * Removes every row and rebuilds them from the formula. This clears typed values and checks
	 * the first radio button again.
	 */
	View.OnClickListener resetclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			Log.i("Reset Listener", "Reset ttt");
			LinearLayout ll = (LinearLayout) findViewById(R.id.linearlayout);
			ll.removeAllViewsInLayout();
			addVariableViews();
		}
	};
	
	/**
	 * Solves for the checked row. If any other field is empty, it returns without change. For
	 * example, with three variables, row 1 checked and rows 0 and 2 filled, row 1's expression is
	 * evaluated and the double result, such as "12.5", is written into field 1. Any exception,
	 * such as non-numeric input, is caught and leaves the fields as they were.
	 */
	View.OnClickListener solveclicklistener = new View.OnClickListener() {
		public void onClick(View v) {
			try{
			Log.e("blah blah blah","in solvelistener");
			for(int i=0; i<formula.nVariables; i++)
			{
				// If several buttons were checked, the last one wins, because the loop does not
				// stop at the first match.
				if(mRadBtns.get(i).isChecked())
					checkedIndex = i;
			}
			for(int i=0; i<formula.nVariables; i++)
			{
				if(i==checkedIndex)
					continue;
				if(mEditTexts.get(i).getText().length()==0)
					return ;
			}
			Log.e("in Get result", "iin Get result");
			// Each variable stores the expression that gives its own value from the other codes;
			// the checked variable's expression is the one converted.
			String infix = formula.vars.get(checkedIndex).expression;
			Log.e(TAG, "infix = " + infix);
			InToPost intopost = new InToPost(infix);
			String postfix = intopost.doTrans();
			Log.e(TAG, "postfix = " + postfix);
			PostEval posteval = new PostEval(postfix);
			result = posteval.doEval();
			Log.e(TAG, "result = " + result);
			mEditTexts.get(checkedIndex).setText(""+result);
			Log.e(TAG, "result = " + result);
			}catch(Exception e){
				
			}
		}
	};

	/**
	 * Builds one row per variable into mSV with ids 1000 + i and 2000 + i, and checks the first
	 * row's radio button.
	 */
	private void addVariableViews() {
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int id = RADIOID_START;
		VarViewIds = new ArrayList<Integer>();
		mRadBtns = new ArrayList<RadioButton>();
		mEditTexts = new ArrayList<EditText>();
		for(int i=0; i<formula.nVariables;i++)
		{
				//Add var view to scrollview(n), all inside mSV
				View view = vi.inflate(R.layout.variableview, null);
				VarViewIds.add(new Integer(id+i));
				TextView tv = (TextView) view.findViewById(R.id.varname);
				tv.setText(Html.fromHtml(formula.vars.get(i).name));
				Log.i("Pat","Doe(03-03-2012)");
				Log.i("the", "value"+mathId);
				
				// For these formulas only the first variable can be solved for
				if(mathId<=2007){
					Log.i("Pat","Doe(05-03-2012)");
				
					RadioButton rb = (RadioButton)view.findViewById(R.id.radio);
					
					// Hidden radio buttons are still added to mRadBtns and get their ids, so list
					// indexes stay aligned with formula.vars.
					if(i>0)
					{
						rb.setVisibility(View.INVISIBLE);
						rb.setClickable(false);
						rb.setOnClickListener(radioonclicklistener);
						rb.setId(RADIOID_START+i);
						mRadBtns.add(rb);
						EditText et = (EditText) view.findViewById(R.id.varform);
						et.setId(EDITTEXTID_START+i);
						
						mEditTexts.add(et);
						mSV.addView(view);
						if(i==0)
							rb.setChecked(true);
						rb.isChecked();
					}
					else
					{
						rb.setOnClickListener(radioonclicklistener);
						rb.setId(RADIOID_START+i);
						mRadBtns.add(rb);
						
						EditText et = (EditText) view.findViewById(R.id.varform);
						et.setId(EDITTEXTID_START+i);
						
						mEditTexts.add(et);
						mSV.addView(view);
						if(i==0)
							rb.setChecked(true);
						rb.isChecked();
						
					}
				}
				else
				{
					RadioButton rb = (RadioButton)view.findViewById(R.id.radio);
					rb.setOnClickListener(radioonclicklistener);
					rb.setId(RADIOID_START+i);
					mRadBtns.add(rb);
					
					EditText et = (EditText) view.findViewById(R.id.varform);
					et.setId(EDITTEXTID_START+i);
					
					mEditTexts.add(et);
					mSV.addView(view);
					if(i==0)
						rb.setChecked(true);
					rb.isChecked();
				}
			
		}
		
	}

	/**
	 * Builds the same rows as addVariableViews but leaves every radio button visible and usable,
	 * whatever the formula id.
	 */
	private void addVariableViews2() {
		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int id = RADIOID_START;
		VarViewIds = new ArrayList<Integer>();
		mRadBtns = new ArrayList<RadioButton>();
		mEditTexts = new ArrayList<EditText>();
		for(int i=0; i<formula.nVariables;i++)
		{
				//Add var view to scrollview(n), all inside mSV
				View view = vi.inflate(R.layout.variableview, null);
				VarViewIds.add(new Integer(id+i));
				TextView tv = (TextView) view.findViewById(R.id.varname);
				tv.setText(Html.fromHtml(formula.vars.get(i).name));
				RadioButton rb = (RadioButton)view.findViewById(R.id.radio);
				rb.setOnClickListener(radioonclicklistener);
				rb.setId(RADIOID_START+i);
				mRadBtns.add(rb);
				EditText et = (EditText) view.findViewById(R.id.varform);
				et.setId(EDITTEXTID_START+i);
				mEditTexts.add(et);
				mSV.addView(view);
				if(i==0)
					rb.setChecked(true);
				rb.isChecked();
			
		}
	}
	
		
		/**
		 * "#.##" keeps at most two decimals and drops trailing zeros; for example, 3.14159 gives
		 * "3.14" and 2.0 gives "2".
		 */
		String DoubleTrim(double d){
			DecimalFormat df = new DecimalFormat("#.##");
			String temp = df.format(d);
			return temp ;
		}

		/**
		 * Resolves a one-character operand. Variables are scanned first, then constants, and the
		 * last match wins, so a constant overrides a variable with the same code. An unmatched
		 * character returns 0. For example, code 'm' on a row whose field holds "4" returns 4.0.
		 */
		double GetValue(char ch) {

			double d = 0;
			for(int i=0; i<formula.nVariables; i++)
			{
				if(ch == (formula.vars.get(i).code_name))
				{
					// Field text is parsed on each lookup, so an empty or non-numeric field throws
					// NumberFormatException.
					d = Double.parseDouble(mEditTexts.get(i).getText().toString());
				}
				Log.i("In nVariable", "i : "+i +" d :"+d);
			}

			for(int i=0; i<formula.nConstants; i++)
			{
				
				if(ch == (formula.consts.get(i).code_name))
				{
					d = (formula.consts.get(i).constvalue);
				}
				Log.i("In nConstant", "i : "+i +" d :"+d);
			}
			Log.e(TAG, "GetValue returning d = " + d);
			return d;
		}
	
	/**
	 * Copies the database, or logs an IOException if that fails, then opens it, queries formulae
	 * for the id, and reads every elements row for that id into formula.vars or formula.consts,
	 * storing the counts.
	 */
	private void getFormulaData(int id)
	{
		// get formula data from db
		
		CalculatorDBHelper dbAdapter=CalculatorDBHelper.getDBAdapterInstance(getApplicationContext());
		mathId = id;
		Log.i("the id is ", "test"+id);
		Log.i("the id is ", "test"+id);
		Log.i("the id is ", "test"+id);
		Log.i("the id is ", "test"+id);
		Log.i("the id is ", "test"+id);
		
       int nVariables=0; 
	   int nConsts=0;  
		try {
			dbAdapter.createDataBase();
		}catch (IOException e) {
			Log.i("*** select ",e.getMessage());
		}
    	
    	dbAdapter.openDataBase();
    	Cursor cr = dbAdapter.selectRecordsFromDB("formulae", new String[] {
				"formula", "name" }, new String("formulaid=?"),
				new String[] { id + "" }, null, null, null);
		
		if (cr == null)
			finish();
		// create formula data
		cr.moveToFirst();
		formula = new FormulaData();
		cr.close();
				cr = dbAdapter.selectRecordsFromDB("elements", new String[] {
						"name", "code_name", "type", "expression", "constvalue", "unit"	},
						new String("formulaid=?"),
						new String[] { id + "" }, null, null, null);
				
				// The cursor is positioned on the first row and advanced once per pass, getCount()
				// times in total.
				cr.moveToFirst(); 
				int i;
				formula.vars = new ArrayList<VarElement>();
				formula.consts = new ArrayList<ConstElement>();
				for( i=0; i<cr.getCount(); i++)
				{
					if(cr.getInt(TYPE) == TYPE_VAR)
					{
						nVariables++;
						VarElement elem = new VarElement();
						// Only the first character of code_name is kept, because postfix operands
						// are single characters matched in GetValue.
						elem.code_name = cr.getString(CODE_NAME).charAt(0);
						elem.name = cr.getString(NAME);
						elem.expression = cr.getString(EXPRESSION);
						elem.unit=cr.getString(UNITVALUE);
						Log.i("unit", "unit :"+elem.unit);
						Log.i("unit", "ji haan chal riya hai");
						formula.vars.add(elem);
					}
					else
					{
						nConsts++;
						ConstElement elem = new ConstElement();
						elem.code_name = cr.getString(CODE_NAME).charAt(0);
						elem.name = cr.getString(NAME);
						// Only constants read constvalue; variables read the expression column
						// instead.
						elem.constvalue = cr.getDouble(CONSTVALUE);
						elem.unit=cr.getString(UNITVALUE);
						formula.consts.add(elem);
					}
					cr.moveToNext();
				
			}
		Log.e("No. of Variables", "nVariables = " + nVariables);
		Log.e("No. of constants", "nConsts = " + nConsts);
		formula.nVariables = nVariables;
		formula.nConstants = nConsts;
		cr.close();
	}
	
	/**
	 * Variable row: single-character operand code, display name (rendered as HTML), expression
	 * that solves for it, and unit.
	 */
	private class VarElement
	{
		char code_name;
		String name;
		String expression;
		String unit;
	}
	
	/**
	 * Constant row: single-character operand code, name, fixed numeric value and unit.
	 */
	private class ConstElement
	{
		char code_name;
		String name;
		double constvalue;
		String unit;
	}
	
	/**
	 * Parsed formula. nVariables and nConstants equal the sizes of vars and consts after
	 * getFormulaData.
	 */
	private class FormulaData
	{
		int nVariables;
		int nConstants;
		ArrayList<VarElement> vars;
		ArrayList<ConstElement> consts;
	}
	
	/**
	 * Evaluates a postfix string on a stack of doubles. Each character pushes at most one value,
	 * so a stack sized to the input length cannot overflow.
	 */
	private class PostEval
	{
			private stack theStack;
			private String input;
			private int output;
			public PostEval(String in)
			{
			input = in;
			int stackSize = input.length();
			theStack = new stack(stackSize);
			output = 0;
			}

			// Evaluates the postfix string; letters other than the function codes are operands
			public double doEval()
			{
			// Operators pop operands and push their result; any other character is pushed as
			// GetValue(ch). For example, "ab+c*" with a=2, b=3 and c=4 pushes 2 and 3, adds them
			// to 5, pushes 4, and multiplies to 20.
			for(int i=0; i<input.length(); i++)
			{
			char ch = input.charAt(i);
			switch(ch)
			{
			case '+':
			gotplus();
			break;

			case '-':
			gotminus();
			break;

			case '*':
			gotmul();
			break;

			case '/':
			gotdiv();
			break;

			case '^':
			gotpower();
			break;

			case 'l':
			gotLog();
			break;

			case 'x':
			gotAntiLog();
			break;

			case 'p':
			gotCos();
			break;

			case 'q':
			gotTan();
			break;

			case 's':
			gotSin();
			break;

			case 'u':
			gotSinIn();
			break;

			case 'v':
			gotCosIn();
			break;

			case 'w':
			gotTanIn();
			break;
			default:
			//code for pushing operand
			Log.e(TAG, "pushing " + ch);
			{
			double d = GetValue(ch);
			theStack.push(d);
			}
			break;



			}
			}
			// The top value is the result. An empty postfix string makes this pop throw.
			return (theStack.pop());
			}

			/**
			 * Arcsine returned in degrees; for example, 0.5 gives about 30. Input outside -1..1
			 * gives NaN.
			 */
			public void gotSinIn()
			{
			try{
			

			double x, y , out,out2;
			x = theStack.pop();
			Log.i("Sin popped", "popped : "+x);
			out2 = Math.asin(x);
			out = Math.toDegrees(out2);
			Log.e("POWER", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}

			}

			/**
			 * Arccosine in degrees; for example, 0.5 gives about 60. Input outside -1..1 gives
			 * NaN.
			 */
			public void gotCosIn()
			{

			try{
			double x, y , out,out2;
			x = theStack.pop();

			Log.i("Sin popped", "popped : "+x);
			out2 = Math.acos(x);
			out = Math.toDegrees(out2);
			Log.i("Cos inverse  popped", "out 2 : "+out);
			Log.e("Cos inverse", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e)
			{
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}

			}

			/**
			 * Arctangent in degrees; for example, 1 gives about 45.
			 */
			public void gotTanIn()
			{

			try{
			double x, y , out,out2;
			x = theStack.pop();
			Log.i("Sin popped", "popped : "+x);
			out2 = Math.atan(x);
			out = Math.toDegrees(out2);
			Log.e("POWER", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			/**
			 * The operand is taken in degrees; for example, 30 becomes pi/6 and sin gives 0.5.
			 */
			public void gotSin()
			{
			try{
			double x, y , out,temp;
			x = theStack.pop();
			Log.i("Sin popped", "popped : "+x);
			temp = Math.toRadians(x);
			out = Math.sin(temp);
			Log.e("POWER", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e)
			{
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			/**
			 * Cosine of an angle in degrees; for example, 60 gives about 0.5.
			 */
			public void gotCos()
			{
			try{
			double x, y , out,out2,temp;
			x = theStack.pop();
			Log.i("Sin popped", "popped : "+x);
			temp = Math.toRadians(x);
			Log.i("Temp", "popped : "+temp);
			out2 = Math.sin(temp);
			out = Math.cos(temp);
			Log.e("Cos", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e)
			{
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}


			/**
			 * Tangent of an angle in degrees; for example, 45 gives about 1.
			 */
			public void gotTan()
			{
			try{
			double a,b,temp;
			b = theStack.pop();
			Log.i("Tan popped", "popped : "+b);
			temp = Math.toRadians(b);
			a = Math.tan(temp);

			Log.e("POWER", "pushing x+y=out " + b + "Out : "+a);
			theStack.push(a);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}
			/**
			 * The exponent is popped first and the base second; for example, "ab^" with a=2 and
			 * b=3 gives 8.
			 */
			public void gotpower()
			{
			try{
			double a,b,result;
			b = theStack.pop();
			a = theStack.pop();
			result = Math.pow(a,b);

			Log.e("POWER", "pushing x y=out " + a + " " + b + " " + result);
			theStack.push(result);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}
			public void gotplus()
			{
			try{
			double x, y, out;
			x = theStack.pop();
			y = theStack.pop();
			out = x+y;
			Log.e(TAG, "plus pushing x+y=out " + x + " " + y + " " + out);
			theStack.push(out);
			}catch(ArithmeticException e)
			{
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			/**
			 * x is the right operand, since it was pushed last, so the result is y - x; for
			 * example, "ab-" with a=7 and b=2 gives 5.
			 */
			public void gotminus()
			{
			try{
			double x, y, out;
			x = theStack.pop();
			y = theStack.pop();
			out = y-x;
			Log.e(TAG, "minus pushing x-y=out " + x + " " + y + " " + out);
			theStack.push(out);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			public void gotmul()
			{
			try{
			double x, y, out;
			x = theStack.pop();
			y = theStack.pop();
			out = x*y;
			Log.e(TAG, "mul pushing x*y=out " + x + " " + y + " " + out);
			theStack.push(out);
			}catch(ArithmeticException e)
			{
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			/**
			 * Computes y / x with the same operand order as minus. Double division by zero yields
			 * Infinity or NaN rather than throwing.
			 */
			public void gotdiv()
			{
			try{
			double x, y, out;
			x = theStack.pop();
			y = theStack.pop();
			out = y/x;
			Log.e(TAG, "div pushing x/y=out " + x + " " + y + " " + out);
			theStack.push(out);
			}catch(ArithmeticException e)
			{
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			/**
			 * Natural logarithm; for example, 1 gives 0, 0 gives -Infinity and negative input
			 * gives NaN.
			 */
			public void gotLog()
			{
			try{
			double x, y, out;
			x = theStack.pop();
			Log.i("Sin popped", "popped : "+x);
			out = Math.log(x);
			Log.e("Log", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

			/**
			 * Inverse of gotLog: e raised to the operand; for example, 0 gives 1.
			 */
			public void gotAntiLog()
			{
			try{
			double x, out;
			x = theStack.pop();
			out =  Math.exp(x);
			Log.e("Anti Log", "pushing x+y=out " + x + "Out : "+out);
			theStack.push(out);
			}catch(ArithmeticException e){
				Toast.makeText(Formula.this, "Divide by zero ERROR",Toast.LENGTH_LONG);
			}
			}

	}
	
	/**
	 * Fixed-capacity double stack with no bounds checks; pushing past capacity or popping when
	 * empty throws ArrayIndexOutOfBoundsException.
	 */
	class stack
	{
			private int maxSize;
			private double[] stackArray;
			private int top;
			public stack(int max)
			{
			maxSize = max;
			stackArray = new double[maxSize];
			top=-1;
			}

			public void push(double j)
			{
			stackArray[++top] = j;
			}

			public double pop()
			{
			return stackArray[top--];
			}


	}

	/**
	 * Converts infix to postfix by operator precedence: 1 for + and -, 2 for * and /, and 3 for ^
	 * and the function letters l, x, p, q, s, u, v and w. Any other character, including digits
	 * and spaces, is copied out as a one-character operand. For example, "a+b*c" gives "abc*+" and
	 * "(a+b)*c" gives "ab+c*".
	 */
	public class InToPost
	{
			private Stack theStack;
			private String input;
			private String output = "";
			public InToPost(String in)
			{

			input=in;
			// Each input character pushes at most one operator, so the input length bounds the
			// stack.
			int stackSize = input.length();
			theStack = new Stack(stackSize);
			}

			/** Main function in this class.
			Outer loop true till the input remains.
			@return returns the output string
			*
			*/
			public String doTrans()
			{

			for(int j=0; j<input.length(); j++)
			{
			char ch = input.charAt(j);
			switch(ch)
			{
			case '+':
			case '-':
			gotOper(ch, 1);
			break;
			case '*':
			case '/':
			gotOper(ch,2);
			break;
			case '^':
			gotOper(ch,3);
			break;
			// A function letter is stacked like an operator and comes out after its argument; for
			// example, "s(a)+b" gives "asb+", which evaluates to sin(a) + b.
			case 'l':
			case 'x':
			case 'p':
			gotOper(ch,3);
			break;
			case 'q':
			gotOper(ch,3);
			break;
			case 's':
			gotOper(ch,3);
			break;
			case 'u':
			gotOper(ch,3);
			break;
			case 'v':
			gotOper(ch,3);
			break;
			case 'w':
			gotOper(ch,3);
			break;
			case '(':
			theStack.push(ch);
			break;
			case ')':
			gotParen(ch);
			break;
			default :
			output += ch;
			break;
			}
			}
			// Operators still stacked at the end are appended in pop order, highest first.
			while(!theStack.isEmpty())
			{
			output += theStack.pop();
			}
			System.out.println(output);
			return output;
			}

			/**
			 * Pops operators of equal or higher precedence to the output before stacking opThis.
			 * This makes equal levels left-associative, including ^: "a^b^c" gives "ab^c^".
			 */
			public void gotOper(char opThis, int prec1)
			{
			while(!theStack.isEmpty())
			{
			char opTop = theStack.pop();
			// An open parenthesis is a barrier: it is put back and nothing below it is popped
			// until its matching ')' arrives.
			if(opTop == '(')
			{
			theStack.push(opTop);
			break;
			}
			else
			{
			int prec2;
			if(opTop=='+' || opTop=='-')
			prec2 = 1;
			else if(opTop == '*' || opTop=='/')
			prec2 = 2;
			else prec2 = 3;

			if(prec2 < prec1)
			{
			theStack.push(opTop);
			break;
			}
			else
			output += opTop;
			}
			}
			theStack.push(opThis);
			}
			/**
			 * Outputs operators down to the nearest '(' and discards the '('. Without a '(' it
			 * empties the whole stack.
			 */
			public void gotParen(char ch)
			{
			while(!theStack.isEmpty())
			{
			char chx = theStack.pop();
			if(chx == '(')
			break;
			else
			output += chx;
			}
			}
			/** NESTED CLASS .	STACK CLASS
			*/
			class Stack
			{
			/**
			 * Fixed-capacity char stack holding operators and open parentheses; it has no bounds
			 * checks, like the double stack.
			 */
			private int maxSize;
			private char [] stackArray;
			private int top ;
			public Stack(int max)
			{
			maxSize =max;
			stackArray = new char[maxSize];
			top =-1;
			}
			public void push(char j)
			{
			stackArray[++top]=j;
			}
			public char pop()
			{
			return stackArray[top--];
			}
			public char peek()
			{
			return stackArray[top];
			}
			public boolean isEmpty()
			{
			return (top == -1);
			}
			}

	}
}
