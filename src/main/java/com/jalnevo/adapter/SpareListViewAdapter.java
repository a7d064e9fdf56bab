/*
 * Renders spare-part rows from the spareArry list. Each getView call inflates or reuses a row and
 * fills in the item number, the description, a quantity-and-total price line and an image read
 * from a local file path. It then wires the add button. The button carries its row position as a
 * tag, and its click handler reads the same list at that position to build a RightListViewModal.
 * getView also writes a cleaned quantity back onto each SparesModal, so the click handler's
 * integer parse of QTY sees the value getView stored.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnevo.R;
import com.jalnevo.modal.RightListViewModal;
import com.jalnevo.modal.SparesModal;

import java.io.File;
import java.text.NumberFormat;
import java.util.ArrayList;

public class SpareListViewAdapter extends ArrayAdapter<SparesModal> {

	/**
	 * Both getView and the click handler read this list by position, so it must hold an item for
	 * every row position the list view asks for.
	 */
	ArrayList<SparesModal> spareArry = new ArrayList<SparesModal>();

	public SpareListViewAdapter(Context context) {
		// Passes 0 as the layout resource because getView inflates its own layout.
		super(context, 0);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View View = convertView;

		// inflates view if not converted already
		if (convertView == null)
			View = LayoutInflater.from(getContext()).inflate(
					R.layout.activity_spare_list, null);

		ImageView spareImage = (ImageView) View
				.findViewById(R.id.spareIdImgV);

		TextView spareitem_number = (TextView) View
				.findViewById(R.id.spareIdTxtview);

		TextView spareItem_Description = (TextView) View
				.findViewById(R.id.spareDescription);

		Button mAddBtn = (Button) View
				.findViewById(R.id.spareItemIdAddBtn);

		// Set on every bind, because a recycled row view would otherwise keep the tag of the
		// position it last showed.
		mAddBtn.setTag(position);

		final TextView mItemPrices = (TextView) View
				.findViewById(R.id.sparesITemPriceTv);

		SparesModal spareModal = spareArry.get(position);

		spareitem_number.setText(spareModal.getSPARE_ITEM_NO());

		spareItem_Description.setText(spareModal.getDESCRIPTION());
		
		 // Always two fraction digits, so 25 formats as "25.00". Grouping separators follow the
		 // default locale.
		 NumberFormat formatter = NumberFormat.getNumberInstance();
	        formatter.setMinimumFractionDigits(2);
	        formatter.setMaximumFractionDigits(2);
	        
	        float item_price = 0;
			
			// An empty ITEM_PRICE leaves the price at 0. Any other value must parse as a float
			// once commas are removed, since this parse sits outside the try below.
			if(spareModal.getITEM_PRICE().length()>0)
				item_price = Float.parseFloat(spareModal.getITEM_PRICE().replace(",", ""));
		
			double price2 = item_price;
	        try{
	            // The formatted text is parsed back, so 12.5 gives "12.50" and then 12.5f. A value
	            // that formats with a grouping comma, such as "1,234.50", fails this parse and
	            // falls into the catch.
	            Float f_flt_fmt  = Float.parseFloat(""+formatter.format(price2));
	            // Whitespace is stripped and an empty quantity becomes "1", and both are stored
	            // back on the model.
	            spareModal.setQTY(spareModal.getQTY().replaceAll("\\s+",""));
	            if(spareModal.getQTY().length()==0)
	            {
	            	spareModal.setQTY("1");
	            }
	            mItemPrices.setText("Quantity :"+spareModal.getQTY() + "\n"+"\t$"+(f_flt_fmt*Integer.parseInt(spareModal.getQTY())));
	            }
	            catch(Exception e){
	                // Reached when either parse fails, and shows only the unit price.
	                mItemPrices.setText("$" +formatter.format(price2));
	            }
        // The block below recomputes the price and sets mItemPrices again, so its text is what the
        // row ends up showing.
        String price_with_comma = "";
		
		if(spareModal.getITEM_PRICE().length()>0)
		{
		String str =spareModal.getITEM_PRICE();
		str = str.replace(",", "");
		str.replace("f", "");
		item_price = Float.parseFloat(str);
		
		// Plain float text, so an ITEM_PRICE of "12.50" gives "12.5".
		price_with_comma = ""+item_price;
		Log.i("", "priceStg:"  + price_with_comma);
		
		}
		
		      try{
	            // With an empty ITEM_PRICE this string is "", so the parse throws and the catch
	            // shows "$0.00". With price "12.50" and QTY "2" the total is 12.5 × 2 = 25.0,
	            // shown as "Quantity :2" and "$25.00".
	            Float f_flt_fmt  = Float.parseFloat(""+price_with_comma);
	            spareModal.setQTY(spareModal.getQTY().replaceAll("\\s+",""));
	            if(spareModal.getQTY().length()==0)
	            {
	            	spareModal.setQTY("1");
	            }
	            mItemPrices.setText("Quantity :"+spareModal.getQTY() + "\n"+"$"+formatter.format((f_flt_fmt*Integer.parseInt(spareModal.getQTY()))));
	            }
	            catch(Exception e){
	                // Also reached when QTY is not an integer, and then shows the unit price
	                // alone.
	                mItemPrices.setText("$" +formatter.format(item_price));
	            }
		String ImgUrl = spareModal.getLocal_img_url();
		// A null or empty path, or a path with no file behind it, shows the notavailbale drawable
		// instead.
		if (ImgUrl != null && ImgUrl.length() > 0) {
			File imgFile = new File(ImgUrl);
			if (imgFile.exists()) {
				Bitmap myBitmap = BitmapFactory.decodeFile(ImgUrl);
				spareImage.setImageBitmap(myBitmap);
			} else {
				spareImage.setImageResource(R.drawable.notavailbale);
			}
		} else {
			spareImage.setImageResource(R.drawable.notavailbale);
		}

		mAddBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// Takes the position from the tag that getView set on this button.
				int position = (Integer) view.getTag();

				RightListViewModal saveItemModal = new RightListViewModal();

				SparesModal sparesModal = spareArry.get(position);

				saveItemModal.setITEM_NO(sparesModal.getSPARE_ITEM_NO());
				saveItemModal.setITEM_IMAGE("");
				// The same ITEM_PRICE string goes into all three price fields, and the image is
				// left empty.
				saveItemModal.setITEM_PRICE(sparesModal.getITEM_PRICE());
				saveItemModal.setITEM_PRICE2(sparesModal.getITEM_PRICE());
				saveItemModal.setITEM_PRICE3(sparesModal.getITEM_PRICE());
				
				// getView has already normalised QTY, so it is non-empty here, but a non-numeric
				// value throws NumberFormatException.
				int itemQTY = Integer.parseInt(sparesModal.getQTY());
				
				for (int l_iCount = 0; l_iCount < itemQTY; l_iCount++) {
					boolean Status = false;
					if (l_iCount == itemQTY - 1)
						Status = true;
				}
				
			}
		});

		return View;

	}

}
