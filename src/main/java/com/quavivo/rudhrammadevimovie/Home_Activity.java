/*
 * Home screen with a banner ad and seven buttons. Each button opens Content_Activity with a
 * "selectedopt" extra from 0 to 6, one value per button.
 */
package com.quavivo.rudhrammadevimovie;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Home_Activity extends AppCompatActivity implements View.OnClickListener {

    Button Videobtn;
    Button SMBbtn;
    Button PMbtn;
    Button Gallerybtn;
    Button Musicbtn;
    Button Contestbtn;
    Button Creditbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The ad request is built with default settings and loaded once, at creation.
        AdView mAdView = (AdView) findViewById(R.id.adview);
        AdRequest adRequest=new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Videobtn=(Button)findViewById(R.id.videosbtn);
        // The activity itself handles every button's click and dispatches on the view id in
        // onClick.
        Videobtn.setOnClickListener(this);
        SMBbtn=(Button)findViewById(R.id.smbtn);
        SMBbtn.setOnClickListener(this);
        PMbtn=(Button)findViewById(R.id.pmbtn);
        PMbtn.setOnClickListener(this);
        Gallerybtn=(Button)findViewById(R.id.gallerybtn);
        Gallerybtn.setOnClickListener(this);
        Musicbtn=(Button)findViewById(R.id.musicbtn);
        Musicbtn.setOnClickListener(this);
        Contestbtn=(Button)findViewById(R.id.contestbtn);
        Contestbtn.setOnClickListener(this);
        Creditbtn=(Button)findViewById(R.id.creditsbtn);
        Creditbtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {

        // A new intent is built on each click; a view whose id matches no case starts nothing.
        Intent intent=new Intent(this,Content_Activity.class);
        switch (view.getId())
        {
            case R.id.videosbtn:
                 intent.putExtra("selectedopt",0);
                 startActivity(intent);
                 break;
            case R.id.smbtn:
                intent.putExtra("selectedopt",1);
                startActivity(intent);
                break;
            case R.id.pmbtn:
                intent.putExtra("selectedopt",2);
                startActivity(intent);
                break;
            case R.id.gallerybtn:
                intent.putExtra("selectedopt",3);
                startActivity(intent);
                break;
            case R.id.musicbtn:
                intent.putExtra("selectedopt",4);
                startActivity(intent);
                break;
            case R.id.contestbtn:
                // Value 5 is the same one GCMIntentService puts on taps of notifications that are
                // not YouTube pushes.
                intent.putExtra("selectedopt",5);
                startActivity(intent);
                break;
            case R.id.creditsbtn:
                intent.putExtra("selectedopt",6);
                startActivity(intent);
                break;
        }
    }
}
