/**
 * Stand-in for the MQTT broker the cloud hands out in user/a/v3/getAliConfigInfo (an Aliyun IoT broker in
 * production; test code, not part of the app): an embedded moquette 0.17 on 127.0.0.1, MQTT over TLS (the app's
 * HiveMQ client always connects with TLS) with the stand-in certificate. Clients log in with the client id,
 * user name and password the cloud stand-in issued to a live session, and may only subscribe to their own
 * user topics (nokey/user/&lt;userId&gt;/...). The cloud stand-in publishes through {@link #publish}.
 */
package com.quariria.stubs.hosts;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslProvider;
import java.nio.charset.StandardCharsets;
import java.security.Provider;
import java.util.Collections;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;

final class Broker {

  private final Server server = new Server();
  private final ExecutorService publisher = Executors.newSingleThreadExecutor(r -> {
    Thread t = new Thread(r, "hosts-mqtt-publisher");
    t.setDaemon(true);
    return t;
  });

  Broker(int tlsPort, KeyManagerFactory keys, Provider tlsProvider, CloudApi cloud) throws Exception {
    Properties p = new Properties();
    p.setProperty("host", "127.0.0.1");
    p.setProperty("port", "disabled");
    p.setProperty("websocket_port", "disabled");
    p.setProperty("ssl_port", String.valueOf(tlsPort));
    p.setProperty("allow_anonymous", "false");
    p.setProperty("persistence_enabled", "false");
    p.setProperty("netty.epoll", "false");
    IAuthorizatorPolicy ownTopicsOnly = new IAuthorizatorPolicy() {
      @Override
      public boolean canWrite(Topic topic, String user, String client) {
        return user != null && topic.toString().startsWith("nokey/user/" + user + "/");
      }

      @Override
      public boolean canRead(Topic topic, String user, String client) {
        return canWrite(topic, user, client);
      }
    };
    AbstractInterceptHandler onSubscribe = new AbstractInterceptHandler() {
      @Override
      public String getID() {
        return "nokey-cloud";
      }

      @Override
      public void onSubscribe(InterceptSubscribeMessage msg) {
        String user = msg.getUsername();
        if (user != null && CloudApi.userTopic(user).equals(msg.getTopicFilter())) {
          publisher.execute(() -> cloud.onUserSubscribed(user));
        }
      }

      @Override
      public void onSessionLoopError(Throwable error) {
        HostsRuntime.log("MQTT broker error: " + error);
      }
    };
    server.startServer(new MemoryConfig(p), Collections.singletonList(onSubscribe),
        () -> {
          try {
            return SslContextBuilder.forServer(keys).sslProvider(SslProvider.JDK).sslContextProvider(tlsProvider).build();
          } catch (Exception e) {
            throw new IllegalStateException(e);
          }
        },
        cloud::checkMqttLogin, ownTopicsOnly);
  }

  int port() {
    return server.getSslPort();
  }

  /** Publishes on the broker's own thread, so callers holding the cloud's lock never wait for the broker. */
  void publish(String topic, String payload) {
    publisher.execute(() -> {
      server.internalPublish(MqttMessageBuilders.publish()
          .topicName(topic)
          .retained(false)
          .qos(MqttQoS.AT_MOST_ONCE)
          .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8)))
          .build(), "nokey-cloud");
      HostsRuntime.log("MQTT " + topic + " <- " + payload);
    });
  }

  void stop() {
    server.stopServer();
    publisher.shutdownNow();
  }
}
