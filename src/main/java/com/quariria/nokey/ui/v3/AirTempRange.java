package com.quariria.nokey.ui.v3;

/**
 * Immutable value type; equality covers start, end and step.
 */
public final class AirTempRange {
    public AirTempRange(float start, float end, float step) {
        this.start = start;
        this.end = end;
        this.step = step;
    }

    private final float start;

    public final float getEnd() {
        return end;
    }

    public final float getStart() {
        return start;
    }

    public final float getStep() {
        return step;
    }

    private final float end;
    private final float step;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AirTempRange)) return false;
        AirTempRange range = (AirTempRange) o;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, matching
        // Float.hashCode.
        if (Float.compare(start, range.start) != 0) return false;
        if (Float.compare(end, range.end) != 0) return false;
        return Float.compare(step, range.step) == 0;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(start) * 31 + Float.hashCode(end)) * 31 + Float.hashCode(step);
    }

    @Override
    public String toString() {
        return "AirTempRange(start=" + start + ", end=" + end + ", step=" + step + ")";
    }
}
