/*
 * Shows the home screen: a grid of six fixed riddle categories, footer links to a filing site,
 * feedback and privacy text, and a press-back-twice exit. onCreate fills types and creates the
 * MiyuService before calling initData. initData shows a progress dialog and, on a worker thread,
 * opens the database, which copies it on first launch. The thread posts a delayed message to
 * handler, which runs on the main thread. There it dismisses the dialog, starts the banner ad and
 * fills the grid with TypeAdapter over types. isSuccess is set by the worker before the message is
 * sent and only read by the handler.
 */
package com.ralberen.byzm;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.adapter.TypeAdapter;
import com.belretor.utils.AdUtils;
import com.db.MiyuService;
import com.ralberen.byzm.oppo.R;
import com.models.Type;
import com.privacyview.PrivacyAgainUtil;
import com.tad.FankuiActivity;
import com.tad.IdUtils;
import com.tradplus.ads.base.GlobalTradPlus;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    private GridView gridview;
    private List<Type> types = new ArrayList<Type>();
    MiyuService service;
    private ProgressDialog progressDialog = null;

    boolean isSuccess = false;

    /**
     * Created during construction on the main thread, so its messages are handled on the main
     * looper, where touching views is allowed.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // Dialog dismissal and ad setup share one catch that discards any exception. The grid
            // is still filled below even if they fail.
            try {
                progressDialog.dismiss();
                AdUtils adUtils = new AdUtils(MainActivity.this, R.id.bannerContainer);
                adUtils.adInit();
            } catch (Exception e) {

            }
            if (isSuccess) {
                Toast.makeText(MainActivity.this, "哦耶,短信数据已经成功读取到本地", Toast.LENGTH_SHORT).show();
            }
            // The grid is filled whether or not the database opened; isSuccess only decides the
            // toast.
            gridview.setAdapter(new TypeAdapter(MainActivity.this, types));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        // When IdUtils.isVivo is set, the filing link is hidden, though its click listener is
        // still attached below.
        if (IdUtils.isVivo) {
            findViewById(R.id.tv_icp).setVisibility(View.GONE);
        }

        findViewById(R.id.tv_icp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setData(Uri.parse("https://beian.miit.gov.cn"));//Url 就是你要打开的网址
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent); //启动浏览器
            }
        });

        findViewById(R.id.tv_yhfk).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, FankuiActivity.class);
                startActivity(intent);
            }
        });


        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "O_CHANNEL",
                UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        // The first argument is the typeid later used to query the miyu table. List order is grid
        // order, so id 6 appears before id 5.
        types.add(new Type(1, "搞笑谜语系列", "gaoxiao.png"));
        types.add(new Type(2, "经典谜语系列", "jingdian.png"));
        types.add(new Type(3, "趣味谜语系列", "quwei.png"));
        types.add(new Type(4, "成语谜语系列", "chengyu.png"));
        types.add(new Type(6, "动物谜语系列", "dongwu.png"));
        types.add(new Type(5, "植物谜语系列", "zhiwu.png"));
        gridview = findViewById(R.id.gridview);
        // Must exist before initData, because the worker thread calls service.openDatabase.
        service = new MiyuService(this);
        initData();

        findViewById(R.id.yszc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //显示隐私协议
                PrivacyAgainUtil.showPrivacy(MainActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        GlobalTradPlus.getInstance().refreshContext(this);
    }

    public void initData() {
        // The dialog is kept in a field so the handler can dismiss it after the worker finishes.
        progressDialog = ProgressDialog.show(this, null, "正在读取数据...");
        Thread th = new Thread() {
            @Override
            public void run() {
                // Only whether openDatabase returns non-null is used here; the returned database
                // object is not kept.
                if (service.openDatabase() != null) {
                    isSuccess = true;
                }
                // The 1500 ms delay keeps the loading dialog up at least that long after the
                // database check finishes.
                handler.sendEmptyMessageDelayed(0, 1500);
            }
        };
        th.start();
    }

    /**
     * 判断是否有内存卡
     *
     * @return 有true 无false
     */
    public boolean IsCanUseSdCard() {
        try {
            // Returns true only when the external storage state equals MEDIA_MOUNTED; any
            // exception gives false.
            return Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    private void dialogError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("错误")
                .setMessage("无法读取数据！请确认内存卡是否可用！")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The OK button sets RESULT_OK and closes this activity.
                        setResult(RESULT_OK);
                        finish();// 退出程序
                    }
                }).show();
    }


    /**
     * 再次点击退出
     */
    private long exitTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // exitTime starts at 0, so the first back press always shows the toast. A second press
            // within 2000 ms finishes the activity. For example, presses at t and t+1500 exit,
            // while t+2500 shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                //获取点击返回按钮的时间并与当前时间做差比较大于2秒不退出加载Toast否则退出程序;
                Toast.makeText(getApplicationContext(), "再按一次退出",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            // Returning true consumes the back key, so the default handling does not also close
            // the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
