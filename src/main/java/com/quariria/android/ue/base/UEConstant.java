/*
 * Holds the UE event type codes and the log tag as compile-time constants. A singleton INSTANCE
 * exposes the same codes through getters.
 */
package com.quariria.android.ue.base;

public final class UEConstant {

	/**
	 * Codes run 0 to 8 in declaration order. Callers read them as static fields or through the
	 * INSTANCE getters.
	 */
	public final static int EVENTTYPE_INIT = 0;
	public final static int EVENTTYPE_POST_ENGINE_INIT = 1;
	public final static int EVENTTYPE_ENGINELOOP_INIT_COMPLETE = 2;
	public final static int EVENTTYPE_FRAME_BEGIN = 3;
	public final static int EVENTTYPE_FRAME_END = 4;
	public final static int EVENTTYPE_PRE_LOAD_MAP = 5;
	public final static int EVENTTYPE_POST_LOAD_MAP = 6;
	public final static int EVENTTYPE_ACTION = 7;
	public final static int EVENTTYPE_ACTIVITY_HAS_CHANGED = 8;

	// TAG
	public final static String tag = "UEManager";
	// 对外暴露
	public final static UEConstant INSTANCE = new UEConstant();

	/**
	 * The private constructor makes INSTANCE the only object of this class.
	 */
	private UEConstant(){

	}

	/**
	 * The getters are declared in alphabetical order, not code order. Each returns its static
	 * constant unchanged, so reading EVENTTYPE_ACTION directly or through getEVENTTYPE_ACTION
	 * yields the same 7.
	 */
	public final int getEVENTTYPE_ACTION() {
		return EVENTTYPE_ACTION;
	}

	public final int getEVENTTYPE_ACTIVITY_HAS_CHANGED() {
		return EVENTTYPE_ACTIVITY_HAS_CHANGED;
	}

	public final int getEVENTTYPE_ENGINELOOP_INIT_COMPLETE() {
		return EVENTTYPE_ENGINELOOP_INIT_COMPLETE;
	}

	public final int getEVENTTYPE_FRAME_BEGIN() {
		return EVENTTYPE_FRAME_BEGIN;
	}

	public final int getEVENTTYPE_FRAME_END() {
		return EVENTTYPE_FRAME_END;
	}

	public final int getEVENTTYPE_INIT() {
		return EVENTTYPE_INIT;
	}

	public final int getEVENTTYPE_POST_ENGINE_INIT() {
		return EVENTTYPE_POST_ENGINE_INIT;
	}

	public final int getEVENTTYPE_POST_LOAD_MAP() {
		return EVENTTYPE_POST_LOAD_MAP;
	}

	public final int getEVENTTYPE_PRE_LOAD_MAP() {
		return EVENTTYPE_PRE_LOAD_MAP;
	}
}
