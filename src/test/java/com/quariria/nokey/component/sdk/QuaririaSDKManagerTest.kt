package com.quariria.nokey.component.sdk

import com.quariria.android.app.EnvironmentServiceImpl
import com.quariria.android.mqtt.MqttRoutingTest.Companion.waitFor
import com.quariria.environment.EnvTypeConstant
import com.quariria.environment.EnvironmentService
import com.quariria.stubs.hosts.Hosts
import kotlinx.coroutines.runBlocking
import com.blankj.utilcode.util.Utils
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The embedding API a host app (VW) calls: initSDK sets the environment and starts the app core; login asks
 * the host for a credential and signs in with it at the app server.
 */
@RunWith(RobolectricTestRunner::class)
class QuaririaSDKManagerTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun hosts() {
            Hosts.start()
        }
    }

    @Before
    fun freshProcess() {
        // a new Application per test, as a new process; utilcode (EnvironmentService.application) follows it
        Utils.init(RuntimeEnvironment.getApplication())
    }

    @After
    fun backToApp() {
        // the app's own environment service, as HouseApp sets it
        EnvironmentService.init(EnvironmentServiceImpl())
    }

    /**
     * initSDK(UAT) points the cloud at the UAT server and starts the core; a credential the server refuses (the
     * stand-in does not serve partner sign-in) is reported to the host as LoginFail.
     */
    @Test
    fun initThenRefusedCredentialReportsLoginFail() {
        QuaririaSDKManager.initSDK("vw-host-app", EnvTypeConstant.ENV_TYPE_UAT)
        assertTrue(QuaririaSDKManager.hasInit())
        assertEquals("https://uat-server.example/api/", EnvironmentService.getCloudBaseUrl())
        var asked = 0
        val failures = mutableListOf<QuaririaSDKException>()
        QuaririaSDKManager.setTokenCallback(object : QuaririaTokenCallback {
            override fun onLoginSuccess() {}
            override fun onLoginFailed(error: QuaririaSDKException) {
                failures.add(error)
            }
            override fun onLogout() {}
            override fun requestAuthCredential(): String {
                asked++
                return """{"code":0,"message":"ok","data":{"credential":"host-credential-1"}}"""
            }
        })
        runBlocking { QuaririaSDKManager.login() }
        waitFor("login result") { failures.isNotEmpty() }
        assertEquals(1, asked)
        assertEquals(QuaririaSDKErrorCode.LoginFail.first, failures.single().errorCode)
    }
}
