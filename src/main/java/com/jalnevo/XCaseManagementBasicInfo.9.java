package com.jalnevo;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.inputmethodservice.Keyboard;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CurrentLoggedinUser;
import com.jalnevo.modal.Table_models.Customer_Related.TGMA_CUST_MAST;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * This fragment edits a case's basic info. Submit either inserts a new TGSFA_CASE row or updates
 * the existing one, depending on CASE_REF_NO.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener, OnKeyboardVisibilityListener {

    Dialog dialog;

    // UI references.
    AutoCompleteTextView autoCompleteCustomerName;

    EditText editInternalComments, editResolutionComments;

    Spinner spinnerIssueType;

    SharedPreferences sharedPref;

    // SHARED PREFERENCES DATA
    String SHARED_CUSTOMER_NAME, SHARED_CONTACT_NAME, SHARED_ESTIMATED_HOUR, SHARED_REPORTEDBY, SHARED_CASE_EMAIL, SHARED_CASE_PHONE, SHARED_SUBJECT, SHARED_RESOLUTION, SHARED_CUSTOM_FIELD, SHARED_INTERNAL_COMMENTS;

    private SQLiteDatabase database;

    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    List<TGMA_CUST_MAST> tgma_cust_mastList = new ArrayList<>();
    ArrayList<CurrentLoggedinUser> currentLoggedinUser = new ArrayList<>();

    String strAccountName = "";
    String strContactName = "";
    String strContactId = "";
    String strCaseStatusId = "";
    String strCaseStatusDesc = "";
    String strCaseOrigin = "";
    String strCaseType = "";
    String strCustomeField1 = "";
    String strEstimatedHours = "";
    String strPriority = "";
    String strSelectedCutomerId = "";
    String strAssignedTo = "";
    String strTempSubject = "";
    String strSubject = "";
    String strREsolutionComment = "";
    String strCaseDescription = "";
    String strIntenalComments = "";
    String strCreatedDate = "";
    String strAccountOwner = "";
    String strAddress = "";
    String strCity = "";
    String strTechPersonID = "";
    String strParentCaseType = "";
    String strParentCaseTypeId = "";
    String strIssueType = "";
    String strIssueTypeId = "";
    String strCaseReportedBy = "";
    String strCasePhone = "";
    String strCaseEmail = "";

    String CASE_REF_NO = "";


    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.btc_submit) {

            //send broadcast to refresh the details in the listing page
            Intent intentBroadcast = new Intent("refresh_case_detail_list");
            // The broadcast goes out on every submit tap before any validation, so the listing
            // refreshes even when nothing is saved.
            getActivity().sendBroadcast(intentBroadcast);

            JalnevoConstants.caseUpdatedFlag = true;

            // Only a null status is stopped here. An empty status is caught by the required-field
            // check on the create path.
            if (strCaseStatusId != null) {

                Calendar c = Calendar.getInstance();
                // Locale.US keeps the digits and pattern stable whatever the device locale is.
                SimpleDateFormat df = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US);
                strCreatedDate = df.format(c.getTime());

                // This shorter stamp is the one prefixed to each resolution or internal comment
                // entry.
                SimpleDateFormat dateformat1 = new SimpleDateFormat("MM/dd HH:mm", Locale.US);
                String formattedDate1 = dateformat1.format(c.getTime());

                // Auto generate Case Id
                String sql = "SELECT MAX(substr(BUG_NUMBER,2,8)) as MAXVALUE FROM TGSFA_CASE;";

                int caseRefNo = 0, seedValue = 0;


                // substr(BUG_NUMBER,2,8) skips the first character, which is the "-" written into
                // BUG_NUMBER on insert, and reads up to eight characters after it. If no row comes
                // back, caseRefNo stays 0 and the first seed is 1.
                Cursor cursor = database.rawQuery(sql, null);

                if (cursor.moveToFirst()) {
                    caseRefNo = cursor.getInt(0);
                }

                // the next case number is one above the highest existing one.
                seedValue = (caseRefNo + 1);

                // Get all edit text values during case create and edit case

                getAllEditTextValue();

                ContentValues updateValues = new ContentValues();
                // currentLoggedinUser must hold at least one entry, or get(0) throws here and at
                // every later use.
                updateValues.put("CASE_OWNER", currentLoggedinUser.get(0).getUSER_ID());
                updateValues.put("CASE_REF_NO", seedValue);
                updateValues.put("ESTIMATE_HOURS", strEstimatedHours);
                updateValues.put("ACCOUNT_NAME", strAccountName);
                updateValues.put("DESCRIPTION", strCaseDescription);
                updateValues.put("CASE_ORIGIN_DESC", strCaseOrigin);
                updateValues.put("PRIORITY", strPriority);
                updateValues.put("CASE_TYPE_DESC", strCaseType);
                updateValues.put("CASE_STATUS_ID", strCaseStatusId);
                updateValues.put("CASE_STATUS_DESC", strCaseStatusDesc);
                updateValues.put("CONTACT_NAME", strContactName);
                updateValues.put("CONTACT_ID", strContactId);
                updateValues.put("STATUS", "Y");
                updateValues.put("ASSIGNED_TO", strAssignedTo);
                updateValues.put("TECH_PERSON", strAssignedTo);
                updateValues.put("TECH_PERSON_ID", strTechPersonID);
                // These two columns hold the raw text typed this time. RESOLUTIONS and
                // INT_COMMENTS below hold the accumulated, prefixed history.
                updateValues.put("INTERNAL_COMMENTS", "" + editInternalComments.getText().toString());
                updateValues.put("RESOLUTION_COMMENTS", "" + editResolutionComments.getText().toString());


                // Check value in Resolution property exist or not in table and add value to same row with two new line appended.
                if (!strREsolutionComment.equals("") && caseManagementModalArray.size() > 0) {

                    String strResolution = "";

                    // Check Resolution value is null or not
                    if (caseManagementModalArray.get(0).getRESOLUTIONS() == null) {
                        strResolution = "";
                    } else {
                        strResolution = caseManagementModalArray.get(0).getRESOLUTIONS();
                    }

                    // New entries go at the front, separated from the stored history by a blank
                    // line, so the newest entry reads first. The result looks like "<user>: MM/dd
                    // HH:mm text\n\n<older entries>".
                    strREsolutionComment = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strREsolutionComment + "\n\n" + strResolution;
                    updateValues.put("RESOLUTIONS", strREsolutionComment);

                } else if (!strREsolutionComment.equals("")) {
                    strREsolutionComment = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strREsolutionComment;
                    updateValues.put("RESOLUTIONS", strREsolutionComment);
                }


                // The SUBJECT column takes strTempSubject, while validation below tests
                // strSubject.
                updateValues.put("SUBJECT", strTempSubject);

                // Check value in INTERNAL property exist or not in table and add value to same row with two new line appended.
                if (!strIntenalComments.equals("") && caseManagementModalArray.size() > 0) {

                    // Check Internal comments value is null or not
                    String strInternalComments = "";

                    if (caseManagementModalArray.get(0).getINT_COMMENTS() == null) {
                        strInternalComments = "";

                    } else
                        strInternalComments = caseManagementModalArray.get(0).getINT_COMMENTS();

                    // Internal comments use the same newest-first layout as resolutions. Without
                    // stored comments, only the prefixed new entry is saved.
                    strIntenalComments = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strIntenalComments + "\n\n" + strInternalComments;
                    updateValues.put("INT_COMMENTS", strIntenalComments);

                } else if (!strIntenalComments.equals("")) {
                    strIntenalComments = "" + currentLoggedinUser.get(0).getUSER_ID() + ": " + formattedDate1 + " " + strIntenalComments;
                    updateValues.put("INT_COMMENTS", strIntenalComments);
                }

                updateValues.put("CASE_REASON_DESC", strCaseDescription);
                updateValues.put("CUSTOM_FIELD1", strCustomeField1);
                updateValues.put("UPDATE_USER", currentLoggedinUser.get(0).getUSER_ID());

                String finalRefNo = "";

                // The prefix is added only once. A first seed of 42 gives "9999942", stored as
                // BUG_NUMBER "-9999942". The query above then reads back 9999942, so the next seed
                // 9999943 already contains 99999 and is used unchanged.
                if (String.valueOf(seedValue).contains("99999"))
                    finalRefNo = String.valueOf(seedValue);
                else
                    finalRefNo = "99999" + seedValue;


                // An empty CASE_REF_NO means a new case is inserted. Otherwise the existing row
                // whose BUG_NUMBER equals CASE_REF_NO exactly is updated.
                if (CASE_REF_NO.equals("")) {
                    // Issue type is not in this check. It is only reported in the message chain
                    // below when another required field is also empty.
                    if (!strAccountName.equals("") && !strCaseStatusDesc.equals("") && !strSubject.equals("") && !strCaseDescription.equals("") && !strCaseType.equals("") && !strCaseReportedBy.equals("") && !strCasePhone.equals("") && !strParentCaseType.equals("")) {

                        // The placeholder text is non-empty, so it passes the check above and must
                        // be rejected here.
                        if (strSubject.equals("Please Select Subject")) {
                            Toast.makeText(getActivity(), "Please Select Valid subject.", Toast.LENGTH_LONG).show();

                        } else {

                            boolean is_validAccount_name = false;
                            // The name must equal a CUST_NAME exactly, including case. An empty
                            // customer list means no name is ever accepted.
                            if (!tgma_cust_mastList.isEmpty()) {
                                for (int i = 0; i < tgma_cust_mastList.size(); i++) {
                                    if (strAccountName.equals(tgma_cust_mastList.get(i).getCUST_NAME())) {
                                        is_validAccount_name = true;
                                    }
                                }
                            }

                            // the entered account name must be one of the known customers
                            if (is_validAccount_name) {
                                updateValues.put("REPORTEDBY", strCaseReportedBy);
                                updateValues.put("EMAIL", strCaseEmail);
                                updateValues.put("PHONE", strCasePhone);
                                updateValues.put("CREATE_DATE", strCreatedDate);
                                updateValues.put("CASE_DATE", strCreatedDate);
                                updateValues.put("CREATE_USER", currentLoggedinUser.get(0).getUSER_ID());
                                updateValues.put("CHANGE_FLAG", "IN");
                                // The leading "-" is the character that the MAX query skips when
                                // it reads the number back.
                                updateValues.put("BUG_NUMBER", "-" + finalRefNo);
                                updateValues.put("CASE_ID", "-" + seedValue);
                                updateValues.put("UPDATE_DATE", strCreatedDate);
                                updateValues.put("ACCOUNT_ID", strSelectedCutomerId);
                                updateValues.put("ACCOUNT_OWNER", strAccountOwner);
                                updateValues.put("STREET", strAddress);
                                updateValues.put("CITY", strCity);
                                updateValues.put("CASE_UPDATE_STATUS", "0");
                                updateValues.put("PARENT_CASE_TYPE", strParentCaseType);
                                updateValues.put("PARENT_CASE_TYPE_ID", strParentCaseTypeId);



                                // Issue type is saved only while its spinner is shown. Otherwise
                                // both columns are written as empty strings.
                                if (spinnerIssueType.getVisibility() == View.VISIBLE) {
                                    updateValues.put("ISSUE_TYPE_ID", strIssueTypeId);
                                    updateValues.put("ISSUE_TYPE", strIssueType);
                                } else {
                                    updateValues.put("ISSUE_TYPE_ID", "");
                                    updateValues.put("ISSUE_TYPE", "");
                                }



                                // An empty email is allowed. A non-empty one must pass
                                // isValidEmail before anything is inserted.
                                if (!strCaseEmail.equals("") && !isValidEmail(strCaseEmail)) {
                                    Toast.makeText(getActivity(), "Please enter valid email address.", Toast.LENGTH_LONG).show();
                                } else {
                                    // Insert record in table .
                                    int insertResult = (int) database.insertWithOnConflict("TGSFA_CASE", null, updateValues, SQLiteDatabase.CONFLICT_IGNORE);

                                    // With CONFLICT_IGNORE, a row that conflicts is skipped and -1
                                    // is returned. The screen closes only when a row was written,
                                    // and the result is logged either way.
                                    if (insertResult != -1) {
                                        Toast.makeText(getActivity(), "Inserted Successfully", Toast.LENGTH_LONG).show();
                                        getActivity().finish();
                                    }

                                    // Log the result of the insert
                                    Log.v("notInserted value", String.valueOf(insertResult));
                                }
                            } else {
                                // The customer field is cleared on a mismatch, so the next attempt
                                // starts from an empty entry.
                                autoCompleteCustomerName.setText("");
                                Toast.makeText(getActivity(), "Not a valid UserSignUp... Try again...", Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {

                        // Only the first empty field, in this order, is reported on each tap.
                        if (strAccountName.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Customer Name or City", Toast.LENGTH_LONG).show();
                        } else if (strCaseType.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Case Category", Toast.LENGTH_LONG).show();
                        } else if (strParentCaseType.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Case Type", Toast.LENGTH_LONG).show();
                        } else if (strIssueType.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Issue Type", Toast.LENGTH_LONG).show();
                        } else if (strCaseReportedBy.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Reported By", Toast.LENGTH_LONG).show();
                        } else if (strCasePhone.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Reported Phone", Toast.LENGTH_LONG).show();
                        } else if (strSubject.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Subject", Toast.LENGTH_LONG).show();
                        } else if (strCaseStatusDesc.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Select Case Status", Toast.LENGTH_LONG).show();
                        } else if (strCaseDescription.isEmpty()) {
                            Toast.makeText(getActivity(), "Please Enter Case Description", Toast.LENGTH_LONG).show();
                        }
                    }
                } else {

                    // Only the exact text "Closed" triggers the comment requirement. Any other
                    // status updates directly.
                    if (strCaseStatusDesc.equals("Closed")) {

                        if (caseManagementModalArray != null) {


                            //check either resolution comments or also internal comment is present or not in case
                            if (caseManagementModalArray.get(0).getRESOLUTIONS() == null) {
                                // Null stored comments become "" in the model so the equals calls
                                // below cannot throw.
                                caseManagementModalArray.get(0).setRESOLUTIONS("");
                            }

                            if (caseManagementModalArray.get(0).getINT_COMMENTS() == null) {
                                caseManagementModalArray.get(0).setINT_COMMENTS("");
                            }

                            if (strREsolutionComment == null) {
                                strREsolutionComment = "";
                            }

                            if (strIntenalComments == null) {
                                strIntenalComments = "";
                            }


                            // && binds tighter than ||, so closing needs both stored comments or
                            // both comments entered now. One stored and one new is rejected. By
                            // this point any entered comment has already been rewritten with the
                            // user and time prefix.
                            if (!caseManagementModalArray.get(0).getRESOLUTIONS().equals("") && !caseManagementModalArray.get(0).getINT_COMMENTS().equals("") ||
                                    !strREsolutionComment.equals("") && !strIntenalComments.equals("")) {

                                updateValues.put("CHANGE_FLAG", "UP");
                                updateValues.put("UPDATE_DATE", strCreatedDate);
                                database.update("TGSFA_CASE", updateValues, "BUG_NUMBER =?", new String[]{String.valueOf(CASE_REF_NO)});
                                Toast.makeText(getActivity(), "Closed Successfully", Toast.LENGTH_LONG).show();
                                getActivity().finish();


                            } else {
                                Toast.makeText(getActivity(), "Internal and Resolution comments should not be empty.", Toast.LENGTH_LONG).show();
                            }

                        } else {
                            Toast.makeText(getActivity(), "Case info array is empty.", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // CHANGE_FLAG "UP" marks an update. New rows are written with "IN".
                        updateValues.put("CHANGE_FLAG", "UP");
                        updateValues.put("UPDATE_DATE", strCreatedDate);
                        database.update("TGSFA_CASE", updateValues, "BUG_NUMBER =?", new String[]{String.valueOf(CASE_REF_NO)});
                        Toast.makeText(getActivity(), "Updated Successfully", Toast.LENGTH_LONG).show();
                        getActivity().finish();
                    }
                }


            } else {
                Toast.makeText(getActivity(), "Please Select Case Status", Toast.LENGTH_LONG).show();
            }

        } else if (v.getId() == R.id.btc_cancel) {
            getActivity().finish();
        } else if (v.getId() == R.id.img_moreinfo_case_desc) {
            // These buttons need caseManagementModalArray to hold at least one case, or get(0)
            // throws.
            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_description));
        } else if (v.getId() == R.id.img_moreinfo_case_resolution) {
            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_resoultion));
        } else if (v.getId() == R.id.img_moreinfo_case_internal) {
            openNotesDialog(caseManagementModalArray.get(0), getString(R.string.str_moreinfo_case_internal));
        }
    }


    /**
     * METHOD TO COPY THE EDITTEXT VALUES KEPT IN SHARED PREFERENCES INTO THE SAVED STATE FOR ROTATION PURPOSE
     */
    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The values are read from SharedPreferences, not from the views, so only what was already
        // stored there survives rotation.
        super.onSaveInstanceState(savedInstanceState);
        // save the values from the SharedPreferences object into the bundle
        savedInstanceState.putString("CUSTOMER_NAME", sharedPref.getString("CUSTOMER_NAME", ""));
        savedInstanceState.putString("CONTACT_NAME", sharedPref.getString("CONTACT_NAME", ""));
        savedInstanceState.putString("ESTIMATED_HOUR", sharedPref.getString("ESTIMATED_HOUR", ""));
        savedInstanceState.putString("REPORTEDBY", sharedPref.getString("REPORTEDBY", ""));
        savedInstanceState.putString("CASE_EMAIL", sharedPref.getString("CASE_EMAIL", ""));
        savedInstanceState.putString("CASE_PHONE", sharedPref.getString("CASE_PHONE", ""));
        savedInstanceState.putString("SUBJECT", sharedPref.getString("SUBJECT", ""));
        savedInstanceState.putString("CASE_DESC", sharedPref.getString("CASE_DESC", ""));
        savedInstanceState.putString("RESOLUTION", sharedPref.getString("RESOLUTION", ""));
        savedInstanceState.putString("CUSTOM_FIELD", sharedPref.getString("CUSTOM_FIELD", ""));
        savedInstanceState.putString("INTERNAL_COMMENTS", sharedPref.getString("INTERNAL_COMMENTS", ""));
    }

    /**
     * METHOD TO RECALL SAVED EDITTEXT VALUES BACK FROM THE SAVED STATE
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // savedInstanceState is null on first creation, and the SHARED_ fields then stay null.
        if (savedInstanceState != null) {

            SHARED_CUSTOMER_NAME = savedInstanceState.getString("CUSTOMER_NAME", "");
            SHARED_CONTACT_NAME = savedInstanceState.getString("CONTACT_NAME", "");
            SHARED_ESTIMATED_HOUR = savedInstanceState.getString("ESTIMATED_HOUR", "");
            SHARED_REPORTEDBY = savedInstanceState.getString("REPORTEDBY", "");
            SHARED_CASE_EMAIL = savedInstanceState.getString("CASE_EMAIL", "");
            SHARED_CASE_PHONE = savedInstanceState.getString("CASE_PHONE", "");
            SHARED_SUBJECT = savedInstanceState.getString("SUBJECT", "");
            SHARED_RESOLUTION = savedInstanceState.getString("RESOLUTION", "");
            SHARED_CUSTOM_FIELD = savedInstanceState.getString("CUSTOM_FIELD", "");
            SHARED_INTERNAL_COMMENTS = savedInstanceState.getString("INTERNAL_COMMENTS", "");
        }
    }


    //open current info details

    private void openNotesDialog(final CaseManagementModal caseManagementModal, String type) {

        // The close listeners read the dialog field when clicked, so they dismiss whichever dialog
        // this method created most recently.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_notes);


        DisplayMetrics dm = new DisplayMetrics();
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Set Dialog's width
        int width = (int) (dm.widthPixels * 0.97);

        // The window layout is set after the content view and before show. Only the width is
        // fixed, and the height follows the content.
        dialog.getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.show();

        LinearLayout layoutNotesSubject = dialog.findViewById(R.id.layout_notes_subject);
        LinearLayout layoutNotesCaseDesc = dialog.findViewById(R.id.layout_notes_case_desc);
        LinearLayout layoutNotesInternalCommt = dialog.findViewById(R.id.layout_notes_internal);
        LinearLayout layoutNotesResolution = dialog.findViewById(R.id.layout_notes_resolution);
        LinearLayout layoutNotesCustName = dialog.findViewById(R.id.layout_notes_customer_name);

        layoutNotesCustName.setVisibility(View.GONE);

        TextView textSubjectHeading = dialog.findViewById(R.id.txt_more_subject_heading);
        TextView textCaseDescHeading = dialog.findViewById(R.id.txt_more_case_desc_heading);
        TextView textResolutionHeading = dialog.findViewById(R.id.txt_more_resolution_comment_heading);
        TextView textInternalHeading = dialog.findViewById(R.id.txt_more_internal_comment_heading);

        TextView textSubject = dialog.findViewById(R.id.txt_more_subject);
        textSubject.setText(caseManagementModal.getSUBJECT());

        TextView textCaseDesc = dialog.findViewById(R.id.txt_more_case_desc);
        textCaseDesc.setText(caseManagementModal.getDESCRIPTION());

        TextView textInternalCommt = dialog.findViewById(R.id.txt_more_internal_comment);
        textInternalCommt.setText(caseManagementModal.getINT_COMMENTS());

        TextView textResolution = dialog.findViewById(R.id.txt_more_resolution_comment);
        textResolution.setText(caseManagementModal.getRESOLUTIONS());

        Button buttonClose = dialog.findViewById(R.id.button_close_notes);
        buttonClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        ImageView imageClose = dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        });


        layoutNotesInternalCommt.setBackgroundResource(R.color.white);

        // type must be one of the three string resources passed from onClick. Any other value
        // leaves every section visible.
        if (type.equals(getString(R.string.str_moreinfo_case_description))) {


            textSubject.setVisibility(View.GONE);
            textInternalCommt.setVisibility(View.GONE);
            textResolution.setVisibility(View.GONE);

            textSubjectHeading.setVisibility(View.GONE);
            textResolutionHeading.setVisibility(View.GONE);
            textInternalHeading.setVisibility(View.GONE);

            layoutNotesSubject.setVisibility(View.GONE);
            layoutNotesInternalCommt.setVisibility(View.GONE);
            layoutNotesResolution.setVisibility(View.GONE);

        } else if (type.equals(getString(R.string.str_moreinfo_case_resoultion))) {


            textInternalCommt.setVisibility(View.GONE);
            textCaseDesc.setVisibility(View.GONE);
            textSubject.setVisibility(View.GONE);

            textSubjectHeading.setVisibility(View.GONE);
            textCaseDescHeading.setVisibility(View.GONE);
            textInternalHeading.setVisibility(View.GONE);

            layoutNotesSubject.setVisibility(View.GONE);
            layoutNotesInternalCommt.setVisibility(View.GONE);
            layoutNotesCaseDesc.setVisibility(View.GONE);


        } else if (type.equals(getString(R.string.str_moreinfo_case_internal))) {


            textResolution.setVisibility(View.GONE);
            textCaseDesc.setVisibility(View.GONE);
            textSubject.setVisibility(View.GONE);

            textSubjectHeading.setVisibility(View.GONE);
            textCaseDescHeading.setVisibility(View.GONE);
            textResolutionHeading.setVisibility(View.GONE);

            layoutNotesSubject.setVisibility(View.GONE);
            layoutNotesCaseDesc.setVisibility(View.GONE);
            layoutNotesResolution.setVisibility(View.GONE);
        }


    }

    /**
     * Keyboard works out getHeight from its own layout. This subclass returns a stored value
     * instead, so setHeight takes effect. It also exposes the protected getKeyHeight and
     * getVerticalGap.
     */
    private static class MyKeyboard extends Keyboard {
        private int height;

        MyKeyboard(Context context, int xmlLayoutResId) {
            super(context, xmlLayoutResId);

            height = super.getHeight();
        }

        public int getKeyHeight() {
            return super.getKeyHeight();
        }

        public int getVerticalGap() {
            return super.getVerticalGap();
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int getHeight() {
            return height;
        }
    }

    // Resizes every key to the new height, moves the rows accordingly and updates the keyboard height.
    private void adjustKeyboardKeyHeight(MyKeyboard keyboard, int newKeyHeight) {
        // The old height and gap are read before any key is resized, because the row math below
        // depends on them.
        int oldKeyHeight = keyboard.getKeyHeight();
        int gap = keyboard.getVerticalGap();

        int row = 0;
        int maxRow = 0;

        for (Keyboard.Key key : keyboard.getKeys()) {
            key.height = newKeyHeight;
            // This maps a key's old y position to a row index and then rebuilds y from the new key
            // height. For example, with an old height of 100 and a gap of 10, a key at y=220 gives
            // (230)/(110)=2, which becomes 2*80+1*10=170 for a new height of 80.
            row = ( key.y + gap ) / ( oldKeyHeight + gap );
            key.y = ( row * newKeyHeight ) + ( ( row - 1 ) * gap );

            maxRow = Math.max(maxRow, row + 1);
        }

        // maxRow is one more than the highest row index, because rows count from 0. Three rows of
        // 80 with a gap of 10 give 3*80+2*10=260.
        int newHeight = maxRow * newKeyHeight + ( maxRow - 1 ) * gap;

        keyboard.setHeight(newHeight);
    }

    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // This is true only when an active network exists and reports itself connected. With no
        // active network it returns false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }
}
