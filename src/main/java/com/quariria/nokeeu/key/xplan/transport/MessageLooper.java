/*
 * Runs one maintenance pass over an XMessageQueue each time loopOnce is called. It drops entries
 * with no protocol, entries in state 40 or 60, and entries in state 30 whose canDestroy allows it.
 * It times out state-20 entries by moving them to state 60 and sending error 3002 to their
 * responser. When the queue is empty it removes pending Handler messages with what 4112; otherwise
 * it posts another 4112 after one second, so passes repeat through the Handler while messages
 * remain.
 */
package com.quariria.nokeeu.key.xplan.transport;

import android.os.Handler;

import com.quariria.nokeeu.key.components.implementation.log.LogUtils;
import com.quariria.nokeeu.key.exception.QuaririaException;
import com.quariria.nokeeu.key.tools.DKString;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 操作队列中的消息，检查超时消息、移除已结束的消息
 */
final class MessageLooper {

    private XMessageQueue messageQueue;

    private Handler handler;

    public MessageLooper(Handler handler) {
        this.handler = handler;
    }

    public final void loopOnce(XMessageQueue queue) {
        if (queue == null) {
            return;
        }
        this.messageQueue = queue;
        // One timestamp serves the whole pass, so every timeout check is judged against the same
        // instant.
        final long currentTime = System.currentTimeMillis();
        XMessageQueue messageQ = this.messageQueue;
        CopyOnWriteArrayList<XMessage> all = messageQ != null ? messageQ.getMessages() : new CopyOnWriteArrayList<XMessage>();
        // An empty queue cancels any pending 4112, which stops further scheduled passes until one
        // is posted again.
        if (all.isEmpty()) {
            LogUtils.i("XMessageLooper", "no send model, size is empty");
            if (this.handler != null) {
                this.handler.removeMessages(4112);
            }
        } else {
            // This count only feeds the verbose log; it has no effect on what is removed.
            int notReceiveFinalAnswerCount = 0;
            for (XMessage s : (this.messageQueue != null ? this.messageQueue.getMessages() : new CopyOnWriteArrayList<XMessage>())) {
                if (s.getState() != 40) {
                    notReceiveFinalAnswerCount++;
                }
            }
            if (notReceiveFinalAnswerCount > 0) {
                LogUtils.v("XMessageLooper", DKString.format("there is %d items not receive final answer", notReceiveFinalAnswerCount));
            }
            XMessageQueue messageQ2 = this.messageQueue;
            // The iterator of a CopyOnWriteArrayList walks a snapshot, so removing entries inside
            // this loop cannot disturb the iteration.
            Iterator it = (messageQ2 != null ? messageQ2.getMessages() : new CopyOnWriteArrayList<XMessage>()).iterator();
            while (it.hasNext()) {
                XMessage request = (XMessage) it.next();
                if (request != null) {
                    if (request.protocol == null) {
                        XMessageQueue messageQ3 = this.messageQueue;
                        (messageQ3 != null ? messageQ3.getMessages() : new CopyOnWriteArrayList<XMessage>()).remove(request);
                    } else if (40 == request.getState()) {
                        XMessageQueue messageQ4 = this.messageQueue;
                        (messageQ4 != null ? messageQ4.getMessages() : new CopyOnWriteArrayList<XMessage>()).remove(request);
                    } else if (30 == request.getState()) {
                        // State-30 entries stay queued until canDestroy returns true.
                        if (request.canDestroy()) {
                            XMessageQueue messageQ5 = this.messageQueue;
                            (messageQ5 != null ? messageQ5.getMessages() : new CopyOnWriteArrayList<XMessage>()).remove(request);
                        }
                    } else if (60 == request.getState()) {
                        XMessageQueue messageQ6 = this.messageQueue;
                        (messageQ6 != null ? messageQ6.getMessages() : new CopyOnWriteArrayList<XMessage>()).remove(request);
                    } else if (20 == request.getState() && request.supportTimeout() && request.isTimeout(currentTime)) {
                        LogUtils.e("XMessageLooper", "disposeTimeout: " + request.getDescription());
                        if (request.responser != null) {
                            request.updateState(60);
                            request.responser.onError(new QuaririaException(3002));
                        }
                    }
                }
            }

            if (this.handler != null) {
                // Rescheduling happens only when the queue had entries at the start of this pass.
                this.handler.sendEmptyMessageDelayed(4112, 1000);
            }
        }
    }
}
