/*
 * Connects an Android host app to a native engine library: the constructor loads the libraries and
 * either creates a GameActivity or runs nativeMain at once, Init hands a SurfaceView or
 * TextureView to the engine, and the lifecycle methods forward app commands. Surface state lives
 * in static fields (renderSurface, renderSurfaceValid, bResuming, onPauseCounter, and the stored
 * view size and position). The SurfaceHolder callback, the SurfaceTexture listener,
 * doRenderSurfaceChange and the lifecycle methods all share that state, and each pause path is
 * gated on onPauseCounter so the pause sequence is sent once until a resume clears it. Data,
 * events, touch input and pak requests go straight to native methods, and native events come back
 * through AndroidThunkJava_Engine_ReceiveEvent to the one registered callback. A constructor must
 * run first: Get returns the last constructed instance, and Init fails until both libraries have
 * loaded.
 */
package com.evrivel.ue4;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.RequiresApi;

import java.lang.ref.WeakReference;

/**
 * Each constructor call replaces the instance Get returns, but most state is static, so a second
 * Engine shares surface, pause and callback state with the first.
 */
public class Engine {

    /**
     * Receives every event that arrives through AndroidThunkJava_Engine_ReceiveEvent, with its
     * arguments unchanged.
     */
    public static interface IEventCallback {

        /**
         * Ignores every event; here it only seeds mCallbackRef.
         */
        public final static IEventCallback NO_OP = new IEventCallback() {
            @Override
            public void eventCallback(int Type, String Message, int IntValue1, int IntValue2, float FloatValue) {
            }
        };

        public void eventCallback(int Type, String Message, int IntValue1, int IntValue2, float FloatValue);
    }

    /**
     * Event type codes compared against the incoming type. Only EVENTTYPE_INIT triggers local work
     * (the version check and pak mounting), and Init raises EVENTTYPE_ACTIVITY_HAS_CHANGED itself.
     */
    public static int EVENTTYPE_INIT = 0;
    public static int EVENTTYPE_POST_ENGINE_INIT = 1;
    public static int EVENTTYPE_ENGINELOOP_INIT_COMPLETE = 2;
    public static int EVENTTYPE_FRAME_BEGIN = 3;
    public static int EVENTTYPE_FRAME_END = 4;
    public static int EVENTTYPE_PRE_LOAD_MAP = 5;
    public static int EVENTTYPE_POST_LOAD_MAP = 6;
    public static int EVENTTYPE_ACTION = 7;
    public static int EVENTTYPE_ACTIVITY_HAS_CHANGED = 8;

    private static WeakReference<IEventCallback> mCallbackRef = new WeakReference<IEventCallback>(IEventCallback.NO_OP);
    /**
     * Set by registerEventCallback; while it is null, events still get INIT handling but are not
     * forwarded.
     */
    private static IEventCallback iCallback;
    private static Engine _engine;
    /**
     * Raised by surfaceCreated, lowered by both destroy callbacks, and only ever logged.
     */
    private static int surfaceCreatedCounter = 0;
    /**
     * Set only at the end of a constructor that loaded both libraries; Init and
     * DoHousekeepingForViewChange refuse to run while it is false.
     */
    private static boolean bLibraryLoaded = false; //only load/init once the c++ library
    /**
     * True once the engine has been given a live surface override; every teardown path clears it.
     */
    private static boolean renderSurfaceValid = false;
    private static Surface renderSurface = null;
    /**
     * Screen x and y passed as the offset in every nativeSetSurfaceOverride call; filled by
     * setPosition or by getLocationOnScreen.
     */
    private static int[] renderSurfaceViewPosition = new int[2];
    /**
     * Width and height read by doRenderSurfaceChange, so callers store the size here before
     * calling it.
     */
    private static int[] renderSurfaceViewSize = new int[2];
    /**
     * Static, so the name survives later Engine constructions that pass an empty string.
     */
    private static String OBBFilename = null;
    /**
     * Set when a new surface appears and cleared once the engine has been resumed with it or the
     * surface goes away; surfaceChanged uses it to send the resume only once after a
     * surfaceCreated.
     */
    private static boolean bResuming = false;
    /**
     * Stops Init from running nativeMain a second time; the constructor resets it to false when it
     * creates a new GameActivity.
     */
    private static boolean bGameActivityNativeMainIsDone = false;
    /**
     * Read and cleared by the EVENTTYPE_INIT branch of AndroidThunkJava_Engine_ReceiveEvent.
     */
    public static String[] pendingPakList = null; //Set when pakList is sent before init

    /**
     * Touch phases passed to nativeInputTouch.
     */
    private static int TOUCHTYPE_BEGIN		= 0;
    private static int TOUCHTYPE_MOVE		= 1;
    private static int TOUCHTYPE_END		= 2;

    /**
     * Lifecycle command codes sent as raw ints through nativeAppCommand, so these values are what
     * the native side receives.
     */
    private static int APP_CMD_INPUT_CHANGED		= 0;
    private static int APP_CMD_INIT_WINDOW			= 1;
    private static int APP_CMD_TERM_WINDOW			= 2;
    private static int APP_CMD_WINDOW_RESIZED		= 3;
    private static int APP_CMD_WINDOW_REDRAW_NEEDED	= 4;
    private static int APP_CMD_CONTENT_RECT_CHANGED	= 5;
    private static int APP_CMD_GAINED_FOCUS			= 6;
    private static int APP_CMD_LOST_FOCUS			= 7;
    private static int APP_CMD_CONFIG_CHANGED		= 8;
    private static int APP_CMD_LOW_MEMORY			= 9;
    private static int APP_CMD_START				= 10;
    private static int APP_CMD_RESUME				= 11;
    private static int APP_CMD_SAVE_STATE			= 12;
    private static int APP_CMD_PAUSE				= 13;
    private static int APP_CMD_STOP					= 14;
    private static int APP_CMD_DESTROY				= 15;

    /**
     * Sequence number bumped by callbacks and lifecycle calls and printed in logs to order
     * interleaved events.
     */
    private static int logOrder = 0;
    private static boolean _enablePropagateAlpha = false;

    /**
     * Zero means running and above zero means paused. Every pause path increments it only when it
     * is zero or less, so it normally moves 0 to 1. onResume decrements it, and the surface-ready
     * paths reset it to 0.
     */
    private static int onPauseCounter = 0;

    /**
     * onStart count minus onStop count; only logged.
     */
    static int startCounter = 0;
    /**
     * Next id handed out by getCreateContext; internal onPause and onResume calls pass its current
     * value as their context.
     */
    static int createContext = 0;

    /**
     * Scales only the second size sent in SurfaceHolderCallback.surfaceChanged; for example 1.5
     * turns 720x1280 into 1080x1920, while the default 1 leaves it unchanged.
     */
    float sDpi = 1;

    // Keep locally
    private SurfaceHolderCallback surfaceHolderCallback = null;
    /**
     * Host Activity recorded by the last successful housekeeping. It is null before that and after
     * onDestroy, and getAARVersion and getResourceId fall back to defaults while it is null.
     */
    private Activity activity = null;
    /**
     * After housekeeping at most one of renderSurfaceView and renderTextureView is set, because
     * switching view type first runs releaseVolatileResources, which clears both.
     */
    private SurfaceView renderSurfaceView = null;
    private TextureView renderTextureView = null;
    /**
     * Created here or in the constructor; bFirstInit in DoHousekeepingForViewChange starts true
     * while it is null.
     */
    private GameActivity gameActivity = null;
    private SurfaceTextureListener renderTextureViewListner = null;

    private boolean bOBBinAPK = true;
    /**
     * Gate for showConsole, set through allowConsole.
     */
    private boolean bAllowConsole = false;

