/*
 * Supplies a currency symbol, by default the US dollar's symbol as Currency.getSymbol renders it
 * in the device's default locale; each instance may replace it.
 */
package com.jalnevo.constants;

import java.util.Currency;
import java.util.Locale;

public class CurrencyMangement {

    private Locale locale = new Locale("en", "US");
    private Currency currency = Currency.getInstance(locale);
    private String currencySymbol = currency.getSymbol() ;

public CurrencyMangement(){
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }
}
