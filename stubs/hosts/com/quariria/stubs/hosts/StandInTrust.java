/**
 * Stand-in trust setting for code that trusts only its own pinned roots (test code, not part of the app).
 * The app's MQTT client (android.mqtt.hivemq.SslManager) builds a TrustManagerFactory of the default algorithm
 * over a key store holding only the two roots of the production IoT broker, so the JVM trust store
 * (javax.net.ssl.trustStore) alone cannot make it accept the broker stand-in. {@link #install()} registers the
 * algorithm "StandInPKIX" and makes it the default (security property ssl.TrustManagerFactory.algorithm): a
 * factory given a key store trusts that store's certificates plus those of the javax.net.ssl.trustStore file;
 * a factory given no key store is the platform's plain PKIX factory (Conscrypt under Robolectric), unchanged.
 */
package com.quariria.stubs.hosts;

import java.io.FileInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.security.cert.Certificate;
import java.util.Collections;
import java.util.Enumeration;
import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.TrustManagerFactorySpi;

public final class StandInTrust extends Provider {

  public static final String ALGORITHM = "StandInPKIX";

  public StandInTrust() {
    super("NokeyHostsTrust", "1.0", "Host stand-ins: adds javax.net.ssl.trustStore to pinned trust stores");
    putService(new Service(this, "TrustManagerFactory", ALGORITHM, Factory.class.getName(),
        Collections.emptyList(), Collections.emptyMap()));
  }

  static synchronized void install() {
    if (Security.getProvider("NokeyHostsTrust") == null) {
      Security.addProvider(new StandInTrust());
    }
    Security.setProperty("ssl.TrustManagerFactory.algorithm", ALGORITHM);
  }

  static synchronized void uninstall() {
    Security.setProperty("ssl.TrustManagerFactory.algorithm", "PKIX");
    Security.removeProvider("NokeyHostsTrust");
  }

  /** TrustManagerFactory "StandInPKIX": the highest-priority "PKIX" factory over the widened key store. */
  public static final class Factory extends TrustManagerFactorySpi {
    private TrustManagerFactory delegate;

    public Factory() {
    }

    @Override
    protected void engineInit(KeyStore ks) throws java.security.KeyStoreException {
      try {
        delegate = TrustManagerFactory.getInstance("PKIX");
        if (ks == null) {
          delegate.init((KeyStore) null);
          return;
        }
        KeyStore merged = KeyStore.getInstance("PKCS12");
        merged.load(null, null);
        copyCertificates(ks, merged, "");
        String path = System.getProperty("javax.net.ssl.trustStore");
        if (path != null && !path.isEmpty() && !"NONE".equals(path)) {
          String type = System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType());
          String pw = System.getProperty("javax.net.ssl.trustStorePassword", "");
          KeyStore trust = KeyStore.getInstance(type);
          try (InputStream in = new FileInputStream(path)) {
            trust.load(in, pw.toCharArray());
          }
          copyCertificates(trust, merged, "trust-store-");
        }
        delegate.init(merged);
      } catch (java.security.KeyStoreException e) {
        throw e;
      } catch (Exception e) {
        throw new java.security.KeyStoreException(e);
      }
    }

    private static void copyCertificates(KeyStore from, KeyStore to, String prefix) throws Exception {
      for (Enumeration<String> aliases = from.aliases(); aliases.hasMoreElements(); ) {
        String alias = aliases.nextElement();
        Certificate cert = from.getCertificate(alias);
        if (cert != null) {
          to.setCertificateEntry(prefix + alias, cert);
        }
      }
    }

    @Override
    protected void engineInit(ManagerFactoryParameters spec) throws java.security.InvalidAlgorithmParameterException {
      try {
        delegate = TrustManagerFactory.getInstance("PKIX");
      } catch (java.security.NoSuchAlgorithmException e) {
        throw new java.security.InvalidAlgorithmParameterException(e);
      }
      delegate.init(spec);
    }

    @Override
    protected TrustManager[] engineGetTrustManagers() {
      if (delegate == null) {
        throw new IllegalStateException("TrustManagerFactory is not initialized");
      }
      return delegate.getTrustManagers();
    }
  }
}
