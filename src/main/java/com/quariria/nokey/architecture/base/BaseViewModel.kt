/*
 * Runs coroutine work in viewModelScope and reports loading state, results and toasts to the
 * screen through the one-shot channels held in UIChange. The launch helpers share one sequence:
 * setShowLoading posts a loading message before the coroutine starts, a handleException variant
 * runs the request inside try/catch/finally, a check method turns a non-success response into a
 * thrown ResponseThrowable, and the finally step hides the loading view and may call complete. In
 * the handleException paths any Throwable is converted by ExceptionHandle.handleException before
 * it reaches the error callback. A screen sees these steps only by observing defUI of this same
 * ViewModel.
 */
package com.quariria.nokey.architecture.base

import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quariria.android.log.LogUtils
import com.quariria.android.utils.MainHandlerUtil
import com.quariria.android.utils.id2String
import com.quariria.jsbridge.bean.net.response.BaseDataResultBean
import com.quariria.nokey.R
import com.quariria.nokey.architecture.entity.BaseDataListChildResultBean
import com.quariria.nokey.architecture.entity.BaseDataListResultBean
import com.quariria.nokey.architecture.event.Message
import com.quariria.nokey.architecture.network.ExceptionHandle
import com.quariria.nokey.architecture.network.ResponseThrowable
import com.quariria.nokey.architecture.utils.CustomSingleLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel(), LifecycleObserver {

    @JvmField
    val TAG: String = javaClass.simpleName

    fun getTAG(): String {
        return TAG
    }

    /**
     * Created on first access, and each channel inside is also lazy, so a channel nobody posts to
     * or reads is never allocated.
     */
    val defUI: UIChange by lazy { UIChange() }


    fun showLoadingView(
        message: String = getString(R.string.app_common_dialog_loading),
    ) {
        setLoadingView(View.VISIBLE, message)
    }

    fun dismissLoadingView() {
        // Only the visibility is passed, so the posted Message still carries the default loading
        // text; the launch helpers pass an empty string when hiding.
        setLoadingView(View.GONE)
    }

    /**
     * 设置关闭加载
     */
    private fun setLoadingClose() {
        // Code -1 with a Boolean in obj is kept apart from setLoadingView's 1/0 codes, so an
        // observer of loadingDialog reads obj only for code -1.
        defUI.loadingDialog.setValueData(Message(-1, obj = false))
    }

    /**
     * 设置打开加载
     */
    fun setLoadingOpen() {
        defUI.loadingDialog.setValueData(Message(-1, obj = true))
    }

    /**
     * 显示等待
     * @param visibility 是否显示
     * @param message 显示信息
     */
    fun setLoadingView(
        visibility: Int,
        message: String = getString(R.string.app_common_dialog_loading),
        boolean: Boolean = false
    ) {
        // Code is 1 only for View.VISIBLE; INVISIBLE and GONE both give 0. The third value is 1
        // when boolean is true, else 0, e.g. setLoadingView(View.GONE) posts Message(0, loading
        // text, 0).
        defUI.loadingDialog.setValueData(
            Message(
                if (visibility == View.VISIBLE) 1 else 0,
                message,
                if (boolean) 1 else 0
            )
        )
    }


    /**
     * show message to ui
     */
    fun showToast(msg: String) {
        defUI.sendToastEvent.setValueData(msg)
    }

    /**
     * show message to ui
     */
    fun showToast(@StringRes id: Int) {
        defUI.sendToastEvent.setValueData(id2String(id))
    }

    /**
     * show full screen message to ui
     */
    fun sendFullScreenMessage(message: String) {
        defUI.showFullScreenToast.setValueData(message)
    }

    /**
     * 获取string资源文件
     * @param id
     */
    fun getString(@StringRes id: Int): String {
        return id2String(id)
    }

    /**
     * 显示返回结果
     * @param description String
     * @param responseThrowable ResponseThrowable?
     */
    open fun showErrorResult(
        description: String = getString(R.string.app_common_send_fail_try_again),
        responseThrowable: ResponseThrowable? = null,
        code: Int = -1
    ) {
        // msgError falls back to "" when there is no throwable or its errMsg is null or empty, so
        // the joins below never see null.
        val msgError =
            if (responseThrowable == null || responseThrowable?.errMsg.isNullOrEmpty()) "" else responseThrowable.errMsg
        // The full-width comma is used only when both parts have text: "Send failed" and "timeout"
        // give "Send failed，timeout", while "" and "timeout" give just "timeout".
        val msg = if (description.isNotEmpty() && msgError.isNotEmpty())
            "$description，$msgError"
        else
            description + msgError
        // Code and text are joined with no separator, so code -1 and "Failed" log as "-1Failed".
        LogUtils.loge("error result", "$code$msg")
        defUI.showResult.setValueData(Message(code, msg))

    }

    /**
     * 显示返回结果
     * @param description String
     * @param code Int
     * @param sn String
     */
    fun showInfoResult(
        description: String = getString(R.string.app_common_msg_execute_success),
        code: Int = 0,
        sn: String = ""
    ) {
        // Successes share the showResult channel with errors; the default code 0 here against -1
        // in showErrorResult lets an observer tell them apart, and sn travels in obj.
        defUI.showResult.setValueData(Message(code, description, obj = sn))
    }

    /**
     * 关闭加载并显示异常信息
     */
    fun defaultErrorHandle(throwable: ResponseThrowable) {
        // Shows throwable.description, whereas the default error callbacks of the launch helpers
        // show errMsg.
        setLoadingView(View.GONE)
        showErrorResult(throwable.description)
    }


    /**
     * 协程扩展函数,
     * @param block 可能出现异常需要包装的
     */
    fun launch(block: suspend CoroutineScope.() -> Unit): Job {
        // The Job is cancelled when the ViewModel is cleared; nothing here catches exceptions from
        // block, so error reporting comes only from the wrappers below.
        return viewModelScope.launch {
            block()
        }
    }

    /**
     * 协程扩展函数(Flow封装)
     * block : 可能出现异常需要包装的
     */
    fun <T> launchFlow(block: suspend () -> T) = flow {
        // Cold flow: block runs once for each collect, not when launchFlow is called, and nothing
        // is launched here.
        emit(block())
    }

    /**
     * 协程扩展函数(带无结果返回的异常处理 主要作用格式化内容)
     * @param block 可能出现异常需要包装的
     * @param err 拿到的异常的原始类型
     * @param complete 异常抛出后执行的
     * @param isShowDialog 是否显示loading
     * @param message 显示信息
     */
    fun launchGo(
        block: suspend CoroutineScope.() -> Unit,
        err: suspend CoroutineScope.(ResponseThrowable) -> Unit = {
            showErrorResult(description = it.errMsg)
        },
        complete: suspend CoroutineScope.() -> Unit = {},
        isShowDialog: Boolean = true,
        message: String = id2String(R.string.app_common_dialog_loading),
        isCloseOnError: Boolean = true
    ) {
        // Posted before the coroutine starts, so the loading state reaches the channel even if
        // block never suspends.
        setShowLoading(isShowDialog, message, isCloseOnError)
        launch {
            this@BaseViewModel.handleException(
                {
                    block()
                },
                {
                    // With isCloseOnError false the error is dropped without calling err.
                    if (isCloseOnError) {
                        err(it)
                    }
                },
                {
                    // Runs from finally, so the loading view is hidden after success and failure
                    // alike.
                    setLoadingView(View.GONE, "")
                    // complete is called only when both flags are true; with isShowDialog false it
                    // is skipped even after a success.
                    if (isShowDialog && isCloseOnError) {
                        complete()
                    }
                }
            )
        }
    }

    fun setShowLoading(
        isShowDialog: Boolean = true,
        message: String = getString(R.string.app_common_dialog_loading),
        isCloseOnError: Boolean = true
    ) {
        // Outcomes: isCloseOnError false posts only the -1 close flag; both true shows the loading
        // view; isShowDialog false with isCloseOnError true posts nothing.
        if (!isCloseOnError) {
            setLoadingClose()
        }
        if (isShowDialog && isCloseOnError) {
            setLoadingView(View.VISIBLE, message)
        }
    }

    internal fun setShowLoadingComplete(
        isShowDialog: Boolean = true,
        isCloseOnError: Boolean = true
    ) {
        // Mirror of setShowLoading for the end of a request: the -1 open flag when isCloseOnError
        // is false, a hide when both flags are true.
        if (!isCloseOnError) {
            setLoadingOpen()
        }
        if (isShowDialog && isCloseOnError) {
            setLoadingView(View.GONE)
        }
    }

    /**
     * launchSingle
     * 协程扩展函数(带无结果返回的异常处理 主要作用格式化内容)
     * @param block 可能出现异常需要包装的
     */
    fun launchSingle(block: suspend () -> Unit) {
        // coroutineScope makes failures in children started by block end up in this runCatching
        // too; the cause is not passed on, and the user always sees the same generic text.
        launch(block = {
            runCatching {
                coroutineScope {
                    block()
                }
            }.onFailure {
                showErrorResult(description = getString(R.string.app_common_send_fail_try_again))
            }
        })
    }

    fun runOnUI(block: () -> Unit) {
        // block is handed to MainHandlerUtil.postTask instead of being run inline here.
        MainHandlerUtil.postTask {
            block()
        }
    }

    /**
     * 协程扩展函数(Response2BaseBean)
     * 使用launchWithData
     * @param block 可能出现异常需要包装的
     * @param success 执行属性
     * @param error 拿到的异常的原始类型
     * @param complete 异常抛出后执行的
     */
    fun <T> launchWithData(
        block: suspend CoroutineScope.() -> BaseDataResultBean<T>,
        success: (T?) -> Unit,
        error: (ResponseThrowable) -> Unit = {
            showErrorResult(description = it.errMsg)
        },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        message: String = getString(R.string.app_common_dialog_loading),
        isCloseOnError: Boolean = true
    ) {
        setShowLoading(isShowDialog, message, isCloseOnError)
        launch {
            this@BaseViewModel.handleException(
                {
                    block()
                },
                {
                    // checkResponseWithData throws for a non-success response inside
                    // handleException's try, so it reaches error through
                    // ExceptionHandle.handleException just like a network failure; an exception
                    // thrown by success itself takes the same route.
                    this@BaseViewModel.checkResponseWithData(it) { data ->
                        success(data)
                    }
                },
                {
                    if (isCloseOnError) {
                        error(it)
                    }
                },
                {
                    // The hide is always posted; the -1 close flag and complete follow only when
                    // both flags are true.
                    setLoadingView(View.GONE, "")
                    if (isShowDialog && isCloseOnError) {
                        setLoadingClose()
                        complete()
                    }
                }


            )
        }
    }

    /**
     * 协程扩展函数(Response2PageListBean)
     * @param block 可能出现异常需要包装的
     * @param success 执行属性
     * @param error 拿到的异常的原始类型
     * @param complete 异常抛出后执行的
     */
    fun <T> launchWithListData(
        block: suspend CoroutineScope.() -> BaseDataListResultBean<T>,
        success: (BaseDataListChildResultBean<T?>) -> Unit,
        error: (ResponseThrowable) -> Unit = {
            showErrorResult(description = it.errMsg)
        },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        isCloseOnError: Boolean = true
    ) {
        setShowLoading(isShowDialog, getString(R.string.app_common_dialog_loading), isCloseOnError)
        launch {
            this@BaseViewModel.handleListException({
                block()
            }, {
                // success gets a new BaseDataListChildResultBean that holds only the inner list
                // taken from data().data.
                this@BaseViewModel.checkResponseWithListData(it) { listData ->
                    success(listData)
                }
            }, {
                // On failure the hide is posted here and again by the finally step below; error
                // and the -1 close flag follow only when isCloseOnError is true.
                setLoadingView(View.GONE, "")
                if (isCloseOnError) {
                    error(it)
                    setLoadingClose()
                }
            }, {
                setLoadingView(View.GONE, "")
                if (isShowDialog && isCloseOnError) {
                    complete()
                }
            })
        }
    }

    /**
     * 协程扩展函数(BaseResponse)
     * block : 可能出现异常需要包装的
     * success : 执行属性
     * error : 拿到的异常的原始类型
     * complete: 异常抛出后执行的
     */
    fun <T> launchWithoutData(
        block: suspend CoroutineScope.() -> BaseDataResultBean<T>,
        success: () -> Unit,
        error: (ResponseThrowable) -> Unit = {
            showErrorResult(description = it.errMsg)
        },
        complete: () -> Unit = {},
        isShowDialog: Boolean = true,
        isCloseOnError: Boolean = true
    ) {
        setShowLoading(isShowDialog, getString(R.string.app_common_dialog_loading), isCloseOnError)
        launch {
            this@BaseViewModel.handleException(
                {
                    block()
                },
                {
                    // success takes no data: isSuccess alone decides whether it runs.
                    this@BaseViewModel.checkResponseWithOutData(it, success)
                },
                {
                    if (isCloseOnError) {
                        error(it)
                    }
                },
                {
                    // Unlike the other helpers, the hide is posted only when both flags are true;
                    // with isCloseOnError false the only loading message is the -1 close flag sent
                    // by setShowLoading.
                    if (isShowDialog && isCloseOnError) {
                        setLoadingView(View.GONE, "")
                        setLoadingClose()
                        complete()
                    }
                }
            )
        }
    }
    /**
     * Order: block, then success with its result; any Throwable from either goes through
     * ExceptionHandle.handleException to error; complete runs in finally, even when error itself
     * throws. coroutineScope makes children started by block finish or fail before success is
     * reached.
     */
    private suspend fun <T> handleListException(
        block: suspend CoroutineScope.() -> BaseDataListResultBean<T>,
        success: suspend CoroutineScope.(BaseDataListResultBean<T>) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                success(block())
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    /**
     * Same sequence as handleListException, for single-object responses.
     */
    private suspend fun <T> handleException(
        block: suspend CoroutineScope.() -> BaseDataResultBean<T>,
        success: suspend CoroutineScope.(BaseDataResultBean<T>) -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        coroutineScope {
            try {
                success(block())
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    /**
     * 协程扩展函数(带无结果返回的异常处理 主要作用格式化内容)
     * block
     * error 拿到的异常的原始类型
     * complete 异常抛出后执行的
     */
    private suspend fun handleException(
        block: suspend CoroutineScope.() -> Unit,
        error: suspend CoroutineScope.(ResponseThrowable) -> Unit,
        complete: suspend CoroutineScope.() -> Unit
    ) {
        // Overload for launchGo, whose block returns nothing, so there is no success step between
        // block and complete.
        coroutineScope {
            try {
                block()
            } catch (e: Throwable) {
                error(ExceptionHandle.handleException(e))
            } finally {
                complete()
            }
        }
    }

    /**
     * 协程扩展函数(带异常处理)
     * @param block 可能出现异常需要包装的
     * @param err 拿到的异常的原始类型
     */
    fun launchWithError(
        block: suspend () -> Unit,
        err: suspend CoroutineScope.(ResponseThrowable) -> Unit = {
            showErrorResult(
                description = getString(R.string.app_common_send_fail_try_again),
                responseThrowable = it
            )
        }
    ) {
        launch(
            block = {
                runCatching {
                    coroutineScope {
                        block()
                    }
                }.onFailure {
                    // The default err passes the converted throwable, so showErrorResult appends
                    // its errMsg to the generic text, e.g. "<generic text>，timeout".
                    err(ExceptionHandle.handleException(it))
                }
            }
        )
    }

    /**
     * 判断网络请求结果的类型等
     * @param baseResponse 网络请求结果
     * @param block 执行方法
     */
    suspend fun <T> checkBaseResponse(
        baseResponse: BaseDataResultBean<T>,
        block: suspend CoroutineScope.() -> Unit?
    ) {
        coroutineScope {
            // The value returned by block is discarded; only isSuccess decides the branch.
            if (baseResponse.isSuccess()) {
                block()
            } else {

                LogUtils.loge(
                    "checkBaseResponse",
                    baseResponse.code().toString() + "errMsg = ${baseResponse.message()}"
                )
                // Inside the handleException wrappers this throw is routed to the error callback;
                // called from anywhere else it propagates to the caller.
                throw ResponseThrowable(baseResponse.code(), baseResponse.message())
            }
        }
    }

    /**
     * 判断网络请求结果的类型等
     * @param baseResponse 网络请求结果
     * @param block 执行方法
     */
    suspend fun <T> checkResponseWithOutData(
        baseResponse: BaseDataResultBean<T>,
        block: () -> Unit
    ) {
        coroutineScope {
            if (baseResponse.isSuccess()) {
                block()
            } else {
                LogUtils.loge(
                    "checkResponseWithOutData",
                    baseResponse.code().toString() + "errMsg = ${baseResponse.message()}"
                )
                throw ResponseThrowable(baseResponse.code(), baseResponse.message())
            }
        }
    }

    /**
     *
     * @param baseResponse 网络请求结果
     * @param block 执行方法
     */
    suspend fun <T> checkResponseWithData(
        baseResponse: BaseDataResultBean<T>,
        block: suspend CoroutineScope.(T?) -> Unit?
    ) {
        coroutineScope {
            if (baseResponse.isSuccess()) {
                block(baseResponse.data())
            } else {
                LogUtils.loge(
                    "checkResponseWithData",
                    baseResponse.code().toString() + "errMsg = ${baseResponse.message()}"
                )
                throw ResponseThrowable(baseResponse.code(), baseResponse.message())
            }
        }
    }


    /**
     *
     * @param baseResponse 网络请求结果
     * @param block 执行方法
     */
    suspend fun <T> checkResponseWithListData(
        baseResponse: BaseDataListResultBean<T>,
        block: suspend CoroutineScope.(BaseDataListChildResultBean<T?>) -> Unit?
    ) {
        coroutineScope {
            if (baseResponse.isSuccess()) {
                // The outer response is dropped and only its inner data list is rewrapped for
                // block.
                block(BaseDataListChildResultBean<T?>(data = baseResponse.data().data))
            } else {
                LogUtils.loge(
                    "checkResponseWithData",
                    baseResponse.code().toString() + "errMsg = ${baseResponse.message()}"
                )
                throw ResponseThrowable(baseResponse.code(), baseResponse.message())
            }
        }
    }


    /**
     * Channels the base methods post to: loadingDialog carries 1/0 for visibility and -1 with a
     * Boolean in obj for the open/close flag, and showResult carries a result code with its text.
     */
    class UIChange {
        /**
         * 加载方式的封装
         */
        val loadingDialog: CustomSingleLiveData<Message> by lazy { CustomSingleLiveData<Message>() }

        /**
         * 页面结果封装
         */
        val showResult: CustomSingleLiveData<Message> by lazy { CustomSingleLiveData<Message>() }

        /**
         * 显示全屏toast
         */
        val showFullScreenToast: CustomSingleLiveData<String> by lazy { CustomSingleLiveData<String>() }

        /**
         * 显示Toast
         */
        val sendToastEvent: CustomSingleLiveData<String> by lazy { CustomSingleLiveData<String>() }

        /**
         * 直接发送定义消息
         */
        val sendMessageEvent: CustomSingleLiveData<Message> by lazy { CustomSingleLiveData<Message>() }

        /**
         * 直接抛出异常事件类型
         */
        val handoutResponseThrowable: CustomSingleLiveData<ResponseThrowable> by lazy { CustomSingleLiveData<ResponseThrowable>() }
    }

    fun sendMessage(message: Message) {
        // The caller's Message goes out unchanged on sendMessageEvent, separate from the loading
        // and result channels.
        defUI.sendMessageEvent.setValueData(message)
    }
}
