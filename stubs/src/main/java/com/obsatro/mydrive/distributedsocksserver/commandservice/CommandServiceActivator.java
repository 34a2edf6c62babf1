/*
 * Stand-in for the maker's distributed SOCKS server library (not served): the command service that talks to the navigation device over the data link. It only lets the container start and stop it.
 */
package com.obsatro.mydrive.distributedsocksserver.commandservice;

public class CommandServiceActivator {

    /** Started by the data link's service container. */
    public void start() {
    }

    /** Stopped by the data link's service container. */
    public void stop() {
    }
}
