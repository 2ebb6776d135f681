/**
 * Entry point of the outside-host stand-ins for tests and the start command (test code, not part of the app):
 * {@code Hosts.start()} before the app makes its first request (a second call does nothing), {@code Hosts.stop()}
 * at the end (optional: the test JVM's exit ends them too).
 *
 * <p>Robolectric loads test code once per sandbox; the servers must exist once per JVM (they hold port 443).
 * So these methods forward to the {@link HostsRuntime} of the system class loader, and take and return only
 * JDK types. The JVM must run with the settings in stubs/hosts (see stubs/hosts/README.md):
 * -Djdk.net.hosts.file=stubs/hosts/hosts -Djavax.net.ssl.trustStore=stubs/hosts/tls/truststore.p12
 * -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12
 */
package com.quariria.stubs.hosts;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public final class Hosts {

  private Hosts() {
  }

  public static void start() {
    call("start");
  }

  public static void stop() {
    call("stop");
  }

  public static boolean isRunning() {
    return (Boolean) call("isRunning");
  }

  /** The verification code the cloud stand-in last "sent" to a mobile number or e-mail address, or null. */
  public static String codeSentTo(String mobileOrEmail) {
    return (String) call("codeSentTo", mobileOrEmail);
  }

  /** Registers a key box with its SN and PIN (bizType 0: PRO with remote control, 1: Lite). */
  public static void addBox(String sn, String pin, int bizType) {
    call("addBox", sn, pin, bizType);
  }

  /**
   * A trip the box {@code sn} reported, as a box does after each drive: start and end time (ms) and the GPS fixes
   * it recorded (WGS-84 latitude, longitude pairs, at least two fixes).
   */
  public static void reportTrip(String sn, long startTime, long endTime, double[] latLng) {
    call("reportTrip", sn, startTime, endTime, latLng);
  }

  /** Registers an NFC card the factory programmed with {@code writeId} (the 24-character id of its command link). */
  public static void addNfcCard(String writeId) {
    call("addNfcCard", writeId);
  }

  public static void setOnline(String sn, boolean online) {
    call("setOnline", sn, online);
  }

  /** The firmware version a registered box runs (it runs its line's newest; an older one gets an upgrade plan). */
  public static void setFirmware(String sn, String version) {
    call("setFirmware", sn, version);
  }

  @SuppressWarnings("unchecked")
  public static List<String> uploadedLogs() {
    return (List<String>) call("uploadedLogs");
  }

  private static Object call(String name, Object... args) {
    try {
      Class<?> c;
      try {
        c = Class.forName(HostsRuntime.class.getName(), true, ClassLoader.getSystemClassLoader());
      } catch (ClassNotFoundException e) {
        c = HostsRuntime.class;
      }
      Object runtime = c.getMethod("get").invoke(null);
      for (Method m : c.getMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == args.length) {
          return m.invoke(runtime, args);
        }
      }
      throw new NoSuchMethodException(name);
    } catch (InvocationTargetException e) {
      Throwable t = e.getCause();
      throw t instanceof RuntimeException ? (RuntimeException) t : new IllegalStateException(t);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
