/*
 * Drives SDK initialization as a singleton. init checks the callback, context, platform support,
 * the configured cloud app id and base URL, and a BLE precheck. It then marks StateFlags verified,
 * meaning in progress, and reflectively asks a resolved component to run O00000o0, which reports
 * to TrustAppCallback. That callback either installs a trusted app through DKTAHelper, whose
 * StatusCallback ends in notifySuccess or a mapped notifyError, or reports error 1000. In
 * StateFlags, enabled means finished and verified means in progress; success and error reports
 * both clear verified.
 */
package com.quariria.nokeeu.key.business;

import android.content.Context;

import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.account.StateFlags;
import com.quariria.nokeeu.key.callback.QuaririaCallback;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.compat.stone.business.command.check.CommandPrecheck;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.sdk.SDKInfo;
import com.quariria.nokeeu.key.security.DKTAHelper;
import com.quariria.nokeeu.key.security.callback.ClassResolver;
import com.quariria.nokeeu.key.security.callback.ResultCallback;
import com.quariria.nokeeu.key.security.callback2.StatusCallback;
import com.quariria.nokeeu.key.tools.BleTool;
import com.quariria.nokeeu.key.tools.StringUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Map;

public final class InitBusiness {

    private static final InitBusiness INSTANCE = new InitBusiness();

    /**
     * This is the last callback given to init. It is stored before any state check, so a later
     * init call replaces the receiver of a pending result.
     */
    private QuaririaCallback callback;

    /**
     * Created once in the constructor and reused for every trusted-app install.
     */
    private final StatusCallback installCallback;

    private InitBusiness() {

        installCallback = new StatusCallback() {
            @Override
            public void onComplete() {
                notifySuccess(InitBusiness.this);
            }

            @Override
            public void onFail(int errorCode) {

                LogUtils.d("InitBusiness", "init() installTA() onFailure() errorCode:" + errorCode);
                Object error;

                // Maps install error codes to SDK errors. 1006, 1012 and 3000 pass through, 5001
                // becomes 1001, and any other code becomes 1000; for example, onFail(1900) reports
                // QuaririaException(9899).
                switch (errorCode) {
                    case 1006 :
                    case 1012 :
                    case 3000 :
                        error = new QuaririaException(errorCode);
                        break;
                    case 1900 :
                        error = new QuaririaException(9899);
                        break;
                    case 5001 :
                        error = new QuaririaException(1001);
                        break;
                    default:
                        error = new QuaririaException(1000);
                        break;
                }
                notifyError(InitBusiness.this, (QuaririaException)error);
            }
        };
    }

    public static InitBusiness getInstance() {
        return INSTANCE;
    }

