/*
 * Tracks one home-page dialog step with its progress state and a condition flag.
 * HomeDialogSortManager changes process in place rather than creating new items.
 */
package com.quariria.nokey.component.dialog

class DialogSortItem(
    val step: DialogType,
    var process: ProcessState,
    var meetCondition: Boolean = false
) {
    fun isFinished(): Boolean = process == ProcessState.FINISH

    /**
     * Equality and hash include the mutable process and meetCondition, so two items for the same
     * step compare unequal once their states differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogSortItem) return false

        if (step != other.step) return false
        if (process != other.process) return false
        if (meetCondition != other.meetCondition) return false

        return true
    }

    override fun hashCode(): Int {
        var result = step.hashCode()
        result = 31 * result + process.hashCode()
        result = 31 * result + (if (meetCondition) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DialogSortItem(step=$step, process=$process, meetCondition=$meetCondition)"
    }
}
