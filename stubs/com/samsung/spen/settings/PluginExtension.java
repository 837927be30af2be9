// Stand-in for the S Pen SDK's PluginExtension (package com.samsung.spen.settings; not served by any registry here).
// The app only names it as a super-interface of com.samsung.spen.settings.SettingViewHost.
package com.samsung.spen.settings;

public interface PluginExtension {
}
