/*
 * Binds a case's service transactions to list rows, inflating a fresh row per call, and formats
 * each amount as a two-decimal currency string. getView reads every field from the CaseService at
 * the row's position, underlines the type and number cells, and passes the amount through
 * currencyFormat. currencyFormat rounds with BigDecimal and falls back to 0.00 when the text
 * cannot be parsed. refreshEvents refills the separate CaseManagementModal list and calls
 * notifyDataSetChanged, while getCount and getView read only the CaseService list.
 */
package com.jalnevo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.customclass.CstomeDateFormatText;
import com.jalnevo.modal.CaseManagementModal;
import com.jalnevo.modal.CaseService;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CaseManagementServiceAdapter extends BaseAdapter {

	private LayoutInflater mInflater = null;
	Context ctx;
	ArrayList<CaseManagementModal> caseManagementModal = new ArrayList<CaseManagementModal>();
	ViewHolder holder = null;
	Activity activity;
	ArrayList<CaseService> caseServices = new ArrayList<CaseService>();
	CstomeDateFormatText cstomeDateFormatText = new CstomeDateFormatText();
	
	public CaseManagementServiceAdapter(Context _ctx, Activity act, ArrayList<CaseService> caseServices)	{
		mInflater = LayoutInflater.from(_ctx);
		this.ctx = _ctx;
		this.caseServices = caseServices;
		this.activity = act;
	}
	
	@Override
	public int getCount() {
		return caseServices.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		View vi = mInflater.inflate(R.layout.list_case_management_row_service, null);
		if(pos%2 == 0)
		{
			vi.setBackgroundColor(Color.parseColor("#f5e1e1"));
		}
		else
		{
			vi.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		holder = new ViewHolder();

		holder.txtServiceType = (TextView) vi.findViewById(R.id.txt_service_trans_type);
		holder.txtServiceNo = (TextView) vi.findViewById(R.id.txt_service_trans_no);
		holder.txtServiceDate = (TextView) vi.findViewById(R.id.txt_service_trans_date);
		holder.txtServiceCustName = (TextView) vi.findViewById(R.id.txt_service_cust_name);
		holder.txtServiceCustAddress = (TextView) vi.findViewById(R.id.txt_service_cust_address);
		holder.txtServiceCreatedBy = (TextView) vi.findViewById(R.id.txt_service_created_by);
		holder.txtServiceTransAmount = (TextView)vi.findViewById(R.id.txt_service_trans_amount);
		holder.txtServiceTransStatus = (TextView)vi.findViewById(R.id.txt_service_trans_status);

		holder.txtServiceType.setPaintFlags(holder.txtServiceType.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		holder.txtServiceNo.setPaintFlags(holder.txtServiceNo.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
		
		holder.txtServiceType.setText(caseServices.get(pos).getTRANS_TYPE());
		holder.txtServiceNo.setText(caseServices.get(pos).getREF_ID());
		holder.txtServiceDate.setText(caseServices.get(pos).getSERVICE_DATE());
		holder.txtServiceCustName.setText(caseServices.get(pos).getCUST_NAME());
		holder.txtServiceCustAddress.setText(caseServices.get(pos).getCUST_ADDRESS());
		holder.txtServiceCreatedBy.setText(caseServices.get(pos).getCREATE_USER());
		holder.txtServiceTransAmount.setText("$" + currencyFormat(caseServices.get(pos).getAMOUNT()));
		holder.txtServiceTransStatus.setText(caseServices.get(pos).getTRANS_STATUS());



		vi.setTag(holder);

		// A null or empty service date shows three dashes instead of a blank cell; otherwise the
		// date already set above is written again.
		if (caseServices.get(pos).getSERVICE_DATE() == null
				|| caseServices.get(pos).getSERVICE_DATE().isEmpty()) {
			holder.txtServiceDate.setText("---");
		}
		else 	{
			holder.txtServiceDate.setText(caseServices.get(pos).getSERVICE_DATE());
		}
		return vi;
	
	}

	static class ViewHolder {
		public TextView txtServiceType,txtServiceNo,txtServiceDate,txtServiceCustName,txtServiceCustAddress,txtServiceCreatedBy,
		txtServiceTransAmount,txtServiceTransStatus;
	}

	/**
	 * Clears and refills the existing list instead of replacing the reference, then asks attached
	 * views to redraw.
	 */
	public void refreshEvents(ArrayList<CaseManagementModal> CaseManagementModal)   {
		this.caseManagementModal.clear();
		this.caseManagementModal.addAll(CaseManagementModal);
		this.notifyDataSetChanged();
	}

	/**
	 * Parses number as a double and formats it with exactly two decimals and no grouping. 5
	 * becomes 5.00, and 0.5 becomes .50 because the integer part has no required digit.
	 * Non-numeric text throws NumberFormatException and null throws NullPointerException, since
	 * nothing here catches them.
	 */
	public static String currencyFormat1(String number)	{    
		DecimalFormat formatter = new DecimalFormat("#########.00");
		return formatter.format(Double.parseDouble(number));
	}
	
	/* Currency Format */
	public String currencyFormat(String amount_text) { 
		return currencyFormat(amount_text, null);
	}

	/**
	 * The locale argument only chooses between the two patterns; the symbols always come from
	 * Locale.US, so the separators are comma and period. For example, " 1234.567 " is trimmed,
	 * rounded half-up to 1234.57, and formatted as 1,234.57, or as $1,234.57 with a non-null
	 * locale.
	 */
	public String currencyFormat(String amount_text, Locale locale) {
		String strFormat = "";
		DecimalFormat formatter = (DecimalFormat) NumberFormat
				.getInstance(Locale.US);
		formatter.setGroupingUsed(true);
		if (locale == null) {
			formatter.applyPattern("#,##0.00");
		} else {
			formatter.applyPattern("$#,##0.00");
		}
		try {
			BigDecimal bdAmount = new BigDecimal(amount_text.trim()).setScale(2,
					BigDecimal.ROUND_HALF_UP);
			strFormat = formatter.format(bdAmount);
			// If the formatted text has no period, the two decimals are copied from the
			// BigDecimal's own string, which has a period and two digits after setScale(2).
			if (strFormat.indexOf('.') == -1) {
				String strAmount = bdAmount.toString();
				int pos = strAmount.indexOf('.');
				strFormat += strAmount.substring(pos, pos + 3);
			}
		} catch (Exception e) {
			strFormat = "0.00";
		}
		return strFormat;
	}
	
}