    /**
     * Set by onStart and cleared by releaseVolatileResources; only logged.
     */
    private boolean bCalledStart = false;

	// Event callback from the engine, forwarded to the registered IEventCallback
	public static void AndroidThunkJava_Engine_ReceiveEvent(int type, String message, int intValue1, int intValue2, float floatValue)
	{
		// On INIT, check the AAR and OBB versions and print differences
		if (type == EVENTTYPE_INIT)
		{
			// Both versions fall back to "0.0.0": the AAR version comes from a string resource,
			// and the OBB version is the comment text before its first colon. Engine.Get() must
			// already be non-null when INIT arrives.
			String versionRequired = Engine.Get().getAARVersion();
			String versionPackaged = Engine.Get().getObbVersion(false);

			Log.d("UE4", "*** Engine::ReceiveEvent - INIT - AARVersion=" + versionRequired + ", OBBVersion=" + versionPackaged);

			// A mismatch is only logged; start-up continues.
			if (!versionRequired.equals(versionPackaged))
			{
				Log.w("UE4", "*** Engine::ReceiveEvent - AARVersion and OBBVersion mismatch!");
			}

			// Mount any paks that were supplied before init
			if (pendingPakList != null)
			{
				// Each pending pak is mounted with order 1 and a null mount point, calling the
				// native method directly rather than mountPak, so the null is not turned into "".
				for (String pakPath : pendingPakList)
				{
					nativeMountPak(pakPath, 1, null);
				}
				// Cleared so that a repeated INIT does not mount the same paks again.
				pendingPakList = null;
			}
		}

		// Every event type, INIT included, is forwarded after the local handling above.
		if (iCallback != null)
        {
            iCallback.eventCallback(type, message, intValue1, intValue2, floatValue);
        }
    }

    /**
     * Native entry point behind sendEvent for pushing events into the engine.
     */
    public static native void nativeEventReceived(int type, String message, int intValue1, int intValue2,
                                                     float floatValue);

	// Interface function to pass data into engine
	public static native void nativeDataReceivedInt(int id, String varName, int data);
	/**
	 * Each overload below pairs an id and a variable name with one value or array; the sendData
	 * overloads call them one to one.
	 */
	public static native void nativeDataReceivedIntArray(int id, String varName, int[] data);
	public static native void nativeDataReceivedString(int id, String varName, String data);
	public static native void nativeDataReceivedStringArray(int id, String varName, String[] data);
	public static native void nativeDataReceivedFloat(int id, String varName, float data);
	public static native void nativeDataReceivedFloatArray(int id, String varName, float[] data);
	public static native void nativeDataReceivedBoolean(int id, String varName, boolean data);
	public static native void nativeDataReceivedBooleanArray(int id, String varName, boolean[] data);
	public static native void nativeDataReceivedByte(int id, String varName, byte data);
	public static native void nativeDataReceivedByteArray(int id, String varName, byte[] data);
	/**
	 * The Short, Long and Double variants take boxed objects, not primitives, which affects which
	 * sendData overload a call reaches.
	 */
	public static native void nativeDataReceivedShort(int id, String varName, Short data);
	public static native void nativeDataReceivedShortArray(int id, String varName, Short[] data);
	public static native void nativeDataReceivedLong(int id, String varName, Long data);
	public static native void nativeDataReceivedLongArray(int id, String varName, Long[] data);
	public static native void nativeDataReceivedDouble(int id, String varName, Double data);
	public static native void nativeDataReceivedDoubleArray(int id, String varName, Double[] data);
	public static native void nativeDriveDataReceived(int id, String varName, CarDriveData data);

	/**
	 * Receives frame bytes with a float width and height through sendVideoData.
	 */
	public static native void nativeGetVideoData(int id, float width, float height, byte[] data);

    // Surface callback
    @RequiresApi(api = 16)
    public static class SurfaceTextureListener implements TextureView.SurfaceTextureListener {

		/**
		 * The size is stored before either branch because doRenderSurfaceChange reads it from
		 * renderSurfaceViewSize. If a surface is already held, passing that same object leads
		 * doRenderSurfaceChange either to refresh position and size, when it is valid, or to redo
		 * the full setup; otherwise the new texture is wrapped in a Surface.
		 */
		@Override
		public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height)
		{
            ++logOrder;
			renderSurfaceViewSize[0] = width;
			renderSurfaceViewSize[1] = height;
			// Only do any update if one is really needed.
			if (renderSurface != null)
			{
                Log.w("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureAvailable() - update existing surfaceChanged width=" + width + ", height=" + height + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", but pre-existing renderSurface is unresolved: " + renderSurface);
                doRenderSurfaceChange(renderSurface);
			}
			else if (texture != null)
			{
                Log.w("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureAvailable() - renderSurface is NULL so create new Surface width=" + width + ", height=" + height + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", but pre-existing renderSurface is unresolved: " + renderSurface);
				// Wraps the texture in a fresh Surface, which doRenderSurfaceChange then installs
				// and resumes the engine with.
				doRenderSurfaceChange(new Surface(texture));
			}
			else
			{
                Log.e("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureAvailable() - was passed a NULL SurfaceTexture so DO NOTHING!, width=" + width + ", height=" + height + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", pre-existing renderSurface is: " + renderSurface);
			}
		}

		/**
		 * Returning true tells the TextureView that this code has given up the texture; false is
		 * returned when no valid surface was held, so nothing is torn down.
		 */
		@Override
		public boolean onSurfaceTextureDestroyed(SurfaceTexture texture)
		{
            ++logOrder;
			--surfaceCreatedCounter;
            Log.d("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureDestroyed() - SurfaceTexture destroyed, onPauseCounter = " + onPauseCounter +", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + String.valueOf(renderSurface) + ", surfaceCreatedCounter = " + surfaceCreatedCounter);

			if (renderSurfaceValid)
			{
				Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceDestroyed() - setting nativeSetSurfaceOverride to invalid state!");
				// textureView destroyed so this changes state of renderSurfaceValid to invalid until reinitialized.
				if (onPauseCounter <= 0 && renderSurface != null)
				{
					onPauseCounter++;

					Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceDestroyed - DOING a surfaceDestoyed Pause!");
					GameActivity.Get().nativeAppCommand(APP_CMD_PAUSE);
					GameActivity.Get().nativeAppCommand(APP_CMD_LOST_FOCUS);
					GameActivity.Get().nativeAppCommand(APP_CMD_TERM_WINDOW);
				}
				// The engine's override is cleared before the Surface is released and the static
				// state reset.
				GameActivity.Get().nativeSetSurfaceOverride(null, 0, 0);
				// Force cleanup here since this will be the last call from Android once destroyed.
				renderSurface.release();
				// After these resets the next onSurfaceTextureAvailable sees renderSurface as null
				// and builds a new Surface.
				renderSurface = null;
				renderSurfaceValid = false;
				bResuming = false;
				return true;
			}
			else
			{
                Log.d("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureDestroyed() - renderSurfaceValid == null");
				return false;
			}
		}

		/**
		 * The size is always stored but is forwarded only while a surface is valid; otherwise
		 * doRenderSurfaceChange picks it up later from renderSurfaceViewSize. Unlike
		 * surfaceChanged, this path does not apply sDpi.
		 */
		@Override
		public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height)
		{
            ++logOrder;
			Log.d("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureSizeChanged() - width=" + width + ", height=" + height + ", bResuming=" + bResuming + ", renderSurfaceValid="+ renderSurfaceValid);
			renderSurfaceViewSize[0] = width;
			renderSurfaceViewSize[1] = height;
			if (renderSurfaceValid)
			{
				GameActivity.Get().nativeSetSurfaceViewInfo(renderSurfaceViewSize[0], renderSurfaceViewSize[1]);
			}
			else
			{
                Log.e("UE4", "logOrder:" + logOrder + " ** Engine::onSurfaceTextureSizeChanged() renderSurfaceValid was not valid so NOT APPLYING CHANGE - width=" + width + ", height=" + height + ", bResuming=" + bResuming + ", renderSurfaceValid="+ renderSurfaceValid);
			}
		}

