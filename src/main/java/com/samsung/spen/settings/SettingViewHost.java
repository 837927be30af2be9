/*
 * Joins four interfaces so one implementing object must supply all their methods.
 */
package com.samsung.spen.settings;

public interface SettingViewHost extends PluginBase, PluginExtension, SignatureDataListenerSetter, SettingViewController {

}
