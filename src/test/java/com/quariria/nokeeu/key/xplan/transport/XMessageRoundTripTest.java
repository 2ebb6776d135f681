package com.quariria.nokeeu.key.xplan.transport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Looper;
import com.quariria.nokeeu.key.ble.BleDevice;
import com.quariria.nokeeu.key.ble.BleManagerWrapper;
import com.quariria.nokeeu.key.ble.bean.recv.BleCustomPlaintextResponse;
import com.quariria.nokeeu.key.ble.bean.send.BleCustomPlaintextRequest;
import com.quariria.nokeeu.key.ble.core.BleCallback;
import com.quariria.nokeeu.key.ble.core.ResultCallback;
import com.quariria.nokeeu.key.compat.stone.business.notify.NotifyOpener;
import com.quariria.nokeeu.key.compat.stone.business.notify.NotifyResultCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.exception.BleBizException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.callback.GattCallback;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleGattException;
import com.quariria.nokeeu.key.components.dependence.dkble.fastble.exception.BleNotifyServiceException;
import com.quariria.nokeeu.key.config.QuaririaSdkConfig;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.factory.AltTransportChannelFactory;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * One BLE request through the SDK's own transport, end to end. A custom plaintext request
 * (the BleBaseRequest kind XKeyApi.sendCustomData takes) is sent over the vehicle's XMessageQueue to a GATT link
 * (Robolectric's Bluetooth shadows stand in for the vehicle); the frame written to the write characteristic is checked against XPackage's header layout, then a reply frame
 * arrives on the notify characteristic and comes back parsed, matched to the request by its transaction id.
 */
@RunWith(RobolectricTestRunner.class)
public class XMessageRoundTripTest {

  private static final String VIN = "LQRTEST0000000017";
  private static final String ADDRESS = "00:11:22:33:44:55";

  @Test
  public void customPlaintextRequest_framedAndReplyParsed() {
    Context ctx = RuntimeEnvironment.getApplication();
    BluetoothAdapter adapter = ((BluetoothManager) ctx.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    shadowOf(adapter).setEnabled(true);

    // the vehicle's GATT service: the SDK writes on fff1 and listens on fff2
    BluetoothGattService service = new BluetoothGattService(uuid("fff0"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
    BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(uuid("fff1"),
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(uuid("fff2"),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    notify.addDescriptor(new BluetoothGattDescriptor(uuid("2902"), BluetoothGattDescriptor.PERMISSION_WRITE));
    service.addCharacteristic(write);
    service.addCharacteristic(notify);

    // connect and open notify as BleBizConnector does
    BleDevice device = BleDevice.fromAddress(ADDRESS);
    AtomicReference<Boolean> connected = new AtomicReference<>();
    BleManagerWrapper.getInstance().connect(device, new GattCallback() {
      @Override public void onConnectSuccess(com.quariria.nokeeu.key.components.dependence.dkble.fastble.device.BleDevice d) {
        connected.set(true);
      }
      @Override public void onConnectFailure(BleGattException e) {
        connected.set(false);
      }
      @Override public void onDisconnect(boolean active, int status) {
      }
    });
    BluetoothGatt gatt = shadowOf(device.getDevice()).getBluetoothGatts().get(0);
    ShadowBluetoothGatt vehicle = shadowOf(gatt);
    vehicle.addDiscoverableService(service);
    vehicle.allowCharacteristicNotification(notify);
    vehicle.notifyConnection(ADDRESS);
    idle();
    assertEquals(Boolean.TRUE, connected.get());
    AtomicReference<Boolean> notifyOpen = new AtomicReference<>();
    new NotifyOpener().openNotify2(device, VIN, new NotifyResultCallback() {
      @Override public void onResult(boolean ok, BleNotifyServiceException e) {
        notifyOpen.set(ok);
      }
    });
    idle();
    assertEquals(Boolean.TRUE, notifyOpen.get());

    // the request, built as a caller builds it (uri + data), sent over the vehicle's queue
    byte[] data = {0x00, (byte) 0xE0, 0x11, 0x22, 0x33};
    BleCustomPlaintextRequest request = new BleCustomPlaintextRequest(data);
    AtomicReference<byte[]> sent = new AtomicReference<>();
    AtomicReference<Object> reply = new AtomicReference<>();
    AtomicReference<Object> error = new AtomicReference<>();
    XMessageQueue queue = (XMessageQueue) AltTransportChannelFactory.getInstance().get(VIN);
    queue.sendProtocol(device, request, new BleCallback() {
      @Override public void onSuccess(byte[] d) {
        sent.set(d);
      }
      @Override public void onError(BleBizException e) {
        error.set(e);
      }
    }, new ResultCallback() {
      @Override public void onSuccess(Object result) {
        reply.set(result);
      }
      @Override public void onError(QuaririaException e) {
        error.set(e);
      }
    });
    idle();
    assertNull(error.get());

    // the frame: 16-byte XPackage header, then the payload
    byte[] frame = vehicle.getLatestWrittenBytes();
    assertNotNull(frame);
    ByteBuffer h = ByteBuffer.wrap(frame);
    assertEquals(XPackage.HEADER_LENGTH + data.length, frame.length);
    assertEquals(9, frame[0]);                                   // version
    assertEquals(QuaririaSdkConfig.getConnectionId(), frame[1]); // connection id
    assertEquals(XMessage.MESSAGE_TYPE.REQUEST_TYPE, frame[2]);  // type: a request awaiting a reply
    assertEquals(0, frame[3]);
    short transactionId = h.getShort(4);
    assertTrue(transactionId > 0);
    assertEquals(0, h.getShort(6));
    assertEquals(data.length, h.getInt(8));                      // data length = payload size
    assertEquals(0, h.getInt(12));                               // one unfragmented package: no mf, offset 0
    byte[] payload = new byte[data.length];
    System.arraycopy(frame, XPackage.HEADER_LENGTH, payload, 0, payload.length);
    assertArrayEquals(data, payload);
    assertArrayEquals(data, sent.get());                         // the sender hears the whole payload

    // the vehicle's reply (uri + data), addressed to the request's transaction, arrives on the notify characteristic
    byte[] body = {0x00, (byte) 0xE0, (byte) 0xAA, (byte) 0xBB, (byte) 0xCC};
    ByteBuffer answer = ByteBuffer.allocate(XPackage.HEADER_LENGTH + body.length);
    answer.put((byte) 9).put(frame[1]).put((byte) XMessage.MESSAGE_TYPE.REPLY_TYPE).put((byte) 0)
        .putShort((short) 0x0101).putShort(transactionId).putInt(body.length).putInt(0).put(body);
    vehicle.getGattCallback().onCharacteristicChanged(gatt, notify, answer.array());
    idle();

    assertNull(error.get());
    assertTrue(reply.get() instanceof BleCustomPlaintextResponse);
    BleCustomPlaintextResponse response = (BleCustomPlaintextResponse) reply.get();
    assertArrayEquals(new byte[] {(byte) 0xAA, (byte) 0xBB, (byte) 0xCC}, response.getData()); // what follows the uri
    assertEquals((byte) 0xF3, response.getResult());
    assertTrue(queue.getMessages().get(0).isToDumped());         // the request is answered and done
  }

  private static UUID uuid(String shortId) {
    return UUID.fromString("0000" + shortId + "-0000-1000-8000-00805f9b34fb");
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
  }
}
