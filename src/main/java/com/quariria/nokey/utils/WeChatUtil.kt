/*
 * Drives the WeChat OpenSDK for sharing mini programs, images and web pages, launching a mini
 * program, in-app payment, and H5 payment inside a WebView. Each action reads the app id through
 * getAppId, creates a new IWXAPI on the application context, fills a request and sends it with
 * sendReq. When the id is null, the action returns without sending. The only field is the log tag.
 * The sharing methods recycle the bitmaps handed to them after sending.
 */
package com.quariria.nokey.utils

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.quariria.android.log.LogUtils
import com.quariria.android.webview.QuaririaWebView
import com.quariria.android.webview.QuaririaWebViewClient
import com.quariria.environment.EnvironmentService
import com.quariria.environment.isPaton
import com.quariria.environment.isVwSdk
import com.quariria.nokeeu.key.util.AppConstants
import com.quariria.nokey.R
import com.quariria.nokey.architecture.utils.bmpToByteArray
import com.quariria.nokey.architecture.utils.buildTransaction
import com.quariria.nokey.common.Constant
import com.quariria.nokey.component.RouterManager
import com.quariria.nokey.component.sdk.QuaririaSDKManager
import com.quariria.nokey.network.entity.response.ConfirmOrderResultBean
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatUtil {
  private val tag = "WeChatUtil"
  /**
   * Returns the id from AppConstants unchanged. A null result is only logged here, and each send
   * method in this class treats it as a reason to stop.
   */
  fun getAppId(): String? {
    val wxAppId = AppConstants.getWeChatAppId()
    if (wxAppId == null) {
      LogUtils.logd(tag, "getWeChatAppId is null")
    }
    return wxAppId
  }

  fun getAppSecret(): String? {
    val wxSecret = AppConstants.getWeChatSecret()
    if (wxSecret == null) {
      LogUtils.logd(tag, "getWeChatSecret is null")
    }
    return wxSecret
  }

  /**
   * With an app id, the SDK answers the question. Without one, WeChat counts as installed when
   * package info for com.tencent.mm can be read, and any lookup failure caught by runCatching
   * gives false.
   */
  fun isWeChatInstalled(): Boolean {
    return getAppId()?.let {
      val quaririaWXAPI = WXAPIFactory.createWXAPI(EnvironmentService.appContext, it)
      quaririaWXAPI.isWXAppInstalled
    } ?: run {
      kotlin.runCatching {
        EnvironmentService.appContext.packageManager.getPackageInfo("com.tencent.mm", 64)
      }.getOrNull()?.let { true } ?: false
    }
  }

  fun shareMiniProgram(
      username: String,
      path: String,
      title: String?,
      thumbImage: Bitmap?
  ) {
    // Returning here skips the recycle at the end, so thumbImage is left untouched for the caller.
    val appId = getAppId()
    if (appId == null) {
      return
    }
    val iwxapi = WXAPIFactory.createWXAPI(EnvironmentService.appContext, appId)
    val miniProgramObj = WXMiniProgramObject()
    miniProgramObj.webpageUrl = "http://www.qq.com"
    // The type is 0 when Constant.URL.isPROD() is true and 2 otherwise; openMiniProgram makes the
    // same choice.
    miniProgramObj.miniprogramType = if (Constant.URL.isPROD()) {
      0
    } else {
      2 // 可选打开 开发版，体验版和正式版
    }
    miniProgramObj.userName = username    //小程序原始id
    miniProgramObj.path = path            //拉起小程序页面的可带参路径

    val msg = WXMediaMessage(miniProgramObj)
    msg.title = title ?: "分享给你的车钥匙"                    // 小程序消息title
    msg.setThumbImage(thumbImage)            // 小程序消息封面图片
    val req = SendMessageToWX.Req()
    req.transaction = "miniProgram".buildTransaction()
    req.message = msg
    req.scene = SendMessageToWX.Req.WXSceneSession  // 目前支持会话
    iwxapi.sendReq(req)
    // Recycling happens after sendReq, so the caller must not draw or reuse the bitmap after this
    // call. A failure while recycling is swallowed.
    kotlin.runCatching {
      if (thumbImage != null) {
        thumbImage.recycle()
      }
    }
  }

  /**
   * 跳转小程序
   */
  fun openMiniProgram(userName: String,path: String) {
    LogUtils.logd(tag, "openMiniProgram username:$userName path: $path")
    val appId = getAppId()
    if (appId == null) {
      return
    }
    val iwxapi = WXAPIFactory.createWXAPI(EnvironmentService.appContext, appId)
    val req = WXLaunchMiniProgram.Req()
    req.userName = userName // 填小程序原始id
    req.path = path                  //拉起小程序页面的可带参路径
    req.miniprogramType =
        if (Constant.URL.isPROD()) 0 else 2// 可选打开 开发版，体验版和正式版
    iwxapi.sendReq(req)
  }

  /**
   * The query value depends on the build. On Paton the result is
   * pages/carControlHub/carControlHub?source=PTApp; otherwise it ends in source=NokeyApp.
   */
  fun getCarControlHubPath():String{
    return "pages/carControlHub/carControlHub?source="+ "${ 
      if (EnvironmentService.isPaton()) {
        "PTApp"
      } else {
        "NokeyApp"
      }
    }"
  }

  /**
   * 分享图片到微信
   */
  fun shareImageToWeChat(
      bmp: Bitmap,
  ) {
    // In the VwSdk environment the bitmap goes to QuaririaSDKManager, and this method neither
    // sends it through WeChat nor recycles it.
    if (EnvironmentService.isVwSdk()) {
      QuaririaSDKManager.shareImgToWeChat(bmp)
      return
    }
    //初始化WXImageObject和WXMediaMessage对象
    val imageObject = WXImageObject(bmp)
    val msg = WXMediaMessage()
    msg.mediaObject = imageObject

    //构造一个Req
    val req = SendMessageToWX.Req()
    req.transaction = "shareImgToWeChat".buildTransaction()
    req.message = msg
    req.scene = SendMessageToWX.Req.WXSceneSession  // 目前支持会话
    //调用api接口，发送数据到微信
    val appId = getAppId()
    if (appId == null) {
      return
    }
    val wxapi = WXAPIFactory.createWXAPI(EnvironmentService.appContext, appId)
    wxapi?.sendReq(req)
    // bmp is recycled once the request is sent, so it must not be used afterwards.
    bmp.recycle()
  }

  /**
   * 分享网页到微信
   * @param title 标题
   * @param description 描述
   * @param webPageUrl 链接地址
   * @param shareToCircle 是否分享到朋友圈 1为朋友圈，0为好友
   */
  fun shareWebPageToWeChat(
      title:String,
      description: String?,
      webPageUrl:String,
      shareToCircle:Int){
    LogUtils.logi(tag,"shareWebPageToWeChat $title $description $webPageUrl $shareToCircle")
    // runCatching is inline, so the return on a null app id leaves the whole method. Any exception
    // thrown while building or sending is logged instead of reaching the caller.
    runCatching {
      val webpage = WXWebpageObject()
      webpage.webpageUrl = webPageUrl
      val msg = WXMediaMessage(webpage)
      msg.title = title  // 标题
      msg.description = description //描述
      // The thumbnail is decoded from the logo drawable on every call.
      val  thumbBmp: Bitmap = BitmapFactory.decodeResource(EnvironmentService.appContext.resources, R.drawable.logo_square_radius)

      msg.thumbData = thumbBmp.bmpToByteArray(true)  //设置图片

      thumbBmp.recycle() //释放资源
      val req = SendMessageToWX.Req()
      req.transaction = "shareWebPageToWeChat".buildTransaction()
      req.message = msg
      // shareToCircle is copied into scene unchanged, so it must be a scene value the SDK accepts.
      req.scene = shareToCircle
      //调用api接口，发送数据到微信
      val appId = getAppId()
      if (appId == null) {
        return
      }
      val wxapi = WXAPIFactory.createWXAPI(EnvironmentService.appContext, appId)
      wxapi?.sendReq(req)
    }.onFailure {
      LogUtils.logi(tag, "shareWebPageToWeChat error: ${it.message}")
    }
  }

  /**
   * 微信支付
   */
  fun payOrder(result : ConfirmOrderResultBean) {
    // Every field comes from the server result, including appId. The IWXAPI that sends the
    // request, however, is created with the id from getAppId.
    val payRequest = PayReq()
    payRequest.appId = result.appid
    payRequest.partnerId = result.partnerid
    payRequest.prepayId = result.prepayid
    payRequest.packageValue = result.packageValue // package会报语法错误
    payRequest.nonceStr = result.noncestr
    payRequest.timeStamp = result.timestamp
    payRequest.sign = result.sign
    val appId = getAppId()
    if (appId == null) {
      return
    }
    val wxapi = WXAPIFactory.createWXAPI(EnvironmentService.appContext, appId)
    wxapi?.sendReq(payRequest)
  }

  /**
   * 微信H5支付：拦截 weixin:// 链接
   */
  fun initWeChatPayWebView(activity: Activity, webView: QuaririaWebView?) {
    // A null webView is ignored. Otherwise its client is replaced, which drops any client set
    // earlier.
    webView ?: return
    webView.webViewClient = object : QuaririaWebViewClient(){
      // When RouterManager.isWeixinUri accepts the url, the url is passed to RouterManager.open
      // with the activity and the WebView loads about:blank. Returning true keeps the WebView from
      // loading the url itself; any other url goes to the superclass.
      override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        LogUtils.logi(tag, "initWebViewForWeChatPay shouldOverrideUrlLoading url:$url")

        RouterManager.apply {
          // 拦截微信链接
          if (isWeixinUri(url)) {
            open(activity, url)
            webView.loadUrl("about:blank")
            return true
          }
        }
        return super.shouldOverrideUrlLoading(view, url)
      }


      // This request-based callback handles urls the same way. A null request gives a null url,
      // which is passed to isWeixinUri as it is.
      override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
      ): Boolean {
        val url = request?.url?.toString()
        LogUtils.logi(tag, "initWebViewForWeChatPay shouldOverrideUrlLoading request-url:$url")
        RouterManager.apply {

          // 拦截微信链接
          if (isWeixinUri(url)) {
            open(activity, url)
            webView.loadUrl("about:blank")
            return true
          }
        }
        return super.shouldOverrideUrlLoading(view, request)
      }
    }
  }

  /**
   * 加载微信h5支付
   */
  fun loadH5PayUrl(view: QuaririaWebView?, url: String) {
    // A null view makes this a no-op. The Referer header is sent together with this load of the
    // url.
    LogUtils.logi(tag, "loadWebUrlForH5Pay url:$url")
    val headerFields: MutableMap<String, String> = LinkedHashMap()
    headerFields["Referer"] = "https://hybrid.example"
    view?.loadUrl(url, headerFields)
  }

  /**
   * 微信的小程序原始id
   */
  fun getMiniProgramId(): String {
    return "YOUR_MINI_PROGRAM_ID"
  }
}
