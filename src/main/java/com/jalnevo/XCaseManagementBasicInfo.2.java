package com.jalnevo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import androidx.fragment.app.Fragment;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;

public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener,OnKeyboardVisibilityListener {
    SharedPreferences sharedPref;
    SharedPreferences.Editor editorNewCase;
    ScrollView scrollviewLayout;
    private String mParam1;
    private String mParam2;
    EditText editSubject,editCaseDescription,editInternalComments,editResolutionComments;
    AutoCompleteTextView autoCompleteCustomerName;
    EditText editCaseReportedBy,editCaseEmail,editCasePhone,editContactName,editEstimatedHours;
    String strContactName="",strAddress="",strCity="";

    // Stores each field of the new case in the preferences as soon as the field loses focus.
    private void saveFieldsValuesNewCase(){
        // One editor is shared by every listener, so each commit also writes any value another
        // listener has queued but not yet committed. sharedPref must be set before this method
        // runs.
        editorNewCase = sharedPref.edit();
        autoCompleteCustomerName.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Values are written only when focus leaves a field, so text still being edited in
                // the focused field is not yet saved.
                if(!hasFocus) {
                    editorNewCase.putString("CUSTOMER_NAME", autoCompleteCustomerName.getText().toString());
                    // City and address are saved with the customer name and hold whatever strCity
                    // and strAddress contain at that moment, which is "" until they are assigned.
                    editorNewCase.putString("CUSTOMER_CITY", strCity);
                    editorNewCase.putString("CUSTOMER_ADDRESS", strAddress);
                    // commit() writes synchronously on the UI thread, so the value is stored
                    // before the next field takes focus.
                    editorNewCase.commit();
                }
            }
        });
        editContactName.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    // This stores strContactName, not the text typed into editContactName, so the
                    // saved value changes only when that field is updated.
                    editorNewCase.putString("CONTACT_NAME", strContactName);
                    editorNewCase.commit();
                }
            }
        });
        editEstimatedHours.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The key strings must match whatever reads the saved case back, so renaming one
                // leaves values stored under the old key unread.
                if(!hasFocus){                        editorNewCase.putString("ESTIMATED_HOUR", editEstimatedHours.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCaseReportedBy.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("REPORTED_BY", editCaseReportedBy.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCaseEmail.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("CASE_EMAIL", editCaseEmail.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCasePhone.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("CASE_PHONE", editCasePhone.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editSubject.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("SUBJECT", editSubject.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editCaseDescription.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("CASE_DESC", editCaseDescription.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editResolutionComments.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("RESOLUTION", editResolutionComments.getText().toString());
                    editorNewCase.commit();
                }
            }
        });
        editInternalComments.setOnFocusChangeListener(new View.OnFocusChangeListener(){
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus){
                    editorNewCase.putString("INTERNAL_COMMENTS", editInternalComments.getText().toString());
                    editorNewCase.commit();
                    // Only leaving the internal comments field re-enables the scroll view.
                    scrollviewLayout.setEnabled(true);
                }
            }
        });
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional, and without them mParam1 and mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString("param1");
            mParam2 = getArguments().getString("param2");
        }
    }
}
