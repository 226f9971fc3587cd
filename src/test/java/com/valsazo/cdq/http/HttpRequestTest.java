/*
 * Exercises the HTTP layer without screens. Requests are built with HttpRequest, bound through
 * RxLife to this test class acting as its own lifecycle owner, and waited for on the main looper.
 * A success comes back as the parsed value and a failure as the ErrorInfo passed to OnError, so
 * each test casts whatever await returns. The cases cover login and a user endpoint that needs the
 * saved user, a failed status envelope, and a port with nothing listening. Url.baseUrl is saved in
 * setUp and restored in tearDown because the last case changes it.
 */
package com.valsazo.cdq.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.os.Looper;
import android.text.TextUtils;

import com.rxjava.rxlife.RxLife;
import com.valsazo.baselibrary.base.http.rxhttp.ErrorInfo;
import com.valsazo.baselibrary.base.http.rxhttp.OnError;
import com.valsazo.baselibrary.base.http.rxhttp.Url;
import com.valsazo.cdq.bean.DefaultEntity;
import com.valsazo.cdq.bean.UserBean;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ConnectException;
import java.net.ServerSocket;

import io.reactivex.Observable;
import rxhttp.wrapper.exception.ParseException;
import unnamed.HttpRequest;
import unnamed.JsonUtils;
import unnamed.UserSession;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest implements LifecycleOwner {

    /**
     * The registry is marked RESUMED in setUp, so requests bound to this owner run while it is
     * active.
     */
    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private String baseUrl;

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Before
    public void setUp() {
        TestServer.start();
        // Saved here because noServerGivesTheServiceMessage points Url.baseUrl at a dead port.
        baseUrl = Url.baseUrl;
        lifecycle.markState(Lifecycle.State.RESUMED);
    }

    @After
    public void tearDown() {
        Url.baseUrl = baseUrl;
    }

    /** Runs the request as the screens do and waits for onNext or the ErrorInfo on the main thread. */
    private <T> Object await(Observable<T> request) throws InterruptedException {
        // A one-element array lets both lambdas write the outcome. Value and error share it, so
        // whichever arrives ends the wait.
        Object[] result = new Object[1];
        request.as(RxLife.<T>asOnMain(this))
                .subscribe(value -> result[0] = value, (OnError) error -> result[0] = error);
        // Polls up to 1000 times at 10 ms, about ten seconds, idling the main looper each round so
        // callbacks posted there through asOnMain run. A result still null after that fails with
        // "no answer", as would an onNext value of null.
        for (int i = 0; i < 1000 && result[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer", result[0]);
        return result[0];
    }

    @Test
    public void loginParsesTheUserAndItsTokenOpensTheUsersOwnEndpoint() throws Exception {
        Object user = await(HttpRequest.post(Url.login).param("mobile", "13800000001").param("password", "123456")
                .asBean(UserBean.class));
        assertEquals("13800000001", ((UserBean) user).getMobile());
        assertFalse(TextUtils.isEmpty(((UserBean) user).getJwt()));

        // Before any user is saved, the user endpoint's answer does not parse into a UserBean and
        // arrives as a ParseException.
        Object refused = await(HttpRequest.get(Url.userOne).asClass(UserBean.class));
        assertTrue(((ErrorInfo) refused).getThrowable() instanceof ParseException);

        // After the logged-in user is saved, the same request returns that user's own record.
        UserSession.saveUser((UserBean) user);
        Object own = await(HttpRequest.get(Url.userOne).asClass(UserBean.class));
        assertEquals("13800000001", ((UserBean) own).getMobile());
    }

    @Test
    public void aFailedStatusGivesTheServersMessageAndCode() throws Exception {
        // Read first as a raw string to get the server's envelope. The same bad login parsed as a
        // bean must then fail with a ParseException carrying that envelope's message and errCode.
        String body = (String) await(HttpRequest.post(Url.login).param("mobile", "13800000001").param("password", "wrong")
                .asString());
        DefaultEntity envelope = JsonUtils.fromJson(body, DefaultEntity.class);
        assertTrue(envelope.getStatus() != 1);
        assertFalse(TextUtils.isEmpty(envelope.getMessage()));

        ErrorInfo error = (ErrorInfo) await(HttpRequest.post(Url.login).param("mobile", "13800000001")
                .param("password", "wrong").asBean(UserBean.class));
        assertTrue(error.getThrowable() instanceof ParseException);
        assertEquals(envelope.getMessage(), error.getMessage());
        assertEquals(envelope.getErrCode(), error.getErrCode());
    }

    @Test
    public void noServerGivesTheServiceMessage() throws Exception {
        int port;
        // Binding port 0 picks a free port; once the socket is closed nothing listens there, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Url.baseUrl = "http://127.0.0.1:" + port + "/";
        ErrorInfo error = (ErrorInfo) await(HttpRequest.create(Url.home).parse(UserBean.class));
        assertTrue(error.getThrowable() instanceof ConnectException);
        // A refused connection maps to the library's service-exception string and carries no error
        // code.
        assertEquals(RuntimeEnvironment.getApplication().getString(com.valsazo.baselibrary.R.string.esky_service_exception),
                error.getMessage());
        assertNull(error.getErrCode());
    }
}
