package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mm.michat.login.entity.UserSession;
import com.mm.michat.personal.model.PersonalInfo;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import unnamed.ApiCallback;
import unnamed.HttpApi;

/**
 * Runs the server stand-in for a Robolectric test: {@code @Rule public TestServer server = new
 * TestServer();} starts it on a free port, writes its address into the app's settings and signs in
 * the seeded user 10001 with its profile (signIn switches user; 10007 is a new user, sex "0").
 * {@code server.call(cb -> new UserApi().x(..., cb))} runs a request and returns its Result once
 * the callback arrived; await runs the main looper until a condition holds.
 */
public class TestServer extends ExternalResource {
    public MiChatServer server;
    public String base;

    @Override
    protected void before() throws Throwable {
        server = new MiChatServer();
        base = server.start();
        HttpApi.setHost(base);
        signIn("10001");
    }

    @Override
    protected void after() {
        server.stop();
    }

    public void signIn(String userid) {
        JsonObject user = server.user(userid);
        UserSession.getInstance().saveLogin(userid, user.get("password").getAsString(), "1");
        UserSession.getInstance().saveUserPersonInfo(new Gson().fromJson(user, PersonalInfo.class));
    }

    public <T> Result<T> call(Consumer<ApiCallback<T>> request) {
        Result<T> result = new Result<>();
        request.accept(result);
        await(() -> result.done);
        return result;
    }

    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no callback within 30 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** What a request's callback got: data on success, errno and message on failure. */
    public static class Result<T> implements ApiCallback<T> {
        public T data;
        public int errno;
        public String message;
        public volatile boolean done;

        @Override
        public void onSuccess(T data) {
            this.data = data;
            done = true;
        }

        @Override
        public void onFail(int errno, String message) {
            this.errno = errno;
            this.message = message;
            done = true;
        }
    }
}
