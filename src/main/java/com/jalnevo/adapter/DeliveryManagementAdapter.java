/*
 * Shows the caller's delivery list as tappable rows: customer, order and ship-to details, plus a
 * distance from the device position stored in preferences. Tapping route, truck, driver or status
 * opens a spinner dialog. The spinner is filled from a database table, or from the fixed status
 * list. Saving writes the choice into that delivery object, persists it with
 * DeliveryManagementData.insertDeliveryMast, then calls the overridden notifyDataSetChanged, which
 * rebuilds that helper before redrawing. A map shortcut, a notes dialog and a row tap that opens
 * the pack slip screen complete each row.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnevo.DataBaseHelper;
import com.jalnevo.PackSlipDetailsActivity;
import com.jalnevo.R;
import com.jalnevo.constants.Constants;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.customclass.DeliveryManagementData;
import com.jalnevo.modal.Table_models.Company_Related.TGHR_EMP_MASTER;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_DELIVERY_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGIN_LOCATION_MAST;
import com.jalnevo.modal.Table_models.Delivery_Related.TGSM_ROUTE_MAST;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class DeliveryManagementAdapter extends BaseAdapter {
    private final String Tag = "DeliveryManagementAdapter";
    private Context mContext;
    private Activity mActivity;
    private LayoutInflater mInflater = null;
    /**
     * The caller's list is kept by reference, so getView (DISTANCE) and every save dialog change
     * the caller's own delivery objects in place.
     */
    private List<TGIN_DELIVERY_MAST> delivery_mast_list = null;
    private ListView mDM_ListView = null;
    /**
     * Reassigned on each getView call; each row keeps its own holder through setTag, so this field
     * only ever points at the last row built.
     */
    private ViewHolder holder = null;
    /**
     * Holds only the most recently opened dialog; the close and save listeners dismiss whatever
     * this field holds when they are clicked.
     */
    private Dialog dialog;
    private SQLiteDatabase database;
    private DataBaseHelper dbOpenHelper;
    final private SharedPreferences preferenceShare;
    /**
     * Read once in the constructor; an empty string means no stored position, which makes every
     * row show no distance.
     */
    private String CURRENT_LATITUDE, CURRENT_LONGITUDE;
    private CstomeDateFormatText cstomeDateFormatText;
    DecimalFormat df;
    private DeliveryManagementData deliveryManagementData;
    private RouteSpinnerAdapter routeSpinnerAdapter;
    private LocationSpinnerAdapter truckSpinnserAdapter;
    private EmployeeSpinnerAdapter driverSpinnserAdapter;
    private DM_StausSpinnerAdapter dm_StausSpinnerAdapter;
    private ArrayList<TGSM_ROUTE_MAST> Route_List;
    private ArrayList<TGIN_LOCATION_MAST> Truck_List;
    private ArrayList<TGHR_EMP_MASTER> Driver_List;
    /**
     * Order matters: index 0 is the fallback selection in addStatusToSpinner and index 1 is the
     * status the driver dialog assigns.
     */
    private ArrayList<String> Status_List = new ArrayList<String>();

    /**
     * The database argument may be null; notifyDataSetChanged opens one through
     * initDatabaseVariables when it finds none.
     */
    public DeliveryManagementAdapter(Context context, Activity activity, SharedPreferences sharedPreferences, List<TGIN_DELIVERY_MAST> mast_list,
                                     SQLiteDatabase sqLiteDatabase, ListView dmListView) {
        this.mContext = context;
        this.mActivity = activity;
        this.delivery_mast_list = mast_list;
        this.mDM_ListView = dmListView;
        this.preferenceShare = sharedPreferences;
        this.database = sqLiteDatabase;
        Status_List.add("Open");
        Status_List.add("On-Route");
        mInflater = LayoutInflater.from(mContext);
        // Built with the database given here; notifyDataSetChanged replaces it so it always wraps
        // the current database field.
        deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
        // The current position comes from the "JALNEVO" preferences, not from the
        // SharedPreferences passed in.
        SharedPreferences pref = context.getSharedPreferences("JALNEVO", Context.MODE_PRIVATE);
        CURRENT_LATITUDE = pref.getString("Latitude", "");
        CURRENT_LONGITUDE = pref.getString("Longitude", "");
        cstomeDateFormatText = new CstomeDateFormatText();
        df = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return delivery_mast_list.size();
    }

    @Override
    public Object getItem(int position) {
        return delivery_mast_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift if the list changes order or size.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A fresh row is inflated on every call and convertView is ignored, so visibility and
        // paint flags set below always start from the layout's defaults and never carry over from
        // another row.
        View rowView = mInflater.inflate(R.layout.list_delivery_mangemet_row, null);

        // Alternate row background colours
        if (position % 2 == 0) {
            rowView.setBackgroundColor(Color.parseColor("#deeefc"));
        } else {
            rowView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
        holder = new ViewHolder();

        holder.txtCustomer = (TextView) rowView.findViewById(R.id.txt_dm_customer);
        holder.txtOrderNo = (TextView) rowView.findViewById(R.id.txt_dm_order_no);
        holder.txtOrderDate = (TextView) rowView.findViewById(R.id.txt_dm_order_date);
        holder.txtPromiseDate = (TextView) rowView.findViewById(R.id.txt_dm_promise_date);
        holder.txtRoute = (TextView) rowView.findViewById(R.id.txt_dm_route);
        holder.txtTruck = (TextView) rowView.findViewById(R.id.txt_dm_truck);
        holder.txtDriver = (TextView) rowView.findViewById(R.id.txt_dm_driver);
        holder.txtStatus = (TextView) rowView.findViewById(R.id.txt_dm_status);
        holder.txtAddress = (TextView) rowView.findViewById(R.id.txt_dm_address);
        holder.txtCity = (TextView) rowView.findViewById(R.id.txt_dm_city);
        holder.txtDistance = (TextView) rowView.findViewById(R.id.txt_dm_distance);
        holder.img_ViewMap = (ImageView) rowView.findViewById(R.id.img_dm_view_map);
        holder.img_MoreInfo = (ImageView) rowView.findViewById(R.id.img_dm_more_info);
        holder.ViewMap_layout = (LinearLayout) rowView.findViewById(R.id.view_map_layout);
        holder.MoreInfo_layout = (LinearLayout) rowView.findViewById(R.id.more_info_layout);

        rowView.setTag(holder);
        holder.txtCustomer.setText(delivery_mast_list.get(position).getCUST_NAME());
        holder.txtOrderNo.setText(delivery_mast_list.get(position).getORDER_NO());
        holder.txtOrderDate.setText(delivery_mast_list.get(position).getORDER_DATE());
        holder.txtPromiseDate.setText(delivery_mast_list.get(position).getPROMISE_DATE());
        holder.txtRoute.setText(delivery_mast_list.get(position).getROUTE());
        holder.txtTruck.setText(delivery_mast_list.get(position).getLOCATION_DESC());
        holder.txtDriver.setText(delivery_mast_list.get(position).getDRIVER());
        holder.txtStatus.setText(delivery_mast_list.get(position).getDELI_STATUS());
        holder.txtAddress.setText(delivery_mast_list.get(position).getSHIPTO_ADD());
        holder.txtCity.setText(delivery_mast_list.get(position).getSHIPTO_CITY());
        // Distance from the current position to the delivery address, when both are known
        if (delivery_mast_list.get(position).getLATITUDE() != null &&
                delivery_mast_list.get(position).getLONGITUDE() != null) {
            // Current and delivery coordinates must all be numeric once non-empty, otherwise
            // Double.parseDouble throws NumberFormatException.
            if (!CURRENT_LATITUDE.equals("") && !CURRENT_LONGITUDE.equals("") &&
                    !delivery_mast_list.get(position).getLATITUDE().equals("") &&
                    !delivery_mast_list.get(position).getLONGITUDE().equals("")) {
                String distance = String.valueOf(cstomeDateFormatText.distance(Double.parseDouble(CURRENT_LATITUDE),
                        Double.parseDouble(CURRENT_LONGITUDE), Double.parseDouble(delivery_mast_list.get(position).getLATITUDE()),
                        Double.parseDouble(delivery_mast_list.get(position).getLONGITUDE())));
                // The computed value is stored on the delivery itself, so the check below and
                // later reads see it; every branch sets DISTANCE, so it is never null afterwards.
                delivery_mast_list.get(position).setDISTANCE(distance);
            } else {
                delivery_mast_list.get(position).setDISTANCE("");
            }
        } else {
            delivery_mast_list.get(position).setDISTANCE("");
        }


        if (!delivery_mast_list.get(position).getDISTANCE().isEmpty()) {
            // "0.00" keeps exactly two decimals. 3.14159 shows as "3.14 Miles", and 0.5 shows as
            // "0.50 Miles".
            holder.txtDistance.setText(df.format(Double.parseDouble(delivery_mast_list.get(position).getDISTANCE())) + " Miles");
            holder.txtDistance.setPaintFlags(holder.txtDistance.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        } else {
            // With no distance the map entry is hidden, so a row is only routable when all four
            // coordinates were present.
            holder.txtDistance.append("");
            holder.ViewMap_layout.setVisibility(View.GONE);
            holder.img_ViewMap.setVisibility(View.GONE);
        }
        // Notes and special instructions must be non-null here; only the icon is hidden, while the
        // surrounding layout keeps its click listener, which ignores empty text.
        if (delivery_mast_list.get(position).getNOTES().isEmpty() &&
                delivery_mast_list.get(position).getSPL_INSTRUCTIONS().isEmpty()) {
            holder.img_MoreInfo.setVisibility(View.GONE);
        } else {
            holder.img_MoreInfo.setVisibility(View.VISIBLE);
        }

        holder.txtRoute.setPaintFlags(holder.txtRoute.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtDriver.setPaintFlags(holder.txtDriver.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        holder.txtTruck.setPaintFlags(holder.txtTruck.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Each tag stores the row position as an Integer, which the click listeners below cast
        // back to pick the delivery to edit.
        holder.txtRoute.setTag(position);
        holder.txtDriver.setTag(position);
        holder.txtTruck.setTag(position);
        holder.txtStatus.setTag(position);
        holder.txtRoute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRouteDialog((Integer) v.getTag());
            }
        });
        holder.txtTruck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openTruckDialog((Integer) v.getTag());
            }
        });
        holder.txtDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDriverDialog((Integer) v.getTag());
            }
        });
        holder.txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStatusDialog((Integer) v.getTag());
            }
        });
        holder.ViewMap_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the coordinate guard because the listener reads the delivery at click
                // time, after the row was drawn.
                if (!delivery_mast_list.get(position).getLATITUDE().equals("") &&
                        !delivery_mast_list.get(position).getLONGITUDE().equals("")) {
                    // Builds a directions URL with saddr set to the current position and daddr set
                    // to the delivery coordinates; ACTION_VIEW lets the system choose an app to
                    // open it.
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("http://maps.google.com/maps?saddr=" + CURRENT_LATITUDE + "," + CURRENT_LONGITUDE
                                    + "&daddr=" + delivery_mast_list.get(position).getLATITUDE() + ","
                                    + delivery_mast_list.get(position).getLONGITUDE()));
                    mContext.startActivity(intent);
                } else {
                    Toast.makeText(mContext, "Address is not available", Toast.LENGTH_LONG).show();
                }
            }
        });
        holder.MoreInfo_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!delivery_mast_list.get(position).getNOTES().isEmpty() ||
                        !delivery_mast_list.get(position).getSPL_INSTRUCTIONS().isEmpty()) {
                    openNotesDialog(delivery_mast_list.get(position));
                }
            }
        });

        rowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Deliveries whose UPDATE_FLAG is "UP" do not open; the flag must be non-null or
                // equals throws.
                if (!delivery_mast_list.get(position).getUPDATE_FLAG().equals("UP")) {
                    Intent intent = new Intent(mContext, PackSlipDetailsActivity.class);
                    // The delivery is handed over through a static field that must be set before
                    // the activity starts; request code 1 identifies the result in the caller's
                    // onActivityResult.
                    PackSlipDetailsActivity.PackSlipDetails = delivery_mast_list.get(position);
                    mActivity.startActivityForResult(intent, 1);
                }

            }
        });

        return rowView;
    }

    private void openDriverDialog(final int pos) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_driver_spinner);
        // The dialog is shown before its views are looked up and wired, then the spinner is filled
        // and preselected for this row.
        dialog.show();
        final Button save_btn = (Button) dialog.findViewById(R.id.save_driver);
        ImageView imageClose = (ImageView) dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        final Spinner driver_spinner = (Spinner) dialog.findViewById(R.id.spinner_driver);
        addDriverToSpinner(driver_spinner, pos);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking the blank first entry sets both the driver name and EMP_ID to empty
                // strings, clearing the assignment.
                delivery_mast_list.get(pos).setDRIVER(((TGHR_EMP_MASTER) driver_spinner.getSelectedItem()).getEMP_NAME());
                delivery_mast_list.get(pos).setEMP_ID(((TGHR_EMP_MASTER) driver_spinner.getSelectedItem()).getEMP_ID());
                // Assigning a driver moves an open delivery to "On-Route"
                if (delivery_mast_list.get(pos).getDELI_STATUS().equalsIgnoreCase("Open") &&
                        !delivery_mast_list.get(pos).getDRIVER().equals("")) {
                    delivery_mast_list.get(pos).setDELI_STATUS(Status_List.get(1));
                }
                // Example: status "OPEN" plus a non-blank driver becomes "On-Route" before saving;
                // choosing the blank entry leaves "Open" unchanged. The row is persisted first,
                // then redrawn.
                deliveryManagementData.insertDeliveryMast(delivery_mast_list.get(pos));
                notifyDataSetChanged();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void openRouteDialog(final int pos) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_route_spinner);
        dialog.show();
        final Button save_btn = (Button) dialog.findViewById(R.id.save_route);
        ImageView imageClose = (ImageView) dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        final Spinner route_spinner = (Spinner) dialog.findViewById(R.id.spinner_route);
        // Must run before the save listener reads getSelectedItem, since it sets the adapter and
        // queues the preselection.
        addRouteToSpinner(route_spinner, pos);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the route number and name are copied; the blank entry sets both to "".
                delivery_mast_list.get(pos).setROUTE_NO(((TGSM_ROUTE_MAST) route_spinner.getSelectedItem()).getROUTE_NO());
                delivery_mast_list.get(pos).setROUTE(((TGSM_ROUTE_MAST) route_spinner.getSelectedItem()).getROUTE_NAME());
                deliveryManagementData.insertDeliveryMast(delivery_mast_list.get(pos));
                notifyDataSetChanged();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    private void openTruckDialog(final int pos) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_truck_spinner);
        dialog.show();
        final Button save_btn = (Button) dialog.findViewById(R.id.save_truck);
        ImageView imageClose = (ImageView) dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        final Spinner truck_spinner = (Spinner) dialog.findViewById(R.id.spinner_truck);
        addTruckToSpinner(truck_spinner, pos);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TRUCK gets the location id while the row displays LOCATION_DESC, so both fields
                // are kept in step here.
                delivery_mast_list.get(pos).setTRUCK(((TGIN_LOCATION_MAST) truck_spinner.getSelectedItem()).getLOCATION_ID());
                delivery_mast_list.get(pos).setLOCATION_DESC(((TGIN_LOCATION_MAST) truck_spinner.getSelectedItem()).getLOCATION_DESC());
                deliveryManagementData.insertDeliveryMast(delivery_mast_list.get(pos));
                notifyDataSetChanged();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Read-only view of one delivery: each section is shown only when its text is non-empty, and
     * the caller opens this only when at least one of them is.
     */
    private void openNotesDialog(final TGIN_DELIVERY_MAST delivery_mast) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_delivery_notes);
        dialog.show();
        TextView notesText = (TextView) dialog.findViewById(R.id.txt_delivery_note);
        // toString on a String returns the same value; a null NOTES would throw here.
        String notes = delivery_mast.getNOTES().toString();
        LinearLayout layout_spl_instructions = (LinearLayout) dialog.findViewById(R.id.spl_instruction_layout);
        LinearLayout layout_notes_subject = (LinearLayout) dialog.findViewById(R.id.layout_notes_subject);
        TextView txtSpecial_Instructions = (TextView) dialog.findViewById(R.id.txt_more_info_special_instructions);

        // Debug output to standard out only.
        System.out.println("SPECIAL INSTRUCTIONS - >" + delivery_mast.getSPL_INSTRUCTIONS());
        notesText.setText(notes);
        if (!notes.equals("")) {
            layout_notes_subject.setVisibility(View.VISIBLE);
        } else {
            layout_notes_subject.setVisibility(View.GONE);
        }
        String special_instructions = delivery_mast.getSPL_INSTRUCTIONS().toString();
        txtSpecial_Instructions.setText(special_instructions);
        if (!special_instructions.equals("")) {
            layout_spl_instructions.setVisibility(View.VISIBLE);
        } else {
            layout_spl_instructions.setVisibility(View.GONE);
        }
        // Both the close icon and this button dismiss the same dialog field.
        final Button close_notes = (Button) dialog.findViewById(R.id.button_close_notes);
        ImageView imageClose = (ImageView) dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        close_notes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void openStatusDialog(final int pos) {
        dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_dm_status_spinner);
        dialog.show();
        final Button save_btn = (Button) dialog.findViewById(R.id.save_dm_status);
        ImageView imageClose = (ImageView) dialog.findViewById(R.id.image_close);
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        final Spinner status_spinner = (Spinner) dialog.findViewById(R.id.spinner_status);
        // Fills the spinner from the fixed status list and queues selection of the row's current
        // status.
        addStatusToSpinner(status_spinner, pos);
        save_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner starts at the current status, or at "Open" when that status is not
                // listed.
                delivery_mast_list.get(pos).setDELI_STATUS(status_spinner.getSelectedItem().toString());
                // Persisted and redrawn in the same order as the other edit dialogs.
                deliveryManagementData.insertDeliveryMast(delivery_mast_list.get(pos));
                notifyDataSetChanged();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Plain view references attached to a row as its tag; only getView fills them.
     */
    class ViewHolder {

        TextView txtCustomer;
        TextView txtOrderNo;
        TextView txtOrderDate;
        public TextView txtPromiseDate;
        TextView txtRoute;
        TextView txtTruck;
        TextView txtDriver;
        TextView txtStatus;
        TextView txtAddress;
        TextView txtCity;
        TextView txtDistance;
        ImageView img_ViewMap;
        ImageView img_MoreInfo;
        LinearLayout ViewMap_layout;
        LinearLayout MoreInfo_layout;
    }

    /**
     * Called by every save dialog and by the framework; it reopens the database when the field is
     * null and rebuilds the helper on each call, so the next insert uses the current connection.
     */
    @Override
    public void notifyDataSetChanged() {
        if (database == null) {
            this.initDatabaseVariables();
        }
        deliveryManagementData = new DeliveryManagementData(mContext, preferenceShare, database, Tag);
        super.notifyDataSetChanged();
    }

    /**
     * SELECT * relies on column order: column 0 is the route number and column 1 the name. Only
     * rows with a non-empty ROUTE_NO are listed, sorted by name.
     */
    private void addRouteToSpinner(final Spinner route_spinner, final int position) {
        int count = 0;
        Cursor c = database.rawQuery("SELECT * FROM TGSM_ROUTE_MAST WHERE ROUTE_NO!='' ORDER BY ROUTE_NAME", null);
        Route_List = new ArrayList<>();
        // Blank first entry so no route can be chosen
        TGSM_ROUTE_MAST spinnermast_1 = new TGSM_ROUTE_MAST();
        spinnermast_1.setROUTE_NO("");
        spinnermast_1.setROUTE_NAME("");
        Route_List.add(spinnermast_1);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            TGSM_ROUTE_MAST spinnermast = new TGSM_ROUTE_MAST();
            spinnermast.setROUTE_NO(c.getString(0));
            spinnermast.setROUTE_NAME(c.getString(1));
            Route_List.add(spinnermast);
        }
        // Always true, because the blank entry is added first.
        if (Route_List.size() > 0) {
            routeSpinnerAdapter = new RouteSpinnerAdapter(mContext, Route_List);
            route_spinner.setAdapter(routeSpinnerAdapter);
        }
        if (Route_List.size() > 0) {
            for (int i = 0; i < Route_List.size(); i++) {
                // Matching is by name and the last match wins; no match leaves 0, the blank entry.
                // Example: [blank, "East", "North"] with route "North" selects index 2.
                if (Route_List.get(i).getROUTE_NAME().equals(delivery_mast_list.get(position).getROUTE())) {
                    count = i;
                }
            }
        }
        final int finalCount = count;
        // Selection is posted so it runs after the spinner has taken the new adapter; it captures
        // only finalCount, so closing the cursor below is fine.
        route_spinner.post(new Runnable() {
            @Override
            public void run() {
                route_spinner.setSelection(finalCount);
            }
        });
        c.close();
    }

    /**
     * Lists locations with an empty LOCATION_TYPE_ID or type 'T'. Columns 0 and 1 are taken as id
     * and description, and there is no ORDER BY, so entries follow database order.
     */
    private void addTruckToSpinner(final Spinner truck_spinner, final int position) {
        int count = 0;
        Cursor c = database.rawQuery("SELECT * FROM TGIN_LOCATION_MAST WHERE LOCATION_TYPE_ID=='' " +
                "OR LOCATION_TYPE_ID=='T'", null);
        Truck_List = new ArrayList<>();
        // Blank first entry so no truck can be chosen
        TGIN_LOCATION_MAST spinnermast_1 = new TGIN_LOCATION_MAST();
        spinnermast_1.setLOCATION_ID("");
        spinnermast_1.setLOCATION_DESC("");
        Truck_List.add(spinnermast_1);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            TGIN_LOCATION_MAST spinnermast = new TGIN_LOCATION_MAST();
            spinnermast.setLOCATION_ID(c.getString(0));
            spinnermast.setLOCATION_DESC(c.getString(1));
            Truck_List.add(spinnermast);
        }
        if (Truck_List.size() > 0) {
            truckSpinnserAdapter = new LocationSpinnerAdapter(mContext, Truck_List);
            truck_spinner.setAdapter(truckSpinnserAdapter);
        }
        if (Truck_List.size() > 0) {
            // An empty description skips matching, so the blank entry (index 0) is selected.
            if (!delivery_mast_list.get(position).getLOCATION_DESC().equals("")) {
                for (int i = 0; i < Truck_List.size(); i++) {
                    // Debug output to standard out for each comparison.
                    System.out.println("SELECTED_TRUCK - " + Truck_List.get(i).getLOCATION_DESC() + " = " + delivery_mast_list.get(position).getLOCATION_DESC());
                    if (Truck_List.get(i).getLOCATION_DESC().equals(delivery_mast_list.get(position).getLOCATION_DESC())) {
                        System.out.println("SELECTED_TRUCK - " + i);
                        count = i;
                    }
                }

            }
        }
        final int finalCount = count;
        truck_spinner.post(new Runnable() {
            @Override
            public void run() {
                truck_spinner.setSelection(finalCount);
            }
        });
        c.close();

    }

    /**
     * Every employee row is offered. Column 0 is read as the name and column 1 as the id, which
     * depends on the table's column order.
     */
    private void addDriverToSpinner(final Spinner driver_spinner, final int position) {
        int count = 0;

        Cursor c = database.rawQuery("Select * from TGHR_EMP_MASTER", null);

        Driver_List = new ArrayList<>();
        // Blank first entry so no driver can be chosen
        TGHR_EMP_MASTER spinnermast_1 = new TGHR_EMP_MASTER();
        spinnermast_1.setEMP_NAME("");
        spinnermast_1.setEMP_ID("");
        Driver_List.add(spinnermast_1);
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            TGHR_EMP_MASTER spinnermast = new TGHR_EMP_MASTER();
            spinnermast.setEMP_NAME(c.getString(0));
            spinnermast.setEMP_ID(c.getString(1));

            Driver_List.add(spinnermast);
        }
        if (Driver_List.size() > 0) {
            driverSpinnserAdapter = new EmployeeSpinnerAdapter(mContext, Driver_List);
            driver_spinner.setAdapter(driverSpinnserAdapter);
        }

        if (Driver_List.size() > 0) {
            if (!delivery_mast_list.get(position).getDRIVER().equals("")) {
                for (int i = 0; i < Driver_List.size(); i++) {
                    // Drivers are matched by name; if two employees share a name, the later index
                    // is selected.
                    if (Driver_List.get(i).getEMP_NAME().equals(delivery_mast_list.get(position).getDRIVER())) {
                        count = i;
                    }
                }
            }
        }

        final int finalCount = count;
        driver_spinner.post(new Runnable() {
            @Override
            public void run() {
                driver_spinner.setSelection(finalCount);
            }
        });
        c.close();

    }

    /**
     * Opens the database named by Constants.DB_NAME and keeps the helper that owns it.
     */
    private void initDatabaseVariables() {
        this.dbOpenHelper = new DataBaseHelper(mContext, Constants.DB_NAME);
        this.database = dbOpenHelper.openDataBase();
    }

    /**
     * Statuses compare case-insensitively. Example: "on-route" selects index 1, while any status
     * not in the list keeps 0, "Open".
     */
    private void addStatusToSpinner(final Spinner status_spinner, final int position) {
        int count = 0;
        // Always true, because the constructor adds two entries.
        if (Status_List.size() > 0) {
            dm_StausSpinnerAdapter = new DM_StausSpinnerAdapter(mContext, Status_List);
            status_spinner.setAdapter(dm_StausSpinnerAdapter);
        }
        for (int i = 0; i < Status_List.size(); i++) {
            if (Status_List.get(i).equalsIgnoreCase(delivery_mast_list.get(position).getDELI_STATUS())) {
                count = i;
            }
        }
        final int finalCount = count;
        status_spinner.post(new Runnable() {
            @Override
            public void run() {
                status_spinner.setSelection(finalCount);
            }
        });
    }

}
