/*
 * Stand-in for the maker's data-link library (not served): the component that resets the link. It only lets the container start and stop it.
 */
package com.obsatro.mydrive.applink.reset;

public class ResetActivator {

    /** Started by the data link's service container. */
    public void start() {
    }

    /** Stopped by the data link's service container. */
    public void stop() {
    }
}
