package com.samsung.spen.settings;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.samsung.spensdk.applistener.SettingStrokeChangeListener;
import com.samsung.spensdk.applistener.SettingTextChangeListener;
import com.samsung.spensdk.applistener.SettingViewShowListener;

import java.util.HashMap;

/**
 * Contract the SDK UI calls to drive a setting view. Colors arrive as string-keyed integers and
 * other setting values as string-keyed strings. The int passed to onShowSettingView and to
 * onIsSettingViewVisible names the same kind of setting view, so both must read these codes the
 * same way.
 */
public interface SettingViewController {
	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Create the instance of SettingView class extends from SettingView and LinearLayout</pre>
	 *
	 * @param context
	 *            Context for creating the instance of SettingView class extends from SettingView and LinearLayout<br>
	 * @param RGB_info
	 *            collection of colors<br>
	 * @param PlistValues_info
	 *            collection of setting values
	 */
	boolean onCreateSettingView(Context context, HashMap<String, Integer> RGB_info,
								HashMap<String, String> PlistValues_info);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Sets the view group that holds the setting view.</pre>
	 */
	boolean onSetSettingView(ViewGroup settingView);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Release instance.</pre>
	 */
	void onDispose();

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to retrieve the setting view.</pre>
	 */
	ViewGroup onGetSettingView();

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to retrieve the canvas view.</pre>
	 */
	View onGetCanvasView();

	/**
	 * Hides the input method. Unlike its neighbours it returns nothing and carries no doc comment,
	 * so callers get no result back from it.
	 */
	void onHideIME();

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to show or hide a setting view.</pre>
	 *
	 * @param type
	 *            type of the setting view<br>
	 * @param direction
	 *            true - show view<br>
	 *            false - hide view
	 */
	boolean onShowSettingView(int type, boolean direction);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method if you have eraser setting view..</pre>
	 */
	boolean onSetEraserClearAllVisible(boolean flag);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Determines if the setting view of the given type is visible</pre>
	 *
	 * @param bSetingViewType
	 *            type of the setting view<br>
	 */
	boolean onIsSettingViewVisible(int bSetingViewType);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to set the setting view show listener.</pre>
	 */
	void onSetOnSCanvasLayoutSettingViewListener(SettingViewShowListener settingviewshowlistener);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to set the PenEraserSetting listener..</pre>
	 */
	void onSetOnSCanvasLayoutPenEraserSettingListener(SettingStrokeChangeListener settingstrokechangelistener);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to set the textsetting listener..</pre>
	 */
	void onSetOnSCanvasLayoutTextSettingListener(SettingTextChangeListener settingtextchangelistener);

	/**
	 * This method call by SDK UI<br>
	 * <pre> 1. Use this method to close the setting view.</pre>
	 */
	boolean onCloseSettingView();
}