    /**
     * 功    能：初始化入口
     */
    public int init(Context context, QuaririaCallback callback) {

        // Without a callback nothing can be reported, so init returns 1 before touching any state.
        if (callback == null) {
            LogUtils.e("InitBusiness", "初始化接口调用参数传输有误");
            return 1;
        } else {
            this.callback = callback;
        }

        LogUtils.d("InitBusiness", "init() start..." + SDKInfo.getDetail(context));

        // When already initialized, success is reported again and 0 returned; the flag writes keep
        // enabled true and verified false.
        if (StateFlags.getInstance().isEnabled()) {    // 已初始化
            LogUtils.e("InitBusiness", "is Init, return");
            StateFlags.getInstance().setVerified(false);
            StateFlags.getInstance().setEnabled(true);
            if (this.callback != null) {
                this.callback.onSuccess();
            }
            return 0;
        }
        // verified true means an earlier init is still running, so this returns 3001 without
        // calling the callback, whose reference was already replaced above.
        if(StateFlags.getInstance().isVerified()) {
            LogUtils.e("InitBusiness", "init ing, return");
            return 3001;
        }
        boolean success = true;
        QuaririaException quaririaException;
        // Each failure branch below clears both flags and calls onError. The null-context case
        // returns 1, while the others set success false and fall through to return 0.
        if (context == null) {
            quaririaException = new QuaririaException(3000, "Context is null");
            StateFlags.getInstance().setVerified(false);
            StateFlags.getInstance().setEnabled(false);
            if (this.callback != null) this.callback.onError(quaririaException);
            return 1;
        } else if (BleTool.isBleSDKSupport()) {
            if (StringUtils.isEmpty(EnvironmentServiceExKt.getCloudAppId(EnvironmentService.INSTANCE))) {
                LogUtils.d("InitBusiness", "cloudAppId is empty");
                quaririaException = new QuaririaException(3000, "App未给SDK设置appId");
                StateFlags.getInstance().setVerified(false);
                StateFlags.getInstance().setEnabled(false);
                if (this.callback != null) this.callback.onError(quaririaException);
                success = false;
            } else if (StringUtils.isEmpty(EnvironmentService.INSTANCE.getCloudBaseUrl())) {
                LogUtils.d("InitBusiness", "cloudUrl is empty");
                quaririaException = new QuaririaException(3000, "App未给SDK设置cloudUrl");
                StateFlags.getInstance().setVerified(false);
                StateFlags.getInstance().setEnabled(false);
                if (this.callback != null) this.callback.onError(quaririaException);
                success = false;
            } else {
                // A non-null result from the BLE precheck is the error to report.
                quaririaException = new CommandPrecheck().requireBle().validate(context);
                if (quaririaException != null) {
                    StateFlags.getInstance().setVerified(false);
                    StateFlags.getInstance().setEnabled(false);
                    if (this.callback != null) {
                        this.callback.onError(quaririaException);
                    }
                    success = false;
                }
            }
        } else {
            LogUtils.d("InitBusiness", "OS SDK版本不支持");
            quaririaException = new QuaririaException(6001);
            StateFlags.getInstance().setVerified(false);
            StateFlags.getInstance().setEnabled(false);
            if (this.callback != null) this.callback.onError(quaririaException);
            success = false;
        }

        if (success) {
            // verified true with enabled false marks init as in progress, so other calls get 3001
            // until a result arrives.
            StateFlags.getInstance().setVerified(true);
            StateFlags.getInstance().setEnabled(false);

            // 通过反射创建组件实例，并调用其 O00000o0(Context, ResultCallback)
            Map<Integer, Object> cache = ClassResolver.cache;
            Object component;
            try {
                // The constructor and method are cached in ClassResolver.cache under fixed integer
                // keys, so they are resolved only on the first successful pass and reused after
                // that.
                Object constructor = cache.get(-493298827);
                if (constructor == null) {
                    constructor = ((Class<?>) ClassResolver.resolveClass(47, 0, (char) 0)).getDeclaredConstructor();
                    cache.put(-493298827, constructor);
                }
                component = ((Constructor<?>) constructor).newInstance();
            } catch (Throwable e) {
                // Clearing the in-progress flag lets init be retried; the cause of a reflective
                // wrapper is rethrown unchecked.
                StateFlags.getInstance().setVerified(false);
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            TrustAppCallback trustAppCallback = new TrustAppCallback(this);
            try {
                Object method = cache.get(1952677966);
                if (method == null) {
                    method = ((Class<?>) ClassResolver.resolveClass(47, 0, (char) 0))
                            .getMethod("O00000o0", Context.class, ResultCallback.class);
                    cache.put(1952677966, method);
                }
                ((Method) method).invoke(component, context, trustAppCallback);
            } catch (Throwable e) {
                StateFlags.getInstance().setVerified(false);
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
        }

        return 0;
    }

    /**
     * On final success, the in-progress flag is cleared, the SDK is marked initialized and the
     * stored callback is told.
     */
    public static void notifySuccess(InitBusiness initBusiness) {
        StateFlags.getInstance().setVerified(false);
        StateFlags.getInstance().setEnabled(true);
        if (initBusiness.callback != null) {
            initBusiness.callback.onSuccess();
        }
    }

    /**
     * On final failure, both flags are cleared so init can run again.
     */
    public static void notifyError(InitBusiness initBusiness, QuaririaException exception) {
        StateFlags.getInstance().setVerified(false);
        StateFlags.getInstance().setEnabled(false);
        if (initBusiness.callback != null) {
            initBusiness.callback.onError(exception);
        }
    }

    /**
     * Uses the application context from EnvironmentService, not the context passed to init.
     */
    public static void installTrustedApp(InitBusiness initBusiness) {
        DKTAHelper.getInstance().installTA(EnvironmentService.INSTANCE.getAppContext(), initBusiness.installCallback);
    }

    public static boolean isInitialized() {

        return StateFlags.getInstance().isEnabled();
    }

    /**
     * Clears only enabled; verified is left as it is, so an init still in progress keeps blocking
     * new calls.
     */
    public static void clearInitializing() {

        StateFlags.getInstance().setEnabled(false);
    }

    /**
     * 清除初始化参数：verified 也清除，登出后可以重新初始化。
     */
    public static void clearInitParams() {

        // enabled is not changed here, so an initialized SDK still reports isInitialized as true.
        StateFlags.getInstance().setVerified(false);
    }

    // 不声明受检异常而直接抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
