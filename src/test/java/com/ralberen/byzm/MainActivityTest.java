package com.ralberen.byzm;

import static org.junit.Assert.*;

import android.graphics.drawable.BitmapDrawable;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralberen.byzm.oppo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** Starts MainActivity and lets its loader thread and the 1.5 s delay pass. */
    static MainActivity start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.gridview);
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        }
        return activity;
    }

    @Test
    public void startCopiesDataAndShowsTheSixTypes() throws Exception {
        MainActivity activity = start();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(new File(activity.getFilesDir().getParentFile(), "databases/data.db").isFile());
        assertEquals("哦耶,短信数据已经成功读取到本地", ShadowToast.getTextOfLatestToast());
        GridView grid = activity.findViewById(R.id.gridview);
        String[] names = {"搞笑谜语系列", "经典谜语系列", "趣味谜语系列", "成语谜语系列", "动物谜语系列", "植物谜语系列"};
        assertEquals(names.length, grid.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            android.view.View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(names[i], ((TextView) cell.findViewById(R.id.typeName)).getText().toString());
            ImageView icon = cell.findViewById(R.id.typeIcon);
            assertNotNull(((BitmapDrawable) icon.getDrawable()).getBitmap());
        }
    }
}
