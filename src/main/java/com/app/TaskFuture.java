/*
 * Adapts a CancelableTask to the Future interface: cancellation is forwarded to the task at most
 * once, and the local flag answers isCancelled.
 */
package com.app;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskFuture implements Future {
    public boolean cancelled;
    public CancelableTask task;

    public TaskFuture(CancelableTask task) {
        this.task = task;
    }

    public TaskResult awaitResult() throws InterruptedException, ExecutionException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    public TaskResult awaitResultTimed() throws InterruptedException, ExecutionException, TimeoutException {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // The flag keeps task.cancel from being called twice. The method returns true on every
        // call and ignores mayInterruptIfRunning.
        if(!cancelled) {
            task.cancel();
            cancelled = true;
        }

        return true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean isDone() {
        throw new RuntimeException("NOT SUPPORT!");
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return awaitResult().value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return awaitResultTimed().value;
    }
}
