package com.dorralio.livesafesdk.common;

/**
 * A callback of the SDK's asynchronous calls: the success value or the error.
 */
public interface Result<T> {
    void call(T t);
}
