/*
 * Robolectric tests of the riddle screen, reached through the main grid's first type. They cover
 * the extras a tap sends, paging nine riddles at a time up to the last one, and recovery after a
 * database copy that failed part way. open waits for the screen's loader thread before asserting,
 * so every check sees loaded data.
 */
package com.ralberen.byzm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.db.MiyuService;
import com.models.Miyu;
import com.ralberen.byzm.oppo.R;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiyuActivityTest {
    /** Taps the main grid's first cell and returns the intent it starts. */
    static Intent tapFirstType() throws InterruptedException {
        MainActivity main = MainActivityTest.start();
        GridView grid = main.findViewById(R.id.gridview);
        // getView attaches the click listener, so clicking a freshly bound cell takes the same
        // path as a real tap.
        grid.getAdapter().getView(0, null, grid).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    static MiyuActivity open(Intent intent) throws InterruptedException {
        MiyuActivity activity = Robolectric.buildActivity(MiyuActivity.class, intent).setup().get();
        // Joins the activity's loader thread, then drains the main looper so anything it posted to
        // the UI is applied.
        activity.thread.join();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void tappingATypeOpensItsFirstNineRiddles() throws Exception {
        Intent intent = tapFirstType();
        assertEquals(MiyuActivity.class.getName(), intent.getComponent().getClassName());
        // A missing extra would read as 0 and fail.
        assertEquals(1, intent.getIntExtra("typeid", 0));
        assertEquals("搞笑谜语系列", intent.getStringExtra("typeName"));
        assertEquals("gaoxiao.png", intent.getStringExtra("typeicon"));

        MiyuActivity activity = open(intent);
        assertEquals("搞笑谜语系列", ((TextView) activity.findViewById(R.id.typeName)).getText().toString());
        assertNotNull(((BitmapDrawable) ((ImageView) activity.findViewById(R.id.typeIcon)).getDrawable()).getBitmap());
        assertEquals(9, activity.adapter.getCount());
        Miyu first = (Miyu) activity.adapter.getItem(0);
        assertEquals("什么东西越洗越脏？", first.getMimian());
        assertEquals("水", first.getMidi());
        assertEquals("哦耶,搞笑谜语系列加载成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadMoreReachesTheLastRiddleThenHidesTheFooter() throws Exception {
        MiyuActivity activity = open(tapFirstType());
        View more = activity.findViewById(R.id.btn_more);
        more.performClick();
        // Paging is by nine: one click gives 18 with the button still shown, and the next adds
        // only the last riddle, making 19, then toasts and hides the button.
        assertEquals(18, activity.adapter.getCount());
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(19, activity.adapter.getCount());
        assertEquals("名字", ((Miyu) activity.adapter.getItem(18)).getMidi());
        assertEquals("搞笑谜语系列加载完毕！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void aFirstCopyCutOffMidwayIsMadeAgainOnTheNextStart() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Resources real = app.getResources();
        // These resources hand out at most 100 bytes from a raw stream on the first read and throw
        // a disk-full IOException on any later read, imitating a copy cut off midway.
        Resources full = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
            @Override
            public InputStream openRawResource(int id) {
                return new FilterInputStream(real.openRawResource(id)) {
                    boolean written;

                    @Override
                    public int read(byte[] b, int off, int len) throws IOException {
                        if (written) throw new IOException("No space left on device");
                        written = true;
                        return super.read(b, off, 100);
                    }
                };
            }
        };
        // MiyuService over a context that returns these resources must report the failed copy by
        // returning null from openDatabase.
        assertNull(new MiyuService(new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return full;
            }
        }).openDatabase());

        // The next normal start must make the copy again and show the first nine riddles, so the
        // partial file is not taken as done.
        assertEquals(9, open(tapFirstType()).adapter.getCount());
    }
}
