/*
 * Array adapter that draws one row per spare-part item held in its own accoriesArry list: item
 * number, description, a price line scaled by quantity, and a local image or placeholder. Each
 * row's button carries its position as a tag, and its click handler copies that item's number and
 * price into a new RightListViewModal.
 */
package com.jalnevo.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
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

public class AccessoriesListViewAdapter extends ArrayAdapter<SparesModal> {
    public AccessoriesListViewAdapter(Context context) {
        super(context,0);
    }

    ArrayList<SparesModal> accoriesArry = new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.activity_accessories_list_view, null);
        }

        ImageView itemImageView = (ImageView) convertView.findViewById(R.id.acessoriesIdImgV);
        TextView itemNoView = (TextView) convertView.findViewById(R.id.accessoriestIdTxtview);
        TextView workDescription = (TextView) convertView.findViewById(R.id.accessoriesDescription);
        TextView priceItaemTxtV = (TextView) convertView.findViewById(R.id.acessITemIDPriceTv);
        Button addToList = (Button)convertView.findViewById(R.id.accessoriesItemIdAddBtn);


        // The position is read back from the tag at click time because recycled row views are
        // rebound to different positions.
        addToList.setTag(position);

        final SparesModal sparesModal = accoriesArry.get(position);

        itemNoView.setText(sparesModal.getSPARE_ITEM_NO());
        workDescription.setText(sparesModal.getDESCRIPTION());

        NumberFormat formatter = NumberFormat.getNumberInstance();
        formatter.setMinimumFractionDigits(2);
        formatter.setMaximumFractionDigits(2);
        String text = "";
        String priceStg = "";
        float finalItemPrice = 0.0f;
        // Thousands commas are stripped before parsing, so "1,234.50" becomes 1234.5; an empty
        // price leaves priceStg empty.
        if (sparesModal.getITEM_PRICE().length() > 0) {
            text = sparesModal.getITEM_PRICE().replace(",", "");
            text.replace("f", "");
            finalItemPrice = Float.parseFloat(text);
            priceStg = finalItemPrice + "";
            Log.i("", "priceStg:" + priceStg);
        }

        // An empty priceStg or a non-integer quantity throws here and falls to the catch, which
        // shows only finalItemPrice, 0.00 when the price was empty.
        try {
            Float itemPrice = Float.parseFloat(priceStg);

            // Whitespace is removed from the quantity and written back to the model, and an empty
            // quantity becomes 1, so later reads see the cleaned value.
            String removeSpace = sparesModal.getQTY().replaceAll("\\s+", "");

            sparesModal.setQTY(removeSpace);

            if (sparesModal.getQTY().length() == 0) {
                sparesModal.setQTY("1");
            }


            // Example: price "12.50" and quantity " 3 " give "Quantity :3" and $37.50; the
            // formatter always shows two fraction digits.
            priceItaemTxtV.setText("Quantity :" + sparesModal.getQTY() + "\n$" + formatter.format(itemPrice * Integer.parseInt(sparesModal.getQTY())));
        } catch (Exception txe) {
            priceItaemTxtV.setText("$" + formatter.format(finalItemPrice));
        }


        // A stored local path is decoded only if the file exists; otherwise the placeholder
        // drawable is shown.
        if (sparesModal.getLocal_img_url() != null && sparesModal.getLocal_img_url().length() > 0) {
            File imgFile = new File(sparesModal.getLocal_img_url());
            if (imgFile.exists()) {
                itemImageView.setImageBitmap(BitmapFactory.decodeFile(sparesModal.getLocal_img_url()));
            } else {
                itemImageView.setImageResource(R.drawable.notavailbale);
            }
        } else {
            itemImageView.setImageResource(R.drawable.notavailbale);
        }

        addToList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int pos = (Integer) view.getTag();
                RightListViewModal listViewModal = new RightListViewModal();
                SparesModal spareModal = accoriesArry.get(pos);
                listViewModal.setITEM_NO(spareModal.getSPARE_ITEM_NO());
                listViewModal.setITEM_IMAGE("");
                listViewModal.setITEM_PRICE(spareModal.getITEM_PRICE());
                listViewModal.setITEM_PRICE2(spareModal.getITEM_PRICE());
                listViewModal.setITEM_PRICE3(spareModal.getITEM_PRICE());
                // QTY was cleaned when this row was bound, but a non-integer value still throws
                // here.
                int itemQty = Integer.parseInt(spareModal.getQTY());
                for (int i = 0; i < itemQty; i++) {
                    Boolean lastIndex = false;
                    if (i == itemQty - 1) {
                        lastIndex = true;
                    }
                }
            }
        });

        return convertView;
    }
}
