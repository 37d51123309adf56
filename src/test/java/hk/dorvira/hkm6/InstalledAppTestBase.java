package hk.dorvira.hkm6;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.test.core.app.ApplicationProvider;

import app.settings.SettingsFetcher;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import hk.dorvira.hkm6.model.pojo.DXAX_POJO;
import hk.dorvira.hkm6.util.SharedPreferencesUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import server.ReplacementServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/**
 * The app as it stands after its first start: the replacement server runs, and the install
 * (SettingsFetcher) has stored the server's results snapshot (DXAX) and settings.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class InstalledAppTestBase {

    protected Context context;

    @Before
    public void install() throws Exception {
        ReplacementServer.start(ReplacementServer.PORT);
        context = ApplicationProvider.getApplicationContext();
        fetchSnapshot();
    }

    /** Registers the install as the first start does, storing the server's current snapshot. */
    protected void fetchSnapshot() throws Exception {
        final Message[] reply = new Message[1];
        new SettingsFetcher(context, new Handler(Looper.getMainLooper(), msg -> {
            reply[0] = Message.obtain(msg);
            return true;
        }));
        waitFor(() -> reply[0] != null);
        assertEquals(99999999, reply[0].arg1);
    }

    /** The results snapshot (DXAX) the app has stored. */
    protected static DXAX_POJO snapshot() {
        return new Gson().fromJson(SharedPreferencesUtil.getInstance().getString("DXAX", "{}"), DXAX_POJO.class);
    }

    /** Drives the server's draws (its admin path): "start" opens the next draw, "ball" draws one ball. */
    protected static void admin(String action, String game) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.PORT + "/admin").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("action=" + action + "&game=" + game).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** Sends one forum call (its json_form) straight to the replacement server: a test's seed data. */
    protected static JsonObject forum(String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ReplacementServer.PORT + "/forum/api").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("json_form=" + URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        try (java.io.InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Registers a user on the server with its mailed code and signs the app in as that user; returns the id. */
    protected static String signIn(String email, String nick) throws Exception {
        Matcher code = Pattern.compile("(\\d{6})").matcher(forum("{action:'get_register_verify_code',email:'" + email + "'}").get("status_msg").getAsString());
        assertEquals(true, code.find());
        String id = forum("{action:'register',email:'" + email + "',nick_name:'" + nick + "',password:'secret9',confirm_password:'secret9',verify_code:'"
                + code.group(1) + "'}").get("user_id").getAsString();
        SharedPreferencesUtil.getInstance().putString("user_id", id);
        SharedPreferencesUtil.getInstance().putString("password", "secret9");
        return id;
    }

    /** Runs the main looper, where the server's replies arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("no reply from the replacement server");
    }
}
