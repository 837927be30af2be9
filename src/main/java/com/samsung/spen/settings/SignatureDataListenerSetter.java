/*
 * Declares a single method that hands over a listener for signature data.
 */
package com.samsung.spen.settings;

import com.samsung.spen.engine.signature.SignatureDataListener;

public interface SignatureDataListenerSetter {

    void onSetOnSignatureDataListener(SignatureDataListener onsignaturecallback);
}
