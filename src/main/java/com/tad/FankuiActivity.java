/*
 * On submit it trims the typed text; empty text gets a toast and the screen stays open. Otherwise
 * a plain-text send intent with a fixed subject is wrapped in a system chooser and started, and
 * this screen finishes.
 */
package com.tad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.ralberen.byzm.oppo.R;

/**
 * User feedback: hands the typed text on to the system's send chooser.
 */
public class FankuiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fankui);
        final EditText content = findViewById(R.id.et_content);
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = content.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(FankuiActivity.this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "用户反馈");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                startActivity(Intent.createChooser(intent, "发送反馈"));
                // Finishing here means that returning from the chosen app skips this screen.
                finish();
            }
        });
    }
}
