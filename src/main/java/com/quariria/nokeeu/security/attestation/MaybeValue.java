/*
 * Immutable optional holder in the style of java.util.Optional. An instance either wraps a
 * non-null value or is the shared empty instance, and get, isPresent, equals, hashCode and
 * toString all branch on whether the value is null.
 */
package com.quariria.nokeeu.security.attestation;

import java.util.NoSuchElementException;
import java.util.Objects;

public final class MaybeValue<T> {
    /**
     * One empty instance serves every type parameter; empty() casts it, and since it holds no
     * value, no wrongly typed value can come out.
     */
    private static final MaybeValue<?> EMPTY = new MaybeValue<>();
    private final T value;

    private MaybeValue() {
        this.value = null;
    }

    public static <T> MaybeValue<T> empty() {
        MaybeValue<T> t = (MaybeValue<T>) EMPTY;
        return t;
    }

    private MaybeValue(T value) {
        // of rejects null with NullPointerException; use ofNullable when the value may be missing.
        Objects.requireNonNull(value);
        this.value = value;
    }

    public static <T> MaybeValue<T> of(T value) {
        return new MaybeValue<>(value);
    }

    public static <T> MaybeValue<T> ofNullable(T value) {
        return value == null ? empty() : of(value);
    }

    public T get() {
        if (this.value == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return this.value;
        }
    }

    public boolean isPresent() {
        return this.value != null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof MaybeValue)) {
            return false;
        } else {
            MaybeValue<?> other = (MaybeValue<?>) obj;
            return Objects.equals(this.value, other.value);
        }
    }

    public int hashCode() {
        return Objects.hashCode(this.value);
    }

    public String toString() {
        return this.value != null ? String.format("Optional[%s]", this.value) : "Optional.empty";
    }
}
