/*
 * Builds the starting UI state for each vehicle control part, one factory method per part, reached
 * through the single INSTANCE. Each method creates a new UIPartStateBean, so two calls never
 * return the same object. Every bean gets a string key, the values 0 and false, a switch state,
 * ExecutionState.READY, two drawable ids and two string ids. Parts differ only in key, switch
 * state and resources. Nothing here holds state, so the methods can be called in any order.
 */
package com.quariria.nokey.ui.control.command;

import com.quariria.nokey.R;
import com.quariria.nokey.network.entity.command.UIPartStateBean;

public final class PartStateFactory {
    public static final PartStateFactory INSTANCE = new PartStateFactory();

    private PartStateFactory() {}

    /**
     * The door lock starts in OFF_STATE, with different drawables in its two icon slots and the
     * same door label in both string slots.
     */
    public final UIPartStateBean doorLockState() {
        return new UIPartStateBean(
            "lock", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.v2_command_lock_icon_on, R.drawable.icon_lock_black_28,
            R.string.app_command_door, R.string.app_command_door
        );
    }

    /**
     * Left and right seat heating differ only in their key; both use the blue and gray seat heat
     * icons and one label.
     */
    public final UIPartStateBean leftSeatHeatState() {
        return new UIPartStateBean(
            "left_seat_heat", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_seat_heat_blue_20, R.drawable.icon_seat_heat_gray_20,
            R.string.app_command_seat_heat, R.string.app_command_seat_heat
        );
    }

    /**
     * Mirrors leftSeatHeatState with the right_seat_heat key, so an icon or label change must be
     * made in both methods to keep the sides matching.
     */
    public final UIPartStateBean rightSeatHeatState() {
        return new UIPartStateBean(
            "right_seat_heat", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_seat_heat_blue_20, R.drawable.icon_seat_heat_gray_20,
            R.string.app_command_seat_heat, R.string.app_command_seat_heat
        );
    }

    /**
     * Seat ventilation uses the seat air icons, and the right-hand version below differs only in
     * its key.
     */
    public final UIPartStateBean leftSeatVentilateState() {
        return new UIPartStateBean(
            "left_seat_ventilate", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_seat_air_blue_20, R.drawable.icon_seat_air_gray_20,
            R.string.app_command_seat_air, R.string.app_command_seat_air
        );
    }

    public final UIPartStateBean rightSeatVentilateState() {
        return new UIPartStateBean(
            "right_seat_ventilate", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_seat_air_blue_20, R.drawable.icon_seat_air_gray_20,
            R.string.app_command_seat_air, R.string.app_command_seat_air
        );
    }

    /**
     * Steering wheel heat reuses the seat heat icons but has its own label.
     */
    public final UIPartStateBean wheelHeatState() {
        return new UIPartStateBean(
            "wheel_heat", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_seat_heat_blue_20, R.drawable.icon_seat_heat_gray_20,
            R.string.app_command_wheel_heat, R.string.app_command_wheel_heat
        );
    }

    /**
     * Search is the only part built with STATELESS; every other part starts in OFF_STATE.
     */
    public final UIPartStateBean searchState() {
        return new UIPartStateBean(
            "search", 0, false,
            PartSwitchState.STATELESS,
            ExecutionState.READY,
            R.drawable.v2_command_search_icon_on, R.drawable.icon_search_black_28,
            R.string.app_command_search, R.string.app_command_search
        );
    }

    /**
     * The trunk follows the door pattern: separate on and off drawables, and one label used twice.
     */
    public final UIPartStateBean trunkState() {
        return new UIPartStateBean(
            "trunk", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.v2_command_trunk_icon_on, R.drawable.v2_command_trunk_icon_off,
            R.string.app_command_trunk, R.string.app_command_trunk
        );
    }

    public final UIPartStateBean windowState() {
        return new UIPartStateBean(
            "window", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.v2_command_window_icon_on, R.drawable.v2_command_window_icon_off,
            R.string.app_command_window, R.string.app_command_window
        );
    }

    /**
     * Window ventilation shares the window icons and is the only part whose two string slots
     * differ, holding a close label and then an open label.
     */
    public final UIPartStateBean windowVentilateState() {
        return new UIPartStateBean(
            "window_ventilate", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.v2_command_window_icon_on, R.drawable.v2_command_window_icon_off,
            R.string.app_command_window_ventilate_close,
            R.string.app_command_window_ventilate_open
        );
    }

    /**
     * The engine starts off, and airConditionerState reuses its two drawables.
     */
    public final UIPartStateBean engineState() {
        return new UIPartStateBean(
            "engine", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.v2_command_engine_icon_on, R.drawable.v2_command_engine_icon_off,
            R.string.app_command_engine, R.string.app_command_engine
        );
    }

    /**
     * Air conditioning reuses the engine drawables under the key airConditioner.
     */
    public final UIPartStateBean airConditionerState() {
        return new UIPartStateBean(
            "airConditioner", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.v2_command_engine_icon_on, R.drawable.v2_command_engine_icon_off,
            R.string.app_command_air, R.string.app_command_air
        );
    }

    /**
     * Quick cool and quick heat use the same airConditioner key as airConditionerState, so the key
     * alone does not tell these three beans apart; only their icons and labels differ.
     */
    public final UIPartStateBean airQuickCoolState() {
        return new UIPartStateBean(
            "airConditioner", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_air_quick_cool_blue_20, R.drawable.icon_air_quick_cool_gray_20,
            R.string.app_home_entry_ac_quickcool_title, R.string.app_home_entry_ac_quickcool_title
        );
    }

    /**
     * Same layout as airQuickCoolState, with the quick heat icons and title in place of the quick
     * cool ones.
     */
    public final UIPartStateBean airQuickHotState() {
        return new UIPartStateBean(
            "airConditioner", 0, false,
            PartSwitchState.OFF_STATE,
            ExecutionState.READY,
            R.drawable.icon_air_quick_hot_blue_20, R.drawable.icon_air_quick_hot_gray_20,
            R.string.app_home_entry_ac_quickhot_title, R.string.app_home_entry_ac_quickhot_title
        );
    }
}
