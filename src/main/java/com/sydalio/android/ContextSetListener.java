package com.sydalio.android;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface ContextSetListener{
	/* dummy interface marker */
}
