/*
 * Builds a TrustManagerFactory for the MQTT client's TLS setup whose key store holds only two root
 * CA certificates embedded as PEM text. getTrustManager first calls loadCaFiles, which puts a byte
 * stream over each PEM string into the two-slot array. It then calls createSSLSocket, which parses
 * each stream into an X.509 certificate, stores both under fixed aliases in an empty key store of
 * the default type and initialises a factory of the default algorithm with it. The streams are
 * used up by parsing, so every getTrustManager call reloads them first. Any failure makes
 * getTrustManager return null instead of throwing.
 */
package com.quariria.android.mqtt.hivemq

import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.security.cert.CertificateFactory
import javax.net.ssl.TrustManagerFactory

/**
 * SSL证书管理类
 * 负责管理和配置MQTT连接的SSL证书
 *
 */
class SslManager {

    /** 存储读取的证书文件内容 */
    private val mqttRootCrtFiles = arrayOfNulls<InputStream>(2)

    /**
     * 加载CA证书
     * 将内置的两份根证书内容转换为输入流
     */
    private fun loadCaFiles() {
        // Each call puts a fresh stream in each slot, so a stream used up by an earlier parse is
        // never read again.
        try {
            mqttRootCrtFiles[0] = ByteArrayInputStream(
                """-----BEGIN CERTIFICATE-----
MIIDdTCCAl2gAwIBAgILBAAAAAABFUtaw5QwDQYJKoZIhvcNAQEFBQAwVzELMAkG
A1UEBhMCQkUxGTAXBgNVBAoTEEdsb2JhbFNpZ24gbnYtc2ExEDAOBgNVBAsTB1Jv
b3QgQ0ExGzAZBgNVBAMTEkdsb2JhbFNpZ24gUm9vdCBDQTAeFw05ODA5MDExMjAw
MDBaFw0yODAxMjgxMjAwMDBaMFcxCzAJBgNVBAYTAkJFMRkwFwYDVQQKExBHbG9i
YWxTaWduIG52LXNhMRAwDgYDVQQLEwdSb290IENBMRswGQYDVQQDExJHbG9iYWxT
aWduIFJvb3QgQ0EwggEiMA0GCSqGSIb3DQEBAQUAA4IBDwAwggEKAoIBAQDaDuaZ
jc6j40+Kfvvxi4Mla+pIH/EqsLmVEQS98GPR4mdmzxzdzxtIK+6NiY6arymAZavp
xy0Sy6scTHAHoT0KMM0VjU/43dSMUBUc71DuxC73/OlS8pF94G3VNTCOXkNz8kHp
1Wrjsok6Vjk4bwY8iGlbKk3Fp1S4bInMm/k8yuX9ifUSPJJ4ltbcdG6TRGHRjcdG
snUOhugZitVtbNV4FpWi6cgKOOvyJBNPc1STE4U6G7weNLWLBYy5d4ux2x8gkasJ
U26Qzns3dLlwR5EiUWMWea6xrkEmCMgZK9FGqkjWZCrXgzT/LCrBbBlDSgeF59N8
9iFo7+ryUp9/k5DPAgMBAAGjQjBAMA4GA1UdDwEB/wQEAwIBBjAPBgNVHRMBAf8E
BTADAQH/MB0GA1UdDgQWBBRge2YaRQ2XyolQL30EzTSo//z9SzANBgkqhkiG9w0B
AQUFAAOCAQEA1nPnfE920I2/7LqivjTFKDK1fPxsnCwrvQmeU79rXqoRSLblCKOz
yj1hTdNGCbM+w6DjY1Ub8rrvrTnhQ7k4o+YviiY776BQVvnGCv04zcQLcFGUl5gE
38NflNUVyRRBnMRddWQVDf9VMOyGj/8N7yy5Y0b2qvzfvGn9LhJIZJrglfCm7ymP
AbEVtQwdpf5pLGkkeB6zpxxxYu7KyJesF12KwvhHhm4qxFYxldBniYUr+WymXUad
DKqC5JlR3XC321Y9YeRq4VzW9v493kHMB65jUr9TU/Qr6cf9tveCX4XSQRjbgbME
HMUfpIBvFSDJ3gyICh3WZlXi/EjJKSZp4A==
-----END CERTIFICATE-----""".toByteArray(charset = Charsets.UTF_8)
            )

            // Slot 1 is stored under the second alias in createSSLSocket, so the slot order
            // decides which alias each certificate gets.
            mqttRootCrtFiles[1] = ByteArrayInputStream(
                """-----BEGIN CERTIFICATE-----
MIID3zCCAsegAwIBAgISfiX6mTa5RMUTGSC3rQhnestIMA0GCSqGSIb3DQEBCwUA
MHcxCzAJBgNVBAYTAkNOMREwDwYDVQQIDAhaaGVqaWFuZzERMA8GA1UEBwwISGFu
Z3pob3UxEzARBgNVBAoMCkFsaXl1biBJb1QxEDAOBgNVBAsMB1Jvb3QgQ0ExGzAZ
BgNVBAMMEkFsaXl1biBJb1QgUm9vdCBDQTAgFw0yMzA3MDQwNjM2NThaGA8yMDUz
MDcwNDA2MzY1OFowdzELMAkGA1UEBhMCQ04xETAPBgNVBAgMCFpoZWppYW5nMREw
DwYDVQQHDAhIYW5nemhvdTETMBEGA1UECgwKQWxpeXVuIElvVDEQMA4GA1UECwwH
Um9vdCBDQTEbMBkGA1UEAwwSQWxpeXVuIElvVCBSb290IENBMIIBIjANBgkqhkiG
9w0BAQEFAAOCAQ8AMIIBCgKCAQEAoK//6vc2oXhnvJD7BVhj6grj7PMlN2N4iNH4
GBmLmMdkF1z9eQLjksYc4Zid/FX67ypWFtdycOei5ec0X00m53Gvy4zLGBo2uKgi
T9IxMudmt95bORZbaph4VK82gPNU4ewbiI1q2loRZEHRdyPORTPpvNLHu8DrYBnY
Vg5feEYLLyhxg5M1UTrT/30RggHpaa0BYIPxwsKyylQ1OskOsyZQeOyPe8t8r2D4
RBpUGc5ix4j537HYTKSyK3Hv57R7w1NzKtXoOioDOm+YySsz9sTLFajZkUcQci4X
aedyEeguDLAIUKiYicJhRCZWljVlZActorTgjCY4zRajodThrQIDAQABo2MwYTAO
BgNVHQ8BAf8EBAMCAQYwDwYDVR0TAQH/BAUwAwEB/zAdBgNVHQ4EFgQUkWHoKi2h
DlS1/rYpcT/Ue+aKhP8wHwYDVR0jBBgwFoAUkWHoKi2hDlS1/rYpcT/Ue+aKhP8w
DQYJKoZIhvcNAQELBQADggEBADrrLcBY7gDXN8/0KHvPbGwMrEAJcnF9z4MBxRvt
rEoRxhlvRZzPi7w/868xbipwwnksZsn0QNIiAZ6XzbwvIFG01ONJET+OzDy6ZqUb
YmJI09EOe9/Hst8Fac2D14Oyw0+6KTqZW7WWrP2TAgv8/Uox2S05pCWNfJpRZxOv
Lr4DZmnXBJCMNMY/X7xpcjylq+uCj118PBobfH9Oo+iAJ4YyjOLmX3bflKIn1Oat
vdJBtXCj3phpfuf56VwKxoxEVR818GqPAHnz9oVvye4sQqBp/2ynrKFxZKUaJtk0
7UeVbtecwnQTrlcpWM7ACQC0OO0M9+uNjpKIbksv1s11xu0=
-----END CERTIFICATE-----""".toByteArray(charset = Charsets.UTF_8)
            )
        } catch (e: Exception) {
            // 加载失败时忽略，由后续创建信任管理器时报错
        }
    }

