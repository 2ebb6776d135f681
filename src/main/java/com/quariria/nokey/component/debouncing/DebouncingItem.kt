/*
 * Holds one debounce record: the key, the object compared against later calls, and time, which
 * DebouncingUtils2 sets to an absolute expiry (now plus the interval).
 */
package com.quariria.nokey.component.debouncing

class DebouncingItem(
    val time: Long,
    val key: String,
    val obj: Any?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DebouncingItem) return false
        if (time != other.time) return false
        if (key != other.key) return false
        if (obj != other.obj) return false
        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + key.hashCode()
        // A null obj contributes 0, so items holding null still hash consistently.
        result = 31 * result + (obj?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Item(time=$time, key=$key, obj=$obj)"
    }
}
