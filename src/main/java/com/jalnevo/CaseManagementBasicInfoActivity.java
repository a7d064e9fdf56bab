package com.jalnevo;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * New case screen (Home "New Case"). Hosts XCaseManagementBasicInfo, which reads CASE_REF_NO
 * from its arguments: the intent extras (CASE_REF_NO "", CASE_ID_EQUIP, newcase, case_owner)
 * are handed on as they are, so an empty reference opens the form in new-case mode.
 */
public class CaseManagementBasicInfoActivity extends AppCompatActivity {
    private static final String TAG_BASIC_INFO_FRAGMENT = "basicFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_basic_info);
        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            Fragment basicInfoFragment = new XCaseManagementBasicInfo();
            basicInfoFragment.setArguments(getIntent().getExtras());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.add(R.id.case_basic_info_container, basicInfoFragment, TAG_BASIC_INFO_FRAGMENT);
            ft.commit();
        }
    }
}
