package com.jalnevo;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import com.jalnevo.adapter.CaseSubjectSpinnerAdapter;
import com.jalnevo.adapter.CaseTypeSpinnerAdapter;
import com.jalnevo.adapter.TechPersonSpinnserAdapter;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseType;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_SUBJECT;
import com.jalnevo.modal.TechPersonModal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Fragment for a case's basic details: subject, origin, priority, status and the technicians
 * assigned. Picked values are kept in the str* fields. An empty CASE_REF_NO means a new case, and
 * an existing case is read from caseManagementModalArray at index 0.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener, OnKeyboardVisibilityListener {
    TextView txtViewCaseSubjects;
    Spinner spinnerCaseSubjects, spinnerOrigin, spinnerPriority, spinnerStatus;
    EditText editSubject;
    String CASE_REF_NO = "";
    private SQLiteDatabase database;

    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<CaseManagementModal>();
    ArrayList<TechPersonModal> techPersonArray = new ArrayList<TechPersonModal>();
    ArrayList<StatusData> statusArray = new ArrayList<StatusData>();
    ArrayList<CaseType> caseTypeArrayOrigin = new ArrayList<CaseType>();
    ArrayList<CaseType> caseTypeArrayPrioriy = new ArrayList<CaseType>();
    ArrayList<TGSFA_CASE_SUBJECT> caseSubjects = new ArrayList<TGSFA_CASE_SUBJECT>();


    TechPersonSpinnserAdapter techPersonSpinnserAdapter;
    CaseTypeSpinnerAdapter caseTypeAdapter;
    String strCaseOrigin = "", strPriority = "", strAssignedTo = "", strSubject = "", strTechPersonID = "",
            strTechPersonIdNewCase = "", strSelectedTechName, strSelectedTechPesronId;


    TextView txtAssignedTo;
    /**
     * Parallel lists: the id and the name of one assigned technician share an index. The add
     * handler keeps ids unique, so each person appears once.
     */
    ArrayList<String> arrayTechPersonIs = new ArrayList<String>();
    ArrayList<String> arrayTechPersonName = new ArrayList<String>();
    private CaseSubjectSpinnerAdapter caseSubjectsAdapter;
    private int finalCount;
    Dialog dialog;
    LinearLayout linearLayoutAdditonalSubject;

    private void addValueToTechSpinner(final Spinner spinner, final ArrayList<CaseManagementModal> caseManagementModalArray) {
        // Only current staff (EX_EMPLOYEE 'N'). Columns are read by position (0 id, 1 ex-employee
        // flag, 2 name), so the table's column order must match.
        Cursor c = database.rawQuery("Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'", null);
        // A fresh list on each call, so reopening the dialog does not duplicate entries.
        techPersonArray = new ArrayList<TechPersonModal>();
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            TechPersonModal techPersonModal = new TechPersonModal();
            techPersonModal.setEMP_ID(c.getString(0));

            techPersonModal.setEX_EMPEMPLOYEE(c.getString(1));
            techPersonModal.setEMP_NAME(c.getString(2));
            techPersonArray.add(techPersonModal);

            c.moveToNext();

        }
        // With no rows the spinner keeps no adapter and no selection event fires.
        if (techPersonArray.size() > 0) {
            techPersonSpinnserAdapter = new TechPersonSpinnserAdapter(getActivity(), techPersonArray);
            spinner.setAdapter(techPersonSpinnserAdapter);
        }
        c.close();
        initListClickTech(techPersonArray, spinner, caseManagementModalArray);
    }

    private void initListClickTech(final ArrayList<TechPersonModal> techPersons, Spinner spinner,
                                   final ArrayList<CaseManagementModal> caseManagementModalArray) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // This builds a joined text from the label plus the picked person. The add and
                // remove buttons later overwrite it with the joined lists.
                strTechPersonID = techPersons.get(i).getEMP_ID();

                if (!txtAssignedTo.getText().toString().isEmpty()) {
                    strAssignedTo = txtAssignedTo.getText().toString() + "," + techPersons.get(i).getEMP_NAME();

                    strTechPersonID = strTechPersonID + "," + techPersons.get(i).getEMP_ID();
                } else {
                    strAssignedTo = techPersons.get(i).getEMP_NAME();
                    strTechPersonID = techPersons.get(i).getEMP_ID();
                }

                strSelectedTechName = techPersons.get(i).getEMP_NAME();
                strSelectedTechPesronId = techPersons.get(i).getEMP_ID();


                Log.v("status code", techPersons.get(i).getEMP_NAME());

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                strAssignedTo = txtAssignedTo.getText().toString();
                // Falls back to the loaded case's technician ids, so this expects an element at
                // index 0.
                strTechPersonID = caseManagementModalArray.get(0).getTECHPERSON_ID();


            }


        });
    }

    private void setTechPersonToSpinner(final ArrayList<CaseManagementModal> caseManagementModalArray) {


        // Both dialogs reuse this field. Click handlers dismiss whatever dialog the field holds at
        // click time.
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_open_tech_spinner);


        dialog.show();
        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_tech_person);
        Button add = (Button) dialog.findViewById(R.id.add_tech_person);
        Button remove = (Button) dialog.findViewById(R.id.remove_tech_person);
        ImageView imgClose = (ImageView) dialog.findViewById(R.id.image_close);
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        addValueToTechSpinner(spinner, caseManagementModalArray);

        add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Duplicates are detected by id. The person added is the last one the spinner
                // reported, not a value read at click time.
                if (!arrayTechPersonIs.contains(strSelectedTechPesronId)) {
                    arrayTechPersonIs.add(strSelectedTechPesronId);
                    arrayTechPersonName.add(strSelectedTechName);

                    String s = arrayTechPersonIs.toString();
                    String name = arrayTechPersonName.toString();


                    // List.toString gives "[Ann, Bob]". Dropping the brackets and ", " gives
                    // "Ann,Bob". An empty list gives "".
                    txtAssignedTo.setText(name.substring(1, name.length() - 1).replace(", ", ","));
                    strAssignedTo = name.substring(1, name.length() - 1).replace(", ", ",");
                    strTechPersonID = s.substring(1, s.length() - 1).replace(", ", ",");


                    if (caseManagementModalArray.size() > 0) {
                        caseManagementModalArray.get(0).setTECH_PERSON(name);

                        // Only a New or Open case moves to Assigned (id "AS"). Any other status is
                        // kept as it is.
                        if (!caseManagementModalArray.get(0).getCASE_STATUS_DESC().equalsIgnoreCase("New") &&
                                !caseManagementModalArray.get(0).getCASE_STATUS_DESC().equalsIgnoreCase("Open")) {
                            caseManagementModalArray.get(0).setCASE_STATUS_DESC(caseManagementModalArray.get(0).getCASE_STATUS_DESC());
                            caseManagementModalArray.get(0).setCASE_STATUS_ID(caseManagementModalArray.get(0).getCASE_STATUS_ID());


                        } else {
                            caseManagementModalArray.get(0).setCASE_STATUS_DESC("Assigned");
                            caseManagementModalArray.get(0).setCASE_STATUS_ID("AS");


                        }

                        // Finds the status spinner position matching the case's status. If several
                        // match, the last one wins. If none match, it stays 0.
                        int index = 0;
                        for (int i = 0; i < statusArray.size(); i++) {
                            if (statusArray.get(i).getCASE_STATUS_DESC().equals(caseManagementModalArray.get(0).getCASE_STATUS_DESC())) {
                                index = i;
                            }
                        }

                        final int finalCount = index;

                        // Posted so the selection runs on the UI thread after this click handler
                        // returns.
                        spinnerStatus.post(new Runnable() {
                            @Override
                            public void run() {
                                spinnerStatus.setSelection(finalCount);
                            }
                        });

                    } else {
                        // A new case with no loaded record always shows Assigned once someone is
                        // added.
                        int index = 0;
                        for (int i = 0; i < statusArray.size(); i++) {
                            if (statusArray.get(i).getCASE_STATUS_DESC().equals("Assigned")) {
                                index = i;
                            }
                        }

                        final int finalCount = index;

                        spinnerStatus.post(new Runnable() {
                            @Override
                            public void run() {
                                spinnerStatus.setSelection(finalCount);
                            }
                        });

                    }

                } else {
                    Toast.makeText(getActivity(), "Tech Person already added", Toast.LENGTH_LONG).show();
                }


                // The dialog closes whether or not the person was added.
                dialog.dismiss();

            }
        });

        remove.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String s = txtAssignedTo.getText().toString();
                List<String> list = new LinkedList<String>(Arrays.asList(s.split(",")));
                String s2;
                List<String> list1;

                if (caseManagementModalArray.size() > 0) {

                    s2 = caseManagementModalArray.get(0).getTECHPERSON_ID();
                } else {
                    s2 = strTechPersonIdNewCase;
                }
                list1 = new LinkedList<String>(Arrays.asList(s2.split(",")));
                // Removal is keyed by name. List.remove drops only the first equal id and name,
                // which keeps the two lists aligned while each person appears once.
                if (arrayTechPersonName.contains(strSelectedTechName)) {


                    arrayTechPersonIs.remove(strSelectedTechPesronId);
                    arrayTechPersonName.remove(strSelectedTechName);

                    String s3 = arrayTechPersonName.toString();
                    String str = arrayTechPersonIs.toString();

                    // Same bracket stripping as in add. Removing the last person leaves the label
                    // and ids empty.
                    txtAssignedTo.setText(s3.substring(1, s3.length() - 1).replace(", ", ","));
                    strAssignedTo = s3.substring(1, s3.length() - 1).replace(", ", ",");
                    strTechPersonID = str.substring(1, str.length() - 1).replace(", ", ",");
                    dialog.dismiss();
                } else {

                    // Dismissed before the toast, so the message shows over the fragment.
                    dialog.dismiss();
                    Toast.makeText(getActivity(), "Tech Person is not assigned to this case", Toast.LENGTH_LONG).show();
                }


            }
        });

    }


    private void setSubjectSpinner() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_subject_spinner);
        dialog.show();

        Spinner spinner = (Spinner) dialog.findViewById(R.id.spinner_tech_person);

        // Cleared so reopening does not stack rows. The placeholder with id "-1" sits at position
        // 0, so spinner positions are one ahead of the table rows.
        caseSubjects.clear();
        TGSFA_CASE_SUBJECT caseSubject = new TGSFA_CASE_SUBJECT();
        caseSubject.setSUBJECT_ID("-1");
        caseSubject.setSUBJECT_DESC("Please Select Subject");
        caseSubject.setALLOW_SPECIFY("N");
        caseSubjects.add(caseSubject);
        Cursor c = database.rawQuery("Select * from TGSFA_CASE_SUBJECT", null);
        c.moveToFirst();
        while (c.isAfterLast() == false) {
            // Rows with a null first column are skipped and never reach the spinner.
            if (c.getString(0) != null) {
                TGSFA_CASE_SUBJECT tgsfa_case_subject = new TGSFA_CASE_SUBJECT();
                tgsfa_case_subject.setSUBJECT_ID(c.getString(c.getColumnIndex("SUBJECT_ID")));
                tgsfa_case_subject.setSUBJECT_DESC(c.getString(c.getColumnIndex("SUBJECT_DESC")));
                tgsfa_case_subject.setALLOW_SPECIFY(c.getString(c.getColumnIndex("ALLOW_SPECIFY")));
                caseSubjects.add(tgsfa_case_subject);
            }
            c.moveToNext();
        }

        c.close();
        if (caseSubjects.size() > 0) {
            caseSubjectsAdapter = new CaseSubjectSpinnerAdapter(getActivity(), caseSubjects);
            spinner.setAdapter(caseSubjectsAdapter);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strSubject = caseSubjects.get(i).getSUBJECT_DESC();

                // ALLOW_SPECIFY "Y" shows the free-text field and its container. Any other value
                // hides them and clears the typed text.
                if (caseSubjects.get(i).getALLOW_SPECIFY().equals("Y")) {
                    editSubject.setVisibility(View.VISIBLE);
                    linearLayoutAdditonalSubject.setVisibility(View.VISIBLE);
                } else {
                    editSubject.setVisibility(View.GONE);
                    linearLayoutAdditonalSubject.setVisibility(View.GONE);

                    editSubject.setText("");
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                // A new case gets the placeholder text. An existing case keeps its stored subject.
                if (CASE_REF_NO.equals("")) {
                    strSubject = "Please Select Subject";
                } else {
                    strSubject = caseManagementModalArray.get(0).getSUBJECT();
                }

            }


        });


        ImageView imgClose = (ImageView) dialog.findViewById(R.id.image_close);
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        // The label changes only through this button. Closing with the image keeps the old label,
        // although strSubject already holds the last spinner pick.
        Button button = (Button) dialog.findViewById(R.id.add_tech_person);
        button.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // Dismissal comes first. The label then gets the subject most recently chosen in
                // the spinner.
                txtViewCaseSubjects.setText(strSubject);
            }
        });


    }

    private void setValueToCaseOrigin() {
        // Origins and priorities share TGCC_CASE_TYPES and are told apart by CASE_TYPE_ID ('OR'
        // here, 'PR' for priority). Rows with a null CASE_TRO_ID are skipped.
        Cursor c = database.rawQuery("Select CASE_TRO_ID, TRO_DESC, STATUS from TGCC_CASE_TYPES WHERE CASE_TYPE_ID = 'OR'", null);

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            String caseTroId = c.getString(0);

            if (caseTroId != null) {
                CaseType caseType = new CaseType();
                caseType.setCASE_TRO_ID(caseTroId);
                caseType.setTRO_DESC(c.getString(1));
                caseType.setSTATUS(c.getString(2));

                // The list is not cleared first, so each call appends to entries already loaded.
                caseTypeArrayOrigin.add(caseType);
            }

            c.moveToNext();

        }

        c.close();
        if (caseTypeArrayOrigin.size() > 0) {
            caseTypeAdapter = new CaseTypeSpinnerAdapter(getActivity(), caseTypeArrayOrigin);
            spinnerOrigin.setAdapter(caseTypeAdapter);
        }


        initListClickCaseOrigin(caseTypeArrayOrigin);
    }

    /**
     * Unlike the dialog spinner, choosing a subject with no free text copies the subject into
     * editSubject. Choosing one that allows free text clears the field for input.
     */
    private void initListClickCaseSubject(final ArrayList<TGSFA_CASE_SUBJECT> caseSubjects) {
        spinnerCaseSubjects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                strSubject = caseSubjects.get(i).getSUBJECT_DESC();

                if (caseSubjects.get(i).getALLOW_SPECIFY().equals("Y")) {
                    editSubject.setVisibility(View.VISIBLE);
                    editSubject.setText("");
                } else {
                    editSubject.setVisibility(View.GONE);
                    editSubject.setText(strSubject);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                if (CASE_REF_NO.equals("")) {
                    strSubject = "Please Select Subject";
                } else {
                    strSubject = caseManagementModalArray.get(0).getSUBJECT();
                }

            }


        });
    }

    private void initListClickCaseOrigin(final ArrayList<CaseType> caseTypeArrayOrigin) {
        spinnerOrigin.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The description is stored, not CASE_TRO_ID.
                strCaseOrigin = caseTypeArrayOrigin.get(i).getTRO_DESC();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

                // A new case has no origin. An existing case keeps the origin read from its
                // record.
                if (CASE_REF_NO.equals("")) {


                    strCaseOrigin = "";
                } else {
                    strCaseOrigin = caseManagementModalArray.get(0).getCASE_ORIGIN_DESC();
                }

            }


        });
    }

    private void setValueToCasePriority() {
        // Same loading rules as origin, filtered to CASE_TYPE_ID 'PR'. The list is not cleared
        // before appending.
        Cursor c = database.rawQuery("Select CASE_TRO_ID, TRO_DESC, STATUS from TGCC_CASE_TYPES WHERE CASE_TYPE_ID = 'PR'", null);

        c.moveToFirst();
        while (c.isAfterLast() == false) {
            String caseTroId = c.getString(0);

            if (caseTroId != null) {
                CaseType caseType = new CaseType();
                caseType.setCASE_TRO_ID(caseTroId);
                caseType.setTRO_DESC(c.getString(1));
                caseType.setSTATUS(c.getString(2));

                caseTypeArrayPrioriy.add(caseType);
            }

            c.moveToNext();

        }
        c.close();
        if (caseTypeArrayPrioriy.size() > 0) {
            caseTypeAdapter = new CaseTypeSpinnerAdapter(getActivity(), caseTypeArrayPrioriy);
            spinnerPriority.setAdapter(caseTypeAdapter);
        }


        initListClickPriority(caseTypeArrayPrioriy);
    }

    private void initListClickPriority(final ArrayList<CaseType> caseTypeArrayPrioriy) {
        spinnerPriority.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // The description is stored, not CASE_TRO_ID.
                strPriority = caseTypeArrayPrioriy.get(i).getTRO_DESC();

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {


                // A new case has no priority. An existing case keeps the priority read from its
                // record.
                if (CASE_REF_NO.equals("")) {


                    strPriority = "";
                } else {
                    strPriority = caseManagementModalArray.get(0).getPRIORITY();
                }
            }


        });
    }


}
