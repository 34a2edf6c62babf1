package com.obsatro.mydrive.commons.threading;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

/**
 * A registry for mapping classes to specific {@link NamedQueue}s.
 */
public class NamedQueueRegistry
{
    /**
     * Each class maps to at most one queue, and registering it again replaces the old one. Several
     * classes may share one queue. This is a plain HashMap with no locking.
     */
    private final Map<Class<?>, NamedQueue> mQueueMap = Maps.newHashMap();

    /**
     * Register a class with a NamedQueue for future lookup.
     * @param clazz Class to register.
     * @param queue Queue to map to the class.
     */
    public void register(final Class<?> clazz, final NamedQueue queue)
    {
        mQueueMap.put(clazz, queue);
    }

    /**
     * Look up the queue that a class maps to.
     * @param clazz Class for which to look up the queue.
     * @return The queue if found, null otherwise.
     */
    public NamedQueue obtain(final Class<?> clazz)
    {
        return mQueueMap.get(clazz);
    }

    /**
     * Get all classes that have mapped to a given queue.
     * @param queue The queue for which to find registered classes.
     * @return A set containing all classes that have registered with the given queue.
     */
    public Set<Class<?>> getClassesForQueue(final NamedQueue queue)
    {
        final Set<Class<?>> classSet = Sets.newHashSet();
        for (Map.Entry<Class<?>, NamedQueue> entry : mQueueMap.entrySet())
        {
            // Queues are matched with equals, not identity.
            if (entry.getValue().equals(queue))
            {
                classSet.add(entry.getKey());
            }
        }
        // Returns an empty set, never null, when no class uses the queue.
        return classSet;
    }

    /**
     * Get a complete set of all registered queues.
     * @return A set containing all queues of all classes registered.
     */
    public Set<NamedQueue> getAllQueues()
    {
        // The set drops duplicates, so a queue shared by several classes appears once.
        final Set<NamedQueue> queueSet = Sets.newHashSet();
        for (Map.Entry<Class<?>, NamedQueue> entry : mQueueMap.entrySet())
        {
            queueSet.add(entry.getValue());
        }
        return queueSet;
    }

    /**
     * Clear the contents of the registry.
     */
    public void clear()
    {
        mQueueMap.clear();
    }
}
