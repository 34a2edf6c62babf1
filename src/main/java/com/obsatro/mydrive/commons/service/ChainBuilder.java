package com.obsatro.mydrive.commons.service;

/**
 * Builds a {@link Container} with its injections and components registered, ready to start.
 */
public interface ChainBuilder
{
    /**
     * @return The container, or null when it could not be built.
     */
    Container buildChain();
}
