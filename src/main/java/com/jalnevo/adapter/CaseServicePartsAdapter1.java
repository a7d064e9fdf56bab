/*
 * Displays service parts as rows of item number, description, quantity and price, and reports edit
 * and delete clicks to CallbackForResultLayout with the row position. Unlike
 * CaseServicePartsAdapter, quantity is plain text here, no totals are computed, and edit and
 * delete always forward. Rows are recycled through the ViewHolder tag, and update swaps the list
 * and redraws.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.customclass.CallbackForResultLayout;
import com.jalnevo.modal.ServiceEquipmentPartsModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CaseServicePartsAdapter1 extends BaseAdapter implements SpinnerAdapter {

	public String invoiceType;
	private Context mContext;

	private LayoutInflater mInflater = null;
	private List<ServiceEquipmentPartsModel> partsCategories = null;
	CallbackForResultLayout callbackForResultLayout;

	/**
	 * invoiceType is compared with equals on each bind, so it must not be null.
	 */
	public CaseServicePartsAdapter1(Context context, List<ServiceEquipmentPartsModel> partsCategories, CallbackForResultLayout callbackForResultLayout, String invoiceType) {
		this.partsCategories = partsCategories;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.invoiceType = invoiceType;
		this.callbackForResultLayout = callbackForResultLayout;
	}

	/**
	 * Contains the List Data
	 */
	class ViewHolder {
		TextView partsId, partsDesc, partsPrice, totalprice, editParts, deleteParts, partsQty;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up once per inflated row and reused through the tag. All text is reset
		// on every bind, so a recycled row shows its current item.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.service_list_parts_display_dialog_adapter1, null);
			holder = new ViewHolder();

			holder.partsId = (TextView) convertView.findViewById(R.id.service_dialog_item_number);
			holder.partsDesc = (TextView) convertView.findViewById(R.id.service_dialog_description);
			// The quantity view is cast to EditText but held as a TextView and only given text, so
			// nothing typed is read back.
			holder.partsQty = (EditText) convertView.findViewById(R.id.service_item_qty);
			holder.partsPrice = (TextView) convertView.findViewById(R.id.service_dialog_parts_price);
			holder.editParts = (TextView) convertView.findViewById(R.id.service_dialog_parts_edit);
			holder.deleteParts = (TextView) convertView.findViewById(R.id.service_dialog_parts_delete);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.partsId.setText(partsCategories.get(pos).getPartsId());
		holder.partsDesc.setText(partsCategories.get(pos).getPartsDesc());
		holder.partsQty.setText(partsCategories.get(pos).getPartsQty());

		// INVISIBLE keeps the column's space. Other types show the formatted price, for example
		// "1234.5" as "1,234.50".
		if (invoiceType.equals("Ticket")) {
			holder.partsPrice.setVisibility(View.INVISIBLE); // Make invisible
		} else {
			holder.partsPrice.setText("" + currencyFormat(partsCategories.get(pos).getPartsPrice())); // Visible
		}

		// pos is fixed per bind, so a recycled row reports the item it currently shows.
		holder.editParts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callbackForResultLayout.callbackResultStatus("Edit", pos);
			}
		});

		holder.deleteParts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callbackForResultLayout.callbackResultStatus("Delete", pos);
			}
		});

		return convertView;
	}

	@Override
	public int getCount() {
		return partsCategories.size();
	}

	@Override
	public Object getItem(int position) {
		return partsCategories.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions and shift when the list changes.
		return position;
	}

	/**
	 * Drop-down rows are inflated and tagged with an empty holder, and no item data or listeners
	 * are bound to them.
	 */
	@Override
	public View getDropDownView(final int pos, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.service_list_parts_display_dialog_adapter1, null);
			holder = new ViewHolder();

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		return convertView;
	}

	/**
	 * Update the List
	 */
	public void update(ArrayList<ServiceEquipmentPartsModel> partsCategories) {

		// Replaces the list reference and redraws; the caller's list object is used as it is.
		this.partsCategories = partsCategories;
		notifyDataSetChanged();

	}

	/**
	 * Two-decimal format without grouping, in the default locale: "5" gives "5.00". parseDouble
	 * throws on null or non-numeric input.
	 */
	public static String currencyFormat1(String amount) {
		DecimalFormat formatter = new DecimalFormat("#########.00");
		return formatter.format(Double.parseDouble(amount));
	}

	/**
	 * Pads to two decimals, then rounds half up and groups with commas: "3" becomes "3.00",
	 * "2.345" becomes "2.35" and "1000.5" becomes "1,000.50". Text that cannot be parsed gives
	 * "0.00", while null throws at contains.
	 */
	public String currencyFormat(String text) {

		if (!text.contains(".")) {
			text = text + ".00";
		}

		String afterPoint, beforePoint;
		// With limit -1 a trailing point still yields an empty second part, which the padding
		// below turns into "00".
		String arr[] = text.split("\\.", -1);

		// arr[0] contains the numbers which comes before dot
		// arr[1] contains the numbers which comes after dot

		if (arr[0].length() == 0) {
			beforePoint = "0";
		} else {
			beforePoint = arr[0];
		}

		if (arr[1].length() == 0) {
			afterPoint = "00";
		} else if (arr[1].length() == 1) {
			afterPoint = arr[1] + "0";
		} else {
			afterPoint = arr[1];
		}

		String amount = beforePoint + "." + afterPoint;
		// Locale.US keeps the comma and point fixed on any device locale.
		DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
		decimalFormat.setGroupingUsed(true);
		decimalFormat.applyPattern("#,##0.00");

		try {
			BigDecimal bigDecimal = new BigDecimal(amount.trim()).setScale(2, BigDecimal.ROUND_HALF_UP);
			amount = decimalFormat.format(bigDecimal);
			if (amount.indexOf('.') == -1) {
				String bigDecimal1 = bigDecimal.toString();
				int decimalValues = bigDecimal1.indexOf('.');
				amount = amount + bigDecimal1.substring(decimalValues, decimalValues + 3);
			}
		} catch (Exception e) {
			amount = "0.00";
		}
		return amount;
	}
}
