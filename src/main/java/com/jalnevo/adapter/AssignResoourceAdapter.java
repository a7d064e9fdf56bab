/*
 * Binds each default assignment record to a row with from/to date fields, from/to time fields and
 * a technician spinner, and writes every user edit straight back into the shared list. The date
 * pickers, time pickers and spinner listener each change the item at the row's position. They set
 * its CHANGE_FLAG to "I" when SR_NO is empty and to "U" otherwise, then hand the whole list to
 * HomeActivity.saveAllDefaultResource. Dates are kept as "MM/dd/yyyy" strings and times as "HH:mm"
 * strings, and an empty string means no value yet. The technician list is read again from the
 * TGCC_TECH_PERSON table each time a row is bound.
 */
package com.jalnevo.adapter;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.jalnevo.HomeActivity;
import com.jalnevo.R;
import com.jalnevo.modal.Table_models.Case_Related.TGSFA_CASE_DEFAULT_ASSIGN;
import com.jalnevo.modal.TechPersonModal;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AssignResoourceAdapter extends BaseAdapter {
    /**
     * Reassigned on every getView call to the holder of the row being bound.
     */
    private ViewHolder holder;
    private Context mContext;
    /**
     * Open database, used here only to read the technician list in addValueToTechSpinner1.
     */
    private SQLiteDatabase database;
    private LayoutInflater mInflater = null;
    /**
     * Backing list supplied by the caller; edits are written into its items in place, and this
     * same list object is passed on to be saved.
     */
    private List<TGSFA_CASE_DEFAULT_ASSIGN> listOf_DefaultResource=null;
    /**
     * Both calendar fields get a new instance on each getView call, so a row that needs its own
     * calendar keeps a local final reference to it.
     */
    private Calendar fromDateCalendar;
    private Calendar toDateCalendar;
    private int resourcePos;
    /**
     * User id stamped into CREATE_USER whenever a technician is picked in a row's spinner.
     */
    private String create_userId;

    /**
     * The context is later cast to HomeActivity for saving, so it must be a HomeActivity or any
     * edit ends in a ClassCastException.
     */
    public AssignResoourceAdapter(Context context, List<TGSFA_CASE_DEFAULT_ASSIGN> listOf, SQLiteDatabase database,String creatingUserId) {
        mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.listOf_DefaultResource=listOf;
        this.database = database;
        this.create_userId = creatingUserId;
    }

    public int getCount() {
        return listOf_DefaultResource.size();
    }

    public Object getItem(int position) {
        return listOf_DefaultResource.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Reuses the recycled row's holder when there is one, then refills all four text fields and
     * re-attaches every listener on each call, because a recycled row still carries the previous
     * item's text and listeners. Each listener captures the final position, so a pick edits the
     * item of the row it was bound for.
     */
    public View getView(final int position, View convertView, final ViewGroup parent) {
        resourcePos = position;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.list_assign_resource_row,null);
            holder = new ViewHolder();
            holder.edit_from_date = (EditText) convertView.findViewById(R.id.edit_from_date);
            holder.edit_to_date = (EditText) convertView.findViewById(R.id.edit_to_date);
            holder.edit_from_time = (EditText) convertView.findViewById(R.id.edit_from_time);
            holder.edit_to_time = (EditText) convertView.findViewById(R.id.edit_to_time);
            holder.techSpinner = (Spinner) convertView.findViewById(R.id.spinner_tech_person);
            // The holder is stored as the view's tag so that a recycled view can skip the
            // findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //--------------Setting FROM DATE ---------------------------------------------
        fromDateCalendar = Calendar.getInstance();
        // A final local copy is needed because the field is replaced by the next getView call; the
        // dialog below opens at this row's stored date, or at today when FROM_DATE is empty.
        final Calendar rowFromDateCalendar = fromDateCalendar;
        if(!listOf_DefaultResource.get(position).getFROM_DATE().equals(""))
        {
         // Stored dates are read back with the same "MM/dd/yyyy" pattern they are written with, so
         // month comes before day.
         SimpleDateFormat fromDateFormat = new SimpleDateFormat("MM/dd/yyyy");
         Date fromDate = null;
            try {
             fromDate = fromDateFormat.parse(listOf_DefaultResource.get(position).getFROM_DATE());
          } catch (ParseException e) {
             e.printStackTrace();
          }
        fromDateCalendar.setTime(fromDate);
        holder.edit_from_date.setText(getAssignDate(fromDateCalendar));
        }
        else
        {
           holder.edit_from_date.setText("");
        }

        holder.edit_from_date.setOnClickListener(new View.OnClickListener() {
            // Holds the moment the listener was built until a date is picked, then holds that
            // picked date; it also sets the dialog's minimum date, so no earlier day can be
            // chosen.
            Calendar newDate = Calendar.getInstance();
            @Override
            public void onClick(View v) {
               DatePickerDialog fromDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener()
                {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
                    {
                        // Only year, month and day change and the time of day on newDate is kept;
                        // the month arrives zero-based, as the picker reports it.
                        newDate.set(year, monthOfYear, dayOfMonth);
                        holder.edit_from_date.setText(getAssignDate(newDate));
                        listOf_DefaultResource.get(position).setFROM_DATE(getAssignDateForDb(newDate));
                        RefreshUI(position);
                    }
                }, rowFromDateCalendar.get(Calendar.YEAR), rowFromDateCalendar.get(Calendar.MONTH), rowFromDateCalendar.get(Calendar.DAY_OF_MONTH));
                fromDatePickerDialog.getDatePicker().setMinDate(newDate.getTimeInMillis());
                fromDatePickerDialog.show();
            }
        });

        //--------------Setting TO DATE ---------------------------------------------
        toDateCalendar=Calendar.getInstance();
        // Same per-row capture as for the from date, so each row's dialog opens at that row's
        // TO_DATE or at today.
        final Calendar rowToDateCalendar = toDateCalendar;
        if(!listOf_DefaultResource.get(position).getTO_DATE().equals(""))
        {

            SimpleDateFormat toDateFormat=new SimpleDateFormat("MM/dd/yyyy");
            Date toDate= null;
            try {
                toDate = toDateFormat.parse(listOf_DefaultResource.get(position).getTO_DATE());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            toDateCalendar.setTime( toDate );
            holder.edit_to_date.setText(getAssignDate(toDateCalendar));
        }
        else
        {
            holder.edit_to_date.setText("");
        }

        holder.edit_to_date.setOnClickListener(new View.OnClickListener() {
            Calendar newDate = Calendar.getInstance();
            public void onClick(View v) {
                DatePickerDialog toDatePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,int dayOfMonth) {
                        newDate.set(year, monthOfYear, dayOfMonth);
                        holder.edit_to_date.setText(getAssignDate(newDate));
                        listOf_DefaultResource.get(position).setTO_DATE(getAssignDateForDb(newDate));
                        RefreshUI(position);
                    }
                }, rowToDateCalendar.get(Calendar.YEAR), rowToDateCalendar.get(Calendar.MONTH), rowToDateCalendar.get(Calendar.DAY_OF_MONTH));
                toDatePickerDialog.getDatePicker().setMinDate(newDate.getTimeInMillis());
                toDatePickerDialog.show();
            }
        });


        //-------------Setting FROM TIME-------------------------------------------
        final int mHour,mMinute;
        Calendar calendar_Start=Calendar.getInstance();
        if(!listOf_DefaultResource.get(position).getFROM_TIME().equals(""))
        {
            // A stored value such as "14:30" splits into hour 14 and minute 30, and the picker
            // below opens at those values.
            String startTime[] = listOf_DefaultResource.get(position).getFROM_TIME().split(":");
            mHour = Integer.parseInt(startTime[0]);
            mMinute = Integer.parseInt(startTime[1]);
            holder.edit_from_time.setText(getAssignTime(mHour,mMinute));
        }
        else
        {
           // With no stored time the picker opens at the current time, while the field stays blank
           // until a time is set.
           mHour = calendar_Start.get(Calendar.HOUR_OF_DAY);
           mMinute = calendar_Start.get(Calendar.MINUTE);
           holder.edit_from_time.setText("");
        }

        holder.edit_from_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // The final true argument gives a 24-hour picker, which matches the "HH:mm" strings
              // that are stored.
              TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    holder.edit_from_time.setText(getAssignTime(hourOfDay, minute));
                    listOf_DefaultResource.get(position).setFROM_TIME(getAssignTimeForDb(hourOfDay,minute));
                    RefreshUI(position);
                }
            }, mHour, mMinute, true);
              timePickerDialog.show();
            }
        });


        //-------------Setting TO TIME ON DATE ---------------------------------------------------
        final int mHour_to,mMinute_to;
        Calendar calendar_To =Calendar.getInstance();
        if(!listOf_DefaultResource.get(position).getTO_TIME().equals(""))
        {
            // Parsed the same way as the from time, so the to-time picker opens at the stored
            // value or at the current time.
            String to_time[] = listOf_DefaultResource.get(position).getTO_TIME().split(":");
            mHour_to = Integer.parseInt(to_time[0]);
            mMinute_to= Integer.parseInt(to_time[1]);
            holder.edit_to_time.setText(getAssignTime(mHour_to,mMinute_to));
        }
        else
        {
            mHour_to = calendar_To.get(Calendar.HOUR_OF_DAY);
            mMinute_to = calendar_To.get(Calendar.MINUTE);
            holder.edit_to_time.setText("");
        }

        holder.edit_to_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                TimePickerDialog to_timePicker = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        // Midnight as an end time means the end of the day
                        if (hourOfDay ==0 && minute==0) {
                            hourOfDay=23;
                            minute=59;
                        }
                        holder.edit_to_time.setText(getAssignTime(hourOfDay,minute));
                        listOf_DefaultResource.get(position).setTO_TIME(getAssignTimeForDb(hourOfDay,minute));
                        RefreshUI(position);
                    }
                }, mHour_to, mMinute_to, true);
                to_timePicker.show();
            }
        });

        //-----------------Adding data to Tech Person Spinner---------------------------------------
        addValueToTechSpinner1(holder.techSpinner,listOf_DefaultResource.get(position).getEMP_ID(),position);
        return convertView;
    }

    /**
     * Called after every date or time pick. Because notifyDataSetChanged rebinds rows through
     * getView, the shown text is then refilled from what the item holds. The flag is set from
     * SR_NO and the full list is saved through the host activity.
     */
    private void RefreshUI(int position)
    {
        notifyDataSetChanged();
        if(listOf_DefaultResource.get(position).getSR_NO().equals("")) {
            listOf_DefaultResource.get(position).setCHANGE_FLAG("I");
        }
        else
        {
            listOf_DefaultResource.get(position).setCHANGE_FLAG("U");
        }
        ((HomeActivity)mContext).saveAllDefaultResource(listOf_DefaultResource);
    }


    /**
     * Both date helpers use the same pattern with Locale.US, so the displayed text and the stored
     * value are the same string; the ninth day of the third month starts "03/09/", followed by the
     * four-digit year.
     */
    private String getAssignDateForDb(Calendar calendar)
    {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
    }

    private String getAssignDate(Calendar calendar)
    {
        return new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(calendar.getTime());
    }


    /**
     * A java.sql.Time built from the hour and minute, with seconds 0, is formatted as zero-padded
     * 24-hour "HH:mm", so 9 and 5 give "09:05"; getAssignTime returns the same string for display.
     */
    private String getAssignTimeForDb(int hourOfDay, int minute)
    {
        Time time=new Time(hourOfDay, minute, 0);
        SimpleDateFormat format=new SimpleDateFormat("HH:mm");
        String format_str=format.format(time);
        return format_str;
    }

    private String getAssignTime(int hourOfDay,int minute)
    {
        Time time=new Time(hourOfDay, minute, 0);
        SimpleDateFormat format=new SimpleDateFormat("HH:mm");
        String format_str=format.format(time);
        return format_str;
    }

    //-------------------------Adding Data To Tech Person Spinner
    private void addValueToTechSpinner1( Spinner techSpinner, String selectedPerson,final int position) {
        // Technician List Person Spinner
        String query = "Select * from TGCC_TECH_PERSON WHERE EX_EMPLOYEE='N'";
        // Runs the query and rebuilds the spinner adapter on every bind of a row, listing only
        // employees whose EX_EMPLOYEE is 'N'. Columns 0, 1 and 2 are read as id, ex-employee flag
        // and name, so the table's column order matters.
        Cursor techCursor = database.rawQuery(query, null);
        final ArrayList<TechPersonModal> techList = new ArrayList<>();
        techCursor.moveToFirst();
        // Entry 0 is a placeholder with an empty EMP_ID, so techList is never empty and real
        // technicians start at index 1.
        TechPersonModal modal=new TechPersonModal();
        modal.setEMP_ID("");
        modal.setEX_EMPEMPLOYEE("");
        modal.setEMP_NAME("Search By Tech");
        techList.add(modal);
        // With no matching rows the cursor is already after the last row, and only the placeholder
        // is listed.
        if (techCursor.isAfterLast() == false) {
            do {
                TechPersonModal techperson = new TechPersonModal();
                techperson.setEMP_ID(techCursor.getString(0));
                techperson.setEX_EMPEMPLOYEE(techCursor.getString(1));
                techperson.setEMP_NAME(techCursor.getString(2));
                techList.add(techperson);
            } while (techCursor.moveToNext());
        }
        if (techList.size() > 0) {
            TechPersonSpinnserAdapter TechSpinnerAdapter = new TechPersonSpinnserAdapter(mContext, techList);
            techSpinner.setAdapter(TechSpinnerAdapter);
        }

        // A Spinner reports a selection made with setSelection through this listener as well, so
        // the posted selection below also reaches this code, not only user picks.
        techSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                TechPersonModal selectedPerson = (TechPersonModal) techSpinner.getSelectedItem();
                // Covers a row whose EMP_ID is non-empty but not among the listed technicians: the
                // lookup below falls back to index 0, and this return keeps that fallback from
                // clearing the stored technician.
                if (selectedPerson.getEMP_ID().equals("") && !isTechListed(techList, listOf_DefaultResource.get(position).getEMP_ID())) {
                    return;
                }
                // Choosing the placeholder leaves CHANGE_FLAG alone, but EMP_ID is still
                // overwritten with "" and the list is saved, unless the row's technician is not
                // in the list.
                if(!selectedPerson.getEMP_ID().equalsIgnoreCase(""))
                {
                    if(listOf_DefaultResource.get(position).getSR_NO().equals("")) {
                        listOf_DefaultResource.get(position).setCHANGE_FLAG("I");
                    }
                    else
                    {
                        listOf_DefaultResource.get(position).setCHANGE_FLAG("U");
                    }

                }
                // CREATE_USER, EMP_ID and EMP_NAME are written for every selection that gets past
                // the guard, and the whole list is saved each time.
                listOf_DefaultResource.get(position).setCREATE_USER(create_userId);
                listOf_DefaultResource.get(position).setEMP_ID(selectedPerson.getEMP_ID());
                listOf_DefaultResource.get(position).setEMP_NAME(selectedPerson.getEMP_NAME());
                ((HomeActivity)mContext).saveAllDefaultResource(listOf_DefaultResource);
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) { }
        });
        // Closed only after the list is built; the listener works from techList, not from the
        // cursor.
        techCursor.close();
        // Looks up the row's technician by EMP_ID; when none matches, selectedIndex stays 0, which
        // is the placeholder.
        if (!selectedPerson.equals("")) {
            int selectedIndex = 0;
            if (techList.size() > 0) {
                for (int i = 0; i < techList.size(); i++) {
                    if (techList.get(i).getEMP_ID().equals(selectedPerson)) {
                        selectedIndex = i;
                        break;
                    }
                }
            }
            final int finalSelectedIndex = selectedIndex;
            // post defers setSelection until the spinner's message queue runs it, after this bind
            // has returned.
            techSpinner.post(new Runnable() {
                @Override
                public void run() {
                    techSpinner.setSelection(finalSelectedIndex);
                }
            });
        }
        else
        {
            techSpinner.post(new Runnable() {
                @Override
                public void run() {
                    techSpinner.setSelection(0);
                }
            });
        }
    }

    /**
     * Exact, case-sensitive EMP_ID match over the list, placeholder included, so an empty empId
     * always counts as listed.
     */
    private boolean isTechListed(List<TechPersonModal> techList, String empId) {
        for (TechPersonModal tech : techList) {
            if (empId.equals(tech.getEMP_ID())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The views of one inflated row, kept in the row's tag.
     */
    class ViewHolder {
        EditText edit_from_date;
        EditText edit_to_date;
        EditText edit_from_time;
        EditText edit_to_time;
        Spinner techSpinner;
    }
}
