/*
 * Binds a list of service parts to rows that show item number, description, unit, quantity and
 * price, with edit and delete actions reported to CallbackForResultLayout by row position. The
 * insertUp flag decides whether quantity is an editable field with a CustomTextWatcher, and
 * orderForm decides whether edit and delete are enabled. Each quantity edit is written back into
 * the shared model list. setTotals then recomputes every row's total and tax and pushes the sums
 * to the hosting CaseManagementAddServicesActivity. update swaps the list and orderForm and
 * redraws, and currencyFormat produces the displayed prices.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnevo.CaseManagementAddServicesActivity;
import com.jalnevo.R;
import com.jalnevo.constants.JalnevoConstants;
import com.jalnevo.customclass.CallbackForResultLayout;
import com.jalnevo.modal.ServiceEquipmentPartsModel;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class CaseServicePartsAdapter extends BaseAdapter {

	/**
	 * invoiceType "Ticket" hides prices and orderForm "0" enables edit and delete; both are
	 * compared with equals, so neither may be null.
	 */
	public String invoiceType, orderForm;
	private Context mContext;

	private LayoutInflater mInflater = null;
	/**
	 * Model list shared with the caller: the watcher writes quantities into these objects and
	 * setTotals writes totals and tax back, so the changes are visible to whoever holds the list.
	 */
	private List<ServiceEquipmentPartsModel> partsCategories = null;
	/**
	 * Holder of the row most recently bound; getView overwrites it on every call.
	 */
	ViewHolder holder;

	/**
	 * salestax collects the summed row tax during setTotals and is reset to zero at the start of
	 * each pass.
	 */
	private float subtot, sugartax, salestax, total;
	CallbackForResultLayout callbackForResultLayout;

	/**
	 * "IN" makes quantity editable and lets edit and delete clicks reach the callback; any other
	 * value shows quantity as read-only text.
	 */
	private String insertUp = "";

	/**
	 * The context is later cast to CaseManagementAddServicesActivity when totals are pushed, so it
	 * must be that activity whenever quantities can change.
	 */
	public CaseServicePartsAdapter(Context context, List<ServiceEquipmentPartsModel> partsCategories, CallbackForResultLayout callbackForResultLayout, String invoiceType, String insertUp, String orderForm) {
		this.partsCategories = partsCategories;
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
		this.invoiceType = invoiceType;
		this.orderForm = orderForm;
		this.callbackForResultLayout = callbackForResultLayout;
		this.insertUp = insertUp;
	}

	/**
	 * Contains the List Data
	 */
	class ViewHolder {
		TextView partsId, partsUom, partsDesc, partsPrice, totalprice, editParts, deleteParts, partsQtyTv;
		EditText partsQty;
		public CustomTextWatcher partsQtyWatcher;
		public View mainView;
	}

	@Override
	public View getView(final int pos, View convertView, ViewGroup parent) {
		holder = null;
		// All setup up to setTag runs once per inflated row. Both quantity views start hidden and
		// are only revealed by the branches below.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.service_list_parts_display_dialog_adapter, null);
			holder = new ViewHolder();

			holder.partsId = (TextView) convertView.findViewById(R.id.service_dialog_item_number);
			holder.partsDesc = (TextView) convertView.findViewById(R.id.service_dialog_description);
			holder.partsUom = (TextView) convertView.findViewById(R.id.service_dialog_uom);
			holder.partsQtyTv = (TextView) convertView.findViewById(R.id.service_dialog_parts_qty);
			holder.partsQty = (EditText) convertView.findViewById(R.id.service_item_qty);
			holder.partsQtyTv.setVisibility(View.GONE);
			holder.partsQty.setVisibility(View.GONE);
			holder.partsPrice = (TextView) convertView.findViewById(R.id.service_dialog_parts_price);
			holder.editParts = (TextView) convertView.findViewById(R.id.service_dialog_parts_edit);
			holder.deleteParts = (TextView) convertView.findViewById(R.id.service_dialog_parts_delete);

			// With orderForm "0" edit and delete are live; otherwise they are disabled and drawn
			// at half opacity, and a disabled view does not deliver its clicks to the listeners
			// below.
			if (orderForm.equals("0")) {

				holder.editParts.setEnabled(true);
				holder.editParts.setAlpha(1.0f);
				holder.deleteParts.setEnabled(true);
				holder.deleteParts.setAlpha(1.0f);

			} else {

				holder.editParts.setEnabled(false);
				holder.editParts.setAlpha(0.5f);
				holder.deleteParts.setEnabled(false);
				holder.deleteParts.setAlpha(0.5f);

			}

			Log.d("TESTING123", "TESTING123 - " + partsCategories.get(pos).getTransType());

			// A null or empty type skips this block and leaves both quantity views hidden for now.
			if (partsCategories.get(pos).getTransType() != null && !partsCategories.get(pos).getTransType().equals("")) {

				// FUEL rows show a fixed quantity of 1 in the read-only label. HAZARD rows show
				// the stored quantity only when JalnevoConstants.isHazardCharge is "1". Every
				// other type gets the editable field.
				if (partsCategories.get(pos).getTransType().equals("FUEL")) {

					Log.d("TESTING123", "TESTING123 - FUEL CHARGE");
					holder.partsQtyTv.setVisibility(View.VISIBLE);
					holder.partsQtyTv.setText("1");

					JalnevoConstants.isFuelCharge.equals("1");

					holder.partsQty.setVisibility(View.GONE);

				} else if (partsCategories.get(pos).getTransType().equals("HAZARD")) {

					Log.d("TESTING123", "TESTING123 - HAZARD CHARGE");
					holder.partsQtyTv.setVisibility(View.VISIBLE);

					// When the flag is not "1" the label is visible but keeps whatever text the
					// layout gives it.
					if (JalnevoConstants.isHazardCharge.equals("1")) {
						holder.partsQtyTv.setText(partsCategories.get(pos).getPartsQty());
					}

					holder.partsQty.setVisibility(View.GONE);

				} else {

					Log.d("TESTING123", "TESTING123 - ITEM1");
					holder.partsQtyTv.setVisibility(View.GONE);
					holder.partsQty.setVisibility(View.VISIBLE);
					// This setText runs before the watcher is attached, so it does not trigger a
					// recalculation.
					holder.partsQty.setText(partsCategories.get(pos).getPartsQty());

				}

			}

			// Editable mode: the watcher is tied to this row's position, so every change to the
			// field updates the item at pos.
			if (insertUp.equals("IN")) {

				holder.partsQtyWatcher = new CustomTextWatcher();
				holder.partsQty.addTextChangedListener(holder.partsQtyWatcher);
				holder.partsQtyWatcher.setPosition(pos);

			} else {

				// Read-only mode overrides the type-specific choice above: FUEL and empty-type
				// rows also show the stored quantity here, not "1" or nothing.
				holder.partsQtyTv.setVisibility(View.VISIBLE);
				holder.partsQty.setVisibility(View.GONE);
				holder.partsQtyTv.setText(partsCategories.get(pos).getPartsQty());

			}

			convertView.setTag(holder);

		} else {
			// Reached only if a caller passes in an existing row; its holder and watcher position
			// were set when it was inflated.
			holder = (ViewHolder) convertView.getTag();
		}

		holder.partsId.setText(partsCategories.get(pos).getPartsId());
		holder.partsDesc.setText(partsCategories.get(pos).getPartsDesc());
		holder.partsUom.setText(partsCategories.get(pos).getUom_desc());
		// In editable mode the watcher is already attached, so this setText fires
		// afterTextChanged. That rewrites the quantity and reruns setTotals, pushing totals to the
		// activity on every bind.
		holder.partsQty.setText(partsCategories.get(pos).getPartsQty());

		// INVISIBLE keeps the price column's space so rows stay aligned. Other invoice types show
		// the price through currencyFormat, for example "1234567.891" as "1,234,567.89".
		if (invoiceType.equals("Ticket")) {

			holder.partsPrice.setVisibility(View.INVISIBLE); // Make invisible

		} else {

			holder.partsPrice.setText("" + currencyFormat(partsCategories.get(pos).getPartsPrice())); // Visible

		}

		// pos is captured per bind, so the callback receives this row's index; the click is
		// ignored unless insertUp is "IN".
		holder.editParts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (insertUp.equals("IN")) {
					Log.e("TEST123", "edit clicked111");
					callbackForResultLayout.callbackResultStatus("Edit", pos);
				}
			}
		});

		// Same gating as edit: only insertUp "IN" forwards "Delete" with the row index.
		holder.deleteParts.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (insertUp.equals("IN")) {
					callbackForResultLayout.callbackResultStatus("Delete", pos);
				}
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
		// Row ids are positions, so they change when items are removed or reordered.
		return position;
	}

	/**
	 * Rows are kept out of recycling (see getItemViewType), so every bind inflates a new row. The
	 * per-row setup done on inflation, including the watcher's position, therefore stays matched
	 * to its item.
	 */
	@Override
	public int getViewTypeCount() {

		return 1;
	}


	/**
	 * Update the List
	 */
	public void update(List<ServiceEquipmentPartsModel> partsCategories, String orderForm) {

		// orderForm is read only when a row is inflated; notifyDataSetChanged redraws the list, so
		// the new value applies to every row.
		this.partsCategories = partsCategories;
		this.orderForm = orderForm;
		notifyDataSetChanged();

	}

	/**
	 * Two-decimal format with no grouping and the default locale's separator. The integer part is
	 * optional, so 0.5 gives ".50". A null or non-numeric amount throws from parseDouble.
	 */
	public static String currencyFormat1(String amount) {
		DecimalFormat formatter = new DecimalFormat("#########.00");
		return formatter.format(Double.parseDouble(amount));
	}

	/**
	 * Pads the text to at least two decimals, then rounds half up to two places and adds comma
	 * grouping: "12" gives "12.00", ".5" gives "0.50" and "0.125" gives "0.13". Text that
	 * BigDecimal cannot parse yields "0.00", but a null text throws at contains, before the try.
	 */
	public String currencyFormat(String text) {

		if (!text.contains(".")) {
			text = text + ".00";
		}

		String afterPoint, beforePoint;
		// After the padding above the text always holds a point. With the -1 limit a trailing
		// point still yields an empty second part, so "5." splits into "5" and "", and arr[1]
		// always exists.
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
		// Locale.US fixes the grouping comma and the decimal point whatever the device locale is.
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

	/**
	 * One watcher per editable row. The adapter sets only its position, and it writes the row's
	 * typed quantity into the model before recalculating totals.
	 */
	private class CustomTextWatcher implements TextWatcher {
		private EditText mEditText;
		private TextView mTextView;
		private boolean mActive;
		private int mPosition;
		private View mainView;

		// you can always refer to the listview item inside adapter
		void setPosition(int position) {
			mPosition = position;
		}

		void setActive(boolean active) {
			mActive = active;
		}

		void setEditText(EditText editText) {
			mEditText = editText;
		}

		void setTextView(TextView textView) {
			mTextView = textView;
		}

		@Override
		public void afterTextChanged(Editable s) {

			// The typed text, which may be empty, is stored as the quantity of the item at
			// mPosition; setTotals then skips empty quantities.
			if (s.length() > 0 || s.length() < 5) {
				Log.d("TESTING123", "INSIDE THE IF CONDITION - " + s.toString());
				partsCategories.get(mPosition).setPartsQty(s.toString());
				setTotals();
			}
		}

		/**
		 * Only the final text is used, so this callback and onTextChanged do nothing.
		 */
		@Override
		public void beforeTextChanged(CharSequence s, int start,
				int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start,
				int before, int count) {
		}

		public void setMainView(View view) {
			this.mainView = view;
		}
	}

	/**
	 * For each row with a non-empty quantity, stores qty × price as the row total. When the row,
	 * JalnevoConstants.itemTaxable and customerTaxableFlag are all "Y", also stores sales tax as
	 * itemSalesTax percent of that total, with an empty rate counting as 0. For example qty 3,
	 * price 2.50 and rate 8 give total 7.5 and tax 0.6. The quantity must parse as an int and the
	 * price as a float.
	 */
	private void setTotals() {

		int qty = 0;
		float listTotal = 0f;
		// Reset so the tax total is rebuilt from every row on each call rather than accumulating
		// across edits.
		salestax = 0f;
		for (int i = 0; i < partsCategories.size(); i++) {

			// Rows with an empty quantity are skipped and keep their previous partsTotal and
			// salesTax.
			if (!partsCategories.get(i).getPartsQty().equals("")) {

				qty = Integer.parseInt(partsCategories.get(i).getPartsQty());
				listTotal = Float.parseFloat(partsCategories.get(i).getPartsQty()) * Float.parseFloat(partsCategories.get(i).getPartsPrice());
				partsCategories.get(i).setPartsTotal(String.valueOf(listTotal));

				Log.d("TESTING_QTY111", partsCategories.get(i).getPartsQty() + " - " + partsCategories.get(i).getPartsPrice());

				System.out.println("SALESTAX");
				System.out.println(qty + " - " + listTotal);
				System.out.println("SALESTAX1");

				// Non-taxable rows are never given a tax value here, so any salesTax they already
				// hold stays in place. getTaxable must not return null.
				if (partsCategories.get(i).getTaxable().equals("Y")) {

					System.out.println("SALESTAX2");
					System.out.println("SALESTAX2 " + JalnevoConstants.itemTaxable);
					System.out.println("SALESTAX2 " + JalnevoConstants.customerTaxableFlag);
					if (JalnevoConstants.itemTaxable.equals("Y") && JalnevoConstants.customerTaxableFlag.equals("Y")) {

						System.out.println("SALESTAX3");
						// Computed in double from the float row total, stored on the row, then
						// added to the float salestax sum.
						double tempSalesTax = (!(JalnevoConstants.itemSalesTax.isEmpty()) ? Double.parseDouble(JalnevoConstants.itemSalesTax) : 0) * listTotal / 100;
						System.out.println("111111");
						System.out.println("222222");
						System.out.println(tempSalesTax);
						partsCategories.get(i).setSalesTax(tempSalesTax);
						salestax += tempSalesTax;

					}

				}

			}

		}

		// qty and listTotal hold the values from the last row with a quantity, salestax the tax of
		// all rows. mContext must be a CaseManagementAddServicesActivity.
		Log.d("TESTING_QTY", qty + " - " + listTotal);

		((CaseManagementAddServicesActivity) mContext).setOrderTotals(qty, listTotal, salestax);

	}

	/**
	 * Pairs with getViewTypeCount: every row is ignored by the recycler, so none is reused.
	 */
	@Override
	public int getItemViewType(int position) {
		return IGNORE_ITEM_VIEW_TYPE;
	}

}
