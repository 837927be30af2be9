// Stand-in for the S Pen SDK's SettingViewShowListener (com.samsung.spensdk.applistener; not served by any registry here).
// The app only names it as a parameter type in com.samsung.spen.settings.SettingViewController.
package com.samsung.spensdk.applistener;

public interface SettingViewShowListener {
}
