/*
 * Stand-in for the maker's distributed SOCKS server library (not served): the TCP service that carries the device's connections. It only lets the container start and stop it.
 */
package com.obsatro.mydrive.distributedsocksserver.tcp;

public class TcpServiceActivator {

    /** Started by the data link's service container. */
    public void start() {
    }

    /** Stopped by the data link's service container. */
    public void stop() {
    }
}
