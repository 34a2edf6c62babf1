/*
 * Stand-in for the maker's distributed SOCKS server library (not served): the SOCKS server for the device's traffic, created with its configuration. It only lets the container start and stop it.
 */
package com.obsatro.mydrive.distributedsocksserver.socks;

public class SocksActivator {
    private final SocksConfiguration mConfiguration;

    public SocksActivator(SocksConfiguration configuration) {
        mConfiguration = configuration;
    }

    /** Started by the data link's service container. */
    public void start() {
    }

    /** Stopped by the data link's service container. */
    public void stop() {
    }
}
