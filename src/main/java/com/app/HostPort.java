/*
 * Holds a host and port with value equality, and converts them to an InetSocketAddress or a
 * host:port string.
 */
package com.app;

import java.net.InetSocketAddress;

public class HostPort {

    public final String host;
    public final int port;

    public HostPort(String host, int port) {
        if (host == null) {
            throw new IllegalArgumentException("Host is null");
        }

        // A host with surrounding spaces builds an object equal to the trimmed one, and the null
        // check above keeps host non-null for equals and hashCode.
        this.host = host.trim();
        this.port = port;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    /**
     * The InetSocketAddress constructor tries to resolve the host name, and a port outside 0 to
     * 65535 makes it throw IllegalArgumentException.
     */
    public InetSocketAddress toSocketAddress() {
        return new InetSocketAddress(getHost(), getPort());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || HostPort.class != o.getClass()) {
            return false;
        }

        HostPort hostPort = (HostPort) o;

        if (!host.equals(hostPort.host)) {
            return false;
        }
        return port == hostPort.port;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Host "a" (hash 97) with port 80 gives 97*31+80 = 3087.
        return host.hashCode() * prime + port;
    }

    @Override
    public String toString() {
        return host + ":" + port;
    }

}
