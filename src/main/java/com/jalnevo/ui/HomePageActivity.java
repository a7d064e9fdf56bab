package com.jalnevo.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.jalnevo.R;
import com.jalnevo.ui.fragment.HomeFragment;

/**
 * Jalnevo tab of MainActivity. Hosts HomeFragment, whose tiles swap their section fragment into
 * android.R.id.tabcontent.
 */
public class HomePageActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_page_tab_content);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.tabcontent, new HomeFragment())
                    .commit();
        }
    }
}
