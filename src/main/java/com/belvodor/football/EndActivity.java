/*
 * Shows a chosen match's result and subcategory name under a banner ad and starts an interstitial
 * video that shows once loaded. RecyclerViewAdapterSecond passes these values as the "r" and "sub"
 * intent extras.
 */
package com.belvodor.football;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class EndActivity extends AppCompatActivity {
    private final String TAG = EndActivity.class.getSimpleName();
    public TextView resultView, subname;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_end);
        AdsManager.showBannerAd(this);
        AdsManager.load_and_Show_interstitialAD(this);
        Intent intent = getIntent();
        String result = intent.getExtras().getString("r");
        String sub = intent.getExtras().getString("sub");

        resultView = findViewById(R.id.res);
        subname = findViewById(R.id.vs);

        resultView.setText(result);
        subname.setText(sub);
    }
}
