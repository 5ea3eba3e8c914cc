/*
 * Robolectric tests of the main screen: the first start copies the database and fills the six-type
 * grid, and the feedback, privacy, filing-number and back-key paths are driven by clicks and key
 * events. start is shared with the other test classes, which rely on it waiting until the grid has
 * its adapter.
 */
package com.ralberen.byzm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralberen.byzm.oppo.R;
import com.tad.FankuiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts MainActivity and lets its loader thread and the 1.5 s delay pass. */
    static MainActivity start() throws InterruptedException {
        // setup drives create, start and resume; the grid's adapter comes later, so the loop below
        // waits for it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        // Each pass sleeps 20 ms of real time for the loader thread, then moves the main looper
        // clock 1.5 s so delayed posts run; after 200 passes, about 4 s, it returns even if no
        // adapter was set.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    @Test
    public void startCopiesDataAndShowsTheSixTypes() throws Exception {
        MainActivity activity = start();
        // Whatever dialog start showed last must be closed by the time the grid is filled.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The copied database sits in databases, next to filesDir under the app's data folder.
        assertTrue(new File(activity.getFilesDir().getParentFile(), "databases/data.db").isFile());
        assertEquals("哦耶,短信数据已经成功读取到本地", ShadowToast.getTextOfLatestToast());
        GridView grid = activity.findViewById(R.id.gridview);
        String[] names = {"搞笑谜语系列", "经典谜语系列", "趣味谜语系列", "成语谜语系列", "动物谜语系列", "植物谜语系列"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            // Binds each cell with no recycled view, checking the names in grid order and that
            // each asset icon decoded to a bitmap.
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.typeName)).getText().toString());
            ImageView icon = cell.findViewById(R.id.typeIcon);
            assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        }
    }

    @Test
    public void feedbackAsksForTextThenHandsItToTheSendChooser() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.tv_yhfk).performClick();
        // Robolectric only records started activities, so the feedback screen is built by hand
        // from the captured intent.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(FankuiActivity.class.getName(), started.getComponent().getClassName());
        FankuiActivity feedback = Robolectric.buildActivity(FankuiActivity.class, started).setup().get();
        View submit = feedback.findViewById(R.id.btn_submit);

        // Empty input gives a toast, starts nothing, and the screen stays open.
        submit.performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feedback).getNextStartedActivity());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("谜语很好玩");
        submit.performClick();
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which is read back from EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("谜语很好玩", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void privacyLinkShowsThePolicy() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.yszc).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.privacy_policy), shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void filingNumberOpensTheFilingSite() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.tv_icp).performClick();
        // The filing number opens a view intent for the public filing site.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://beian.miit.gov.cn", intent.getDataString());
    }

    @Test
    public void backTwiceLeaves() throws Exception {
        MainActivity main = start();
        // One down event is sent twice with no clock advance between: the first press only toasts,
        // and the second finishes the activity.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }
}
