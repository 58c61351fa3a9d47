package com.dorralio.locationtracker;

/**
 * How the tracker requests locations: often while an emergency event is tracked (ACTIVE),
 * rarely in the background (PASSIVE), or not at all (DEAD).
 */
public enum RequestingType {
    ACTIVE,
    PASSIVE,
    DEAD
}
