/*
 * Turns protocol objects into fragmented outgoing messages, writes their fragments over BLE one at
 * a time, and keeps sent requests in a shared list for a looper to check. sendProtocol splits the
 * payload to fit the negotiated MTU and passes the message to sendMessage, which writes the first
 * unsent fragment. Each write-success callback marks that fragment sent and calls sendMessage
 * again until none remain. Then any request that expects a reply joins the messages list, and a
 * check is scheduled on the handler one second later, where MessageLooper runs one pass.
 */
package com.quariria.nokeeu.key.xplan.transport;

import android.os.Handler;
import android.text.TextUtils;

import com.quariria.environment.EnvironmentService;
import com.quariria.environment.EnvironmentServiceExKt;
import com.quariria.nokeeu.key.ble.BaseBleDevice;
import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.BleManagerWrapper;
import com.quariria.nokeeu.key.ble.bean.IBaseProtocol;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.business.protocol.ProtocolSpec;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleException;
import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.config.QuaririaSdkConfig;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.TransportChannelFactory;
import com.quariria.nokeeu.key.tools.ByteTools;

import java.util.concurrent.CopyOnWriteArrayList;

/** 消息队列 */
public final class XMessageQueue {

  private final CopyOnWriteArrayList<XMessage> messages = new CopyOnWriteArrayList<>();

  /**
   * Counter for transaction ids; nextTransactionId reseeds it randomly when it is zero, negative
   * or at Short.MAX_VALUE, and destroy reseeds it too.
   */
  private short transactionId = 0;

  /** 发送消息的回调 */
  public static void onPackageSent(XMessageQueue queue, XMessage message) {
    queue.sendMessage(message);
  }

  // 收到 4112 时执行一次消息循环检查
  private final Handler handler =
      new Handler(
          msg -> {
            // Each pass builds a fresh MessageLooper on this same handler; sendMessage posts this
            // code only when none is already pending.
            if (msg.what == 4112) {
              MessageLooper messageLooper = new MessageLooper(getHandler(XMessageQueue.this));
              messageLooper.loopOnce(XMessageQueue.this);
            }

            return false;
          });

  public static Handler getHandler(XMessageQueue queue) {
    return queue.handler;
  }

  /**
   * 通知消息发送失败
   *
   * @param description 文字描述
   * @param sender 发送回调
   */
  private static void notifyError(String description, BleCallback sender) {
    if (sender != null) {
      // Failures reported through this path use code 202; the description is attached only when it
      // is non-empty.
      BleBizException ex = new BleBizException(202);

      if (!TextUtils.isEmpty(description)) {
        ex.setErrorMessage(description);
      }

      sender.onError(ex);
    }
  }

  /**
   * 通过车辆sn清除消息
   *
   * @param sn 车辆sn
   */
  public final void clearByVin(String sn) {
    // The receiver is cleared outside this queue's lock: receivePackage holds the receiver's lock
    // while its responders send on this queue.
    synchronized (this) {
      messages.clear();
    }
    XMessageReceiver messageReceiver =
        (XMessageReceiver) TransportChannelFactory.getInstance().get(sn);
    messageReceiver.clear();
  }

  /**
   * 查找指定事务的消息
   *
   * @param sourceTransactionId 源事务Id
   * @return XMessage
   */
  public final XMessage findBySourceTransactionId(short sourceTransactionId) {
    for (int i = 0; i < messages.size(); i++) {
      XMessage message = messages.get(i);
      if (message.getSourceTransactionId() == sourceTransactionId) {
        return message;
      }
    }
    return null;
  }

  private short nextTransactionId() {
    if (transactionId >= Short.MAX_VALUE || transactionId <= 0) {
      // Math.random() * 32768 cast to short gives a seed from 0 to 32767, and the pre-increment
      // below returns one more than the seed.
      transactionId = (short) (0 + Math.random() * (Short.MAX_VALUE + 1));
    }

    return ++transactionId;
  }

  private synchronized void sendToDevice(
      BleDevice bleDevice, byte[] data, BaseBleDevice callback) {
    BleManagerWrapper.getInstance().write(bleDevice, data, callback);
  }

