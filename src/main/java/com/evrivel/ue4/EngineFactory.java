/*
 * Keeps at most one Engine, plus the Activity it was built for, in static fields. Each getInstance
 * overload fills in defaults (an empty ObbName, InIsRestarted false) and ends in the four-argument
 * form, which builds the Engine on the first call and returns the cached one afterward. Reset
 * calls onDestroy on the cached Engine and clears both fields, so the next getInstance builds a
 * new one.
 */
package com.evrivel.ue4;

import android.app.Activity;
import android.util.Log;

public class EngineFactory
{
	// Check if we already created the engine
	static Engine engine;
	static Activity engineActivity;

	static public void Reset()
	{
		if(engine != null)
		{
			Log.d("UE4", "EngineFactory::Reset() - releasing current engine resources.!");		
			engine.onDestroy(543210);
		}

		engineActivity = null;
		engine = null;
	}

	static public Engine getInstance(Activity InActivity, String commandLineParams)
	{
		return getInstance(InActivity, commandLineParams, false);
	}

	static public Engine getInstance(Activity InActivity, String commandLineParams, boolean InIsRestarted)
	{
		return getInstance(InActivity, "", commandLineParams, InIsRestarted);
	}

	static public Engine getInstance(Activity InActivity, String ObbName, String commandLineParams)
	{
		return getInstance(InActivity, ObbName, commandLineParams, false);
	}

	static public Engine getInstance(Activity InActivity, String ObbName, String commandLineParams, boolean InIsRestarted)
	{
		if (engine != null){
			// A different Activity only produces an error log line; the existing Engine is still
			// returned unchanged.
			if(engineActivity != InActivity)
				Log.e("UE4", "EngineFactory::GetInstance() - only one activity supported currently!");
				
			return engine;
		}

		engineActivity = InActivity;

		// Create a new Unreal Engine instance
		engine = new Engine(InActivity, ObbName, commandLineParams, InIsRestarted);
		return engine;
	}
}
