package com.c.e;

public final class GridPairState {
    public static int index;
    public static int firstRow = 0;
    public static int secondRow = 0;
    public static char first = 0;
    public static char second = 0;
    public static int firstColumn = 0;
    public static int secondColumn = 0;
    public static final Object lock = new Object();
}
