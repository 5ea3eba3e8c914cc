/*
 * Lists the riddles of one category nine at a time, with a footer button that appends each
 * following page. onCreate reads the category from the intent extras typeid, typeName and
 * typeicon. It fills the header, computes pageCount and adds the footer, then runs the load
 * runnable on a new thread. load fetches page 1, builds the adapter, wires the footer button and
 * posts to handler. The handler attaches the adapter on the main thread and closes the dialog.
 * pageIndex, pageCount and adapter are shared by the thread, the button handler and the message
 * handler.
 */
package com.ralberen.byzm;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.adapter.MiyuAdapter;
import com.belretor.utils.AdUtils;
import com.db.MiyuService;
import com.ralberen.byzm.oppo.R;
import com.models.Miyu;
import com.tradplus.ads.base.GlobalTradPlus;

import java.io.InputStream;
import java.util.List;

public class MiyuActivity extends Activity {
    MiyuService service;
    private ListView listview;
    private View loadMore;
    private Button btn_more;
    int typeId;
    String title;
    int pageIndex = 1;
    int pageCount;
    MiyuAdapter adapter;
    List<Miyu> list;
    Thread thread = null;

    private ProgressDialog progressDialog = null;
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The adapter was assigned by the load thread before it sent the message, so it is set
            // here on the main thread.
            listview.setAdapter(adapter);
            progressDialog.dismiss();
            Toast.makeText(MiyuActivity.this, "哦耶,"+title + "加载成功", Toast.LENGTH_SHORT).show();
            // Cleared after dismissal; the dialog is shown only once, in onCreate.
            progressDialog = null;

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        GlobalTradPlus.getInstance().refreshContext(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.miyu);
        AdUtils adUtils = new AdUtils(this, R.id.bannerContainer);
        adUtils.adInit();
        // The dialog stays up until the handler runs after the first page has been fetched.
        progressDialog = ProgressDialog.show(this, null, getIntent().getStringExtra("typeName")+"正在加载中...");
        listview = findViewById(R.id.listview);
        ImageView typeIcon = findViewById(R.id.typeIcon);
        TextView typeName = findViewById(R.id.typeName);
        Typeface mTypeface = Typeface.createFromAsset(getAssets(), "fonts/qct.ttf");
        // Without a typeid extra this defaults to 0, and every query then filters on typeid=0.
        typeId = getIntent().getIntExtra("typeid", 0);
        title = getIntent().getStringExtra("typeName");
        typeIcon.setImageBitmap(getImageFromAssetsFile(getIntent().getStringExtra("typeicon")));
        typeName.setText(getIntent().getStringExtra("typeName"));
        service = new MiyuService(this);
        // The page count uses the same 9 rows per page that load fetches. This call runs on the
        // main thread.
        pageCount = service.getPageCount(9, typeId);
        listview.setDividerHeight(0);

        loadMore = getLayoutInflater().inflate(R.layout.listview_loadmore, null);
        btn_more = loadMore.findViewById(R.id.btn_more);
        // The footer is added here, before the handler calls setAdapter; older ListView versions
        // require footers to be added before an adapter is set.
        listview.addFooterView(loadMore);
        thread = new Thread(new load());
        thread.start();

    }

    /**
     * Returns null when the asset cannot be opened or decoded, and setImageBitmap then shows no
     * image.
     */
    private Bitmap getImageFromAssetsFile(String fileName) {
        Bitmap image = null;
        AssetManager am = getResources().getAssets();
        try {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return image;

    }

    class load implements Runnable {

        @Override
        public void run() {
            // Fetches the first page, since pageIndex starts at 1.
            List<Miyu> list = service.getMiyu(9, pageIndex, typeId);
            adapter = new MiyuAdapter(MiyuActivity.this, list);

            btn_more.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Runs on the main thread for each click; the next page is queried
                    // synchronously and appended item by item through addItem.
                    pageIndex++;
                    List<Miyu> list = service.getMiyu(9, pageIndex, typeId);
                    for (int i = 0; i < list.size(); i++) {
                        adapter.addItem(list.get(i));
                    }

                    adapter.notifyDataSetChanged();
                    System.out.println(pageIndex + "--" + pageCount);
                    // With 20 rows, pageCount is 3 and the footer hides on the click that loads
                    // page 3. With pageCount 1 or 0, the first click loads an empty page 2. The
                    // check then sets pageIndex back to pageCount and hides the footer.
                    if (pageIndex >= pageCount) {
                        pageIndex = pageCount;
                        Toast.makeText(MiyuActivity.this, title + "加载完毕！", Toast.LENGTH_SHORT).show();
                        loadMore.setVisibility(View.GONE);
                    }

                }
            });

            handler.sendEmptyMessage(0);
        }

    }

}
