package com.soltevo.vasa.commons;

import java.util.Map;

import org.apache.logging.log4j.ThreadContext;

/**
 * Runnable that carries the log4j ThreadContext of the thread that created it (correlationId,
 * jobId, ...) into the thread that runs it, and clears it there afterwards.
 */
public abstract class ThreadContextRunnable implements Runnable {

    private final Map<String, String> context = ThreadContext.getImmutableContext();

    public abstract void runWithContext();

    @Override
    public void run() {
        ThreadContext.putAll(context);
        try {
            runWithContext();
        } finally {
            ThreadContext.clearMap();
        }
    }
}