  /**
   * 发送消息
   *
   * @param bleDevice 设备
   * @param protocol 协议
   * @param sender 发送回调
   * @param responser 接收回调
   * @return bool
   */
  public final synchronized boolean sendProtocol(
      BleDevice bleDevice,
      IBaseProtocol protocol,
      BleCallback sender,
      ResultCallback responser) {
    if (protocol == null) {
      notifyError("\u53d1\u9001\u7684\u534f\u8bae\u5305\u4e3a\u7a7a", sender);
      return false;
    }

    try {
      // The response class comes from the ProtocolSpec annotation on the concrete protocol class;
      // without it the send is rejected before any message is created.
      ProtocolSpec protocolSpec = protocol.getClass().getAnnotation(ProtocolSpec.class);

      if (protocolSpec == null) {
        notifyError("\u53d1\u9001\u7684\u6570\u636e\u6ca1\u6709\u534f\u8bae\u6ce8\u89e3", sender);
        return false;
      }

      Class<? extends IBaseProtocol> clsResponse = protocolSpec.protocolClass();
      int messageType = protocol.getMessageType();

      XMessage message = new XMessage();
      message.clsResponse = clsResponse;
      message.device = bleDevice;
      message.type = messageType;
      message.responser = responser;
      message.sender = sender;
      message.protocol = protocol;
      message.updateState(0);

      PackageConverter packageConverter = new PackageConverter();
      packageConverter.setProtocol(message.protocol);

      // 获取总数据长度, 如果超过蓝牙mtu可用长度则需要分包
      byte[] total_pack_data = packageConverter.getPayload();
      // A payload fits in one package when it is at most the MTU minus 3 minus the 16-byte header;
      // that package gets a fresh transaction id, mf false and offset 0.
      if (total_pack_data.length <= (QuaririaSdkConfig.getBleConsultMtuSize() - 3 - XPackage.HEADER_LENGTH)) {
        XPackage package_send =
            packageConverter.splitPackage(
                message.getType(), nextTransactionId(), total_pack_data.length, false, 0);
        message.packageList.add(package_send);
      } else {
        XPackage package_body;
        // Division binds before the shift, so the frame size is rounded down to a multiple of 8.
        // Example: MTU 185 gives 166 usable bytes, 166/8 = 20, 20<<3 = 160; a 400-byte payload
        // then needs 2 full frames plus 1 for the remainder, so total is 3.
        int frameLength = (QuaririaSdkConfig.getBleConsultMtuSize() - 3 - XPackage.HEADER_LENGTH) / 8 << 3;

        int total =
            total_pack_data.length % frameLength == 0
                ? total_pack_data.length / frameLength
                : total_pack_data.length / frameLength + 1;

        for (int seq = 0; seq < total; seq++) {
          // Only the first fragment draws a new id; the rest reuse the counter's current value, so
          // all fragments of one message share an id.
          short dstTransactionId = (seq == 0) ? nextTransactionId() : this.transactionId;
          boolean mf = seq != total - 1;
          int offset = seq * frameLength;

          // The last frame shrinks to the remainder; in the 400-byte example the frames are 160
          // bytes at offset 0, 160 at 160, then 80 at 320 with mf false.
          if (seq == total - 1) {
            frameLength = total_pack_data.length - offset;
          }

          package_body =
              packageConverter.splitPackage(
                  message.getType(),
                  dstTransactionId,
                  frameLength,
                  mf,
                  offset
              );

          message.packageList.add(package_body);
        }
      }

      sendMessage(message);
    } catch (Exception e) {
      e.printStackTrace();
      LogUtils.e("XMessageQueue", "\u53d1\u9001\u6570\u636e\u65f6\u53d1\u751f\u5f02\u5e38\uff0c" + e.getMessage());
      notifyError("\u53d1\u9001\u6570\u636e\u65f6\u53d1\u751f\u5f02\u5e38", sender);
      return false;
    }
    return true;
  }

	/**
	 * 清理所有剩余未返回的命令
	 */
	public final void destroy() {
		try {
			MessageLooper messageLooper = new MessageLooper(handler);
			for (XMessage message : messages) {
				// Only messages in state 20, fully written and awaiting a reply, are failed; those
				// with a responser move to state 60 and get error 3002 before the list is cleared.
				if (20 == message.getState()) {
					LogUtils.e("XMessageLooper","disposeTimeoutWhenDestroy: " + message.getDescription());
					if (message.responser != null) {
						message.updateState(60);
						message.responser.onError(new QuaririaException(3002));
					}
				}
			}
		} catch (Exception e) {
			LogUtils.e("XMessageQueue", "destroy disposeTimeoutWhenDestroy exception");
		}
		messages.clear();
		handler.removeMessages(4112);
		transactionId = (short) (0 + Math.random() * (Short.MAX_VALUE + 1));
	}

  /**
   * 将消息发送到设备上
   *
   * @param message 需要发送的消息
   */
  private synchronized void sendMessage(XMessage message) {
    if (message.getState() == 0) {
      message.updateState(10);
    }

    final XPackage pkg = message.getPackageToSend();

    if (pkg != null) {
      byte[] pduData = pkg.packageToBytes();

      BaseBleDevice callback =
          new BaseBleDevice() {
            @Override
            public void onWriteFailure(BleException exception) {
              LogUtils.e(
                  "XMessageQueue", "onWriteFailure\uff0cex = " + exception.getDescription()
              );
              if (message.sender != null) {
                message.sender.onError(new BleBizException(101));
              }
            }

            @Override
            public void onWriteSuccess(byte[] data) {
              if (!EnvironmentServiceExKt.isProductBuildEnvironment(EnvironmentService.INSTANCE)) {
                LogUtils.i("XMessageQueue", "onWriteSuccess : " + ByteTools.hexBytes2String(data));
              }
              // Marking the fragment sent before re-entering makes getPackageToSend return the
              // next one; after a write failure (code 101) the fragment stays unsent and nothing
              // further is written.
              pkg.hasSend = true;
              XMessageQueue.onPackageSent(XMessageQueue.this, message);
            }
          };

      if (message.device != null) {
        sendToDevice(message.device, pduData, callback);
      }
    } else {
      message.updateState(20);
      message.updateSendTime();

      // Events and replies are reported to the sender but never queued, so the looper tracks only
      // requests.
      if (message.needResponse()) {
        this.messages.add(message);

        if (!handler.hasMessages(4112)) {
          handler.sendEmptyMessageDelayed(4112, 1000);
        }
      }

      if (message.sender != null) {
        byte[] pduData = message.getPDUData();
        message.sender.onSuccess(pduData);
      }
    }
  }

  public final CopyOnWriteArrayList<XMessage> getMessages() {
    return messages;
  }
}
