/*
 * Android activity that plays one bundled video full screen and closes itself when the video ends.
 * The clip is chosen from the "video" intent extra by substring matching.
 */
package com.me.snipervssniper;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.VideoView;

public class SplashScreen extends Activity implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video);
        		
        // Stays empty if no name matches.
        String filename = "";
        
        // The extra must be present, because contains is called on it directly.
        String video = this.getIntent().getStringExtra("video");
        
        // later, more specific names override the earlier matches
        if (video.contains("probaeste")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.probaeste;
        }
        
        if (video.contains("snipermuerte")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuerte;
        }
        
        // "snipermuerteciudad" also contains "snipermuerte", so both blocks run and the later
        // assignment keeps the ciudad clip.
        if (video.contains("snipermuerteciudad")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuerteciudad;
        }
        
        if (video.contains("snipermuertedesierto")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuertedesierto;
        }
        // "snipermuertedesiertonoche" first matches the desierto block, and this later block then
        // replaces it with the night clip.
        if (video.contains("snipermuertedesiertonoche")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuertedesiertonoche;
        }
        
        if (video.contains("snipermuertenieve")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuertenieve;
        }
        if (video.contains("snipermuertenievenoche")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuertenievenoche;
        }
        
        if (video.contains("snipermuerterojo")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuerterojo;
        }
        if (video.contains("snipermuerterojonoche")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuerterojonoche;
        }
        
        if (video.contains("snipermuerteruinas")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuerteruinas;
        }
        if (video.contains("snipermuerteruinasnoche")) {
        	filename = "android.resource://" + getPackageName() + "/" + R.raw.snipermuerteruinasnoche;
        }
        
        VideoView vv = findViewById(R.id.surface);
        vv.setVideoURI(Uri.parse(filename));
        // Registers this activity so onCompletion runs when playback ends.
        vv.setOnCompletionListener(this);    
        vv.start();
    }
    
    @Override
    public void onCompletion(MediaPlayer mp) {
		   setContentView(R.layout.main);
	       // Closing the activity returns control to the activity that started it.
	       finish();
    }

}
