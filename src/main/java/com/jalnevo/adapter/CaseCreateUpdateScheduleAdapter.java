/*
 * Binds a list of CaseListActivityModel schedule entries (activities, notes and events) to list
 * rows and handles the actions those rows offer. getView fills each recycled row through a
 * ViewHolder, loads the stored login from the default SharedPreferences into fields, and wires
 * clicks: the underlined date, customer and type open an editor screen through nextscreen, the
 * info button opens a read-only detail dialog, and the status label of an Activity row opens a
 * status dialog. That dialog fetches status choices with a Volley GET, then posts the chosen
 * status through insertUpdateActivityData, whose success dialog asks a ScheduleManageActivity host
 * to reload. Both requests reuse the credentials read in getView, so a row must have been bound
 * before either runs.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.jalnevo.AVLoadingIndicatorDialogForMap;
import com.jalnevo.Helper.AppSingleton;
import com.jalnevo.R;
import com.jalnevo.ScheduleCreateNewActivityNew;
import com.jalnevo.ScheduleCreateNewEvent;
import com.jalnevo.ScheduleCreateNewNotes;
import com.jalnevo.ScheduleManageActivity;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.constants.Constants;
import com.jalnevo.modal.ActivityDefaultDataModel;
import com.jalnevo.modal.CaseListActivityModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * List adapter that also declares SpinnerAdapter, so getDropDownView is part of its contract; all
 * data comes from the list passed to the constructor, and positions index straight into that list.
 */
public class CaseCreateUpdateScheduleAdapter extends BaseAdapter implements SpinnerAdapter
{
	private LayoutInflater mInflater = null;
	/**
	 * Backing rows, held by reference; getCount, getItem and every click handler read from it by
	 * position, so changing the list without refreshing the view can leave the positions that
	 * handlers captured pointing at other rows.
	 */
	private List<CaseListActivityModel> activityList = null;
	private Context mContext;
    /**
     * Shared by both the status dialog and the info dialog; their close listeners read this field,
     * so opening one dialog replaces the reference the other's listeners dismiss.
     */
    private Dialog dialog;
    private Spinner statusSpinner;

    /**
     * Passed on to the editor screens as the "ActivityCall" extra so they know which screen
     * launched them.
     */
    private final String mActivityMode;

    /**
     * Stays false until the status spinner is touched, which keeps the selection event fired by
     * setAdapter or the initial selection from sending an update.
     */
    private boolean userSelect = false;

    public static int selectedPosition;
    /**
     * Row position of the status dialog that is currently open; the item-selected handler uses it
     * to look up the customer ID.
     */
    private int newposition;
    private AVLoadingIndicatorDialogForMap AVdialog;
    /**
     * Request code passed to startActivityForResult by nextscreen, so the host activity can
     * recognise results coming back from the editor screens.
     */
    public static final int REQUEST_CODE = 313;

    private Activity activity;

    SharedPreferences preferenceShareUserDetails;
    CommonSpinnerAdapter commonSpinnerAdapter;

    /**
     * Login values filled on each getView call and used to build the query strings of both server
     * calls.
     */
    String prefUserId = "";
    String prefUserPassword = "";
    String prefCompanyName = "";

    String updated_Date = "";
    String updated_Date_format = "";

    String commonArguments="";
    String urlString = "";

    /**
     * Status choices shown in the status spinner; index 0 is always the "Select ... Status"
     * placeholder once a fetch succeeds, and spinner positions index this list directly.
     */
    ArrayList<ActivityDefaultDataModel> activityStatusArrayList = new ArrayList<>();

