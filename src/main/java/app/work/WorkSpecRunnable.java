/*
 * Looks up a work record by id under the processor's lock. If the record's spec exists and
 * isEligible returns true, it records the spec and starts a constraint listener for it under the
 * owner's lock. Both the pending and results maps are keyed by ErrorReporter.idOf(spec).
 */
package app.work;

import app.work.constraints.ConstraintTrackerUtils;

import reporting.ErrorReporter;

import processing.WorkProcessor;
import processing.WorkRecord;

import jobs.CloseIconDefaults;

import model.ChatListener;

public final class WorkSpecRunnable implements Runnable {
    public final LazyValue controller;
    public final String workSpecId;

    public WorkSpecRunnable(LazyValue lazyValue, String id) {
        this.controller = lazyValue;
        this.workSpecId = id;
    }

    @Override
    public final void run() {
        ChatListener workSpec;
        LazyValue owner = controller;
        WorkProcessor processor = owner.factory.processor;
        String id = workSpecId;
        Object lock = processor.lock;
        // Only the lookup holds the processor lock, and it is released before the owner lock is
        // taken, so this method never holds the two locks together.
        synchronized (lock) {
            WorkRecord record = processor.findWork(id);
            if (record != null) {
                workSpec = record.spec;
            } else {
                workSpec = null;
            }
        }
        if (workSpec != null && workSpec.isEligible()) {
            synchronized (owner.lock) {
                owner.pending.put(ErrorReporter.idOf(workSpec), workSpec);
                LazyValue current = owner;
                // The returned job is stored under the same id as the pending spec.
                CloseIconDefaults job = ConstraintTrackerUtils.listen(current.context, workSpec, current.provider.get(), owner);
                owner.results.put(ErrorReporter.idOf(workSpec), job);
            }
        }
    }
}
