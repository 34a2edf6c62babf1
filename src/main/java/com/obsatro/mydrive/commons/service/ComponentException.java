package com.obsatro.mydrive.commons.service;

/**
 * A component that the {@link Container} cannot create, start or stop.
 */
public class ComponentException extends Exception
{
    public ComponentException(final String message, final Throwable cause)
    {
        super(message, cause);
    }
}
