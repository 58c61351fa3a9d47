package com.c.e.c.a;

public final class values {

    public final int boxed;

    public values(final int size) {
        this.boxed = size;
    }
}