		/**
		 * No work per frame; the engine renders into the Surface by itself.
		 */
		@Override
		public void onSurfaceTextureUpdated(SurfaceTexture texture)
		{
		}
	}

    /**
     * Non-static because surfaceChanged reads the instance field sDpi. It keeps its own
     * _renderSurface and never assigns the static renderSurface, which only doRenderSurfaceChange
     * sets.
     */
    public class SurfaceHolderCallback implements SurfaceHolder.Callback {

		Surface _renderSurface = null;

		/**
		 * Stores the size, takes the holder's surface, resumes the engine if a surfaceCreated is
		 * pending, installs the override, sends the scaled size and marks the surface valid. A
		 * resize with no pending create only refreshes the override and size.
		 */
		@Override
		public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            ++logOrder;
            Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceChanged() - surfaceChanged format="
                      + format + ", width=" + width + ", height=" + height + ", bResuming=" + bResuming
                      + ", renderSurfaceValid=" + renderSurfaceValid);
			renderSurfaceViewSize[0] = width;
			renderSurfaceViewSize[1] = height;
			// pre setup the native side with the surface information since it will be used for init
			GameActivity.Get().nativeSetSurfaceViewInfo(width, height);
			_renderSurface = holder.getSurface();
			// The cached surface is set by doRenderSurfaceChange during housekeeping; a difference
			// is only logged and does not change the flow.
			if (_renderSurface != renderSurface) {
                Log.e("UE4", "logOrder:" + logOrder
                          + " ** Engine::Init::surfaceChanged() and Cached value has CHANGED.. -"
                          + " surfaceChanged format=" + format + ", width=" + width + ", height=" + height
                          + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid);
            }
			if (!renderSurfaceValid) {
				Log.d("UE4", "*** Engine::Init::surfaceChanged - !renderSurfaceValid so updating "
						  + "nativeSetSurfaceOverride, bResuming, was: " + bResuming);

				// bResuming is true only after surfaceCreated, so the first surfaceChanged
				// following a create resumes the engine and later plain size changes do not.
				if (bResuming) {
					GameActivity.Get().nativeAppCommand(APP_CMD_RESUME);
					GameActivity.Get().nativeResumeMainInit();
				}
			}
			// The position comes from setPosition or an earlier getLocationOnScreen; this path
			// does not measure the view.
			GameActivity.Get().nativeSetSurfaceOverride(_renderSurface, renderSurfaceViewPosition[0],
                                                        renderSurfaceViewPosition[1]);
			// The size is sent a second time, scaled: width 720 with sDpi 1.5 gives 1080, and the
			// int cast truncates any fraction.
			GameActivity.Get().nativeSetSurfaceViewInfo((int) (width * sDpi), (int) (height * sDpi));

			renderSurfaceValid = true;
			// Completes the resume started above and resets onPauseCounter, so the next
			// surfaceDestroyed can pause again.
			if (bResuming) {
                bResuming = false;
				GameActivity.Get().nativeAppCommand(APP_CMD_INIT_WINDOW);
				GameActivity.Get().nativeAppCommand(APP_CMD_GAINED_FOCUS);
				onPauseCounter = 0;
			}
		}

		/**
		 * Only caches the surface and marks a resume as pending; the engine hears nothing until
		 * surfaceChanged.
		 */
		@Override
		public void surfaceCreated(SurfaceHolder holder) {
            ++logOrder;
			++surfaceCreatedCounter;
			_renderSurface = holder.getSurface();
			Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceCreated() - _renderSurface created" +" x="+renderSurfaceViewPosition[0]+
					", y="+renderSurfaceViewPosition[1]+", surfaceCreatedCounter = " + surfaceCreatedCounter);
			bResuming = true;
		}

		/**
		 * The pause is sent only when the holder still hands back the surface cached here and the
		 * engine is not already paused; the override clear and the state reset below happen in
		 * every case.
		 */
		@Override
		public void surfaceDestroyed(SurfaceHolder holder) {
            ++logOrder;
			--surfaceCreatedCounter;
			Surface newHolderSurface = holder.getSurface();
            Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceDestroyed() - _renderSurface destroyed, onPauseCounter = " + onPauseCounter +", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", _renderSurface = " + _renderSurface + ", holder surface = " + newHolderSurface + ", surfaceCreatedCounter = " + surfaceCreatedCounter);
			// Reference comparison: the same Surface object, not an equal one.
			if (newHolderSurface == _renderSurface) {
				Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceDestroyed() - setting nativeSetSurfaceOverride to invalid state!");

                if (onPauseCounter <= 0 && _renderSurface != null)
				{
					onPauseCounter++;

					Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceDestroyed - DOING a surfaceDestoyed Pause!");
					GameActivity.Get().nativeAppCommand(APP_CMD_PAUSE);
					GameActivity.Get().nativeAppCommand(APP_CMD_LOST_FOCUS);
					GameActivity.Get().nativeAppCommand(APP_CMD_TERM_WINDOW);
				}
			}
			else
            {
                Log.d("UE4", "logOrder:" + logOrder + " ** Engine::Init::surfaceDestroyed() - newHolderSurface != _renderSurface");
            }
			// Runs even when the surfaces differ, so the engine is never left drawing to a surface
			// being destroyed.
			GameActivity.Get().nativeSetSurfaceOverride(null, 0, 0);
			renderSurfaceValid = false;
			_renderSurface = null;
			bResuming = false;
		}
	}

	// Generic surface changed callback, need this since onSurfaceTextureAvailable()
	// may be called for the TextureView with the surface already valid.
    public static void doRenderSurfaceChange(Surface inRenderSurface) {

        // A null surface changes nothing, not even the stored state.
        if (inRenderSurface == null) {
            Log.v("UE4",
                  "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange(DO NOTHING RETURN) - "
                  + "renderSurfaceValid=" + renderSurfaceValid + ", renderSurface=" + renderSurface
                  + ", inRenderSurface=" + inRenderSurface
                  + ", inRenderSurface.isValid()=" + (inRenderSurface != null && inRenderSurface.isValid()));
            return;
        }

        // Size is taken from the stored fields, not parameters, so every caller writes
        // renderSurfaceViewSize first.
        int width = renderSurfaceViewSize[0];
        int height = renderSurfaceViewSize[1];
        Log.v("UE4",
              "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange() - "
              + "renderSurfaceValid=" + renderSurfaceValid + ", renderSurface=" + renderSurface
              + ", inRenderSurface=" + inRenderSurface
              + ", inRenderSurface.isValid()=" + inRenderSurface.isValid() + ", width=" + width
              + ", height=" + height);

        // Same object and already valid means the engine is running on it, so only the override
        // position and size are refreshed, without a pause or resume.
        if (inRenderSurface == renderSurface) {
            if (renderSurface != null && renderSurfaceValid)
            {
                Log.i("UE4",
                    "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange() - inRenderSurface is SAME as current VALID renderSurface just update size and pos!, "
                    + "bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", "
                    + "renderSurface = " + renderSurface  + ", "
                    + "inRenderSurface = " + inRenderSurface);
                // Since these haven't changed just update the locations again to make sure they are current
                GameActivity.Get().nativeSetSurfaceOverride(renderSurface, renderSurfaceViewPosition[0], renderSurfaceViewPosition[1]);
                GameActivity.Get().nativeSetSurfaceViewInfo(width, height);
                return;
            }
            else
            {
                // Same object but not valid falls through to the teardown and full setup below.
                Log.w("UE4",
                    "* Engine::doRenderSurfaceChange() - inRenderSurface is SAME as current renderSurface but need to update GameActivity, "
                    + "bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", "
                    + "renderSurface = " + renderSurface  + ", "
                    + "inRenderSurface = " + inRenderSurface);
            }
        }

        // Tears down the current surface before installing the new one: the override is cleared,
        // the surface is marked invalid, the engine is paused once if it is not already paused,
        // and the reference is dropped.
        if (renderSurface != null || renderSurfaceValid ) {
            Log.w("UE4",
                  "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange() - we already have a "
                  + "surface that is initialized! So need to Pause GameActivity and update renderSurface, "
                  + "bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid
                  + ", renderSurface = " + renderSurface  + ", inRenderSurface = " + inRenderSurface);
            GameActivity.Get().nativeSetSurfaceOverride(null, renderSurfaceViewPosition[0],
                                                        renderSurfaceViewPosition[1]);
            renderSurfaceValid = false;
            // An engine that onPause already paused is not paused again; the resume below still
            // runs.
            if(onPauseCounter <= 0 && renderSurface != null)
            {
                onPauseCounter++;
                Log.w("UE4",
                      "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange() - DOING a "
                      + "surface CHANGE PAUSE!");
                GameActivity.Get().nativeAppCommand(APP_CMD_PAUSE);
                GameActivity.Get().nativeAppCommand(APP_CMD_LOST_FOCUS);
                GameActivity.Get().nativeAppCommand(APP_CMD_TERM_WINDOW);
            }
            renderSurface = null;
        }
        // Now setup the actual surface if valid
        if (inRenderSurface.isValid()) {
                Log.i("UE4",
                      "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange() - setup "
                      + "renderSurface, bResuming=" + bResuming
                      + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = "
                      + renderSurface  + ", inRenderSurface = " + inRenderSurface);
                // If isValid() is false, the old surface has already been dropped above and the
                // engine is left without one until a later callback passes a valid surface.
                renderSurface = inRenderSurface;
                GameActivity.Get().nativeSetSurfaceOverride(renderSurface, renderSurfaceViewPosition[0],
                                                            renderSurfaceViewPosition[1]);
                // Pre setup the native side with the surface information since it will be used for init
                GameActivity.Get().nativeSetSurfaceViewInfo(width, height);
                // bResuming is true only while the resume commands are sent, then cleared two
                // lines later.
                bResuming = true;
                // renderSurfaceValid is always false here, because the block above clears it and
                // skipping that block requires it to be false already, so RESUME and
                // nativeResumeMainInit are sent on every setup.
                if (!renderSurfaceValid || onPauseCounter > 0) {
                    Log.w("UE4",
                          "logOrder:" + logOrder + " *** Engine::doRenderSurfaceChange() - "
                          + "!renderSurfaceValid so resuming GameActivity, "
                          + "onPauseCounter, was: " + onPauseCounter);
                    GameActivity.Get().nativeAppCommand(APP_CMD_RESUME);
                    GameActivity.Get().nativeResumeMainInit();
                }
                bResuming = false;
                // Window-init and focus follow the resume, and the counter reset lets the next
                // teardown pause again.
                GameActivity.Get().nativeAppCommand(APP_CMD_INIT_WINDOW);
                GameActivity.Get().nativeAppCommand(APP_CMD_GAINED_FOCUS);
                onPauseCounter = 0;
                renderSurface = inRenderSurface;
                // Marked valid only after the commands, so the same-surface fast path above
                // applies from the next call on.
                renderSurfaceValid = true;
        }
    }

	// Walks the view's context chain to find the hosting Activity.
	private static Activity getActivityOfView(View view) {
		// Activity is itself a ContextWrapper, so it is tested inside the loop before unwrapping;
		// a chain that ends at a context that is not a wrapper gives null.
		if (view == null)
			return null;
		Context context = view.getContext();
		while (context instanceof ContextWrapper) {
			if (context instanceof Activity) {
				return (Activity)context;
			}
			context = ((ContextWrapper)context).getBaseContext();
		}
		return null;
	}

	// Looks up a resource id by name, -1 if there is no activity or the lookup fails.
	private int getResourceId(String variableName, String resourceName, String packageName) {
		// getIdentifier returns 0 for an unknown name and this method returns -1 on failure, so
		// callers treat anything below 1 as absent.
		if (activity == null)
			return -1;

		try {
			return activity.getApplicationContext().getResources().getIdentifier(variableName, resourceName, packageName);
		} catch (Exception e) {
			e.printStackTrace();
			return -1;
		}
	}

    /**
     * Pauses the engine first, then detaches the listener and callback from the old views, clears
     * the override only if one was valid, and forgets the views and surface. The activity and
     * gameActivity are kept.
     */
    private void releaseVolatileResources() {
        // Cleanup
        onPause(createContext);

        Log.d("UE4", "logOrder:" + logOrder + " * Engine::releaseVolatileResources() - bCalledStart was = " + bCalledStart + ", bResuming was = " + bResuming + ", onPauseCounter=" + onPauseCounter + ", renderSurfaceValid: " + renderSurfaceValid + ", renderSurface = " + renderSurface);

	// Removing the callback keeps a replaced SurfaceView's later destroy event from changing the
	// shared surface state.
	if (renderSurfaceView != null && surfaceHolderCallback != null) {
		SurfaceHolder holder = renderSurfaceView.getHolder();
		if (holder != null) {
			holder.removeCallback(surfaceHolderCallback);
		}
	}
        surfaceHolderCallback = null;

	if (renderTextureView != null && renderTextureViewListner != null) {
		renderTextureView.setSurfaceTextureListener(null);
	}
        renderTextureViewListner = null;

        bCalledStart = false;
        // The override is cleared only when one was set.
        if (renderSurfaceValid)
        {
            GameActivity.Get().nativeSetSurfaceOverride(null, 0, 0);
        }
        renderSurface = null;
        renderSurfaceValid = false;
        renderSurfaceView = null;
        renderTextureView = null;
    }

	// Call housekeeping updates, should be called at start of Init.
	// return true if okay, false if not.
	public boolean DoHousekeepingForViewChange(View inView) {
		if (!bLibraryLoaded) {
			Log.e("UE4", "** Engine::DoHousekeepingForViewChange() - bLibraryLoaded is false.");
			return false;
		}

		if (inView == null) {
			Log.e("UE4", "** Engine::DoHousekeepingForViewChange() - inView is null!");
			return false;
		}

		// Housekeeping stops here if the view's context chain holds no Activity.
		Activity inActivity = getActivityOfView(inView);

		Log.i("UE4", "Engine::DoHousekeepingForViewChange( inView =" + inView + " ) - current Activity=" +
				activity + ", inActivity=" + inActivity + ", inView states: isAttachedToWindow=" +
				inView.isAttachedToWindow() + ", isEnabled=" + inView.isEnabled() + ", " +
				"isActivated" + inView.isActivated() + ", isLaidOut" + inView.isLaidOut());

		if (inActivity == null) {
			Log.e("UE4", "** Engine::DoHousekeepingForViewChange() - inView does not have a valid Activity so do nothing... perhaps should do cleanup on any pre-existing setup?");
			return false;
		}

		// A full cleanup happens on the first call or when the view belongs to a different
		// Activity; it creates the GameActivity or rebinds the existing one to the new Activity.
		boolean bFullCleanup = activity == null;
		if (activity != null) {
			if (activity == inActivity) {
				Log.e("UE4", "** Engine::DoHousekeepingForViewChange() - inView is using the same acitivity as before so proceed to just updating view...");
			} else {
				Log.e("UE4", "** Engine::DoHousekeepingForViewChange() - previous activity is being changing so should do full cleanup...");
				bFullCleanup = true;
			}
		}

		SurfaceView newRenderSurfaceView = null;
		TextureView newRenderTextureView = null;

		if (inView instanceof SurfaceView) {
			newRenderSurfaceView = (SurfaceView) inView;
		}

		if (inView instanceof TextureView) {
			newRenderTextureView = (TextureView) inView;
			newRenderSurfaceView = null;
		}

		// First init means no GameActivity yet; it also becomes true after a full cleanup or when
		// there was no view of the incoming type.
		boolean bFirstInit = gameActivity == null;

		Log.d("UE4", "logOrder:" + logOrder + " * Engine::DoHousekeepingForViewChange() - AARVersion=" + getAARVersion() + ", bLibraryLoaded=" + bLibraryLoaded + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", inView = " + inView);
		Log.i("UE4", "Engine::DoHousekeepingForViewChange( inView =" + inView + " ) - Setup Begin, gameActivity="
                + gameActivity + ", current Activity=" + activity + ", inActivity=" + inActivity);

		// Set up or rebind the GameActivity when there was no activity before or it has changed
		if (bFullCleanup) {
			synchronized (inActivity) {
				if (gameActivity == null) {
					Log.i("UE4", "Engine ::DoHousekeepingForViewChange - using inActivity to setup new GameActivity: " + inActivity + ", bGameActivityNativeMainIsDone=" + bGameActivityNativeMainIsDone);
					// nativeMain is not run here; Init runs it once bFirstInit is established.
					gameActivity = new GameActivity(inActivity, OBBFilename, _enablePropagateAlpha);
					// nativeMain will be called in Engine::Init
				}
				else
				{
					GameActivity.Get().setActivity(inActivity, OBBFilename, _enablePropagateAlpha);
				}
				bFirstInit = true;
			}
		}

		Log.i("UE4", "Engine::DoHousekeepingForViewChange( inView =" + inView + " ) - init surfaces, gameActivity=" + gameActivity + ", current Activity=" + activity + ", inActivity=" + inActivity + ",  inView: isAttachedToWindow=" + inView.isAttachedToWindow() + ", isEnabled=" + inView.isEnabled());

		if (newRenderSurfaceView != null) {
			// Replacing one SurfaceView with another does not make this a first init.
			bFirstInit |= renderSurfaceView == null;

			Log.d("UE4", "* Engine::DoHousekeepingForViewChange() - Before recovery checks, bFirstInit=" + bFirstInit + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + renderSurface);

                        // && binds tighter than ||, so this reads as (surface and SurfaceView
                        // held) or TextureView held: the old state is released when switching from
                        // a TextureView or when replacing a SurfaceView that already has a
                        // surface.
                        if (renderSurface != null && renderSurfaceView != null || renderTextureView != null) {
				Log.w("UE4", "Engine::DoHousekeepingForViewChange( inView =" + inView + " ) - remove old surface view =" + renderSurfaceView);
				releaseVolatileResources();
			}

			renderSurfaceView = newRenderSurfaceView;
			SurfaceHolder holder = renderSurfaceView.getHolder();
			// releaseVolatileResources nulls surfaceHolderCallback, so a replaced view gets a
			// fresh callback. An unchanged SurfaceView that is not a first init keeps the existing
			// callback.
			if (surfaceHolderCallback == null && bFirstInit) {
				surfaceHolderCallback = new SurfaceHolderCallback();
				holder.addCallback(surfaceHolderCallback);
			}

			Log.d("UE4", "* Engine::DoHousekeepingForViewChange(surfaceView) - After recovery checks, bFirstInit=" + bFirstInit + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + renderSurface);
			// The holder may hand out a surface that is not yet valid; doRenderSurfaceChange then
			// only tears down, and surfaceCreated and surfaceChanged finish the setup later.
			doRenderSurfaceChange(holder.getSurface());

			if(_enablePropagateAlpha)
			{
				// With alpha propagation the SurfaceView is placed above the window and uses a
				// transparent format so content behind it shows through.
				renderSurfaceView.setZOrderOnTop(true);
				holder.setFormat(PixelFormat.TRANSPARENT);
			}
		} else if (newRenderTextureView != null) {
			bFirstInit |= renderTextureView == null;

			// Any earlier view of either type is released before the TextureView is attached.
			if (renderTextureView != null || renderSurfaceView != null)	{
				Log.i("UE4", "Engine::DoHousekeepingForViewChange( inView =" + inView + " ) - remove old view =" + renderTextureView);
				releaseVolatileResources();
			}

			Log.d("UE4", "* Engine::DoHousekeepingForViewChange(textureView) - Before recovery checks, bFirstInit=" + bFirstInit + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + renderSurface);

			// Being re-allocated so should maintain the current state of surface being valid or invalid.
			if (!renderSurfaceValid && renderSurface != null)
			{
				// Detect that a surface change is about to occur if this is not the very
				// first time we have initialized.
				Log.e("UE4", "** Engine::DoHousekeepingForViewChange(textureView) - forcing "
						+ "renderSurface to null since it should not be valid at this point!");
				// On a first init the stale surface is kept, so the availability callback reaches
				// the same-surface branch of doRenderSurfaceChange.
				if (bFirstInit == false)
				{
					renderSurface = null;
					GameActivity.Get().nativeSetSurfaceOverride(null, 0, 0);
					bResuming = false;
				}
			}

			// Unlike the SurfaceView path, the position here is measured from the view's on-screen
			// location.
			renderTextureView = newRenderTextureView;
			// initialize renderSurfaceViewPosition from the view's location on screen.
			renderTextureView.getLocationOnScreen(renderSurfaceViewPosition);

			// For TextureView just add the listener
			if (renderTextureViewListner == null) {
				Log.d("UE4", "* Engine::DoHousekeepingForViewChange(textureView) - adding "
						+ " SurfaceTextureListener, bFirstInit=" + bFirstInit + ", bResuming=" +
						bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", " +
						"renderSurface = " + renderSurface);
				renderTextureViewListner = new SurfaceTextureListener();
				renderTextureView.setSurfaceTextureListener(renderTextureViewListner);
			}

			// Perhaps we have an already available surface texture so just do the surface
			// change now.
			if (renderTextureView.getSurfaceTexture() != null && renderSurface == null)
			{
				Log.d("UE4", "* Engine::DoHousekeepingForViewChange(textureView) - setup "
						+ "renderSurface, bFirstInit=" + bFirstInit + ", bResuming=" +
						bResuming + ", renderSurfaceValid=" + renderSurfaceValid +
						", renderSurface = " + renderSurface);
				// Handles a texture that already existed before the listener was attached, so the
				// engine gets a surface without waiting for onSurfaceTextureAvailable.
				doRenderSurfaceChange(new Surface(renderTextureView.getSurfaceTexture()));
			}

			Log.d("UE4", "* Engine::DoHousekeepingForViewChange(textureView) - After recovery" +
					" checks, bFirstInit=" + bFirstInit + ", bResuming=" + bResuming + ", " +
					"renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + renderSurface);

			if(_enablePropagateAlpha)
			{
				// Non-opaque so alpha from the engine shows through the TextureView.
				renderTextureView.setOpaque(false);
			}
		}

		// Recorded only after view setup, so getAARVersion calls during housekeeping still read
		// the previous Activity.
		activity = inActivity;

		//Resume here if we haven't termed
		if (bFirstInit && !bResuming) {
			// onResume acts only when onPauseCounter is above zero, so this resumes only an engine
			// that an earlier release or teardown left paused.
			bResuming = true;
			Log.d("UE4", "* Engine::DoHousekeepingForViewChange - check for resuming if renderSurface is not null, bFirstInit=" + bFirstInit + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + renderSurface);
			// For Texture view we take care of the resume in doRenderSurfaceChange since we
			// will get the update when available via onSurfaceTextureAvailable.
			if (renderSurface != null)
				onResume(createContext);
		}

		Log.d("UE4", "* Engine::DoHousekeepingForViewChange - setup done!, bFirstInit=" + bFirstInit + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", renderSurface = " + renderSurface);

		return true;
	}

	/**
	 * Overload for a SurfaceView host view. It returns false without side effects if the libraries
	 * are not loaded or the view is null. bFirstInit is computed before housekeeping changes the
	 * state, and it is true unless a GameActivity, SurfaceView and surface all already exist. On a
	 * first init it stores the command line, queues the pak list, runs nativeMain once and raises
	 * EVENTTYPE_ACTIVITY_HAS_CHANGED.
	 */
	public boolean Init(SurfaceView inView, String inCommandline, String inCommaArgs, String[] inPakList) {
		++logOrder;
		Log.d("UE4", "logOrder:" + logOrder + " * Engine::Init(surfaceView) - AARVersion=" + getAARVersion() + ", bLibraryLoaded=" + bLibraryLoaded + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", surfaceView = " + inView);

		if (!bLibraryLoaded) {
			return false;
		}

		if (inView == null) {
			Log.e("UE4", "** Engine::Init() - surfaceView is null and will NOT be passed to engine! ");
			return false;
		}

		boolean bFirstInit = !(gameActivity != null && renderSurfaceView != null && renderSurface != null);

		if (!DoHousekeepingForViewChange(inView)) {
			return false;
		}

		if(bFirstInit)
		{
			// First initialization: pass the command line and run nativeMain once
			Log.i("UE4",
				  "** Engine::Init(surfaceView) - bFirstInit, bGameActivityNativeMainIsDone="
				  + bGameActivityNativeMainIsDone);
			GameActivity.setCommandline(inCommandline);

			// Store the pakList for mounting pre nativeMain
			if (inPakList.length > 0)
			{
				// Copied, so later changes to the caller's array do not reach the INIT-time mount
				// loop.
				pendingPakList = inPakList.clone();
			}

			if (!bGameActivityNativeMainIsDone)
			{
				GameActivity.Get();
				// Paks are not mounted here; the queued list is mounted when the engine reports
				// EVENTTYPE_INIT.
				GameActivity.nativeMain(inCommaArgs);
				bGameActivityNativeMainIsDone = true;
			}

			// Send an event now that the activity has changed
			AndroidThunkJava_Engine_ReceiveEvent(Engine.EVENTTYPE_ACTIVITY_HAS_CHANGED, "", 0, 0, 0.0f);
		}

		return true;
	}

	// Call this when using TextureView
	public boolean Init(TextureView inView, String inCommandline, String inCommaArgs, String[] inPakList) {
		// TextureView counterpart of the SurfaceView Init; the flow is the same except that
		// bFirstInit checks renderTextureView.
		++logOrder;
		Log.d("UE4", "logOrder:" + logOrder + " * Engine::Init(textureView) - AARVersion=" + getAARVersion() + ", bLibraryLoaded=" + bLibraryLoaded + ", bResuming=" + bResuming + ", renderSurfaceValid=" + renderSurfaceValid + ", textureView = " + inView);

		if (!bLibraryLoaded)
			return false;

		if (inView == null) {
			Log.e("UE4", "** Engine::Init() - textureView is null or is not available yet, so will NOT be passed to engine!");
			return false;
		}

		// True unless a GameActivity, TextureView and surface were all set up before this call.
		boolean bFirstInit = !(gameActivity != null && renderTextureView != null && renderSurface != null);

		if (!DoHousekeepingForViewChange(inView))
		{
			return false;
		}

		if(bFirstInit)
		{
			// First initialization: pass the command line and run nativeMain once
			Log.i("UE4",
				  "** Engine::Init(textureView) - bFirstInit, bGameActivityNativeMainIsDone="
				  + bGameActivityNativeMainIsDone);
			GameActivity.setCommandline(inCommandline);

			// Store the pakList for mounting pre nativeMain
			if (inPakList.length > 0)
			{
				pendingPakList = inPakList.clone();
			}

			if (!bGameActivityNativeMainIsDone)
			{
				GameActivity.Get();
				GameActivity.nativeMain(inCommaArgs);
				bGameActivityNativeMainIsDone = true;
			}
			// Send an event now that the activity has changed
			AndroidThunkJava_Engine_ReceiveEvent(Engine.EVENTTYPE_ACTIVITY_HAS_CHANGED, "", 0, 0, 0.0f);
		}

		return true;
	}

	/**
	 * Returns null until a constructor has run, and afterwards the most recently constructed
	 * Engine.
	 */
	public static Engine Get() { return _engine; }

	// Reads the AAR version from the string resources
	public String getAARVersion()
	{
		if (activity == null)
			return "0.0.0";

		// A missing resource gives 0 and a failed lookup -1, and both produce "0.0.0".
		int resId = getResourceId("UnrealEngineAARVersion", "string", activity.getPackageName());
		return resId >= 1 ? activity.getString(resId) : "0.0.0";
	}

	// getObbVersion: fully returns full comment on true, just up until the ":" on false
	public String getObbVersion(boolean bFull)
	{
		// With bFull false, a comment such as "1.2.3:extra" yields "1.2.3", and a comment with no
		// colon yields "0.0.0".
		String fullVersion = GameActivity.Get().nativeGetObbComment();
		if (bFull)
			return fullVersion;
		else // return what is up until the ':'
		{
			int firstColon = fullVersion.indexOf(":");
			return firstColon >= 0 ? fullVersion.substring(0, firstColon) : "0.0.0";
		}
	}

	/**
	 * Post-increment: the first call returns 0, the next 1, and so on.
	 */
	public int getCreateContext() {
		return createContext++;
	}

	/**
	 * Replaces any earlier callback; passing null stops forwarding.
	 */
	public static void registerEventCallback(IEventCallback inCallback)
	{
		iCallback = inCallback;
	}
	// =========================================

	// Engine Constructor
	public Engine(Activity inActivity, String inOBBFilename, String inCommaArgs, boolean bPropagateAlpha)
	{
        // Set before the libraries load, so Get returns this instance even when loading fails and
        // bLibraryLoaded stays false.
        _engine = this;
        _enablePropagateAlpha = bPropagateAlpha;

            Log.i("UE4", "Engine - attempting to load engine with inActivity = " + inActivity);
		try {
		    // Both libraries must load; a failure in either returns early with bLibraryLoaded left
		    // false, and every Init call then fails.
		    System.loadLibrary("UE4");
		} catch (UnsatisfiedLinkError e) {
			Log.e("UE4", "Engine - failed to load libUE4!");
			e.printStackTrace();
        		return;
		}
		try {
		    System.loadLibrary("c++_shared");
		} catch (UnsatisfiedLinkError e) {
			Log.e("UE4", "Engine - failed to load libgnustl_shared!");
			e.printStackTrace();
        		return;
		}

		// Set the OBB filename if not already set or a new non empty string is provided
		if (OBBFilename == null || !inOBBFilename.isEmpty()) {
			Log.i("UE4", "Engine - constructor is setting the OBBFilename: " + inOBBFilename);
			OBBFilename = inOBBFilename;
		}

		// gameActivity is always null on a new instance, so the branch depends only on inActivity.
		// With an Activity, nativeMain is deferred to Init. Without one, it runs here and is
		// marked done.
		if (inActivity != null && gameActivity == null) {
			Log.i("UE4", "Engine - using inActivity to setup new GameActivity: " + inActivity);
			gameActivity = new GameActivity(inActivity, OBBFilename, _enablePropagateAlpha);
			bGameActivityNativeMainIsDone = false;
		} else {
			Log.i("UE4", "Engine - inActivity is null so just setup GameActivity nativeMain");
			gameActivity = null;
			GameActivity.nativeMain(inCommaArgs);
			bGameActivityNativeMainIsDone = true;
		}

		bLibraryLoaded = true;
		Log.i("UE4", "Engine - engine load success");
	}

	public void allowConsole(boolean bAllow) {
		bAllowConsole = bAllow;
	}

	// handle configuration change events
	public void onConfigurationChanged(Configuration newConfig) {
		// Any orientation other than portrait, including undefined, is reported as false.
		boolean isPortrait = newConfig.orientation == Configuration.ORIENTATION_PORTRAIT;
		GameActivity.Get().nativeOnConfigurationChanged(isPortrait);
	}

	// for startup check
	public void onStart(int context) {
		// Increments startCounter and sets bCalledStart before sending APP_CMD_START.
		++logOrder;
		Log.d("UE4", "[contextID=" + context + "] logOrder:" + logOrder + " * Engine::onStart() - onStart called. bCalledStart was = " + bCalledStart  + ", prev startCounter = "+startCounter +", bResuming was = " + bResuming + ", onPauseCounter=" + onPauseCounter + ", renderSurfaceValid: " + renderSurfaceValid+ ", renderSurface = " + renderSurface);
		startCounter++;
		bCalledStart = true;
		GameActivity.Get().nativeAppCommand(APP_CMD_START);
	}
	public void onStop(int context) {
		++logOrder;
		Log.d("UE4", "[contextID=" + context + "] logOrder:" + logOrder + " * Engine::onStop() - onStop called. bCalledStart was = " + bCalledStart  + ", prev startCounter = "+startCounter +", bResuming was = " + bResuming + ", onPauseCounter=" + onPauseCounter + ", renderSurfaceValid: " + renderSurfaceValid+ ", renderSurface = " + renderSurface);
		// No guard against unmatched calls; the counter can go negative and is only logged.
		startCounter--;
		GameActivity.Get().nativeAppCommand(APP_CMD_STOP);
	}
	// real resume on surface recreate
	public void onResume(int context) {
		// Does nothing unless a pause is recorded. Otherwise it resumes the GameActivity and sends
		// window-init, focus, resume and main-init in that order.
		++logOrder;

		Log.d("UE4", "[contextID=" + context + "] logOrder:" + logOrder + " * Engine::onResume() - onResume called. renderSurfaceValid: " + renderSurfaceValid + ", bResuming was = " + bResuming + ", bCalledStart = " + bCalledStart + ", " + "onPauseCounter="+ onPauseCounter+ ", renderSurface = " + renderSurface);

		// onResume should only occur if it is actually paused
		if(onPauseCounter <= 0)
		{
			Log.d("UE4", "** Engine::onResume() - SKIPPING since onPauseCounter <= 0 !");
			return;
		}

		GameActivity.Get().onResume();
		onPauseCounter--;

		Log.d("UE4", "** Engine::onResume() - DOING full Resume!");
		GameActivity.Get().nativeAppCommand(APP_CMD_INIT_WINDOW);
		GameActivity.Get().nativeAppCommand(APP_CMD_GAINED_FOCUS);
		GameActivity.Get().nativeAppCommand(APP_CMD_RESUME);
		GameActivity.Get().nativeResumeMainInit();
		bResuming = false;
	}
	// for soft-pause
	public void onPause(int context) {
		// GameActivity.onPause is called on every call, but the native pause commands are sent
		// only on the first pause while onPauseCounter is zero or less.
		++logOrder;

		Log.d("UE4", "[contextID=" + context + "] logOrder:" + logOrder + " * Engine::onPause() - renderSurfaceValid: "
                      + renderSurfaceValid + ", bResuming: " + bResuming + ", bCalledStart = "
                      + bCalledStart + ", onPauseCounter=" + onPauseCounter
                      + ", renderSurface = " + renderSurface);

		GameActivity.Get().onPause();
		if (onPauseCounter > 0) {
			Log.d("UE4", "** Engine::onPause() - Already Paused!");
			return;
		}
		onPauseCounter++;

		Log.d("UE4", "** Engine::onPause() - DOING a soft Pause!");
		GameActivity.Get().nativeAppCommand(APP_CMD_PAUSE);
		GameActivity.Get().nativeAppCommand(APP_CMD_LOST_FOCUS);
		GameActivity.Get().nativeAppCommand(APP_CMD_TERM_WINDOW);
	}

	/**
	 * releaseVolatileResources pauses the engine, then onPauseCounter is reset to 0, so a later
	 * onResume is skipped until another pause is recorded.
	 */
	public void onDestroy(int context) {
		++logOrder;

		Log.d("UE4", "[contextID=" + context + "] logOrder:" + logOrder + " * Engine::onDestroy() - onDestroy called. bCalledStart was = " + bCalledStart + ", bResuming was = " + bResuming + ", onPauseCounter=" + onPauseCounter + ", renderSurfaceValid: " + renderSurfaceValid + ", renderSurface = " + renderSurface);
		releaseVolatileResources();
		renderSurfaceView = null;
		renderTextureView = null;
		bResuming = false;
		activity = null;
		onPauseCounter = 0;
		// APP_CMD_DESTROY is sent only when the context equals this exact value; any other context
		// only releases resources.
		if (context == 543210) {
			GameActivity.Get().nativeAppCommand(APP_CMD_DESTROY);
		}
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Passes the Activity recorded by housekeeping, which is null after onDestroy.
		GameActivity.Get().nativeOnActivityResult(activity, requestCode, resultCode, data);
	}

	public boolean checkPak(String pakPath)
	{
		// A null path returns false without calling into native code.
		return pakPath != null ? nativeCheckPak(pakPath) : false;
	}

	public boolean mountPak(String pakPath, int pakOrder, String mountPoint)
	{
		// A null mount point is passed as "", unlike the pending-pak loop, which passes null.
		return pakPath != null ? nativeMountPak(pakPath, pakOrder, mountPoint == null ? "" : mountPoint) : false;
	}

	// Data passed on to the engine
	public void sendData(int id, String varName, int data) {
		nativeDataReceivedInt(id, varName, data);
	}

	public void sendData(int id, String varName, int[] data) {
		nativeDataReceivedIntArray(id, varName, data);
	}

	public void sendData(int id, String varName, String data) {
		nativeDataReceivedString(id, varName, data);
	}

	public void sendData(int id, String varName, String[] data) {
		nativeDataReceivedStringArray(id, varName, data);
	}

	public void sendData(int id, String varName, float data) {
		nativeDataReceivedFloat(id, varName, data);
	}

	public void sendData(int id, String varName, float[] data) {
		nativeDataReceivedFloatArray(id, varName, data);
	}

	public void sendData(int id, String varName, boolean data) {
		nativeDataReceivedBoolean(id, varName, data);
	}

	public void sendData(int id, String varName, boolean[] data) {
		nativeDataReceivedBooleanArray(id, varName, data);
	}

	/**
	 * A primitive short never reaches this overload: Java prefers widening to boxing, so
	 * sendData(id, name, (short) 5) calls the int overload; only a Short object lands here.
	 */
	public void sendData(int id, String varName, Short data) {
		nativeDataReceivedShort(id, varName, data);
	}

	public void sendData(int id, String varName, Short[] data) {
		nativeDataReceivedShortArray(id, varName, data);
	}

	/**
	 * A primitive long widens to float, so sendData(id, name, 5L) reaches the float overload as
	 * 5.0f; large longs can lose precision on the way. Only a Long object reaches this method.
	 */
	public void sendData(int id, String varName, Long data) {
		nativeDataReceivedLong(id, varName, data);
	}

	public void sendData(int id, String varName, Long[] data) {
		nativeDataReceivedLongArray(id, varName, data);
	}

	/**
	 * A primitive double cannot widen to any other overload, so it is boxed and arrives here.
	 */
	public void sendData(int id, String varName, Double data) {
		nativeDataReceivedDouble(id, varName, data);
	}

	public void sendData(int id, String varName, Double[] data) {
		nativeDataReceivedDoubleArray(id, varName, data);
	}

	public void sendData(int id, String varName, byte data) {
		nativeDataReceivedByte(id, varName, data);
	}

	public void sendData(int id, String varName, byte[] data) {
		nativeDataReceivedByteArray(id, varName, data);
	}

	public void sendData(int id, String varName, CarDriveData data) {
		nativeDriveDataReceived(id, varName, data);
	}

	// used for console command
	public void sendConsoleCommand(String command) {
		GameActivity.Get().nativeConsoleCommand(command);
	}

	public void sendEvent(int type, String message, int intValue1, int intValue2,
	        float floatValue) {
		nativeEventReceived(type, message, intValue1, intValue2, floatValue);
    }

	public void sendVideoData(int id, float width, float height, byte[] data) {
		nativeGetVideoData(id, width, height, data);
	}

	public void sendAirventState(int varID, float ackValue, float bubble, float brakepressure, int boolValue) {
		// The four values are packed in this order, and the int is converted, so boolValue 1
		// becomes 1.0f.
		float newValue[] = new float[]{ackValue, bubble, brakepressure, boolValue};
		// Sent with an empty variable name, so the engine has only varID to identify it.
		nativeDataReceivedFloatArray(varID, "", newValue);
	}

	public void sendAirventOpenState(int varID, boolean boolValue) {
		// Like sendAirventState, this uses an empty name and relies on varID alone.
		nativeDataReceivedBoolean(varID, "", boolValue);
	}

	public static native boolean nativeCheckPak(String pakPath);

	public static native boolean nativeMountPak(String pakPath, int pakOrder, String mountPoint);

	public void setDpi(float dpiScale) {
		// Affects only later surfaceChanged calls on a SurfaceView; sizes already sent are not
		// rescaled.
		sDpi = dpiScale;
	}

	// show engine's own console
	public void showConsole() {
		// Does nothing unless allowConsole(true) was called.
		if (!bAllowConsole)
			return;
		gameActivity.AndroidThunkJava_ShowConsoleWindow(null);
	}

	public boolean onTouchEvent(MotionEvent event) {
		try
		{
			// Each pointer in the event is mapped to a touch phase and sent with integer
			// coordinates. The result is true if any native call returned 1, and any exception
			// gives false.
			int pointerCount = event.getPointerCount();
			if (pointerCount < 1)
				return false;

			boolean bTouchEventProcessed = false;
			// One device id is used for all pointers in the event.
			int deviceId = event.getDeviceId();

			for (int i = 0; i < pointerCount; i++)
			{
				int id = event.getPointerId(i);
				final float x = event.getX(i);
				final float y = event.getY(i);

				// The masked action drops the pointer index. A pointer down or up applies only to
				// the pointer at the action index, so other pointers are skipped for it.
				int eventAction = event.getActionMasked();
				if ((eventAction == MotionEvent.ACTION_POINTER_DOWN || eventAction == MotionEvent.ACTION_POINTER_UP) && i != event.getActionIndex())
					continue;
				// Every handled case overwrites this value, and unmatched actions skip the
				// pointer.
				int touchType = 0;
				switch (eventAction)
				{
					case MotionEvent.ACTION_DOWN:
					case MotionEvent.ACTION_POINTER_DOWN:
					// 261 is ACTION_POINTER_DOWN (5) plus pointer index 1 shifted left by 8 (256).
					// Every pointer index is covered by the masked action above.
					case 261: // pointer down with pointer index 1
						touchType = TOUCHTYPE_BEGIN;
						break;
					case MotionEvent.ACTION_MOVE:
						touchType = TOUCHTYPE_MOVE;
						break;

					case MotionEvent.ACTION_UP:
					case MotionEvent.ACTION_POINTER_UP:
					case MotionEvent.ACTION_CANCEL:
					case MotionEvent.ACTION_OUTSIDE:
					case 262: // pointer up with pointer index 1
						touchType = TOUCHTYPE_END;
						break;
					default:
						// Hover, scroll and other actions are skipped, so they never count as
						// processed.
						continue; // Skip all other events
				}

				// The (int) casts truncate coordinates: 10.9 becomes 10.
				if (GameActivity.Get().nativeInputTouch(deviceId, touchType, id, (int) x, (int) y) == 1)
				{
					bTouchEventProcessed = true;
				}
			}
			return bTouchEventProcessed;
		}
		catch (Exception e)
		{
			// Any failure while reading the event or sending a touch is reported as unhandled.
			return false;
		}
	}

	public void setBackgroundRect(int left, int top, int right, int bottom)
	{
		// Skipped entirely, without a log, while no GameActivity exists.
		if (GameActivity.Get() != null)
		{
			GameActivity.Get().nativeSetBackgroundRect(left, top, right, bottom);
			Log.d("UE4", "** Engine::setBackgroundRect() - Background Rect changed. left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom);
		}

	}

	public void setPosition(int posX, int posY)
	{
		// Stored even when no surface is valid, so the next override, such as the one in
		// doRenderSurfaceChange, uses it.
		renderSurfaceViewPosition[0] = posX;
		renderSurfaceViewPosition[1] = posY;

		if (!renderSurfaceValid || renderSurface == null)
		{
			Log.e("UE4", "** Engine::setPosition() - stored new position but NO CHANGE applied to engine surfaces. X=" + posX + ", Y=" + posY);
			return;
		}

		// For now apply it all into renderSurfaceViewPosition since that is used everywhere
		// delegate to the correct method depending upon whether we have SurfaceView or TextureView
		if (renderTextureView != null) {
			// While a view is attached, its measured on-screen location replaces the given values,
			// so posX and posY are kept only when neither view is set; the log below still prints
			// the arguments.
			renderTextureView.getLocationOnScreen(renderSurfaceViewPosition);
		} else if (renderSurfaceView != null) {
			renderSurfaceView.getLocationOnScreen(renderSurfaceViewPosition);
		}

		Log.d("UE4", "** Engine::setPosition() - renderSurface position changed to X=" + posX + ", Y=" + posY);
		GameActivity.Get().nativeSetSurfaceOverride(renderSurface, renderSurfaceViewPosition[0], renderSurfaceViewPosition[1]);
	}

	public void setSize(int width, int height)
	{
		// Size changed
		if (width != renderSurfaceViewSize[0] || height != renderSurfaceViewSize[1])
		{
			renderSurfaceViewSize[0] = width;
			renderSurfaceViewSize[1] = height;
			if (GameActivity.Get() != null && renderSurfaceValid)
			{
				GameActivity.Get().nativeSetSurfaceViewInfo(width, height);
			}
		}
	}

	public void storeWindowOffset(int x, int y)
	{
		// Forwarded only when a GameActivity exists; the offset is not stored here, so a call made
		// earlier is lost.
		if (GameActivity.Get() != null)
		{
			Log.d("UE4", "** Engine::storeBackgroundOffset() - left=" + x + ", top=" + y + ", overrideX=" + renderSurfaceViewPosition[0] + ", overrideY="+renderSurfaceViewPosition[1]);
			GameActivity.Get().nativeSetWindowOffset(x, y);
		}
	}
}
