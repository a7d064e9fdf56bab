package com.jalnevo.adapter;

import android.content.Context;

import com.jalnevo.modal.OrderModal;

import java.util.ArrayList;

/**
 * The online order list: the same rows as the online quote list, since an order's ORDER_NO and
 * ORD_DATE are read into the quote fields of OrderModal.
 */
public class OnlineOrderListAdapter extends QuoteListAdapter {

    public OnlineOrderListAdapter(Context context, ArrayList<OrderModal> items) {
        super(context, items);
    }
}