    /**
     * 根据内置CA证书创建信任管理器
     *
     * @return TrustManagerFactory 配置好的信任管理器
     * @throws Exception 如果在创建过程中发生错误
     */
    @Throws(Exception::class)
    fun createSSLSocket(): TrustManagerFactory {
        // loadCaFiles must have run first; an empty slot wraps null, reading it fails, and
        // getTrustManager turns that failure into null.
        val bis = BufferedInputStream(mqttRootCrtFiles[0])
        val cf = CertificateFactory.getInstance("X.509")
        var cert: X509Certificate? = null
        // 读取所有证书
        while (bis.available() > 0) {
            cert = cf.generateCertificate(bis) as X509Certificate
        }

        // 创建密钥库并添加证书
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        // load(null, null) creates an empty key store, which must happen before any entry can be
        // set.
        keyStore.load(null, null)
        keyStore.setCertificateEntry("Global Sign R1 Root", cert)

        // The same factory and cert variable are reused, so the second certificate replaces cert
        // before it is stored under its own alias.
        val bis2 = BufferedInputStream(mqttRootCrtFiles[1])
        while (bis2.available() > 0) {
            cert = cf.generateCertificate(bis2) as X509Certificate
        }

        keyStore.setCertificateEntry("ali_iot_ca", cert)

        // 创建信任管理器
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        // Trust decisions from this factory rest only on the two entries above, not on the
        // platform's default CA store.
        tmf.init(keyStore)
        return tmf
    }

    /**
     * 获取信任管理器
     * 加载证书并创建信任管理器
     * 
     * @return TrustManagerFactory 配置好的信任管理器，如果加载失败则返回null
     */
    fun getTrustManager(): TrustManagerFactory? {
        // runCatching turns any failure during loading or parsing into null, and createClient then
        // builds the client without SSL config.
        return runCatching {
            loadCaFiles()
            createSSLSocket()
        }.getOrNull()
    }

}
