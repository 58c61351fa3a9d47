/*
 * Holds objects through weak references in a copy-on-write list, so the list does not keep them
 * alive and may be changed during iteration. add wraps each object, remove finds it by identity,
 * and the iterator walks a snapshot and unwraps each reference, yielding null for objects already
 * collected.
 */
package com.dorralio.livesafesdk.utils;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConcurrentWeakReferenceList<T> implements Iterable<T> {
    private CopyOnWriteArrayList<WeakReference<T>> list = new CopyOnWriteArrayList<>();


    public void add(@NonNull T object) {
        if (object == null) {
            throw new IllegalArgumentException("Cannot add a null element");
        }

        list.add(new WeakReference<T>(object));
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        return new SimpleIterator();
    }

    public void remove(@NonNull T object) {
        if (object == null) {
            throw new IllegalArgumentException("Cannot remove a null element");
        }

        WeakReference<T> ref = null;
        for (WeakReference<T> r: list) {
            // Identity comparison, so an equal but distinct object is not found and triggers the
            // exception below.
            if (r.get() == object) {
                ref = r;
                break;
            }
        }

        if (ref == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " is not in the list: " + object.toString());
        }

        list.remove(ref);
    }

    public class SimpleIterator implements Iterator<T> {
        /**
         * Snapshot taken at construction; later changes are not seen, and removing mid-iteration
         * never throws ConcurrentModificationException.
         */
        private final Iterator<WeakReference<T>> iterator = list.iterator();
        private WeakReference<T> lastReturned;

        private SimpleIterator() {}

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public T next() {
            lastReturned = iterator.next();
            return lastReturned.get();
        }

        @Override
        public void remove() {
            if (lastReturned == null) {
                throw new IllegalStateException();
            }
            list.remove(lastReturned);
            lastReturned = null;
        }
    }
}
