package app.ble.gatt

/**
 * A lock that can be held by one owner at a time.
 * <p/>
 * After release the lock may stay unavailable for a given delay.
 */
class ExpiringLock(private val clock: Clock = DefaultClock()) {
    private var owner: Any? = null
    private var lastAcquireTime = 0L
    private var deadline = 0L

    // Time the lock may be held after acquiring before a failed acquire is treated as an error.
    private val timeoutAfterRelease: Long = 20000L

    /**
     * Tries to acquire the lock for the given object.
     * <p/>
     * If the lock cannot be acquired, the method checks whether it has been held too long
     * and throws [IllegalStateException] if so.
     *
     * @param candidate an instance of an object that tries to acquire the lock. Used to track objects that acquired the lock.
     * @return true if lock was acquired, false if lock was not acquired.
     */
    @Synchronized
    fun tryAcquire(candidate: Any): Boolean {
        val now = clock.now()
        return if (owner == null && now >= deadline) {
            owner = candidate
            lastAcquireTime = now
            true
        } else {
            checkTimeout(now)
            false
        }
    }

    /**
     * Releases the lock without any delay.
     *
     * @param owner instance that locked the object
     * @return true if the owner of the lock was released, false if the owner is not a lock owner
     */
    fun release(owner: Any) = releaseAfter(owner)

    /**
     * Releases the lock.
     * <p/>
     * The lock is held for the specified time after
     * releasing. During the that time the lock cannot be acquired. If delay
     * is set to 0, the lock is not delayed after release.
     *
     * @param lockOwner instance that locked the object
     * @param delay     the delay after lock is released, milliseconds
     * @return true if the owner of the lock was released, false if the owner is not a lock owner
     */
    @Synchronized
    fun releaseAfter(lockOwner: Any, delay: Long = 0L): Boolean {
        var res = false
        if (owner === lockOwner) {
            deadline = clock.now() + delay
            owner = null
            res = true
        }
        return res
    }

    private fun checkTimeout(now: Long) {
        check(!(now >= deadline && now > lastAcquireTime + timeoutAfterRelease)) {
            u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F("",
                    (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x319279f2).toChar(),
                    (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9d9).toChar()) + now +
                    u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F("",
                            (u3c3u3cdu3c3u3c3u3c3u3c3u3c3.ѭѭѭ046Dѭѭ046D() xor 0x31927904).toChar(),
                            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2f20.toInt()).toChar()) + lastAcquireTime +
                    u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏЏЏ040F040F040F("",
                            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d941).toChar(),
                            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9de).toChar()) + deadline +
                    u3c7u3c7u3c7u3c7u3beu3c7u3c7.ЏЏ040FЏ040F040F040F("",
                            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d989).toChar(),
                            (u3c3u3cdu3cdu3c3u3c3u3c3u3c3.ѭ046Dѭ046D046Dѭ046D() xor 0x81df2fca.toInt()).toChar(),
                            (u3c3u3c3u3cdu3c3u3c3u3c3u3c3.ѭѭ046D046Dѭѭ046D() xor 0x17f6d9dc).toChar()) + owner
        }
    }

    fun isOwnedBy(obj: Any) = owner === obj
}
