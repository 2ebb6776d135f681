package com.quariria.stubs.hosts;

import java.lang.reflect.Method;

/**
 * Test code: what a paid order would make, for the tests that need it. The cloud stand-in takes no payment (no request
 * of the app pays; orders stay unpaid) and offers no call that makes anything paid; this writes into the running
 * stand-in's CloudState (the JVM-wide HostsRuntime of the system class loader, see {@link Hosts}), under the lock of
 * its CloudApi.
 */
public final class PaidService {

  private PaidService() {
  }

  /** The paid service of the vehicle (box) {@code sn} runs until {@code time} (epoch ms); set before or after binding. */
  public static void until(String sn, long time) {
    inCloud("setPaidUntil", sn, time);
  }

  /** A family-key card bought for the bound vehicle {@code sn}: an unclaimed family key; returns its roleId. */
  public static String familyKey(String sn) {
    return (String) inCloud("addFamilyKey", sn);
  }

  /** Runs the method of this class as loaded by the system class loader, where the running stand-in lives. */
  private static Object inCloud(String name, Object... args) {
    Hosts.start();
    try {
      Class<?> self = Class.forName(PaidService.class.getName(), true, ClassLoader.getSystemClassLoader());
      for (Method m : self.getDeclaredMethods()) {
        if (m.getName().equals(name)) {
          m.setAccessible(true);
          return m.invoke(null, args);
        }
      }
      throw new NoSuchMethodException(name);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }

  private static void setPaidUntil(String sn, long time) {
    CloudApi cloud = HostsRuntime.get().cloud;
    synchronized (cloud) {
      cloud.state.paidUntil.put(sn, time);
    }
  }

  private static String addFamilyKey(String sn) {
    CloudApi cloud = HostsRuntime.get().cloud;
    synchronized (cloud) {
      CloudState state = cloud.state;
      if (state.vehicles.get(sn) == null) throw new IllegalArgumentException("no vehicle " + sn);
      CloudState.Role r = new CloudState.Role();
      r.roleId = state.nextId("r");
      r.sn = sn;
      r.mobile = "";
      r.roleType = CloudState.ROLE_KINSHIP;
      r.startTime = System.currentTimeMillis();
      state.roles.put(r.roleId, r);
      return r.roleId;
    }
  }
}
