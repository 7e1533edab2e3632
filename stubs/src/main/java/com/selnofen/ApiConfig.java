// Stand-in for Thinko/CIBN live-player SDK (com.selnofen): base address of the SDK's CMS; loopback unless the system property thinko.host says otherwise.
package com.selnofen;

public class ApiConfig {
    public static String host = System.getProperty("thinko.host", "http://127.0.0.1:8080");
}
