/*
 * Implements a hostname verifier that answers, for every hostname and session, whatever the
 * default verifier set on HttpsURLConnection returns when verify is called.
 */
package com.app;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {

    @Override
    public final boolean verify(String hostname, SSLSession sslSession) {
        // Delegate to the platform's default hostname check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
