package com.obsatro.mydrive.commons.service;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small service container. Instances are registered for injection by type, each with a priority:
 * the instance of the highest priority is the one injected. Components are registered by class;
 * {@link #start()} creates each through its public constructor, every parameter filled with the
 * injection of its type, and calls its public {@code start()}. {@link #shutDown()} calls
 * {@code stop()} on the started components in reverse order, then runs the shutdown hooks.
 */
public class Container
{
    private final Map<Class<?>, Object> mInjections = new HashMap<>();
    private final Map<Class<?>, Integer> mPriorities = new HashMap<>();
    private final List<Class<?>> mComponents = new ArrayList<>();
    private final List<Object> mStarted = new ArrayList<>();
    private final List<Runnable> mShutdownHooks = new ArrayList<>();

    public <T> void register(final Class<T> type, final T instance, final int priority)
    {
        final Integer current = mPriorities.get(type);
        if (current == null || priority > current)
        {
            mInjections.put(type, instance);
            mPriorities.put(type, priority);
        }
    }

    /**
     * Registers a component, created and started by {@link #start()}.
     * @throws ComponentException if it has no start() and stop().
     */
    public void register(final Class<?> component) throws ComponentException
    {
        method(component, "start");
        method(component, "stop");
        mComponents.add(component);
    }

    public void addShutdownHook(final Runnable hook)
    {
        mShutdownHooks.add(hook);
    }

    /**
     * Creates and starts the components in their order of registration.
     * @throws ComponentException if a component cannot be created or fails to start.
     */
    public void start() throws ComponentException
    {
        for (final Class<?> component : mComponents)
        {
            final Object instance = create(component);
            invoke(instance, "start");
            mStarted.add(instance);
        }
    }

    public void shutDown() throws ComponentException
    {
        for (int i = mStarted.size() - 1; i >= 0; i--)
        {
            invoke(mStarted.get(i), "stop");
        }
        mStarted.clear();
        for (final Runnable hook : mShutdownHooks)
        {
            hook.run();
        }
    }

    private Object create(final Class<?> component) throws ComponentException
    {
        for (final Constructor<?> constructor : component.getConstructors())
        {
            final Class<?>[] types = constructor.getParameterTypes();
            final Object[] arguments = new Object[types.length];
            boolean complete = true;
            for (int i = 0; i < types.length && complete; i++)
            {
                arguments[i] = mInjections.get(types[i]);
                complete = mInjections.containsKey(types[i]);
            }
            if (complete)
            {
                try
                {
                    return constructor.newInstance(arguments);
                }
                catch (InstantiationException | IllegalAccessException | InvocationTargetException e)
                {
                    throw new ComponentException("Cannot create " + component.getName(), e);
                }
            }
        }
        throw new ComponentException("Nothing registered to create " + component.getName(), null);
    }

    private static Method method(final Class<?> component, final String name) throws ComponentException
    {
        try
        {
            return component.getMethod(name);
        }
        catch (NoSuchMethodException e)
        {
            throw new ComponentException(component.getName() + " has no " + name + "()", e);
        }
    }

    private static void invoke(final Object instance, final String name) throws ComponentException
    {
        try
        {
            method(instance.getClass(), name).invoke(instance);
        }
        catch (IllegalAccessException | InvocationTargetException e)
        {
            throw new ComponentException(name + "() failed in " + instance.getClass().getName(), e);
        }
    }
}
