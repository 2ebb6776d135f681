package com.quariria.stubs.hosts;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Test code: a vehicle whose paid service runs, for the tests that need one. The cloud stand-in takes no payment (no
 * request of the app pays; orders stay unpaid) and offers no call that sets a vehicle paid; this writes the date into
 * the package-private CloudState.paidUntil of the running stand-in (the JVM-wide HostsRuntime of the system class
 * loader, see {@link Hosts}), under the lock of its CloudApi.
 */
public final class PaidService {

  private PaidService() {
  }

  /** The paid service of the vehicle (box) {@code sn} runs until {@code time} (epoch ms); set before or after binding. */
  @SuppressWarnings("unchecked")
  public static void until(String sn, long time) {
    Hosts.start();
    try {
      Class<?> runtimeClass = Class.forName(HostsRuntime.class.getName(), true, ClassLoader.getSystemClassLoader());
      Object cloud = field(runtimeClass, "cloud").get(runtimeClass.getMethod("get").invoke(null));
      Object state = field(cloud.getClass(), "state").get(cloud);
      synchronized (cloud) {
        ((Map<String, Long>) field(state.getClass(), "paidUntil").get(state)).put(sn, time);
      }
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static Field field(Class<?> type, String name) throws NoSuchFieldException {
    Field f = type.getDeclaredField(name);
    f.setAccessible(true);
    return f;
  }
}
