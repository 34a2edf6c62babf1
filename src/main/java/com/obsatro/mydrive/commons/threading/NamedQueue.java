package com.obsatro.mydrive.commons.threading;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A queue that runs its tasks one at a time, in order, on a thread of its own named after it. A
 * task that throws goes to the queue's exception handler.
 */
public class NamedQueue implements Executor
{
    private final ExecutorService mExecutor;

    public NamedQueue(final String name, final Thread.UncaughtExceptionHandler exceptionHandler)
    {
        mExecutor = Executors.newSingleThreadExecutor(task -> {
            final Thread thread = new Thread(task, name);
            thread.setUncaughtExceptionHandler(exceptionHandler);
            return thread;
        });
    }

    @Override
    public void execute(final Runnable task)
    {
        mExecutor.execute(task);
    }

    /**
     * Drops the waiting tasks and interrupts the running one.
     */
    public void shutdown()
    {
        mExecutor.shutdownNow();
    }
}
