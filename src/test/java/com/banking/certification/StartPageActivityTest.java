/*
 * Checks the two launch paths of StartPageActivity, picked by the firstLaunch preference, along
 * with the helpers they rest on: the typed defaults of SharedPreferencesUtils, JsonUtils on
 * malformed JSON, and the verification-code countdown in BaseApplication. Each launch idles the
 * main looper for one second, so the start screen's delayed work has run before the intent it
 * started is read. This class does not extend ServerTest, so no server is started for these tests.
 */
package com.banking.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.banking.certification.activity.BotoPageActivity;
import com.banking.certification.activity.StartPageActivity;
import com.banking.certification.ali.SharedPreferencesUtils;
import com.banking.certification.base.BaseApplication;
import com.banking.certification.consts.Const;
import com.banking.certification.httpinfo.LoginInfo;
import com.banking.certification.utils.JsonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's start from its launcher, and the rules it rests on. */
@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {

    private SharedPreferencesUtils prefs;

    @Before
    public void setUp() {
        // Built on the application Robolectric creates for each test, so values set in one test
        // are not seen in the next.
        prefs = new SharedPreferencesUtils(RuntimeEnvironment.getApplication());
    }

    private StartPageActivity launch() {
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        // One second of looper time runs anything the start screen posted with a delay of up to a
        // second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void firstRunShowsPrivacyDialogAndAcceptOpensGuide() {
        StartPageActivity activity = launch();
        // Tapping cancel_text accepts the privacy dialog, which clears firstLaunch and starts the
        // guide.
        activity.findViewById(R.id.cancel_text).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BotoPageActivity.class.getName(), next.getComponent().getClassName());
        assertFalse((Boolean) prefs.getParam("firstLaunch", true));
        BotoPageActivity guide = Robolectric.buildActivity(BotoPageActivity.class, next).setup().get();
        ((ViewPager) guide.findViewById(R.id.bootpage)).setCurrentItem(1);
        // After the guide moves to page 1, yuan1 shows cirle_02 and yuan2 shows cirle_01, so the
        // indicator images have swapped.
        assertEquals(R.mipmap.startpage_cirle_02, shadowOf(((ImageView) guide.findViewById(R.id.yuan1)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.startpage_cirle_01, shadowOf(((ImageView) guide.findViewById(R.id.yuan2)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void laterRunRestoresSavedLoginAndOpensMain() {
        // With firstLaunch false and a saved login JSON, the launch restores the token, user name
        // and state into Const before starting MainActivity.
        prefs.setParam("firstLaunch", false);
        prefs.setParam("loginJson", "{\"Code\":10000,\"Data\":{\"Id\":\"7\",\"Token\":\"tok-7\",\"UserName\":\"张三\"}}");
        StartPageActivity activity = launch();
        assertEquals(Const.LoginStateEnum.LOGIN, Const.LoginState);
        assertEquals("tok-7", Const.TOKEN);
        assertEquals("张三", Const.loginInfo.getData().getUserName());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void preferencesKeepTheirTypesAndDefaults() {
        // Each default comes back with its own type while the key is unset, and stored int and
        // boolean values come back with their types too.
        assertEquals("", prefs.getParam("phone", ""));
        assertEquals(1, prefs.getParam("questionNumber", 1));
        assertEquals(true, prefs.getParam("firstLaunch", true));
        prefs.setParam("questionNumber", 5);
        prefs.setParam("isVip", false);
        assertEquals(5, prefs.getParam("questionNumber", 1));
        assertEquals(false, prefs.getParam("isVip", true));
    }

    @Test
    public void badJsonParsesToNull() {
        // Malformed JSON, missing a quote before Data and never closed, parses to null instead of
        // throwing, while a partial document with only Data.Token still parses.
        assertNull(JsonUtils.fromJson("{\"Code\":200,Data\":{", LoginInfo.class));
        assertEquals("tok", JsonUtils.fromJson("{\"Data\":{\"Token\":\"tok\"}}", LoginInfo.class).getData().getToken());
    }

    @Test
    public void codeCountdownTicksDownThenEnds() {
        final List<Integer> ticks = new ArrayList<>();
        final boolean[] done = {false};
        // The callback records each second it is given and marks completion in done; cel does
        // nothing.
        BaseApplication.checkCode = new BaseApplication.CheckCode() {
            @Override public void getcode(int second) { ticks.add(second); }
            @Override public void suc() { done[0] = true; }
            @Override public void cel() { }
        };
        BaseApplication.startTime();
        assertFalse(BaseApplication.isstop);
        // After 30 simulated seconds the countdown has not finished. Another 31 seconds take it
        // past 60, where suc runs and isstop turns true, and the recorded ticks run from 60 down
        // to 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertFalse(done[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(done[0]);
        assertTrue(BaseApplication.isstop);
        assertEquals(Integer.valueOf(60), ticks.get(0));
        assertEquals(Integer.valueOf(1), ticks.get(ticks.size() - 1));
    }
}
