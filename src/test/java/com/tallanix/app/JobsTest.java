/*
 * Each test builds real activities through Robolectric, types into their bound fields, clicks, and
 * checks the screen requested next, the stored session, or the snackbar or dialog that appears.
 * startBackend points Global.BASE_URL at a fresh BackendStub before each test, so every activity
 * built afterwards sends its calls there. stopBackend shuts the server down and runs the main
 * looper forward. Replies arrive asynchronously, so after a click that calls the backend the tests
 * wait in awaitReply, which sleeps and idles the main looper until the loading dialog closes.
 */
package com.tallanix.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tallanix.app.Activity.BaseActivity;
import com.tallanix.app.Activity.LoginActivity;
import com.tallanix.app.Activity.MainActivity;
import com.tallanix.app.Activity.PrivacyPolicyActivity;
import com.tallanix.app.Activity.RegisterActivity;
import com.tallanix.app.Activity.ResetPasswordActivity;
import com.tallanix.app.Activity.SplashActivity;
import com.tallanix.app.Activity.TermsAndConditionsActivity;
import com.tallanix.app.Model.UserDetailsModel;
import com.tallanix.app.RetroUtils.ApiInterface;
import com.tallanix.app.Utils.Global;
import com.tallanix.app.Utils.SessionManager;
import com.tallanix.app.databinding.ActivityMainBinding;
import com.tallanix.app.databinding.LoginLayoutBinding;
import com.tallanix.app.databinding.RegisterLayoutBinding;
import com.tallanix.app.databinding.ResetPasswordLayoutBinding;
import com.tallanix.stubs.BackendStub;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's jobs, each through its screens as the app joins them, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /**
     * A new server per test, created in startBackend and stopped in stopBackend.
     */
    private BackendStub backend;
    /**
     * Used to read the session the screens store and to reach the connectivity service.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub();
        // Activities read BASE_URL when they are created, so this has to precede every
        // buildActivity.
        Global.BASE_URL = backend.url();
    }

    @After
    public void stopBackend() {
        backend.stop();
        // Lets every snackbar time out: the design library's SnackbarManager serves the whole
        // process, and a snackbar left showing would hold up those of the next test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    @Test
    public void startOpensSignUpWithoutSessionAndMainPageWithStoredLogin() {
        // setup() runs the lifecycle through resume; the routing already happens in onCreate, via
        // onViewReady.
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(RegisterActivity.class.getName(), nextScreen(first));
        assertTrue(first.isFinishing());

        // Storing the login flag makes a second splash route to the main page.
        new SessionManager(context).storeLoginValue();
        assertEquals(MainActivity.class.getName(), nextScreen(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    @Test
    public void signUpLogsInWithTheSameDetailsAndOpensMainPage() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterLayoutBinding binding = (RegisterLayoutBinding) activity.getBindObj();
        binding.edittextRegisterName.setText("Ada");
        binding.edittextRegisterPassword.setText("secret1");
        binding.edittextRegisterEmail.setText("ada@example.com");
        // The click sends sign-up; the reply is awaited before the next screen is read.
        binding.buttonLetsGo.performClick();
        awaitReply();

        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
        // The session must hold the name and email typed at sign-up.
        assertSessionOf("Ada", "ada@example.com");
    }

    @Test
    public void logInStoresSessionAndOpensMainPage() throws Exception {
        // Creates the account through the API directly, so the screen under test has one to log in
        // to.
        signUp("Ada", "ada@example.com", "secret1");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginLayoutBinding binding = (LoginLayoutBinding) activity.getBindObj();
        // getNextStartedActivity removes the intent it returns, so each check sees only the screen
        // just requested, and the log-in below starts from an empty queue.
        binding.loginTopHeader.imageBackArrow.performClick();
        assertEquals(RegisterActivity.class.getName(), nextScreen(activity));
        binding.layoutForgotPasswords.performClick();
        assertEquals(ResetPasswordActivity.class.getName(), nextScreen(activity));

        binding.edittextLoginEmail.setText("ada@example.com");
        binding.edittextLoginPassword.setText("secret1");
        binding.buttonLoginMe.performClick();
        awaitReply();

        assertEquals(MainActivity.class.getName(), nextScreen(activity));
        assertSessionOf("Ada", "ada@example.com");
    }

    @Test
    public void resetPasswordAnswersKnownAndUnknownEmail() throws Exception {
        signUp("Ada", "ada@example.com", "secret1");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ResetPasswordLayoutBinding binding = (ResetPasswordLayoutBinding) activity.getBindObj();
        binding.resetTopHeader.imageBackArrow.performClick();
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));

        // An unknown email yields the error text, the sent notice hidden, and a continue button
        // that only closes the dialog.
        binding.edittextResetEmail.setText("nobody@example.com");
        binding.buttonResetPassword.performClick();
        Dialog answer = awaitReply();
        assertEquals(activity.getString(R.string.reset_password_error), textOf(answer, R.id.textviewResetLabel));
        assertEquals(View.GONE, answer.findViewById(R.id.textviewemailSentLabel).getVisibility());
        answer.findViewById(R.id.buttonContinue).performClick();
        assertFalse(answer.isShowing());
        assertFalse(activity.isFinishing());

        // A known email yields the success text with the notice shown; continue then finishes this
        // screen and opens log-in.
        binding.edittextResetEmail.setText("ada@example.com");
        binding.buttonResetPassword.performClick();
        answer = awaitReply();
        assertEquals(activity.getString(R.string.reset_password_success), textOf(answer, R.id.textviewResetLabel));
        assertEquals(View.VISIBLE, answer.findViewById(R.id.textviewemailSentLabel).getVisibility());
        answer.findViewById(R.id.buttonContinue).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void mainPageLoadsAppUrlWithSessionHeadersAndShowsLoadingDialog() {
        SessionManager session = new SessionManager(context);
        // UserDetailsModel has no setters, so Gson fills it; its default lenient parsing accepts
        // the unquoted keys and single quotes.
        session.storeUserDetails(new Gson().fromJson(
                "{name: 'Ada', email: 'ada@example.com', profile_pic: 'ada.png', code: 'C0DE', points: '12'}",
                UserDetailsModel.class));
        session.storeUserTokenKey("token-1");
        session.storeLoginValue();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityMainBinding binding = (ActivityMainBinding) activity.getBindObj();
        ShadowWebView webView = shadowOf(binding.webView);

        // The page gets every stored user field plus the token as request headers; the email and
        // the token go under user_email and user_token.
        Map<String, String> headers = new HashMap<>();
        headers.put("name", "Ada");
        headers.put("user_token", "token-1");
        headers.put("user_email", "ada@example.com");
        headers.put("profile_pic", "ada.png");
        headers.put("code", "C0DE");
        headers.put("points", "12");
        assertEquals(Global.APP_URL, webView.getLastLoadedUrl());
        assertEquals(headers, webView.getLastAdditionalHttpHeaders());
        assertEquals(View.GONE, binding.mainTopHeaderLayout.getVisibility());

        // The shadow WebView loads no page, so the client's callbacks are called by hand to check
        // that loading shows the dialog and finishing hides it.
        WebViewClient client = webView.getWebViewClient();
        client.onPageStarted(binding.webView, Global.APP_URL, null);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        client.onPageFinished(binding.webView, Global.APP_URL);
        assertFalse(loading.isShowing());
    }

    @Test
    public void termsAndPrivacyLinksOpenScreensThatLoadTheirPages() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterLayoutBinding binding = (RegisterLayoutBinding) activity.getBindObj();
        // Each row holds the link, the screen it must open and the page that screen must load.
        Object[][] links = {
                {binding.textviewTeamCondition, TermsAndConditionsActivity.class, Global.TermsAndCondition_URL},
                {binding.textviewPrivacyPolicy, PrivacyPolicyActivity.class, Global.PrivacyPolicy_URL}};
        for (Object[] link : links) {
            ((View) link[0]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(((Class<?>) link[1]).getName(), intent.getComponent().getClassName());
            // asSubclass turns the row's Class<?> into the Class<? extends Activity> that
            // buildActivity takes; passing the intent starts the screen as the app would.
            BaseActivity page = (BaseActivity) Robolectric.buildActivity(((Class<?>) link[1]).asSubclass(Activity.class), intent).setup().get();
            WebView webView = ((ActivityMainBinding) page.getBindObj()).webView;
            assertEquals(link[2], shadowOf(webView).getLastLoadedUrl());
        }
    }

    @Test
    public void checksRunInOrderWithTheirMessagesAndNoNetworkShowsAlert() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterLayoutBinding signUp = (RegisterLayoutBinding) register.getBindObj();
        // Each click shows the message of the first failing check, so filling one field per step
        // walks the checks in order: name, password, password length, email, email format.
        assertSnackbar(register, signUp.buttonLetsGo, R.string.error_enterName);
        signUp.edittextRegisterName.setText("Ada");
        assertSnackbar(register, signUp.buttonLetsGo, R.string.error_enterPassword);
        // Five characters, one short of Validator's minimum of six.
        signUp.edittextRegisterPassword.setText("12345");
        assertSnackbar(register, signUp.buttonLetsGo, R.string.error_passwordLenght);
        signUp.edittextRegisterPassword.setText("123456");
        assertSnackbar(register, signUp.buttonLetsGo, R.string.error_enterEmail);
        signUp.edittextRegisterEmail.setText("ada@");
        assertSnackbar(register, signUp.buttonLetsGo, R.string.error_validEmail);

        // Log-in checks the email before the password, the reverse of sign-up.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginLayoutBinding logIn = (LoginLayoutBinding) login.getBindObj();
        assertSnackbar(login, logIn.buttonLoginMe, R.string.error_enterEmail);
        logIn.edittextLoginEmail.setText("ada@");
        assertSnackbar(login, logIn.buttonLoginMe, R.string.error_validEmail);
        // The checks trim the text, so the padded address passes and the next message concerns the
        // password.
        logIn.edittextLoginEmail.setText(" ada@example.com ");
        assertSnackbar(login, logIn.buttonLoginMe, R.string.error_enterPassword);
        // Trimmed to five characters, so the length check still fails.
        logIn.edittextLoginPassword.setText("  12345  ");
        assertSnackbar(login, logIn.buttonLoginMe, R.string.error_passwordLenght);

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        ResetPasswordLayoutBinding resetPassword = (ResetPasswordLayoutBinding) reset.getBindObj();
        assertSnackbar(reset, resetPassword.buttonResetPassword, R.string.error_enterEmail);
        // Without an at sign the format check fails.
        resetPassword.edittextResetEmail.setText("ada");
        assertSnackbar(reset, resetPassword.buttonResetPassword, R.string.error_validEmail);

        // Clearing the active network makes isNetworkAvailable false; with every sign-up field now
        // valid, the click reaches that check and must show the no_network alert.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        signUp.edittextRegisterEmail.setText("ada@example.com");
        signUp.buttonLetsGo.performClick();
        assertEquals(register.getString(R.string.no_network), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void backendRefusalsShowTheirMessage() throws Exception {
        // The email is taken before the screens run, so sign-up with it is refused, and the
        // password tried at log-in differs from the account's.
        signUp("Ada", "ada@example.com", "secret1");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        RegisterLayoutBinding signUp = (RegisterLayoutBinding) register.getBindObj();
        signUp.edittextRegisterName.setText("Another Ada");
        signUp.edittextRegisterPassword.setText("secret2");
        signUp.edittextRegisterEmail.setText("ada@example.com");
        signUp.buttonLetsGo.performClick();
        awaitReply();
        // The snackbar shows the backend's own message text.
        assertEquals("This email is already registered", snackbarText(register));

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        LoginLayoutBinding logIn = (LoginLayoutBinding) login.getBindObj();
        logIn.edittextLoginEmail.setText("ada@example.com");
        logIn.edittextLoginPassword.setText("secret2");
        logIn.buttonLoginMe.performClick();
        awaitReply();
        assertEquals("Wrong email or password", snackbarText(login));
        // A refused log-in leaves no session behind.
        assertFalse(new SessionManager(context).getLoginValue());
    }

    @Test
    public void httpErrorRepliesShowTheirStatusAndHideTheDialog() throws Exception {
        // Signs up anyone; log-in, and every address under "missing/", answer 404 with no body.
        HttpServer signUpOnly = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // The reply carries only a status field, with no result.
        signUpOnly.createContext("/signup", exchange -> {
            byte[] ok = "{\"status\": \"success\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, ok.length);
            exchange.getResponseBody().write(ok);
            exchange.close();
        });
        signUpOnly.start();
        // Port 0 let the system pick a free port, which is read back here; the trailing slash is
        // needed because Retrofit rejects a base URL without one.
        String url = "http://127.0.0.1:" + signUpOnly.getAddress().getPort() + "/";
        try {
            Global.BASE_URL = url;
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            LoginLayoutBinding logIn = (LoginLayoutBinding) login.getBindObj();
            logIn.edittextLoginEmail.setText("ada@example.com");
            logIn.edittextLoginPassword.setText("secret1");
            logIn.buttonLoginMe.performClick();
            awaitReply();
            // The snackbar shows the reason phrase of the 404.
            assertEquals("Not Found", snackbarText(login));

            // Under missing/ the sign-up request itself gets the 404; at the plain base sign-up
            // succeeds, so the 404 comes from the request that follows it, and in both rounds the
            // screen stays open.
            for (String base : new String[]{url + "missing/", url}) {
                Global.BASE_URL = base;
                RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
                RegisterLayoutBinding signUp = (RegisterLayoutBinding) register.getBindObj();
                signUp.edittextRegisterName.setText("Ada");
                signUp.edittextRegisterPassword.setText("secret1");
                signUp.edittextRegisterEmail.setText("ada@example.com");
                signUp.buttonLetsGo.performClick();
                awaitReply();
                assertEquals("Not Found", snackbarText(register));
                assertFalse(register.isFinishing());
            }
            // No failed round stored a session.
            assertFalse(new SessionManager(context).getLoginValue());
        } finally {
            // Stops at once, and sits in the finally block so that a failed assertion still frees
            // the port.
            signUpOnly.stop(0);
        }
    }

    @Test
    public void signUpLeavesOnSecondBackPressWithinThreeSeconds() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The first press only shows the press_back_exit warning.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.press_back_exit), snackbarText(activity));
        // After three seconds that press no longer counts, so the next one warns again instead of
        // leaving; only the press right after it finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private void signUp(String name, String email, String password) throws Exception {
        JsonObject user = new JsonObject();
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        // execute() blocks until the server has answered, so the account exists before any screen
        // is built.
        new Retrofit.Builder().baseUrl(backend.url()).addConverterFactory(GsonConverterFactory.create()).build()
                .create(ApiInterface.class).signup(user).execute();
    }

    private void assertSessionOf(String name, String email) {
        SessionManager session = new SessionManager(context);
        assertTrue(session.getLoginValue());
        assertEquals(name, session.getUserDetails().getName());
        assertEquals(email, session.getUserDetails().getEmail());
        // Only the token's length is checked, not its value.
        assertEquals(36, session.getUserTokenKey().length());
    }

    private static String nextScreen(Activity activity) {
        // Throws NullPointerException when the activity has started nothing, since
        // getNextStartedActivity then returns null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    /** Waits for the backend's answer, which ends with the loading dialog hidden; returns the latest dialog. */
    private static Dialog awaitReply() throws InterruptedException {
        // Read before waiting: the reply may open a new dialog, which the return value picks up.
        Dialog loading = ShadowDialog.getLatestDialog();
        // At most 400 rounds of 25 ms, about 10 seconds: each sleep lets the reply arrive, and
        // each idle runs the callbacks posted to the main looper.
        for (int i = 0; i < 400 && loading.isShowing(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the dialog is still up when the rounds run out.
        assertFalse(loading.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private static void assertSnackbar(Activity activity, View button, int message) {
        button.performClick();
        assertEquals(activity.getString(message), snackbarText(activity));
    }

    /**
     * The text of the snackbar just shown, the last view added to the screen's content. It then
     * lets the snackbar time out, so that the next one shows at once: a snackbar that waits for
     * another is held only weakly by the design library's SnackbarManager and may be collected.
     */
    private static String snackbarText(Activity activity) {
        // Idling first runs the posted show, so the snackbar view is in the tree.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View snackbar = content.getChildAt(content.getChildCount() - 1);
        // snackbar_text is the design library's id for the message view.
        String text = ((TextView) snackbar.findViewById(android.support.design.R.id.snackbar_text)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        return text;
    }

    private static String textOf(Dialog dialog, int id) {
        // Throws ClassCastException if the id belongs to a view that is not a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
