/*
 * Binds a list of case history records to list rows and, when a row's more-info area is tapped,
 * shows a dialog with that record's longer text fields. getView inflates a fresh row on each call,
 * fills its text views from the record at that position, and attaches a click listener that passes
 * the same list and position to openNotesDialog. The dialog is kept in a shared field, so the
 * close handlers built in openNotesDialog act on whichever dialog was opened last. The Activity
 * given to the constructor supplies the display metrics used to size that dialog.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.CaseHistoryModel;

import java.util.ArrayList;

public class CaseManagementHistoryAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	Context ctx;
	ArrayList<CaseHistoryModel> caseManagementModalList = new ArrayList<CaseHistoryModel>();
	ViewHolder holder = null;
	String strCreatedDate;
	Dialog dialog;
	Activity activity;

	/**
	 * Only the list reference is stored, so later changes to that same list change what getCount
	 * and getView read.
	 */
	public CaseManagementHistoryAdapter(Context _ctx, Activity act, ArrayList<CaseHistoryModel> model) {

		mInflater = LayoutInflater.from(_ctx);
		this.caseManagementModalList = model;
		this.ctx = _ctx;
		this.activity = act;
	}

	/**
	 * The row count equals the list size, so an empty list shows no rows.
	 */
	public int getCount() {
		return caseManagementModalList.size();
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * Each call inflates a new row and does not reuse convertView, so every row gets its own
	 * ViewHolder and click listener. Background color alternates by position parity: positions 0
	 * and 2 share one color and position 1 gets the other.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = mInflater.inflate(R.layout.list_case_management_history_row, null);
		if (position % 2 == 0) {
			vi.setBackgroundColor(Color.parseColor("#deeefc"));
		} else {
			vi.setBackgroundColor(Color.parseColor("#ffffff"));
		}

		holder = new ViewHolder();

		holder.txtCaseDate = (TextView) vi.findViewById(R.id.txt_case_date);
		holder.txtCaseNumber = (TextView) vi.findViewById(R.id.txt_case_number);
		holder.txtOpenFrom = (TextView) vi.findViewById(R.id.txt_case_open_from);
		holder.txtCaseTech = (TextView) vi.findViewById(R.id.txt_case_tech);
		holder.txtArea = (TextView) vi.findViewById(R.id.txt_case_area);
		holder.txtRoute = (TextView) vi.findViewById(R.id.txt_case_route);
		holder.txtClosedDate = (TextView) vi.findViewById(R.id.txt_case_closed_date);
		holder.MoreInfo = (LinearLayout) vi.findViewById(R.id.more_info);
		holder.img_MoreInfo = (ImageView) vi.findViewById(R.id.img_more_info);
		holder.txtMachine = (TextView)vi.findViewById(R.id.txt_machine);

		holder.txtCaseNumber.setText(caseManagementModalList.get(position).getCASE_NO_HISTORY());
		holder.txtOpenFrom.setText(caseManagementModalList.get(position).getOPEN_FROM_HISTORY());
		holder.txtCaseTech.setText(caseManagementModalList.get(position).getTECH_PERSON_HISTORY());
		holder.txtArea.setText(caseManagementModalList.get(position).getAREA_DESC_HISTORY());
		holder.txtRoute.setText(caseManagementModalList.get(position).getROUTE_NAME_HISTORY());
		holder.txtCaseDate.setText(caseManagementModalList.get(position).getCASE_DATE_HISTORY());
		// The closed-date cell joins the reporter and the closing date-time with one space; string
		// concatenation renders a null part as the text null.
		holder.txtClosedDate.setText(caseManagementModalList.get(position).getREPORTEDBY_HISTORY() +" "+ caseManagementModalList.get(position).getDATE_TIME_CLOSED_HISTORY());
		holder.txtMachine.setText(caseManagementModalList.get(position).getMACHINE_DETAILS_HISTORY());

		// position is final so the anonymous listener can capture it, and each row's click opens
		// the dialog for that row's own record.
		holder.MoreInfo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				openNotesDialog(caseManagementModalList, position);
			}
		});

		return vi;
	}

	/**
	 * Builds a dialog without a title bar from its layout, sizes and shows it, then fills its text
	 * fields from list at position and wires its two close controls.
	 */
	private void openNotesDialog(ArrayList<CaseHistoryModel> list, int position) {
		dialog = new Dialog(ctx);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.layout_more_history_notes_dialog);
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
	    activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

	    // The width is 97 percent of the screen width, truncated to int; a 1080-pixel screen gives
	    // 1047.6, which becomes 1047, while the height wraps the content.
	    int width = (int)((displayMetrics.widthPixels)*(0.97));
	    dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
	    dialog.show();
	    // Views are looked up after show(); findViewById on the dialog searches the content view
	    // set above.
	    TextView txtSubject = (TextView) dialog.findViewById(R.id.txt_more_subject);
		TextView txtDescription = (TextView) dialog.findViewById(R.id.txt_more_case_desc);
		TextView txtInternalComment = (TextView) dialog.findViewById(R.id.txt_more_internal_comment);
		TextView txtResolution = (TextView) dialog.findViewById(R.id.txt_more_resolution_comment);
		TextView txtMachine = (TextView)dialog.findViewById(R.id.txt_machine_text);

		TextView txtReportedBy = (TextView) dialog.findViewById(R.id.txt_more_reported_by);
		TextView txtCreatedBy = (TextView) dialog.findViewById(R.id.txt_more_case_created_by);

		txtSubject.setText(list.get(position).getSUBJECT_HISTORY());
		txtDescription.setText(list.get(position).getDESCRIPTION_HISTORY());
		txtInternalComment.setText(list.get(position).getINT_COMMENTS_HISTORY());
		txtResolution.setText(list.get(position).getRESOLUTIONS_HISTORY());
		txtMachine.setText(list.get(position).getMACHINE_DETAILS_HISTORY());

		txtReportedBy.setText(list.get(position).getREPORTEDBY_HISTORY());
		txtCreatedBy.setText(list.get(position).getCASE_CREATED_BY_HISTORY());

		Button button = (Button) dialog.findViewById(R.id.button_close_notes);

		ImageView imgClose = (ImageView) dialog.findViewById(R.id.image_close);

		// The image checks isShowing before dismissing, while the button dismisses directly; both
		// read the dialog field, which the next openNotesDialog call replaces.
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (dialog.isShowing())
					dialog.dismiss();
			}
		});

		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

	/**
	 * Holds the row's views only for the current getView call; it is never set as the row's tag.
	 */
	class ViewHolder {
		LinearLayout MoreInfo = null;
		TextView txtCaseDate, txtCaseNumber, txtOpenFrom, txtCaseTech, txtArea, txtRoute, txtClosedDate, txtAddress;
		ImageView img_MoreInfo;
		public TextView txtMachine;
	}

}
