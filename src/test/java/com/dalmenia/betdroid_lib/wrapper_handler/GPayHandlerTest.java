package com.dalmenia.betdroid_lib.wrapper_handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalmenia.start.Config;
import com.dalmenia.start.Page;
import com.dalmenia.start.PageRecorder;
import com.norvomex.lib_googlePay.ui.GpayActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Google Pay through the bridge: availability and payment, gPay off, malformed messages. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = PageRecorder.class)
public class GPayHandlerTest {

    private static final String AVAILABILITY = "{\"eventName\":\"gPayAvailability\",\"parameters\":{\"apiVersion\":2,\"apiVersionMinor\":0}}";
    private static final String PAY = "{\"eventName\":\"initiategPay\",\"parameters\":{\"apiVersion\":2,\"transactionInfo\":{\"totalPrice\":\"10.00\"}}}";

    @Test
    public void availabilityAndPaymentGoThroughGooglePayWhichNeverPays() throws Exception {
        Page page = new Page();
        page.send(AVAILABILITY);
        // The availability check runs through GpayActivity, which this line actually starts.
        assertEquals(GpayActivity.class.getName(), page.runStartedActivities().get(0).getClass().getName());
        JSONObject status = last(page.newMessages());
        assertEquals("gPayAvailabilityStatus", status.getString("eventName"));
        // Google Pay is never available on this host, so the page is told it is not allowed.
        assertFalse(status.getJSONObject("parameters").getBoolean("gpayAllowed"));

        page.send(PAY);
        // The payment starts exactly one activity.
        assertEquals(1, page.runStartedActivities().size());
        JSONObject error = last(page.newMessages());
        assertEquals("gPayErrorResponse", error.getString("eventName"));
        assertEquals(16, error.getJSONObject("parameters").getInt("errorCode"));
    }

    @Test
    public void gPayOffOrMalformedMessagesAreAnsweredByTheHandler() throws Exception {
        Page page = new Page();
        // Messages without parameters start no activity; the handler answers each one itself.
        page.send("{\"eventName\":\"gPayAvailability\"}");
        page.send("{\"eventName\":\"initiategPay\"}");
        assertTrue(page.runStartedActivities().isEmpty());
        List<String> answers = page.newMessages();
        assertFalse(new JSONObject(answers.get(0)).getJSONObject("parameters").getBoolean("gpayAllowed"));
        // The malformed payment gets errorCode 100, unlike the 16 returned when Google Pay itself
        // fails.
        assertEquals(100, new JSONObject(answers.get(1)).getJSONObject("parameters").getInt("errorCode"));

        // With gPay disabled in the config, availability is answered as false without starting
        // GpayActivity.
        Config.set("featuresConfig", "gPayConfig", new JSONObject().put("enableGpay", false));
        page.send(AVAILABILITY);
        assertTrue(page.runStartedActivities().isEmpty());
        assertFalse(last(page.newMessages()).getJSONObject("parameters").getBoolean("gpayAllowed"));
    }

    private static JSONObject last(List<String> messages) throws Exception {
        // Throws if no message arrived, which fails the test.
        return new JSONObject(messages.get(messages.size() - 1));
    }
}