	/**
	 * The context must be an Activity, because nextscreen casts it to start the editor screens and
	 * the dialogs need a window to attach to.
	 */
	public CaseCreateUpdateScheduleAdapter(Context context, List<CaseListActivityModel> list, String activityMode)
	{
		mInflater = LayoutInflater.from(context);
		this.activityList = list;
		this.mContext = context;
		this.mActivityMode = activityMode;
	}

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent)
    {
        // Inflates the same row layout with an empty ViewHolder and binds no row data to it; a
        // recycled view is returned unchanged.
        View v = convertView;
        ViewHolder holder;

        if (convertView == null)
        {
            // Create some initial settings if none provided

            v = mInflater.inflate(R.layout.case_create_update_schedule_adapter, null);
            v.setTag(new ViewHolder());

        }
        else {
            holder = (ViewHolder) v.getTag();
        }
        return v;
    }

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent)
	{
        // Standard view-holder pattern: findViewById runs only when a row is first inflated, and
        // recycled rows reuse the cached references from the tag.
        ViewHolder holder = null;

		if (convertView == null)
		{
			convertView = mInflater.inflate(R.layout.case_create_update_schedule_adapter, null);

            holder = new ViewHolder();
            holder.dueDate = (TextView) convertView.findViewById(R.id.dueDate);
            holder.managementType = (TextView) convertView.findViewById(R.id.managementType);
            holder.contactName = (TextView) convertView.findViewById(R.id.contactName);
            holder.contactPhone = (TextView) convertView.findViewById(R.id.contactPhone);
            holder.dueHours = (TextView) convertView.findViewById(R.id.dueHours);
            holder.assignedTo = (TextView) convertView.findViewById(R.id.assignedTo);
            holder.activity_status = (TextView) convertView.findViewById(R.id.activity_status);
            holder.activityType = (TextView) convertView.findViewById(R.id.activity_type);
            holder.customerName = (TextView) convertView.findViewById(R.id.customerName);
            holder.customerAddress = (TextView) convertView.findViewById(R.id.customerAddress);

            holder.layoutCustomerName = (LinearLayout) convertView.findViewById(R.id.customerNameLayout);
            holder.parentName = (TextView) convertView.findViewById(R.id.parentName);
            holder.layoutParentName = (LinearLayout) convertView.findViewById(R.id.parentNameLayout);

            holder.layoutInfoBtn = (LinearLayout) convertView.findViewById(R.id.case_activity_info_layout);
            holder.infoBtn = (ImageView) convertView.findViewById(R.id.case_activity_info_btn);


            // Read from ScheduleManageActivity's static mode, not from mActivityMode, and only
            // when a row is inflated, so a recycled row keeps the visibility chosen when it was
            // created.
            if(ScheduleManageActivity.activityMode.equals("HomeScreen")) {
                holder.layoutCustomerName.setVisibility(View.VISIBLE);
            }
            else {
                holder.layoutCustomerName.setVisibility(View.GONE);
            }

			convertView.setTag(holder);
		}
		else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // Alternates two background colours by position parity, so position 0 gets the first
        // colour, position 1 the second, and so on.
        if (pos % 2 == 0)
        {
            convertView.setBackgroundColor(Color.parseColor("#deeefc"));
        }
        else
        {
            convertView.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        // An empty contact name is shown as "--"; getCONTACT_NAME must not return null, because
        // isEmpty is called on it directly.
        String contact_name = activityList.get(pos).getCONTACT_NAME();
        if(contact_name.isEmpty())
        {
            contact_name = "--";
        }

        Log.e("CONTACT","" + activityList.get(pos).getCONTACT_NAME());


        // Customer name defaults to an empty string, so a null value clears the TextView instead
        // of showing stale text from a recycled row.
        String cust_name="";
        if(activityList.get(pos).getCUSTOMER_NAME() !=null)
        {
            cust_name = activityList.get(pos).getCUSTOMER_NAME();
        }

        // The phone field is hidden when empty and otherwise shown in parentheses, so "12345"
        // displays as "(12345)".
        if(activityList.get(pos).getCONTACT_PHONE().isEmpty())
        {
            holder.contactPhone.setVisibility(View.GONE);
        }
        else
        {
            holder.contactPhone.setVisibility(View.VISIBLE);
            holder.contactPhone.setText("(" + activityList.get(pos).getCONTACT_PHONE() + ")");
        }

        // Reloads the login on every bind; the password is Uri-encoded so characters such as & or
        // = cannot break the query string built later.
        preferenceShareUserDetails = PreferenceManager.getDefaultSharedPreferences(mContext);
        prefUserId = preferenceShareUserDetails.getString("username", "");
        prefUserPassword = Uri.encode(preferenceShareUserDetails.getString("password", ""));
        prefCompanyName = preferenceShareUserDetails.getString("companyname", "");

        holder.managementType.setText(activityList.get(pos).getACT_MANAGE_TYPE());
		holder.dueDate.setText(activityList.get(pos).getSCHEDULED_DATE());
        holder.contactName.setText(contact_name);
		holder.dueHours.setText(activityList.get(pos).getDURATION());
		holder.assignedTo.setText(activityList.get(pos).getASSIGNED_TO_NAME());
        // An empty task status is written as an empty string explicitly, so a recycled row does
        // not keep the previous row's status.
        if(!activityList.get(pos).getTASK_STATUS().equals("")){
            holder.activity_status.setText(activityList.get(pos).getTASK_STATUS());
        }else {
            holder.activity_status.setText("");
        }

        holder.activityType.setText(activityList.get(pos).getACTIVITY_TYPE());

        holder.customerName.setText(cust_name);
        holder.customerAddress.setText(activityList.get(pos).getCUSTOMER_ADDRESS());

        holder.parentName.setText(activityList.get(pos).getPARENT_NAME());



        // Underlining is ORed into the existing paint flags, so other flags stay set; OR is
        // idempotent, so repeated binds of a recycled row do not stack.
        holder.dueDate.setPaintFlags( holder.dueDate.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
        holder.customerName.setPaintFlags( holder.customerName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );

        holder.contactName.setPaintFlags( holder.contactName.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
        holder.assignedTo.setPaintFlags( holder.assignedTo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
        holder.activity_status.setPaintFlags( holder.activity_status.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );
        holder.activityType.setPaintFlags( holder.activityType.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG );

        holder.dueDate.setTextColor(mContext.getResources().getColor(R.color.jalnevo_app_color));
        holder.customerName.setTextColor(mContext.getResources().getColor(R.color.jalnevo_app_color));

        holder.activity_status.setTextColor(mContext.getResources().getColor(R.color.jalnevo_app_color));
        holder.activityType.setTextColor(mContext.getResources().getColor(R.color.jalnevo_app_color));

        // Listeners are reassigned on every bind, so each one captures the current pos rather than
        // the position the recycled view was first built for.
        holder.activity_status.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only Activity rows open the status dialog; Event and Notes rows have empty
                // branches, so tapping their status does nothing.
                if (activityList.get(pos).getACT_MANAGE_TYPE().equals("Activity"))
                {
                    openStatuDialog(pos,"Activity");
                }
                else if (activityList.get(pos).getACT_MANAGE_TYPE().equals("Event"))
                {
                }
                else if (activityList.get(pos).getACT_MANAGE_TYPE().equals("Notes"))
                {
                }
            }
        });

        // The whole info layout is the tap target, not just the icon, and the row's management
        // type decides which sections the info dialog shows.
        holder.layoutInfoBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openInfoDialog(pos,activityList.get(pos).getACT_MANAGE_TYPE());
            }
        });

        holder.dueDate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                nextscreen(pos);
            }
        });

        holder.customerName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                nextscreen(pos);
            }
        });

        holder.activityType.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                nextscreen(pos);
            }
        });

		return convertView;
	}

    /**
     * Chooses the editor screen by management type: Activity, Notes or Event each open their own
     * screen in update mode ("UP") with the task ID and owner, and any other type opens nothing.
     * The Activity and Event screens also get the assignee and type, while Notes and Event get an
     * empty case reference and the scheduled date as NOTE_DATE.
     */
    private void nextscreen(final int pos)
    {
        if (activityList.get(pos).getACT_MANAGE_TYPE().equals("Activity"))
        {
            Intent intent = new Intent(mContext, ScheduleCreateNewActivityNew.class);
            // The position goes as a String, so the receiving screen has to read it with
            // getStringExtra.
            intent.putExtra("selectedPosition", "" + pos);
            intent.putExtra("ActivityCall", mActivityMode);
            intent.putExtra("Update", "UP");
            // getTASK_ID must be non-null here, since toString is called on it.
            intent.putExtra("TASK_ID", activityList.get(pos).getTASK_ID().toString());
            intent.putExtra("TASK_OWNER", activityList.get(pos).getTASK_OWNER());
            intent.putExtra("CUST_NAME", activityList.get(pos).getCUSTOMER_NAME());
            intent.putExtra("FOLLOWUP_ID", activityList.get(pos).getFOLLOW_UP_DAYS());
            intent.putExtra("FOLLOWUP_DATE", activityList.get(pos).getFOLLOW_UP_DATE());

            intent.putExtra("ASSIGNED_TO",activityList.get(pos).getASSIGNED_TO_NAME());
            intent.putExtra("ACTIVITY_TYPE", activityList.get(pos).getACTIVITY_TYPE());

            ((Activity)mContext).startActivityForResult(intent,REQUEST_CODE);

        }
        else if (activityList.get(pos).getACT_MANAGE_TYPE().equals("Notes"))
        {
            Intent intent = new Intent(mContext, ScheduleCreateNewNotes.class);
            intent.putExtra("selectedPosition", "" + pos);
            intent.putExtra("ActivityCall", mActivityMode);
            intent.putExtra("Update", "UP");
            intent.putExtra("CASE_REF_NO", "");
            intent.putExtra("TASK_ID", activityList.get(pos).getTASK_ID().toString());
            intent.putExtra("TASK_OWNER", activityList.get(pos).getTASK_OWNER());
            intent.putExtra("CUST_NAME", activityList.get(pos).getCUSTOMER_NAME());
            intent.putExtra("NOTE_DATE", activityList.get(pos).getSCHEDULED_DATE());

            ((Activity)mContext).startActivityForResult(intent,REQUEST_CODE);

        }
        else if (activityList.get(pos).getACT_MANAGE_TYPE().equals("Event"))
        {
            Intent intent = new Intent(mContext, ScheduleCreateNewEvent.class);
            intent.putExtra("selectedPosition", "" + pos);
            intent.putExtra("ActivityCall", mActivityMode);
            intent.putExtra("Update", "UP");
            intent.putExtra("CASE_REF_NO", "");
            intent.putExtra("TASK_ID", activityList.get(pos).getTASK_ID().toString());
            intent.putExtra("TASK_OWNER", activityList.get(pos).getTASK_OWNER());
            intent.putExtra("CUST_NAME", activityList.get(pos).getCUSTOMER_NAME());
            intent.putExtra("NOTE_DATE", activityList.get(pos).getSCHEDULED_DATE());
            intent.putExtra("ASSIGNED_TO",activityList.get(pos).getASSIGNED_TO_NAME());
            intent.putExtra("ACTIVITY_TYPE", activityList.get(pos).getACTIVITY_TYPE());

            ((Activity)mContext).startActivityForResult(intent,REQUEST_CODE);
        }
    }

    @Override
    public int getCount()
    {
        return activityList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return activityList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Uses the position as the ID, so IDs are not stable across changes to the list.
        return position;
    }

    /**
     * Builds and shows the status dialog first, then starts fetching the spinner choices, so the
     * spinner is empty until the GET request returns. pos is captured by the listeners below and
     * also stored in newposition.
     */
    private void openStatuDialog(final int pos, String actType)
    {
        newposition = pos;
        // Reset on every open, so a touch in an earlier dialog cannot let the first automatic
        // selection of this one through.
        userSelect = false;
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_open_activity_status_spinner);
        dialog.show();

        statusSpinner = (Spinner) dialog.findViewById(R.id.spinner_activity_status);
        ImageView closeImage = (ImageView) dialog.findViewById(R.id.image_activity_close);

        closeImage.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if(dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
        });

        // Uses the statusSpinner field that was just assigned; the response handler of the fetch
        // sets the adapter on whatever that field holds when the response arrives.
        addValueToSpinner(statusSpinner,pos,actType);

        // Only selections made after the user touched the spinner trigger an update
        statusSpinner.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                userSelect = true;
                // Returning false leaves the touch unconsumed, so the spinner still opens its
                // dropdown normally.
                return false;
            }
        });


        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id)
            {
                try {
                    System.out.println("SPINNER ITEM SELECTED - " + userSelect);

                    if (userSelect) {
                        System.out.println("SPINNER ITEM SELECTED - " + userSelect);

                        // The customer ID is looked up by customer name through JalnevoConstants,
                        // while every other value comes from the row at pos; both positions are
                        // the same for a given dialog.
                        String cust_owner = JalnevoConstants.getCustomerIDByName(mContext, activityList.get(newposition).getCUSTOMER_NAME());
                        if (cust_owner.equals("")) {
                            cust_owner = "";
                        }

                        System.out.println("SPINNER ITEM SELECTED - " + cust_owner);

                        // The spinner position maps one-to-one onto activityStatusArrayList, whose
                        // index 0 is the placeholder with an empty REF_ID.
                        String actStatusID = activityStatusArrayList.get(position).getREF_ID().toString();

                        try {
                            JSONObject activitiesObject = new JSONObject();

                            activitiesObject.put("USERNAME", prefUserId);
                            activitiesObject.put("RELATED_TO", "");
                            activitiesObject.put("CUST_ID", cust_owner);
                            // The payload copies the row's existing values and replaces only the
                            // status ID, so the server receives the task as it is with a new
                            // status; priority, duration, contact and description are sent empty.
                            activitiesObject.put("TASK_ID", activityList.get(pos).getTASK_ID());
                            activitiesObject.put("TASK_OWNER", activityList.get(pos).getTASK_OWNER());
                            activitiesObject.put("ASSIGNEDTO", activityList.get(pos).getASSIGNED_TO());
                            activitiesObject.put("ACTIVITY_TYPE", activityList.get(pos).getACTIVITY_TYPE());
                            activitiesObject.put("ACTIVITY_STATUS_ID", actStatusID);
                            activitiesObject.put("PRIORITY", "");
                            activitiesObject.put("SUBJECT", activityList.get(pos).getSUBJECT());
                            // Keeps only the first ten characters of the scheduled date, dropping
                            // anything after them such as a time; a value shorter than ten
                            // characters throws, and the catch below swallows it, so no request is
                            // sent.
                            String sce_date = activityList.get(pos).getSCHEDULED_DATE().substring(0, 10);
                            activitiesObject.put("SCHEDULED_DATE", sce_date);
                            activitiesObject.put("SCHEDULED_TIME", activityList.get(pos).getSCHEDULED_TIME());
                            activitiesObject.put("DURATION", "");
                            activitiesObject.put("FOLLOWUP_DAYS", activityList.get(pos).getFOLLOW_UP_DAYS());
                            activitiesObject.put("FOLLOWUP_DATE", activityList.get(pos).getFOLLOW_UP_DATE());
                            activitiesObject.put("CONTACT_ID", "");
                            activitiesObject.put("DESCRIPTION", "");
                            activitiesObject.put("SENDNOTIFY", "N");
                            activitiesObject.put("STATUS", "");

                            // "UP" marks the request as an update of an existing task, matching
                            // the "Update" extra that nextscreen sends to the editors.
                            activitiesObject.put("FLAG_STATUS", "UP");
                            activitiesObject.put("CONTACT_OWNER", JalnevoConstants.selectedCustomerOwner);

                            // Maps the display type to the single-letter code sent to the server:
                            // Activity becomes A, Notes N, Event E; any other type omits the
                            // field.
                            String activity_type = activityList.get(pos).getACT_MANAGE_TYPE();
                            if (activity_type.equals("Activity")) {
                                activitiesObject.put("ACT_MANAGE_TYPE", "A");
                            } else if (activity_type.equals("Notes")) {
                                activitiesObject.put("ACT_MANAGE_TYPE", "N");
                            } else if (activity_type.equals("Event")) {
                                activitiesObject.put("ACT_MANAGE_TYPE", "E");
                            }

                            // Credentials travel in the query string while the activity itself
                            // goes in the JSON body.
                            commonArguments = "userName=" + prefUserId + "&userPassword=" + prefUserPassword + "&companyAcro=" + prefCompanyName;
                            String urlString = Constants.baseURL + "SetActivityDetails_V1?" + commonArguments;

                            Log.e("APIURL12", Constants.baseURL + "SetActivityDetails_V1");
                            Log.e("APIURL34", "" + activitiesObject.toString());

                            // The request is queued before the dialog is dismissed, and its
                            // callbacks capture pos, not the dialog.
                            insertUpdateActivityData(urlString, activitiesObject, pos);

                            dialog.dismiss();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {}
        });
    }

    /**
     * Shows a non-cancelable loading dialog, then POSTs the JSON body. On success the response's
     * RESULT.MESSAGE must equal "Success" exactly to count as saved; any other message or a
     * network error shows a generic alert. The loading dialog is dismissed on both paths.
     */
    public void insertUpdateActivityData(String url, JSONObject post, final int pos)
    {
        AVdialog = new AVLoadingIndicatorDialogForMap(mContext);
        AVdialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);
        AVdialog.getWindow().setDimAmount(0.0f);
        AVdialog.setCanceledOnTouchOutside(false);
        AVdialog.show();

        JsonObjectRequest jsonObjRequest = new JsonObjectRequest(Request.Method.POST, url, post,

                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // If RESULT or MESSAGE is missing, the JSONException is caught, no
                            // alert appears, and the code still falls through to dismiss the
                            // loader below.
                            JSONObject resultObject = response.getJSONObject("RESULT");
                            Log.d("RESPONSE", "RESPONSE - > " + response);

                            if (resultObject.getString("MESSAGE").equals("Success")) {
                                customAlertDialogSuccessMessage("Activity Updated Successfully", pos);
                            } else {
                                JalnevoConstants.customAlertDialog("Something Went Wrong", mContext);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    }
                },

                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (AVdialog != null && AVdialog.isShowing())
                        {
                            AVdialog.dismiss();
                        }
                        JalnevoConstants.customAlertDialog("Something Went Wrong", mContext);
                    }
                })
                {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<>();
                        headers.put("Content-Type", "application/json; charset=utf-8");
                        return headers;
                    }
                };

        // Timeout 5000 ms with up to 2 retries and backoff multiplier 2: Volley grows the timeout
        // by timeout times the multiplier, so the attempts wait 5000, 15000 and 45000 ms.
        jsonObjRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 2, 2.0f));
        AppSingleton.getInstance(mContext).addToRequestQueue1(jsonObjRequest);
    }

    /**
     * Non-cancelable confirmation dialog; pressing OK is the only way out, and it triggers a
     * reload only when the host context is a ScheduleManageActivity, otherwise the list is not
     * refreshed here. The pos argument is not used in the body.
     */
    public void customAlertDialogSuccessMessage(String msgStr, final int pos)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle("Jalnevo");
        alertDialog.setMessage(msgStr);
        alertDialog.setCancelable(false);

        alertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "OK", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                dialog.dismiss();
                if(mContext instanceof  ScheduleManageActivity)
                {
                    ((ScheduleManageActivity)mContext).reloadData();
                }
            }
        });

        alertDialog.show();
    }

    /**
     * Read-only detail dialog filled from the row at pos; the activity type and status section is
     * hidden for Notes. Each getter that toString is called on must be non-null, or the call
     * throws before the dialog's close handlers are wired.
     */
    private void openInfoDialog(int pos,String activityType)
    {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_more_info);
        dialog.show();
        LinearLayout opportunity_type_status = (LinearLayout)dialog.findViewById(R.id.layout_activity_type_status);

        if (activityType.equals("Notes"))
        {
            opportunity_type_status.setVisibility(View.GONE);
        }
        else {
            opportunity_type_status.setVisibility(View.VISIBLE);
        }

        TextView more_case_customer_name_text_view = (TextView)dialog.findViewById(R.id.txt_more_case_customer_name);
        more_case_customer_name_text_view.setText(activityList.get(pos).getCUSTOMER_NAME().toString());

        TextView more_cust_address_text_view = (TextView)dialog.findViewById(R.id.txt_cust_address);
        more_cust_address_text_view.setText(activityList.get(pos).getCUSTOMER_ADDRESS().toString());

        TextView more_cust_date_text_view = (TextView)dialog.findViewById(R.id.txt_cust_date);
        more_cust_date_text_view.setText(activityList.get(pos).getSCHEDULED_DATE().toString());

        TextView more_assignedto_text_view = (TextView)dialog.findViewById(R.id.txt_assignedto_text);
        more_assignedto_text_view.setText(activityList.get(pos).getASSIGNED_TO_NAME().toString());

        TextView more_activity_text_view = (TextView)dialog.findViewById(R.id.txt_activity_type);
        more_activity_text_view.setText(activityList.get(pos).getACTIVITY_TYPE().toString());

        TextView more_assigned_by_text_view = (TextView)dialog.findViewById(R.id.txt_more_case_assigned_by);
        // Assigned-by is set without toString, so a null value just clears the field.
        more_assigned_by_text_view.setText(activityList.get(pos).getASSIGNED_BY());

        TextView more_subject_text_view = (TextView)dialog.findViewById(R.id.txt_subject_notes);
        more_subject_text_view.setText(activityList.get(pos).getSUBJECT().toString());

        TextView more_summary_text_view = (TextView)dialog.findViewById(R.id.txt_summary_notes);
        more_summary_text_view.setText(activityList.get(pos).getSUMMARY().toString());

        Button close_button = (Button)dialog.findViewById(R.id.button_close_notes);
        close_button.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        // Tapping the dialog's outer frame also closes it, as well as the close button.
        FrameLayout info_layout = (FrameLayout)dialog.findViewById(R.id.drawer_frame);
        info_layout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds the master-data query from the login fields, using the user ID as the AssignedTo
     * filter, and stores the URL in the urlString field before fetching.
     */
    private void addValueToSpinner(Spinner statusSpinner,int pos, String activityType)
    {
        commonArguments = "userName=" + prefUserId + "&userPassword=" + prefUserPassword + "&companyAcro=" + prefCompanyName;
        String userType = prefUserId;

        commonArguments = commonArguments + "&AssignedTo=" + userType;
        urlString = Constants.baseURL + "GetCasesActivityMaster?" + commonArguments;
        CallAPI_GetActivityDefaultData(urlString, mContext,pos,activityType);
    }

    /**
     * Fetches the status master list only when a network is connected, otherwise shows a toast. A
     * successful reply must have RESULT.SUCCESS equal to "0"; its MESSAGE.CASE_ITEMS are filtered
     * to REF_TYPE "TaskStaus" and placed after the placeholder entry in a new list that becomes
     * the spinner's adapter.
     */
    public void CallAPI_GetActivityDefaultData(String url, final Context context,int pos,final String actType)
    {
        // Splitting on "?" logs only the endpoint path and leaves out the query string that
        // carries the credentials.
        Log.i("EquipmentAPICall", "Calling Url for Display Equipment : " + Uri.decode(url.split("\\?")[0]));

        if (isNetworkAvailable(context))
        {
            // With no method argument and a null body, Volley's JsonObjectRequest sends a GET.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(url, null, new Response.Listener<JSONObject>()
            {
                @Override
                public void onResponse(JSONObject response)
                {
                    try
                    {
                        JSONObject resObj = response.getJSONObject("RESULT");

                        String status = resObj.getString("SUCCESS");
                        if (status.equals("0"))
                        {
                            JSONObject jObj = resObj.getJSONObject("MESSAGE");
                            JSONArray jArray = jObj.getJSONArray("CASE_ITEMS");

                            // A fresh list is created for each response, so choices from an
                            // earlier dialog never mix in; with no matching items the spinner
                            // holds only the placeholder.
                            activityStatusArrayList  = new ArrayList<>();
                            ActivityDefaultDataModel activityDatazero = new ActivityDefaultDataModel();
                            activityDatazero.setREF_ID("");
                            activityDatazero.setREF_NAME("Select " + actType + " Status");
                            activityDatazero.setDEFAULT_VALUE("N");
                            activityStatusArrayList.add(activityDatazero);

                            for (int i = 0; i < jArray.length(); i++)
                            {
                                JSONObject items_arr_obj = jArray.getJSONObject(i);

                                if (items_arr_obj.getString("REF_TYPE").equals("TaskStaus"))
                                {
                                    ActivityDefaultDataModel activityData = new ActivityDefaultDataModel();

                                    activityData.setREF_ID(items_arr_obj.getString("REF_ID"));
                                    activityData.setREF_NAME(items_arr_obj.getString("REF_NAME"));
                                    activityData.setDEFAULT_VALUE(items_arr_obj.getString("DEFAULT_VALUE"));
                                    activityStatusArrayList.add(activityData);
                                }
                            }
                            if (activityStatusArrayList.size() > 0)
                            {
                                commonSpinnerAdapter = new CommonSpinnerAdapter(mContext, activityStatusArrayList);
                                statusSpinner.setAdapter(commonSpinnerAdapter);
                            }
                        }
                    }
                    catch (JSONException e)
                    {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error)
                {
                    // A failed fetch is only logged; the status dialog stays open with an empty
                    // spinner, and the loading dialog is dismissed if one is still showing.
                    Log.i("Request onFailure", "onFailure" + error);
                    try {
                        if (AVdialog != null && AVdialog.isShowing()) {
                            AVdialog.dismiss();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // The "DisplayEquipments" tag is how this request is identified in the shared request
            // queue.
            AppSingleton.getInstance(context).addToRequestQueue(jsObjRequest, "DisplayEquipments");
        }
        else
            {
            if (context != null)
            {
                try
                {
                    // The toast is posted to the main looper so it is shown on the UI thread
                    // whichever thread called this method.
                    Handler mainHandler = new Handler(Looper.getMainLooper());

                    Runnable myRunnable = new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            Toast.makeText(context, "Please Connect internet and try", Toast.LENGTH_SHORT).show();
                        }
                    };

                    mainHandler.post(myRunnable);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Counts as available only when there is an active network that reports itself connected; no
     * active network returns false.
     */
    private boolean isNetworkAvailable(Context context)
    {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        boolean isAvailable = false;
        if (networkInfo != null && networkInfo.isConnected()) {
            isAvailable = true;
        }
        return isAvailable;
    }

    /**
     * Caches the row's view references in the row's tag so getView looks them up only once per
     * inflated view.
     */
    class ViewHolder
    {	TextView managementType;
        TextView dueDate;
        TextView contactName;
        TextView contactPhone;
        TextView dueHours;
        TextView assignedTo;
        TextView activity_status;
		TextView activityType;
        TextView customerName,customerAddress;
        public LinearLayout layoutCustomerName,layoutParentName,layoutInfoBtn;
        public LinearLayout activtyStatus;

        public ImageView infoBtn;

        public TextView parentName;

    }
}
