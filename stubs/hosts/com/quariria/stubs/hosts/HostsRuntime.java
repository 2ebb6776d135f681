/**
 * The running stand-ins of the app's outside hosts (test code, not part of the app): one JVM-wide instance,
 * loaded by the system class loader so that every Robolectric sandbox of the JVM talks to the same servers
 * (use it through {@link Hosts}). Starts
 * <ul>
 *   <li>an HTTPS MockWebServer on 127.0.0.1:443 (hosts.https.port) answering the app cloud ({@link CloudApi},
 *       path /api/...) and the H5 hosts ({@link H5Pages}), told apart by the Host header;</li>
 *   <li>the MQTT broker ({@link Broker}) on 127.0.0.1:8883 (hosts.mqtt.port), handed out as
 *       hosts.mqtt.host (default localhost) by user/a/v3/getAliConfigInfo;</li>
 *   <li>the trust setting for the pinned MQTT trust ({@link StandInTrust}).</li>
 * </ul>
 * The servers' TLS key is stubs/hosts/tls/server.p12 (hosts.dir defaults to ./stubs/hosts); the app reaches them
 * through -Djdk.net.hosts.file=stubs/hosts/hosts and -Djavax.net.ssl.trustStore=stubs/hosts/tls/truststore.p12.
 */
package com.quariria.stubs.hosts;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.List;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class HostsRuntime {

  private static HostsRuntime instance;

  private MockWebServer web;
  private Broker broker;
  CloudApi cloud;

  public static synchronized HostsRuntime get() {
    if (instance == null) {
      instance = new HostsRuntime();
    }
    return instance;
  }

  static void log(String line) {
    if (!"false".equals(System.getProperty("hosts.log"))) {
      System.out.println("[hosts] " + line);
    }
  }

  static File dir() {
    String d = System.getProperty("hosts.dir");
    if (d != null && !d.isEmpty()) {
      return new File(d);
    }
    return new File(System.getProperty("user.dir"), "stubs/hosts");
  }

  public synchronized boolean isRunning() {
    return web != null;
  }

  public synchronized void start() throws Exception {
    if (web != null) {
      return;
    }
    File dir = dir();
    int httpsPort = Integer.getInteger("hosts.https.port", 443);
    int mqttPort = Integer.getInteger("hosts.mqtt.port", 8883);
    String mqttHost = System.getProperty("hosts.mqtt.host", "localhost");
    char[] pw = System.getProperty("hosts.tls.password", "changeit").toCharArray();
    KeyStore ks = KeyStore.getInstance("PKCS12");
    try (InputStream in = new FileInputStream(new File(dir, "tls/server.p12"))) {
      ks.load(in, pw);
    }
    KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
    kmf.init(ks, pw);
    // Conscrypt when present: Robolectric puts Conscrypt first, and SunJSSE then fails on its EC parameters.
    Provider tls = tlsProvider();
    SSLContext ctx = SSLContext.getInstance("TLS", tls);
    ctx.init(kmf.getKeyManagers(), null, null);

    StandInTrust.install();
    cloud = new CloudApi(mqttHost, mqttPort);
    broker = new Broker(mqttPort, kmf, tls, cloud);
    cloud.setBroker(broker);
    H5Pages h5 = new H5Pages(new File(dir, "h5"));

    MockWebServer server = new MockWebServer();
    server.useHttps(ctx.getSocketFactory(), false);
    server.setDispatcher(new Dispatcher() {
      @Override
      public MockResponse dispatch(RecordedRequest request) {
        String host = host(request);
        String path = request.getRequestUrl() == null ? "/" : request.getRequestUrl().encodedPath();
        MockResponse r;
        try {
          if (H5Pages.isH5Host(host)) {
            r = h5.serve(host, path);
          } else if (path.startsWith("/api/")) {
            r = cloud.handle(path.substring("/api/".length()), request);
          } else {
            r = new MockResponse().setResponseCode(404).setBody("no stand-in for " + host + path);
          }
        } catch (Exception e) {
          log("error on " + host + path + ": " + e);
          r = new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
        log(request.getMethod() + " " + host + path + " -> " + r.getStatus());
        return r;
      }
    });
    server.start(java.net.InetAddress.getByName("127.0.0.1"), httpsPort);
    web = server;
    log("app cloud + H5 on https://127.0.0.1:" + server.getPort() + ", MQTT broker on " + mqttHost + ":" + broker.port()
        + " (TLS via " + tls.getName() + ")");
  }

  private static String host(RecordedRequest request) {
    String h = request.getHeader("Host");
    if (h == null) {
      h = request.getHeader(":authority");
    }
    if (h == null) {
      return "";
    }
    int colon = h.indexOf(':');
    return colon > 0 ? h.substring(0, colon) : h;
  }

  private static Provider tlsProvider() {
    Provider p = Security.getProvider("Conscrypt");
    if (p != null) {
      return p;
    }
    try {
      return (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
    } catch (ReflectiveOperationException | LinkageError e) {
      return Security.getProvider("SunJSSE");
    }
  }

  public synchronized void stop() throws Exception {
    if (web == null) {
      return;
    }
    web.shutdown();
    broker.stop();
    StandInTrust.uninstall();
    web = null;
    broker = null;
    cloud = null;
    log("stopped");
  }

  /** The code last sent by "SMS" or mail to a mobile number or e-mail address (null when none). */
  public synchronized String codeSentTo(String mobileOrEmail) {
    return cloud == null ? null : cloud.codeSentTo(mobileOrEmail);
  }

  /** Registers one more key box the factory made (bizType 0 PRO with remote control, 1 Lite). */
  public synchronized void addBox(String sn, String pin, int bizType) {
    cloud.addBox(sn, pin, bizType);
  }

  public synchronized void reportTrip(String sn, long startTime, long endTime, double[] latLng) {
    cloud.reportTrip(sn, startTime, endTime, latLng);
  }

  public synchronized void addNfcCard(String writeId) {
    cloud.addNfcCard(writeId);
  }

  /** Takes a bound vehicle's box on or off the network (remote commands then fail; holders get the state by MQTT). */
  public synchronized void setOnline(String sn, boolean online) {
    cloud.setOnline(sn, online);
  }

  /** Sets the firmware version a registered box runs (it starts with its line's newest; an older one has a plan). */
  public synchronized void setFirmware(String sn, String version) {
    cloud.setFirmware(sn, version);
  }

  /** The log entries the app uploaded to log/log/v2/logApp and eventApp, as JSON strings. */
  public synchronized List<String> uploadedLogs() {
    return cloud.uploadedLogs();
  }

  /** Runs the stand-ins on their own: java -cp test-classes:... com.quariria.stubs.hosts.HostsRuntime */
  public static void main(String[] args) throws Exception {
    get().start();
    Runtime.getRuntime().addShutdownHook(new Thread(() -> {
      try {
        get().stop();
      } catch (Exception ignored) {
        // stopping at exit
      }
    }));
    Thread.currentThread().join();
  }
}
