package com.jalnevo;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import com.jalnevo.adapter.CaseTypeCategorySpinnerAdapter;
import com.jalnevo.adapter.ParentCaseTypeSpinnerAdapter;
import com.jalnevo.adapter.PartsUsedAdapter;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.OnKeyboardVisibilityListener;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseType;
import com.jalnevo.modal.PartsCategory;
import com.jalnevo.modal.ServicePart;
import com.jalnevo.modal.StatusData;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_CATEGORY;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_ISSUE_TYPE;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_TYPES;
import java.util.ArrayList;
import java.util.List;

/**
 * Fragment for the basic fields of a case. It fills the views from a loaded case record, reads
 * them back into string fields, and builds the parts checkboxes grouped by category.
 */
public class XCaseManagementBasicInfo extends Fragment implements View.OnClickListener ,OnKeyboardVisibilityListener{
    private LinearLayout Parts1;
    private LinearLayout Parts2;
    private LinearLayout Parts3;
    private LinearLayout Parts4;
    private PartsCategory mSelectedCategory;
    private PartsUsedAdapter partsUsedAdapter;
    private Context ctx;

    TextView txtAssignedTo,txtViewCaseSubjects,txtViewAdditionSubject;

    /**
     * An empty value marks a new case. When it is non-empty, the account name is read from
     * editAccounyName and the case type falls back to the loaded record.
     */
    String CASE_REF_NO="";
    ArrayList<CaseManagementModal> caseManagementModalArray = new ArrayList<>();
    ArrayList<StatusData> statusArray = new ArrayList<>();
    ArrayList<TGSFA_CASE_TYPES> parentCaseTypeArray = new ArrayList();
    ArrayList<TGSFA_CASE_ISSUE_TYPE> CaseIssueTypeArray = new ArrayList();
    ArrayList<TGSFA_CASE_CATEGORY> caseTypeArray = new ArrayList();
    ArrayList<CaseType> caseTypeArrayOrigin = new ArrayList<>();
    ArrayList<CaseType> caseTypeArrayPrioriy = new ArrayList<>();

    String strEditCaseNo = "";
    String strAccountName = "";
    String strCaseStatusId="";
    String strCaseStatusDesc="";
    String strCaseType="";
    String strEstimatedHours="";
    String strAssignedTo="";
    String strTempSubject="";
    String strSubject="";
    String strREsolutionComment="";
    String strCaseDescription="";
    String strIntenalComments="";
    String strTechPersonID="";
    String strParentCaseType="";
    String strParentCaseTypeId="";
    String strIssueType="";
    String strIssueTypeId="";

    EditText editCaseNumber, editAccounyName, editContactName, editSubject, editResolutionComments, editInternalComments,editCaseDescription,editCaseReportedBy,editCasePhone,editCaseEmail,editEstimatedHours;

    AutoCompleteTextView autoCompleteCustomerName;

    String strCaseReportedBy="",strCasePhone="",strCaseEmail="";
    LinearLayout linearResCmts,linearIntCmts;
    ImageView imgInfoCaseDescription,imgInfoCaseResolution,imgInfoCaseInternal;


    CaseTypeCategorySpinnerAdapter caseCategoryTypeAdapter;

    Spinner spinnerPriority, spinnerOrigin, spinnerStatus,spinnerCaseCategoryType,spinnerIssueType,spinnerIssueTypeDummy;

    private Spinner caseTypesSpinner;

    ParentCaseTypeSpinnerAdapter parentCaseTypeSpinnerAdapter;
    private int finalCount;

