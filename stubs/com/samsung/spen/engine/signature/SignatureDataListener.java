// Stand-in for the S Pen SDK's SignatureDataListener (com.samsung.spen.engine.signature; not served by any
// registry here). The app only names it as a parameter type in com.samsung.spen.settings.SignatureDataListenerSetter.
package com.samsung.spen.engine.signature;

public interface SignatureDataListener {
}
