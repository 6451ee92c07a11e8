/*
 * Robolectric tests of the contest screen, section 5 of Content_Activity, run against the stub
 * server. The tests cover loading the question, an accepted answer, a repeat answer from the same
 * number, input checks that must send nothing, a closed contest and a failed submit. setUp seeds
 * device_id and gcm_key so that submitted answers carry known values. Results are read back
 * through server.answers, the form fields the server recorded, and through answerRequests, which
 * counts /contest/answer requests.
 */
package com.quavivo.rudhrammadevimovie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class ContestTest {

    /**
     * The same warning toast is expected both for a missing option and for a short number.
     */
    static final String WARNING = "Please select an option and enter a valid phone number.";

    StubServer server;

    @Before
    public void setUp() {
        server = TestSupport.server();
        // The seeded device-7 is checked later as the device_id field of a recorded answer.
        Util.GetAppPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("device_id", "device-7").putString("gcm_key", "key-7").commit();
    }

    /**
     * Opens section 5 and waits for contest_pbar to become GONE, the sign that the contest has
     * loaded, before callers read or click anything.
     */
    static Content_Activity openContest() {
        Content_Activity content = TestSupport.openSection(5);
        TestSupport.waitFor(() -> content.findViewById(R.id.contest_pbar).getVisibility() == View.GONE);
        return content;
    }

    static void answer(Content_Activity content, int option, String number) {
        // An option of 0 leaves every radio button unchecked, which drives the missing-option
        // case; the number is still typed and submit is still clicked.
        if (option != 0) {
            ((RadioButton) content.findViewById(option)).setChecked(true);
        }
        ((EditText) content.findViewById(R.id.contactnum_et)).setText(number);
        content.findViewById(R.id.contest_submit).performClick();
    }

    /**
     * Counts answer posts by path, so a test can show that rejected input never reached the
     * server.
     */
    long answerRequests() {
        return server.requests.stream().filter(r -> r.equals("/contest/answer")).count();
    }

    @Test
    public void openContestTakesAnAnswerAndRemembersTheNumber() {
        Content_Activity content = openContest();
        assertEquals("In which year is the film set?", ((TextView) content.findViewById(R.id.contest_questiontv)).getText().toString());
        assertEquals("1259", ((RadioButton) content.findViewById(R.id.contest_opt1)).getText().toString());
        assertEquals("1947", ((RadioButton) content.findViewById(R.id.contest_opt4)).getText().toString());

        // The second option goes to the server as "B", as the recorded answer below confirms.
        answer(content, R.id.contest_opt2, "9000000001");
        TextView message = (TextView) content.findViewById(R.id.nocontest);
        TestSupport.waitFor(() -> message.getVisibility() == View.VISIBLE);
        assertEquals("Thank you! Your answer has been recorded.", message.getText().toString());
        assertEquals(View.GONE, content.findViewById(R.id.contest_optgroup).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.contest_submit).getVisibility());
        // Takes the last recorded entry, which is the one just submitted.
        Map<String, String> recorded = server.answers.get(server.answers.size() - 1);
        assertEquals("B", recorded.get("answer"));
        assertEquals("9000000001", recorded.get("contact_no"));
        assertEquals("device-7", recorded.get("device_id"));
        assertEquals("c1", recorded.get("contest_id"));

        // Reopening the screen must prefill the number used in the last submit.
        Content_Activity again = openContest();
        assertEquals("9000000001", ((EditText) again.findViewById(R.id.contactnum_et)).getText().toString());
    }

    @Test
    public void secondAnswerFromTheSameNumberIsRefused() {
        answer(openContest(), R.id.contest_opt1, "9000000002");
        // Waits until the server holds an answer from 9000000002, so the submit below is truly a
        // second answer from that number.
        TestSupport.waitFor(() -> server.answers.stream().anyMatch(a -> a.get("contact_no").equals("9000000002")));

        Content_Activity content = openContest();
        answer(content, R.id.contest_opt3, "9000000002");
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("You have already answered this contest.", ShadowToast.getTextOfLatestToast());
        // After a refusal the submit button stays visible, whereas an accepted answer hides it.
        assertEquals(View.VISIBLE, content.findViewById(R.id.contest_submit).getVisibility());
    }

    @Test
    public void missingOptionOrShortNumberSendsNothing() {
        long before = answerRequests();
        Content_Activity content = openContest();
        answer(content, 0, "9000000003");
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        // Clearing the toasts makes the next assertion see the short-number warning rather than
        // the earlier one.
        ShadowToast.reset();
        // Nine digits, one fewer than the ten-digit numbers used elsewhere, counts as too short.
        answer(content, R.id.contest_opt1, "900000000");
        assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
        assertEquals(before, answerRequests());
    }

    @Test
    public void noOpenContestSaysSo() {
        // With no open contest, the screen shows nocontest and hides the question.
        server.contestOpen = false;
        Content_Activity content = openContest();
        assertEquals(View.VISIBLE, content.findViewById(R.id.nocontest).getVisibility());
        assertEquals(View.GONE, content.findViewById(R.id.contest_questiontv).getVisibility());
    }

    @Test
    public void failedSubmitClosesTheDialog() {
        Content_Activity content = openContest();
        // failing is set only after opening, so the contest still loads and only the submit fails.
        server.failing = true;
        answer(content, R.id.contest_opt1, "9000000004");
        // The progress dialog is already showing right after the click; after the failure it must
        // be dismissed and some toast shown.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
    }
}