    /**
     * Builds one checkbox per part, pre-checked from part.isAssign(). The part is kept as the tag
     * so the listener can read it back without any index lookup.
     */
    private AppCompatCheckBox getPartCheckBox(ServicePart part, final List<PartsCategory> categories) {

        ColorStateList colorStateList = new ColorStateList(
                new int[][]{

                        new int[]{android.R.attr.state_enabled}
                },
                new int[]{

                        ctx.getResources().getColor(R.color.Service_Header)
                }
        );

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(2, 0, 2, 0);
        param.gravity = Gravity.CENTER_VERTICAL;

        final AppCompatCheckBox mCheckbox = new AppCompatCheckBox(ctx);
        mCheckbox.setLayoutParams(param);
        mCheckbox.setText(part.getPartName());
        mCheckbox.setChecked(part.isAssign());
        mCheckbox.setTag(part);
        mCheckbox.setTextSize(11.5f);
        mCheckbox.setSupportButtonTintList(colorStateList);
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                final ServicePart part = (ServicePart) compoundButton.getTag();
                // Changes are applied only when the part belongs to the currently selected
                // category. Checking a part from another category has no effect on any list.
                if (mSelectedCategory.getParts_Cat_Id() == part.getPartCatId()) {
                    PartsCategory category = new PartsCategory();
                    PartsCategory.PartsUsed parts_used = category.new PartsUsed();
                    parts_used.setPart_Id(part.getPartId());
                    parts_used.setPart_Name(part.getPartName());
                    parts_used.setPart_CategoryId(part.getPartCatId());
                    List<PartsCategory.PartsUsed> partsUsedLst = mSelectedCategory.getParts_Used();
                    if (partsUsedLst != null) {
                        // Checking appends a new entry. Unchecking removes every entry with the
                        // same category and part id.
                        if (b) {
                            partsUsedLst.add(parts_used);
                        } else {
                            partsUsedLst = check_PartExist(parts_used, partsUsedLst);
                        }
                    }
                    // The part-used flag tracks whether the list is non-empty, so unchecking the
                    // last part clears it.
                    mSelectedCategory.setParts_Used(partsUsedLst);
                    if (partsUsedLst.size() > 0) {
                        mSelectedCategory.setPart_Used(true);
                    } else {
                        mSelectedCategory.setPart_Used(false);
                    }
                    if (partsUsedAdapter != null) {
                        // Replaces the entry in categories that has the selected category's id, so
                        // the adapter shows the updated parts list after notifyDataSetChanged.
                        for (int i = 0; i < categories.size(); i++) {
                            if (categories.get(i).getParts_Cat_Id() == mSelectedCategory.getParts_Cat_Id()) {
                                categories.set(i, mSelectedCategory);
                            }
                        }
                        partsUsedAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        return mCheckbox;
    }

    /**
     * Removes, in place, entries whose category id and part id both match. It returns the same
     * list instance it was given.
     */
    private List<PartsCategory.PartsUsed> check_PartExist(PartsCategory.PartsUsed parts_used, List<PartsCategory.PartsUsed> partsUsedLst) {

        for (int i = 0; i < partsUsedLst.size(); i++) {
            PartsCategory.PartsUsed oldPart = partsUsedLst.get(i);

            if (oldPart.getPart_CategoryId() == parts_used.getPart_CategoryId() &&
                    oldPart.getPart_Id() == parts_used.getPart_Id()) {
                partsUsedLst.remove(i);
            }
        }

        return partsUsedLst;
    }

    /**
     * An empty list returns early and leaves the four rows as they were. Otherwise all four are
     * cleared before being refilled.
     */
    private void setPartToUI(List<ServicePart> list, final List<PartsCategory> PartCategoryTypeArray) {
        if (list.size() > 0) {
            Parts1.removeAllViews();
            Parts2.removeAllViews();
            Parts3.removeAllViews();
            Parts4.removeAllViews();
            int listsize = 1;
            for (ServicePart part : list) {
                AppCompatCheckBox mCheckbox = getPartCheckBox(part,PartCategoryTypeArray);

                // Items go three per row: items 1–3 in Parts1, 4–6 in Parts2, 7–9 in Parts3 and
                // 10–12 in Parts4. Each boundary value is already taken by the earlier branch. For
                // example, the 5th part lands in Parts2, and a 13th part or later is never added.
                if (listsize <= 3) {
                    Parts1.addView(mCheckbox);
                } else if (listsize <= 6 && listsize >= 3) {
                    Parts2.addView(mCheckbox);
                } else if (listsize <= 9 && listsize >= 6) {
                    Parts3.addView(mCheckbox);
                } else if (listsize <= 12 && listsize >= 9) {
                    Parts4.addView(mCheckbox);
                }

                listsize = listsize + 1;
            }
        }
    }

    private void initListClickCaseType(final ArrayList<TGSFA_CASE_CATEGORY> caseTypes) {
        spinnerCaseCategoryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The placeholder entry clears the case type and does not reload issue types. Any
                // other entry stores its description and reloads issue types for its id.
                if (caseTypes.get(position).getTRO_DESC().equals("Select Case Category")) {
                    strCaseType = "";
                } else {
                    strCaseType = caseTypes.get(position).getTRO_DESC();
                    String id_case = caseTypes.get(position).getCASE_TRO_ID();

                    addValueToCaseIssueTypeSpinner(id_case);
                }
                Log.v("status case type code", caseTypes.get(position).getTRO_DESC());
            }

            // With nothing selected, a new case keeps an empty type. An existing case uses the
            // type description from the first loaded record.
            public void onNothingSelected(AdapterView<?> parent) {
                if (CASE_REF_NO.equals("")) {
                    strCaseType = "";
                } else
                    strCaseType=caseManagementModalArray.get(0).getCASE_TYPE_DESC();
            }
        });
    }

    /**
     * Only the first record is shown. An empty list leaves every view unchanged.
     */
    private void setValuesToEditText(ArrayList<CaseManagementModal> caseManagementModalArray) {

        if (caseManagementModalArray.size() > 0) {
            txtAssignedTo.setText(caseManagementModalArray.get(0).getTECH_PERSON());
            editCaseNumber.setText(caseManagementModalArray.get(0).getBUG_NUMBER());
            editEstimatedHours.setText(caseManagementModalArray.get(0).getESTIMATE_HOURS());
            editAccounyName.setText(caseManagementModalArray.get(0).getACCOUNT_NAME());
            editContactName.setText(caseManagementModalArray.get(0).getCONTACT_NAME());
            editSubject.setText(caseManagementModalArray.get(0).getSUBJECT());
            txtViewCaseSubjects.setText(caseManagementModalArray.get(0).getSUBJECT());
            JalnevoConstants.selectedCustomerId = caseManagementModalArray.get(0).getACCOUNT_NAME();
            JalnevoConstants.selectedBugNumber = caseManagementModalArray.get(0).getBUG_NUMBER();
            strREsolutionComment = caseManagementModalArray.get(0).getRESOLUTIONS();
            strIntenalComments = caseManagementModalArray.get(0).getINT_COMMENTS();
            editCaseReportedBy.setText(caseManagementModalArray.get(0).getREPORTEDBY());
            editCaseEmail.setText(caseManagementModalArray.get(0).getEMAIL());
            editCasePhone.setText(caseManagementModalArray.get(0).getPHONE());
            strCaseStatusId = caseManagementModalArray.get(0).getCASE_STATUS_ID();
            strCaseStatusDesc = caseManagementModalArray.get(0).getCASE_STATUS_DESC();
            strCaseType = caseManagementModalArray.get(0).getCASE_TYPE_DESC();
            strTechPersonID = caseManagementModalArray.get(0).getTECHPERSON_ID();

            // Each lookup loop keeps the last matching index and defaults to 0 when nothing
            // matches.
            int spinnerPosition1 = 0;
            for (int i = 0; i < statusArray.size(); i++) {
                if (statusArray.get(i).getCASE_STATUS_ID().equals(caseManagementModalArray.get(0).getCASE_STATUS_ID())) {
                    spinnerPosition1 = i;
                }
            }
            final int finalCount = spinnerPosition1;
            // Selections are posted to the spinner's message queue so they run after the current
            // UI work, not inline during setup.
            spinnerStatus.post(new Runnable() {
                @Override
                public void run() {
                    spinnerStatus.setSelection(finalCount);
                }
            });

            int spinnerPosition2 = 0;
            for (int i = 0; i < caseTypeArrayOrigin.size(); i++) {
                Log.v("Case type desc", caseManagementModalArray.get(0).getCASE_ORIGIN_DESC() + ", " + caseTypeArrayOrigin.get(i).getTRO_DESC());
                if (caseTypeArrayOrigin.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getCASE_ORIGIN_DESC())) {
                    spinnerPosition2 = i;
                }
            }
            final int finalCountCasetype = spinnerPosition2;

            spinnerOrigin.post(new Runnable() {
                @Override
                public void run() {
                    spinnerOrigin.setSelection(finalCountCasetype);
                }
            });

            //for parent case type
            int spinnerPosition4 = 0;
            for (int i = 0; i < parentCaseTypeArray.size(); i++) {
                if (parentCaseTypeArray.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getPARENT_CASE_TYPE())) {
                    spinnerPosition4 = i;
                }
            }

            // Index 0 is treated as "no parent case type". This covers a true match at index 0 as
            // well. In that case the spinner gets an empty adapter and is disabled.
            if (spinnerPosition4 == 0) {
                parentCaseTypeArray = new ArrayList();
                parentCaseTypeSpinnerAdapter = new ParentCaseTypeSpinnerAdapter(getActivity(), parentCaseTypeArray, "");
                caseTypesSpinner.setAdapter(parentCaseTypeSpinnerAdapter);
                caseTypesSpinner.setEnabled(false);
            } else {

                final int finalParentCount = spinnerPosition4;

                caseTypesSpinner.post(new Runnable() {
                    @Override
                    public void run() {
                        caseTypesSpinner.setSelection(finalParentCount);
                        // The parent type and its id are stored only inside the posted runnable,
                        // so they stay empty until it has run.
                        strParentCaseType = parentCaseTypeArray.get(finalParentCount).getTRO_DESC();
                        strParentCaseTypeId = parentCaseTypeArray.get(finalParentCount).getCASE_TRO_ID();
                    }
                });
            }

            //for case priority
            int spinnerPosition5 = 0;
            for (int i = 0; i < caseTypeArrayPrioriy.size(); i++) {
                Log.v("Case type desc", caseManagementModalArray.get(0).getPRIORITY() + ", " + caseTypeArrayPrioriy.get(i).getTRO_DESC());
                if (caseTypeArrayPrioriy.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getPRIORITY())) {
                    spinnerPosition5 = i;
                }
            }
            final int finalCountCasetypePri = spinnerPosition5;

            spinnerPriority.post(new Runnable() {
                @Override
                public void run() {
                    spinnerPriority.setSelection(finalCountCasetypePri);
                }
            });

            //for case type
            int spinnerPosition3 = 0;
            for (int i = 0; i < caseTypeArray.size(); i++) {
                Log.v("Case type desc type", caseManagementModalArray.get(0).getCASE_TYPE_DESC() + ", " + caseTypeArray.get(i).getTRO_DESC());
                if (caseTypeArray.get(i).getTRO_DESC().equals(caseManagementModalArray.get(0).getCASE_TYPE_DESC())) {
                    spinnerPosition3 = i;
                }
            }
            // As with the parent type, index 0 empties and disables the category spinner. It also
            // loads issue types with an empty id.
            if (spinnerPosition3 == 0) {
                caseTypeArray = new ArrayList<>();
                caseCategoryTypeAdapter = new CaseTypeCategorySpinnerAdapter(getActivity(),caseTypeArray);
                spinnerCaseCategoryType.setAdapter(caseCategoryTypeAdapter);
                spinnerCaseCategoryType.setEnabled(false);
                addValueToCaseIssueTypeSpinner("");
            } else {
                final int finalCountCasetypeType = spinnerPosition3;
                spinnerCaseCategoryType.post(new Runnable() {
                    @Override
                    public void run() {
                        spinnerCaseCategoryType.setSelection(finalCountCasetypeType);
                        String id_case=caseTypeArray.get(finalCountCasetypeType).getCASE_TRO_ID();
                        try {
                            addValueToCaseIssueTypeSpinner(id_case);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // Waits 100 ms after requesting issue types for the case's category before
                        // reading CaseIssueTypeArray. If the array is still empty at that point,
                        // no issue type is selected or stored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!CaseIssueTypeArray.isEmpty()) {

                                    //for issue type
                                    int spinnerPosition = 0;
                                    for (int i = 0; i < CaseIssueTypeArray.size(); i++) {
                                        if (CaseIssueTypeArray.get(i).getISSUE_TYPE_DESC().equals(caseManagementModalArray.get(0).getISSUE_TYPE())) {
                                            spinnerPosition = i;
                                        }
                                    }
                                    final int finalIssueTypeCount = spinnerPosition;
                                    spinnerIssueType.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            spinnerIssueType.setSelection(finalIssueTypeCount);
                                            strIssueType = CaseIssueTypeArray.get(finalIssueTypeCount).getISSUE_TYPE_DESC();
                                            strIssueTypeId = CaseIssueTypeArray.get(finalIssueTypeCount).getISSUE_TYPE_ID();
                                        }
                                    });
                                }
                            }
                        },100);


                    }
                });
            }



            // Both branches hide the info icon. Only a non-empty description is copied into the
            // field.
            if (caseManagementModalArray.get(0).getDESCRIPTION().equals("")){
                imgInfoCaseDescription.setVisibility(View.GONE);
            }else {
                imgInfoCaseDescription.setVisibility(View.GONE);
                editCaseDescription.setText(caseManagementModalArray.get(0).getDESCRIPTION());
            }

            // The resolution section and its icon are hidden when the stored resolution is null or
            // empty. Internal comments follow the same rule below.
            if (caseManagementModalArray.get(0).getRESOLUTIONS() != null) {
                if (caseManagementModalArray.get(0).getRESOLUTIONS().equals("")) {
                    imgInfoCaseResolution.setVisibility(View.GONE);
                    linearResCmts.setVisibility(View.GONE);
                }
            } else {
                imgInfoCaseResolution.setVisibility(View.GONE);
                linearResCmts.setVisibility(View.GONE);
            }

            if (caseManagementModalArray.get(0).getINT_COMMENTS()!=null) {
                if (caseManagementModalArray.get(0).getINT_COMMENTS().equals("")) {
                    imgInfoCaseInternal.setVisibility(View.GONE);
                    linearIntCmts.setVisibility(View.GONE);
                }
            }else {
                imgInfoCaseInternal.setVisibility(View.GONE);
                linearIntCmts.setVisibility(View.GONE);
            }

            // After 500 ms the category, issue-type and parent spinners are disabled, which is
            // later than the posted selections above. A case with an empty issue-type id shows the
            // dummy spinner in place of the real one.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spinnerCaseCategoryType.setEnabled(false);
                    spinnerIssueType.setEnabled(false);
                    caseTypesSpinner.setEnabled(false);
                    if (caseManagementModalArray.get(0).getISSUE_TYPE_ID().equals("")) {
                        spinnerIssueType.setVisibility(View.GONE);
                        spinnerIssueTypeDummy.setVisibility(View.VISIBLE);
                    }
                }
            },500);

            // Disables the issue-type spinner again after 1000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    spinnerIssueType.setEnabled(false);
                }
            },1000);
        }

    }

    /**
     * Copies every input into the string fields. It must run before those fields are read, or they
     * keep the values from setValuesToEditText or their empty defaults.
     */
    private void getAllEditTextValue() {
        strEditCaseNo = editCaseNumber.getText().toString();
        strEstimatedHours = editEstimatedHours.getText().toString();
        // New cases take the account from the autocomplete field, and existing cases take it from
        // the plain field.
        if (CASE_REF_NO.equals("")) {
            strAccountName = autoCompleteCustomerName.getText().toString();
        } else
            strAccountName = editAccounyName.getText().toString();
        strREsolutionComment = editResolutionComments.getText().toString();

        // A typed subject gets txtViewAdditionSubject's text as a prefix. An empty subject box
        // reuses the displayed case subject, and strSubject keeps its previous value.
        if (!editSubject.getText().toString().isEmpty()) {
            strSubject = editSubject.getText().toString();
            strTempSubject = txtViewAdditionSubject.getText().toString() + editSubject.getText().toString();
        } else
            strTempSubject = txtViewCaseSubjects.getText().toString();

        strIntenalComments = editInternalComments.getText().toString();
        strCaseDescription = editCaseDescription.getText().toString();
        strCaseReportedBy=editCaseReportedBy.getText().toString();
        strCaseEmail=editCaseEmail.getText().toString();
        strCasePhone=editCasePhone.getText().toString();
        strAssignedTo=txtAssignedTo.getText().toString();

    }

    public final static boolean isValidEmail(String target) {
        boolean isValid=false;
        String[] parts = target.split("\\.");
        if(parts.length>0){
             isValid = !parts[parts.length-1].contains("0");
        }else {
             isValid = !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
        return isValid;  // checks whether the last dot-separated part contains "0"
    }
}
